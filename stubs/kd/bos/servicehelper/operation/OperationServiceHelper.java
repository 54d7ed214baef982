// Stand-in for the host platform's operations: records are saved in memory, one list per entity.
package kd.bos.servicehelper.operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;

public class OperationServiceHelper {

	private static final Map<String, List<DynamicObject>> records = new HashMap<>();

	private static long lastId;

	/**
	 * Treats every operation as a save, unlike the platform, which runs the operation named.
	 */
	public static OperationResult executeOperate(String operation, String entity,
			DynamicObject[] objects, OperateOption option) {
		List<Object> pkIds = new ArrayList<>();
		for (DynamicObject object : objects) {
			object.set("id", ++lastId);
			records(entity).add(object);
			pkIds.add(lastId);
		}
		return new OperationResult(pkIds);
	}

	public static List<DynamicObject> records(String entity) {
		return records.computeIfAbsent(entity, name -> new ArrayList<>());
	}
}
