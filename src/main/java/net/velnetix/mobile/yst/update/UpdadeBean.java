/*
 * Holds the parsed update-check reply: result plus an Info with the string fields that
 * JsonUtil.parseJson copies from the reply.
 */
package net.velnetix.mobile.yst.update;

public class UpdadeBean extends BaseHttpResponse{
	/**
	 * Fixed so that serialized beans stay readable while this number is unchanged.
	 */
	private static final long serialVersionUID = 1136529730869152330L;

	/**
	 * Non-static inner class, so each Info belongs to a bean and is built as bean.new Info(); each
	 * field is named after the JSON key it is read from and stays null until set.
	 */
	public class Info{
		private String APP_DM;
		private String APP_BBMC;
		private String APP_BBH;
		private String APP_SIZE;
		private String APP_LX;
		private String APP_URL;
		private String LRRQ;
		private String BZ;
		private String FULL_APP_URL;
		private String ID;
		public String getAPP_BBH() {
			return APP_BBH;
		}
		public String getAPP_BBMC() {
			return APP_BBMC;
		}
		public String getAPP_DM() {
			return APP_DM;
		}
		public String getAPP_LX() {
			return APP_LX;
		}
		public String getAPP_SIZE() {
			return APP_SIZE;
		}
		public String getAPP_URL() {
			return APP_URL;
		}
		public String getBZ() {
			return BZ;
		}
		public String getFULL_APP_URL() {
			return FULL_APP_URL;
		}
		public String getID() {
			return ID;
		}
		public String getLRRQ() {
			return LRRQ;
		}
		public void setAPP_BBH(String aPP_BBH) {
			APP_BBH = aPP_BBH;
		}
		public void setAPP_BBMC(String aPP_BBMC) {
			APP_BBMC = aPP_BBMC;
		}
		public void setAPP_DM(String aPP_DM) {
			APP_DM = aPP_DM;
		}
		public void setAPP_LX(String aPP_LX) {
			APP_LX = aPP_LX;
		}
		public void setAPP_SIZE(String aPP_SIZE) {
			APP_SIZE = aPP_SIZE;
		}
		public void setAPP_URL(String aPP_URL) {
			APP_URL = aPP_URL;
		}
		public void setBZ(String bZ) {
			BZ = bZ;
		}
		public void setFULL_APP_URL(String fULL_APP_URL) {
			FULL_APP_URL = fULL_APP_URL;
		}
		public void setID(String iD) {
			ID = iD;
		}
		public void setLRRQ(String lRRQ) {
			LRRQ = lRRQ;
		}
		
	}
	/**
	 * JsonUtil sets it to "0" only on success; otherwise it stays null.
	 */
	private String result;
	/**
	 * Null unless the code was "0" and parsing reached setInfo.
	 */
	private Info info;

	public Info getInfo() {
		return info;
	}
	public String getResult() {
		return result;
	}
	public void setInfo(Info info) {
		this.info = info;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	
}
