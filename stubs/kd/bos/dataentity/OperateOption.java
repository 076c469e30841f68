// Stands in for the host platform's operation option.
package kd.bos.dataentity;

public class OperateOption {
}
