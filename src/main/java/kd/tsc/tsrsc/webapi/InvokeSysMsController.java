/*
 * Exposes a POST open-API endpoint that checks a message-notification request, saves it as one
 * message record and starts an asynchronous process for the listed applicant ids. sendSysMsg
 * rejects bad input with a coded CustomApiResult, then looks up a partner-tenant row to get its
 * apikey. It builds and numbers the record, copies operator fields through the private helper and
 * saves it. On success it hands the saved primary key and the applicant ids to EipProcessService
 * under PROCESS_NUMBER; on failure it joins the save errors with "&".
 */
package kd.tsc.tsrsc.webapi;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.IOperateInfo;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.custom.annotation.ApiRequestBody;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.coderule.CodeRuleServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.hr.hbp.common.util.HRObjectUtils;
import kd.hr.hbp.common.util.HRStringUtils;
import kd.tsc.tso.business.domain.process.eip.EipProcessService;
import kd.tsc.tsrsc.webapi.res.SendSysMsgsParam;

@ApiController(value = "sys", desc = "系统消息通知")
public class InvokeSysMsController implements Serializable {

	private static final long serialVersionUID = 8819235141451920565L;

	/**
	 * Process started after a successful save; unlike the request's processNumber, which only
	 * filters the partner-tenant lookup.
	 */
	private static final String PROCESS_NUMBER ="tsrsc_mk_getApplications";
	
	private static final Log logger = LogFactory.getLog(InvokeSysMsController.class);
	
	/**
	 * 消息通知接口
	 * 
	 * @param sendSysMsgsParam 入参
	 * @return 成功时返回消息记录主键
	 */
	@ApiPostMapping(value = "/sendSysMsg", desc = "系统消息通知")
	public CustomApiResult<String> sendSysMsg(@ApiRequestBody("入参") SendSysMsgsParam sendSysMsgsParam) {
		logger.info("sendSysMsg begin");
		// A null body gets the same code, tsrsc_0001, as missing fields.
		if(sendSysMsgsParam == null) {
			return CustomApiResult.fail("tsrsc_0001", ResManager.loadKDString("API参数无效,详细见API文档",
					"ERRORCODE_0001", "tsc-tsrsc-webapi", new Object[0]));
		}
		String sys = sendSysMsgsParam.getSys();
		String tenantId = sendSysMsgsParam.getTenantId();
		String[] applyIds = sendSysMsgsParam.getApplyIds();
		String operName = sendSysMsgsParam.getOperName();
		String serviceProcess = sendSysMsgsParam.getProcessNumber();
		// An empty processNumber falls back to a default service program number, used only as the
		// serviceprgnum filter below.
		if(HRStringUtils.isEmpty(serviceProcess)) {
			serviceProcess = "tsrsc_mk_scenematch";
		}
		// The checks run in a fixed order, so the first failing rule picks the code: missing
		// fields, then more than 1000 ids, then the system flag, then the operator name; e.g. 1001
		// ids with sys "X" returns tsrsc_0002, not tsrsc_0004.
		if (HRObjectUtils.isEmpty(tenantId) || HRObjectUtils.isEmpty(sys) || applyIds == null
				|| applyIds.length == 0) {
			return CustomApiResult.fail("tsrsc_0001", ResManager.loadKDString("API参数无效,详细见API文档",
					"ERRORCODE_0001", "tsc-tsrsc-webapi", new Object[0]));
		}

		// 申请人数量大于 1000， 返回错误
		if (applyIds.length > 1000) {
			return CustomApiResult.fail("tsrsc_0002", ResManager.loadKDString("申请人ID数量超过1000条",
					"ERRORCODE_0002", "tsc-tsrsc-webapi", new Object[0]));
		}

		if (!"MK".equals(sys)) {
			return CustomApiResult.fail("tsrsc_0004", ResManager.loadKDString("无效的生态系统标识",
					"ERRORCODE_0004", "tsc-tsrsc-webapi", new Object[0]));
		}

		if ("MK".equals(sys) && HRObjectUtils.isEmpty(operName)) {

			return CustomApiResult.fail("tsrsc_0005", ResManager.loadKDString("Moka EHR操作人姓名不能为空",
					"ERRORCODE_0005", "tsc-tsrsc-webapi", new Object[0]));
		}

		HRBaseServiceHelper helper = new HRBaseServiceHelper("tsrsc_partner_tenant");
		QFilter sysFilter = new QFilter("tpdatanum", "=", sys);
		QFilter sourceFilter = new QFilter("partner", "=", "Moka");
		QFilter processFilter = new QFilter("serviceprgnum", "=", serviceProcess);
		// Only apikey is selected from the rows that meet the three filters; no match is reported
		// as invalid parameters, and when several match only the first is used.
		DynamicObject[] partnerTenant = helper.query("apikey", new QFilter[] { sysFilter, sourceFilter, processFilter });
		if (0 == partnerTenant.length) {
			return CustomApiResult.fail("tsrsc_0001", ResManager.loadKDString("API参数无效,详细见API文档",
					"ERRORCODE_0001", "tsc-tsrsc-webapi", new Object[0]));
		}

		DynamicObject atsMsg = BusinessDataServiceHelper.newDynamicObject("tsrsc_atsmsgrecord");
		atsMsg.set("tpdataid", applyIds[0]);
		atsMsg.set("msgstatus", "A");
		// The record stores the partner row's apikey, not the request's tenantId, which is passed
		// to the process instead.
		atsMsg.set("tptenantid", partnerTenant[0].getString("apikey"));
		atsMsg.set("msgpushway", "A");
		atsMsg.set("tpsys", sys);
		atsMsg.set("createtime", new Date());
		atsMsg.set("enable", "1");
		// The code rule receives the already filled record, so it runs after the fields above are
		// set.
		atsMsg.set("number",
				CodeRuleServiceHelper.getNumber("tsrsc_atsmsgrecord", atsMsg, null));

		if("MK".equals(sys)) {
			mokaSpecialDeal( sendSysMsgsParam,  atsMsg);
		}
		
		OperationResult result = OperationServiceHelper.executeOperate("save", "tsrsc_atsmsgrecord",
				new DynamicObject[] { atsMsg }, OperateOption.create());
		
		if (result.isSuccess()) {
			// The argument list is positional: null, the id array, null, tenantId, "A", then the
			// new record's key; reordering it changes what the process receives.
			List<Object> para = Arrays.asList(null, applyIds, null, tenantId, "A", result.getSuccessPkIds().get(0));
			// The start is asynchronous, so the caller gets the key without waiting for the
			// process to finish.
			EipProcessService.asynStart(PROCESS_NUMBER, para);
			return CustomApiResult.success(result.getSuccessPkIds().get(0).toString());
		} else {
			// Messages are joined with "&" and no trailing separator, e.g. errors "a" and "b" give
			// "a&b".
			StringBuilder tipBuilder = new StringBuilder();
			List<IOperateInfo> errors = result.getAllErrorOrValidateInfo();
			for (int i = 0; i < errors.size(); i++) {
				tipBuilder.append(errors.get(i).getMessage());
				if (i != errors.size() - 1)
					tipBuilder.append("&");
			}
			return CustomApiResult.fail("tsrsc_0006", tipBuilder.toString());
		}
	}
	
	/**
	 * The operator name is always copied, and the operator number only when it is non-empty, so an
	 * empty number leaves operatornumber unset.
	 */
	private void mokaSpecialDeal(SendSysMsgsParam sendSysMsgsParam, DynamicObject atsMsg) {
		atsMsg.set("operatorname", sendSysMsgsParam.getOperName());
		if(!HRObjectUtils.isEmpty(sendSysMsgsParam.getOperNumber()))
			atsMsg.set("operatornumber", sendSysMsgsParam.getOperNumber());
		
	}

}
