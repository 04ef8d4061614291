package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/**
 * @Description 办事申报—最近办理业务列表实体类
 */
public class ApplicationInfoBean implements Serializable {

	/** Serial Version UID */
	private static final long serialVersionUID = 354693315981981749L;

	/** 服务申请ID */
	private String CID;

	/** 服务流程实例ID */
	private String INSTANCE_ID;

	/** 录入日期 */
	private String LRRQ;

	/** 下一环节 */
	private String NEXT_NODE_NAME;

	/** 当前办理节点 */
	private String NODE_NAME;

	/**
	 * The row number is kept as text, and nothing here parses or checks it. The serialVersionUID
	 * is fixed, so renaming a field drops its value when older serialized objects are restored.
	 */
	private String ROWNO;

	/** 是否评价 */
	private String SFPJ;

	/**
	 * The total is kept as text, and nothing here parses it or range-checks it.
	 */
	private String TOTAL;

	/**
	 * 记录类型
	 */
	private String TYPE;

	/**
	 * 业务服务类型ID
	 */
	private String TYPEID;

	/** 完成日期 */
	private String WCRQ;

	/** 业务大类名称 */
	private String YWDL_MC;

	/** 业务名称 */
	private String YW_MC;

	/**
	 * @return the CID
	 */
	public String getCID() {
		return CID;
	}

	/**
	 * @return the iNSTANCE_ID
	 */
	public String getINSTANCE_ID() {
		return INSTANCE_ID;
	}

	/**
	 * @return the lRRQ
	 */
	public String getLRRQ() {
		return LRRQ;
	}

	/**
	 * @return the nEXT_NODE_NAME
	 */
	public String getNEXT_NODE_NAME() {
		return NEXT_NODE_NAME;
	}

	/**
	 * @return the nODE_NAME
	 */
	public String getNODE_NAME() {
		return NODE_NAME;
	}

	/**
	 * @return the rOWNO
	 */
	public String getROWNO() {
		return ROWNO;
	}

	/**
	 * @return the sFPJ
	 */
	public String getSFPJ() {
		return SFPJ;
	}

	/**
	 * @return the tOTAL
	 */
	public String getTOTAL() {
		return TOTAL;
	}

	/**
	 * @return the tYPE
	 */
	public String getTYPE() {
		return TYPE;
	}

	/**
	 * This ID and TYPE are separate fields. Setting one never changes the other.
	 */
	public String getTYPEID() {
		return TYPEID;
	}

	/**
	 * @return the wCRQ
	 */
	public String getWCRQ() {
		return WCRQ;
	}

	/**
	 * @return the yWDL_MC
	 */
	public String getYWDL_MC() {
		return YWDL_MC;
	}

	/**
	 * @return the yW_MC
	 */
	public String getYW_MC() {
		return YW_MC;
	}

	/**
	 * @param value
	 *            the cID to set
	 */
	public void setCID(String value) {
		CID = value;
	}

	/**
	 * @param value
	 *            the iNSTANCE_ID to set
	 */
	public void setINSTANCE_ID(String value) {
		INSTANCE_ID = value;
	}

	/**
	 * @param value
	 *            the lRRQ to set
	 */
	public void setLRRQ(String value) {
		// The entry date is kept as the raw string. Nothing here parses it, so any format passes
		// through.
		LRRQ = value;
	}

	/**
	 * @param value
	 *            the nEXT_NODE_NAME to set
	 */
	public void setNEXT_NODE_NAME(String value) {
		NEXT_NODE_NAME = value;
	}

	/**
	 * @param value
	 *            the nODE_NAME to set
	 */
	public void setNODE_NAME(String value) {
		NODE_NAME = value;
	}

	/**
	 * @param value
	 *            the rOWNO to set
	 */
	public void setROWNO(String value) {
		ROWNO = value;
	}

	/**
	 * @param value
	 *            the sFPJ to set
	 */
	public void setSFPJ(String value) {
		// Stored as given. This bean does not restrict the evaluation flag to particular values.
		SFPJ = value;
	}

	/**
	 * @param value
	 *            the tOTAL to set
	 */
	public void setTOTAL(String value) {
		TOTAL = value;
	}

	/**
	 * @param value
	 *            the tYPE to set
	 */
	public void setTYPE(String value) {
		TYPE = value;
	}

	/**
	 * Stores the value as given. Null is accepted.
	 */
	public void setTYPEID(String tYPEID) {
		TYPEID = tYPEID;
	}

	/**
	 * @param value
	 *            the wCRQ to set
	 */
	public void setWCRQ(String value) {
		WCRQ = value;
	}

	/**
	 * @param value
	 *            the yWDL_MC to set
	 */
	public void setYWDL_MC(String value) {
		YWDL_MC = value;
	}

	/**
	 * @param value
	 *            the yW_MC to set
	 */
	public void setYW_MC(String value) {
		YW_MC = value;
	}
}
