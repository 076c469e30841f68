// Stands in for the host platform's page view.
package kd.bos.mvc.form;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.IClientViewProxy;
import kd.bos.form.IFormView;

public class FormView implements IFormView, IClientViewProxy {

    private final List<Object> actions = new ArrayList<>();

    public OperationResult invokeOperation(String opKey) {
        return invokeOperation(opKey, null);
    }

    /**
     * Only records the key and returns an empty result in this stub, whereas the platform runs the
     * operation.
     */
    public OperationResult invokeOperation(String opKey, OperateOption option) {
        actions.add(opKey);
        return new OperationResult();
    }

    public <T> T getService(Class<T> serviceClass) {
        return serviceClass.isInstance(this) ? serviceClass.cast(this) : null;
    }

    public List<Object> getActionResult() {
        List<Object> result = new ArrayList<>(actions);
        actions.clear();
        return result;
    }
}
