// Stands in for the host platform's operation result.
package kd.bos.entity.operate.result;

public class OperationResult {
}
