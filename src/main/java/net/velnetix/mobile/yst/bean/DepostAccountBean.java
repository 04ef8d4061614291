/*
 * Holds a deposit account record made of eleven String header fields plus MX, an ArrayList of
 * DepostAccount detail rows with fourteen String fields each. Every accessor returns or replaces
 * its field directly, with no checks or copies. The MX list is therefore shared with the caller,
 * and every field is null until set. DepostAccount is a non-static inner class, so rows are
 * created through a header instance, and serializing a row also writes that header.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 存款账户信息
 * 
 */
public class DepostAccountBean implements Serializable {

	/**
	 * Fixed serialization version for the header class; changing it makes earlier serialized
	 * headers unreadable.
	 */
	private static final long serialVersionUID = 2882274157690139140L;
	private String CZRQ;
	private String CZRY_DM;
	private String FZRQ;
	private String JYDZ;
	/**
	 * MX is the only non-String member and the only link from the header to its detail rows; it
	 * stays null, not empty, until setMX is called, so callers iterating it must check for null
	 * first.
	 */
	private ArrayList<DepostAccount> MX;
	private String NSRDZDAH;
	private String NSRMC;
	private String NSRSBH;
	private String OPRT_TYPE;
	private String SWJG_DM;
	private String YHKHDJZH;
	private String YWDM;

	public String getCZRQ() {
		return CZRQ;
	}

	public String getCZRY_DM() {
		return CZRY_DM;
	}

	public String getFZRQ() {
		return FZRQ;
	}

	public String getJYDZ() {
		return JYDZ;
	}

	public ArrayList<DepostAccount> getMX() {
		return MX;
	}

	public String getNSRDZDAH() {
		return NSRDZDAH;
	}

	public String getNSRMC() {
		return NSRMC;
	}

	public String getNSRSBH() {
		return NSRSBH;
	}

	public String getOPRT_TYPE() {
		return OPRT_TYPE;
	}

	public String getSWJG_DM() {
		return SWJG_DM;
	}

	public String getYHKHDJZH() {
		return YHKHDJZH;
	}

	public String getYWDM() {
		return YWDM;
	}

	public void setCZRQ(String cZRQ) {
		CZRQ = cZRQ;
	}

	public void setCZRY_DM(String cZRY_DM) {
		CZRY_DM = cZRY_DM;
	}

	public void setFZRQ(String fZRQ) {
		FZRQ = fZRQ;
	}

	public void setJYDZ(String jYDZ) {
		JYDZ = jYDZ;
	}

	public void setMX(ArrayList<DepostAccount> mX) {
		MX = mX;
	}

	public void setNSRDZDAH(String nSRDZDAH) {
		NSRDZDAH = nSRDZDAH;
	}

	public void setNSRMC(String nSRMC) {
		NSRMC = nSRMC;
	}

	public void setNSRSBH(String nSRSBH) {
		NSRSBH = nSRSBH;
	}

	public void setOPRT_TYPE(String oPRT_TYPE) {
		OPRT_TYPE = oPRT_TYPE;
	}

	public void setSWJG_DM(String sWJG_DM) {
		SWJG_DM = sWJG_DM;
	}

	public void setYHKHDJZH(String yHKHDJZH) {
		YHKHDJZH = yHKHDJZH;
	}

	public void setYWDM(String yWDM) {
		YWDM = yWDM;
	}

	/**
	 * DepostAccount declares no serialVersionUID, so the runtime computes one from the class's
	 * structure, and any added or removed member changes it.
	 */
	public class DepostAccount implements Serializable {
		private String BGSJ;
		private String BZ;
		private String KHSJ;
		private String KHYH_DM;
		private String KHYH_MC;
		/**
		 * ORDER_ carries a trailing underscore that its getter and setter repeat; keep all three
		 * in step when renaming, since the accessor names follow the field exactly.
		 */
		private String ORDER_;
		private String XZQHMC;
		private String XZQHSZ_DM;
		private String YHYYWDMC;
		private String YHYYWD_DM;
		private String ZH;
		private String ZHXZ_DM;
		private String ZHXZ_MC;
		private String ZXSJ;

		public String getBGSJ() {
			return BGSJ;
		}

		public String getBZ() {
			return BZ;
		}

		public String getKHSJ() {
			return KHSJ;
		}

		public String getKHYH_DM() {
			return KHYH_DM;
		}

		public String getKHYH_MC() {
			return KHYH_MC;
		}

		public String getORDER_() {
			return ORDER_;
		}

		public String getXZQHMC() {
			return XZQHMC;
		}

		public String getXZQHSZ_DM() {
			return XZQHSZ_DM;
		}

		public String getYHYYWDMC() {
			return YHYYWDMC;
		}

		public String getYHYYWD_DM() {
			return YHYYWD_DM;
		}

		public String getZH() {
			return ZH;
		}

		public String getZHXZ_DM() {
			return ZHXZ_DM;
		}

		public String getZHXZ_MC() {
			return ZHXZ_MC;
		}

		public String getZXSJ() {
			return ZXSJ;
		}

		public void setBGSJ(String bGSJ) {
			BGSJ = bGSJ;
		}

		public void setBZ(String bZ) {
			BZ = bZ;
		}

		public void setKHSJ(String kHSJ) {
			KHSJ = kHSJ;
		}

		public void setKHYH_DM(String kHYH_DM) {
			KHYH_DM = kHYH_DM;
		}

		public void setKHYH_MC(String kHYH_MC) {
			KHYH_MC = kHYH_MC;
		}

		public void setORDER_(String oRDER_) {
			ORDER_ = oRDER_;
		}

		public void setXZQHMC(String xZQHMC) {
			XZQHMC = xZQHMC;
		}

		public void setXZQHSZ_DM(String xZQHSZ_DM) {
			XZQHSZ_DM = xZQHSZ_DM;
		}

		public void setYHYYWDMC(String yHYYWDMC) {
			YHYYWDMC = yHYYWDMC;
		}

		public void setYHYYWD_DM(String yHYYWD_DM) {
			YHYYWD_DM = yHYYWD_DM;
		}

		public void setZH(String zH) {
			ZH = zH;
		}

		public void setZHXZ_DM(String zHXZ_DM) {
			ZHXZ_DM = zHXZ_DM;
		}

		public void setZHXZ_MC(String zHXZ_MC) {
			ZHXZ_MC = zHXZ_MC;
		}

		public void setZXSJ(String zXSJ) {
			ZXSJ = zXSJ;
		}

	}
}
