// Stand-in for the host platform's entity queries.
package kd.hr.hbp.business.servicehelper;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.OperationServiceHelper;

public class HRBaseServiceHelper {

	private final String entity;

	public HRBaseServiceHelper(String entity) {
		this.entity = entity;
	}

	/**
	 * Ignores the fields list and gives back whole in-memory records, unlike the platform, which
	 * loads only the listed fields.
	 */
	public DynamicObject[] query(String fields, QFilter[] filters) {
		return OperationServiceHelper.records(entity).stream()
				.filter(record -> Arrays.stream(filters).allMatch(filter -> filter.test(record)))
				.toArray(DynamicObject[]::new);
	}
}
