/*
 * Request body for the message-notification endpoint: a plain bean that the open-API layer fills
 * through its setters. The controller reads sys, tenantId, applyIds, operName, operNumber and
 * processNumber. It does not read openApiSign, operMail or operPhone.
 */
package kd.tsc.tsrsc.webapi.res;

import java.io.Serializable;

import kd.bos.openapi.common.custom.annotation.ApiModel;

@ApiModel
public class SendSysMsgsParam implements Serializable {

	private static final long serialVersionUID = 7837008491257966060L;
	
	/**
	 * Carried with the request; nothing in the controller reads it.
	 */
	private String openApiSign;
	//第三方生态系统租户标识
	private String tenantId;
	//系统类型
	private String sys;
	//申请人Id
	private String[] applyIds;
	//操作人姓名
	private String operName;
	//操作人邮箱
	private String operMail;
	//操作人手机号码
	private String operPhone;
	//操作人工号
	private String operNumber;
	
	/**
	 * Optional service program number that selects the partner-tenant row; when empty the
	 * controller substitutes its default.
	 */
	private String processNumber;
	
	

	public String getProcessNumber() {
		return processNumber;
	}

	public void setProcessNumber(String processNumber) {
		this.processNumber = processNumber;
	}

	public String getOpenApiSign() {
		return openApiSign;
	}

	public void setOpenApiSign(String openApiSign) {
		this.openApiSign = openApiSign;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getSys() {
		return sys;
	}

	public void setSys(String sys) {
		this.sys = sys;
	}

	/**
	 * Returns the stored array itself, so changes made by the caller show up in this bean.
	 */
	public String[] getApplyIds() {
		return applyIds;
	}

	/**
	 * Keeps the given array without copying; the controller needs 1 to 1000 entries.
	 */
	public void setApplyIds(String[] applyIds) {
		this.applyIds = applyIds;
	}

	public void setOperName(String operName) {
		this.operName = operName;
	}
	
	public String getOperName() {
		return operName;
	}

	public void setOperMail(String operMail) {
		this.operMail = operMail;
	}
	
	public String getOperMail() {
		return operMail;
	}

	public void setOperPhone(String operPhone) {
		this.operPhone = operPhone;
	}
	
	public String getOperPhone() {
		return operPhone;
	}

	public void setOperNumber(String operNumber) {
		this.operNumber = operNumber;
	}
	
	public String getOperNumber() {
		return operNumber;
	}
	
	
}
