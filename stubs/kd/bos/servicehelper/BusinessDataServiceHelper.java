// Stand-in for the host platform's new records.
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;

public class BusinessDataServiceHelper {

	public static DynamicObject newDynamicObject(String entity) {
		return new DynamicObject();
	}
}
