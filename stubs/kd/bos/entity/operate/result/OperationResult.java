// Stand-in for the host platform's operation result.
package kd.bos.entity.operate.result;

import java.util.ArrayList;
import java.util.List;

public class OperationResult {

	private final List<Object> successPkIds;

	private final List<IOperateInfo> errors = new ArrayList<>();

	public OperationResult(List<Object> successPkIds) {
		this.successPkIds = successPkIds;
	}

	public boolean isSuccess() {
		return errors.isEmpty();
	}

	public List<Object> getSuccessPkIds() {
		return successPkIds;
	}

	public List<IOperateInfo> getAllErrorOrValidateInfo() {
		return errors;
	}
}
