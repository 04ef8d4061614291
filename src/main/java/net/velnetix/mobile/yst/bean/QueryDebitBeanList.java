/*
 * Holds a list of QueryDebitBean rows on a BaseBean subclass. Each row is a flat set of thirteen
 * String fields, each with a getter and setter that store and return the value unchanged, with no
 * checks or conversion. The list and every field stay null until their setter runs.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class QueryDebitBeanList extends BaseBean{
	private static final long serialVersionUID = -8338433628710990716L;
	private ArrayList<QueryDebitBean> KKCXLIST;
	/**
	 * Returns the stored list itself rather than a copy, so rows added or removed through it
	 * change this bean; returns null until setKKCXLIST has been called.
	 */
	public ArrayList<QueryDebitBean> getKKCXLIST() {
		return KKCXLIST;
	}
	/**
	 * Keeps the caller's list reference as given; passing null clears the rows.
	 */
	public void setKKCXLIST(ArrayList<QueryDebitBean> kKCXLIST) {
		KKCXLIST = kKCXLIST;
	}

	/**
	 * Non-static inner class: each row needs an enclosing QueryDebitBeanList, as in beans.new
	 * QueryDebitBean(), and keeps a reference to it.
	 */
	public class QueryDebitBean {
		private String KKBZ;
		private String KKJG_MS;
		private String NSQX;
		private String NSRLX_DM;
		private String NSRLX_MC;
		private String NSRSBH;
		private String SBJG_DM;
		private String SBJG_MS;
		private String SBXMMC;
		private String SSSQ_Q;
		private String SSSQ_Z;
		private String ZSPM_DM;
		private String ZSPM_MC;
		public String getKKBZ() {
			return KKBZ;
		}
		public String getKKJG_MS() {
			return KKJG_MS;
		}
		public String getNSQX() {
			return NSQX;
		}
		public String getNSRLX_DM() {
			return NSRLX_DM;
		}
		public String getNSRLX_MC() {
			return NSRLX_MC;
		}
		public String getNSRSBH() {
			return NSRSBH;
		}
		public String getSBJG_DM() {
			return SBJG_DM;
		}
		public String getSBJG_MS() {
			return SBJG_MS;
		}
		public String getSBXMMC() {
			return SBXMMC;
		}
		public String getSSSQ_Q() {
			return SSSQ_Q;
		}
		public String getSSSQ_Z() {
			return SSSQ_Z;
		}
		public String getZSPM_DM() {
			return ZSPM_DM;
		}
		public String getZSPM_MC() {
			return ZSPM_MC;
		}
		public void setKKBZ(String kKBZ) {
			KKBZ = kKBZ;
		}
		public void setKKJG_MS(String kKJG_MS) {
			KKJG_MS = kKJG_MS;
		}
		public void setNSQX(String nSQX) {
			NSQX = nSQX;
		}
		public void setNSRLX_DM(String nSRLX_DM) {
			NSRLX_DM = nSRLX_DM;
		}
		public void setNSRLX_MC(String nSRLX_MC) {
			NSRLX_MC = nSRLX_MC;
		}
		public void setNSRSBH(String nSRSBH) {
			NSRSBH = nSRSBH;
		}
		public void setSBJG_DM(String sBJG_DM) {
			SBJG_DM = sBJG_DM;
		}
		public void setSBJG_MS(String sBJG_MS) {
			SBJG_MS = sBJG_MS;
		}
		public void setSBXMMC(String sBXMMC) {
			SBXMMC = sBXMMC;
		}
		public void setSSSQ_Q(String sSSQ_Q) {
			SSSQ_Q = sSSQ_Q;
		}
		public void setSSSQ_Z(String sSSQ_Z) {
			SSSQ_Z = sSSQ_Z;
		}
		public void setZSPM_DM(String zSPM_DM) {
			ZSPM_DM = zSPM_DM;
		}
		public void setZSPM_MC(String zSPM_MC) {
			ZSPM_MC = zSPM_MC;
		}
	}
}
