// Stand-in for the host platform's operation result: the stand-in save never fails.
package kd.bos.entity.operate.result;

import java.util.Collections;
import java.util.List;

public class OperationResult {

	private final List<Object> successPkIds;

	public OperationResult(List<Object> successPkIds) {
		this.successPkIds = successPkIds;
	}

	public boolean isSuccess() {
		return true;
	}

	public List<Object> getSuccessPkIds() {
		return successPkIds;
	}

	public List<IOperateInfo> getAllErrorOrValidateInfo() {
		return Collections.emptyList();
	}
}
