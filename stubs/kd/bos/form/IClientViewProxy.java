// Stands in for the host platform's client action queue.
package kd.bos.form;

import java.util.List;

public interface IClientViewProxy {

    List<Object> getActionResult();
}
