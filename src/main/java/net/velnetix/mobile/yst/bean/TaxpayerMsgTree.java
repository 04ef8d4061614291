/*
 * Holds one tree node as flat String properties with plain accessors. The node keeps no references
 * to parent or child objects. Its place in the tree is expressed only by codes, with SBBZL_DM_SJ
 * giving the upper-level code and SBBZL_DM its own, so linking nodes means matching those values.
 */
package net.velnetix.mobile.yst.bean;

/**
 * @ClassName: TaxpayerMsgTree 
 * @Description: 纳税人树方法实体bean
 *
 */
public class TaxpayerMsgTree {
	/**是否父节点*/
	private String ISPARENT;
	/**纳税人类型代码*/
	private String NSRLX_DM;
	/**纳税人识别号*/
	private String NSRSBH;
	/**申报种类代码*/
	private String SBBZL_DM;
	/**申报种类代码上级*/
	private String SBBZL_DM_SJ;
	/**申报种类名称*/
	private String SBBZL_MC;
	/**税所属期起*/
	private String SSSQ_Q;
	/**税所属期止*/
	private String SSSQ_Z;
	/**特殊标志*/
	private String TSBZ;
	/**链接地址*/
	private String URL;
	/**序号*/
	private String XH;
	/**申报版本*/
	private String YWBB;
	
	/**
	 * Each getter returns its field unchanged. ISPARENT is text, not a boolean, so which values
	 * mark a parent is decided by whatever fills it.
	 */
	public String getISPARENT() {
		return ISPARENT;
	}
	public String getNSRLX_DM() {
		return NSRLX_DM;
	}
	public String getNSRSBH() {
		return NSRSBH;
	}
	public String getSBBZL_DM() {
		return SBBZL_DM;
	}
	public String getSBBZL_DM_SJ() {
		return SBBZL_DM_SJ;
	}
	public String getSBBZL_MC() {
		return SBBZL_MC;
	}
	/**
	 * SSSQ_Q and SSSQ_Z are separate strings, and nothing checks that the start precedes the end
	 * or that either is a valid date.
	 */
	public String getSSSQ_Q() {
		return SSSQ_Q;
	}
	public String getSSSQ_Z() {
		return SSSQ_Z;
	}
	public String getTSBZ() {
		return TSBZ;
	}
	public String getURL() {
		return URL;
	}
	public String getXH() {
		return XH;
	}
	public String getYWBB() {
		return YWBB;
	}
	/**
	 * Setters store the given value, null included, without validation.
	 */
	public void setISPARENT(String iSPARENT) {
		ISPARENT = iSPARENT;
	}
	public void setNSRLX_DM(String nSRLX_DM) {
		NSRLX_DM = nSRLX_DM;
	}
	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}
	public void setSBBZL_DM(String sBBZL_DM) {
		SBBZL_DM = sBBZL_DM;
	}
	public void setSBBZL_DM_SJ(String sBBZL_DM_SJ) {
		SBBZL_DM_SJ = sBBZL_DM_SJ;
	}
	public void setSBBZL_MC(String sBBZL_MC) {
		SBBZL_MC = sBBZL_MC;
	}
	public void setSSSQ_Q(String sSSQ_Q) {
		SSSQ_Q = sSSQ_Q;
	}
	public void setSSSQ_Z(String sSSQ_Z) {
		SSSQ_Z = sSSQ_Z;
	}
	public void setTSBZ(String tSBZ) {
		TSBZ = tSBZ;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	public void setXH(String xH) {
		XH = xH;
	}
	public void setYWBB(String yWBB) {
		YWBB = yWBB;
	}
	
}
