// Stand-in for the host platform's code rules: a running number within the entity.
package kd.bos.servicehelper.coderule;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class CodeRuleServiceHelper {

	private static final Map<String, Integer> numbers = new HashMap<>();

	public static String getNumber(String entity, DynamicObject record, String org) {
		return entity + "-" + numbers.merge(entity, 1, Integer::sum);
	}
}
