/*
 * Tests InvokeSysMsController.sendSysMsg end to end. Each case builds a request, sends it to a new
 * controller, and then either checks the error code or loads back the message record saved under
 * the id returned as data. Before any test runs, two partner tenants are saved with the same data
 * number MK but different process numbers and API keys. Every test depends on this shared data.
 * The checks cover which tenant's key ends up in the record, with and without a process number,
 * and which error code each kind of bad request gets.
 */
package kd.tsc.tsrsc.webapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.tsc.tsrsc.webapi.res.SendSysMsgsParam;

class InvokeSysMsControllerTest {

	/**
	 * Runs once for the whole class. The two tenants differ only in process number and key, so the
	 * key stored in a record shows which tenant was picked.
	 */
	@BeforeAll
	static void savePartnerTenants() {
		savePartnerTenant("tsrsc_mk_scenematch", "scene-key");
		savePartnerTenant("tsrsc_mk_other", "other-key");
	}

	static void savePartnerTenant(String serviceProcess, String apikey) {
		DynamicObject tenant = BusinessDataServiceHelper.newDynamicObject("tsrsc_partner_tenant");
		tenant.set("tpdatanum", "MK");
		tenant.set("partner", "Moka");
		tenant.set("serviceprgnum", serviceProcess);
		tenant.set("apikey", apikey);
		OperationServiceHelper.executeOperate("save", "tsrsc_partner_tenant", new DynamicObject[] { tenant },
				OperateOption.create());
	}

	static SendSysMsgsParam param(String tenantId, String sys, String operName, String... applyIds) {
		SendSysMsgsParam param = new SendSysMsgsParam();
		param.setTenantId(tenantId);
		param.setSys(sys);
		param.setOperName(operName);
		param.setApplyIds(applyIds);
		return param;
	}

	static String errorCode(SendSysMsgsParam param) {
		return new InvokeSysMsController().sendSysMsg(param).getErrorCode();
	}

	/**
	 * Fails the test unless the call succeeded. The returned data must parse as a long id, and
	 * indexing [0] throws if no record with that id was found.
	 */
	static DynamicObject saved(SendSysMsgsParam param) {
		CustomApiResult<String> result = new InvokeSysMsController().sendSysMsg(param);
		assertTrue(result.isStatus());
		QFilter byKey = new QFilter("id", "=", Long.valueOf(result.getData()));
		return new HRBaseServiceHelper("tsrsc_atsmsgrecord").query("*", new QFilter[] { byKey })[0];
	}

	@Test
	void savesTheMessageRecord() {
		// Two apply ids are sent, but the record is expected to hold only the first.
		SendSysMsgsParam param = param("t-1", "MK", "Li Lei", "a1", "a2");
		param.setOperNumber("E007");
		DynamicObject record = saved(param);
		assertEquals("a1", record.getString("tpdataid"));
		assertEquals("scene-key", record.getString("tptenantid"));
		assertEquals("Li Lei", record.getString("operatorname"));
		assertEquals("E007", record.getString("operatornumber"));
		assertEquals("A", record.getString("msgstatus"));
		assertNotNull(record.getString("number"));
	}

	@Test
	void rejectsInvalidCalls() {
		assertEquals("tsrsc_0001", errorCode(null));
		assertEquals("tsrsc_0001", errorCode(param(null, "MK", "Li Lei", "a1")));
		assertEquals("tsrsc_0001", errorCode(param("t-1", "", "Li Lei", "a1")));
		assertEquals("tsrsc_0001", errorCode(param("t-1", "MK", "Li Lei")));
		// These are 1001 null entries; no other case sends more than one id.
		assertEquals("tsrsc_0002", errorCode(param("t-1", "MK", "Li Lei", new String[1001])));
		assertEquals("tsrsc_0004", errorCode(param("t-1", "XX", "Li Lei", "a1")));
		assertEquals("tsrsc_0005", errorCode(param("t-1", "MK", "", "a1")));
		SendSysMsgsParam unknownProcess = param("t-1", "MK", "Li Lei", "a1");
		unknownProcess.setProcessNumber("tsrsc_mk_unknown");
		assertEquals("tsrsc_0001", errorCode(unknownProcess));
	}

	@Test
	void processNumberPicksThePartnerTenant() {
		SendSysMsgsParam param = param("t-1", "MK", "Li Lei", "a1");
		param.setProcessNumber("tsrsc_mk_other");
		assertEquals("other-key", saved(param).getString("tptenantid"));
		// The same request is sent again. An empty process number is expected to act like none and
		// fall back to the scene-match tenant.
		param.setProcessNumber("");
		assertEquals("scene-key", saved(param).getString("tptenantid"));
	}
}
