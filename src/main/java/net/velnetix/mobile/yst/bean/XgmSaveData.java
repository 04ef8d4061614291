/*
 * Groups a HEAD record with a list of BODY rows, all values held as strings. Head carries
 * identifying fields such as taxpayer number, form kind code, period start and end, and fill date;
 * each Body row carries HC and four further values. Unlike most beans in this package, it does not
 * implement Serializable.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

public class XgmSaveData {
	/**
	 * Null until setBODY runs; the list is stored and returned as given, so edits made through
	 * getBODY change this object.
	 */
	private ArrayList<Body> BODY;
	private Head HEAD;

	public ArrayList<Body> getBODY() {
		return BODY;
	}

	public Head getHEAD() {
		return HEAD;
	}

	public void setBODY(ArrayList<Body> bODY) {
		BODY = bODY;
	}

	public void setHEAD(Head hEAD) {
		HEAD = hEAD;
	}

	/**
	 * Non-static inner class, so a row can only be made through an XgmSaveData instance, as in
	 * save.new Body(), and it keeps a reference to that instance.
	 */
	public class Body {
		private String BNLJ_YSFW;
		private String BNLJ_YSHWJLW;
		private String BQS_YSFW;
		private String BQS_YSHWJLW;
		/**
		 * Kept as text; rows are neither sorted nor checked against each other here, so their
		 * order is whatever list order the caller builds.
		 */
		private String HC;// 行次

		public String getBNLJ_YSFW() {
			return BNLJ_YSFW;
		}

		public String getBNLJ_YSHWJLW() {
			return BNLJ_YSHWJLW;
		}

		public String getBQS_YSFW() {
			return BQS_YSFW;
		}

		public String getBQS_YSHWJLW() {
			return BQS_YSHWJLW;
		}

		public String getHC() {
			return HC;
		}

		public void setBNLJ_YSFW(String bNLJ_YSFW) {
			BNLJ_YSFW = bNLJ_YSFW;
		}

		public void setBNLJ_YSHWJLW(String bNLJ_YSHWJLW) {
			BNLJ_YSHWJLW = bNLJ_YSHWJLW;
		}

		public void setBQS_YSFW(String bQS_YSFW) {
			BQS_YSFW = bQS_YSFW;
		}

		public void setBQS_YSHWJLW(String bQS_YSHWJLW) {
			BQS_YSHWJLW = bQS_YSHWJLW;
		}

		public void setHC(String hC) {
			HC = hC;
		}
	}

	/**
	 * Also non-static, so it is created as save.new Head() and holds a reference to its
	 * XgmSaveData.
	 */
	public class Head {
		private String DJXH;
		private String NRSZG_DM;// 纳税人资格代码
		private String NSRSBH;// 纳税人识别号
		private String SBBXH;// 申报表序号
		private String SBBZL_DM;// 申报表种类代码
		private String SSSQ_Q;// 所属时期起
		private String SSSQ_Z;// 所属时期止
		/**
		 * Dates here are plain strings with no format enforced, so the caller decides their
		 * layout.
		 */
		private String TBRQ;// 填报日期
		private String XGBNLJBZ;
		private String YGZNSRLX_DM;
		private String ZDJSBZ;
		/**
		 * Written in lower camel case, unlike the fields around it; its accessors are getIsPrint
		 * and setIsPrint.
		 */
		private String isPrint;

		public String getDJXH() {
			return DJXH;
		}

		public String getIsPrint() {
			return isPrint;
		}

		public String getNRSZG_DM() {
			return NRSZG_DM;
		}

		public String getNSRSBH() {
			return NSRSBH;
		}

		public String getSBBXH() {
			return SBBXH;
		}

		public String getSBBZL_DM() {
			return SBBZL_DM;
		}

		public String getSSSQ_Q() {
			return SSSQ_Q;
		}

		public String getSSSQ_Z() {
			return SSSQ_Z;
		}

		public String getTBRQ() {
			return TBRQ;
		}

		public String getXGBNLJBZ() {
			return XGBNLJBZ;
		}

		public String getYGZNSRLX_DM() {
			return YGZNSRLX_DM;
		}

		public String getZDJSBZ() {
			return ZDJSBZ;
		}

		public void setDJXH(String dJXH) {
			DJXH = dJXH;
		}

		public void setIsPrint(String isPrint) {
			this.isPrint = isPrint;
		}

		public void setNRSZG_DM(String nRSZG_DM) {
			NRSZG_DM = nRSZG_DM;
		}

		public void setNSRSBH(String nSRSBH) {
			NSRSBH = nSRSBH;
		}

		public void setSBBXH(String sBBXH) {
			SBBXH = sBBXH;
		}

		public void setSBBZL_DM(String sBBZL_DM) {
			SBBZL_DM = sBBZL_DM;
		}

		public void setSSSQ_Q(String sSSQ_Q) {
			SSSQ_Q = sSSQ_Q;
		}

		public void setSSSQ_Z(String sSSQ_Z) {
			SSSQ_Z = sSSQ_Z;
		}

		public void setTBRQ(String tBRQ) {
			TBRQ = tBRQ;
		}

		public void setXGBNLJBZ(String xGBNLJBZ) {
			XGBNLJBZ = xGBNLJBZ;
		}

		public void setYGZNSRLX_DM(String yGZNSRLX_DM) {
			YGZNSRLX_DM = yGZNSRLX_DM;
		}

		public void setZDJSBZ(String zDJSBZ) {
			ZDJSBZ = zDJSBZ;
		}
	}
}
