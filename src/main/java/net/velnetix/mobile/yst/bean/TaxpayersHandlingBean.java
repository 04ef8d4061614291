package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;
import net.velnetix.mobile.yst.BaseBean;

/**
 * @ClassName: TaxpayersHandlingBean 纳税人办理
 */

public class TaxpayersHandlingBean extends BaseBean {

	/**
	 * This takes effect only if BaseBean makes the class Serializable. Changing the value makes
	 * copies serialized earlier fail to load.
	 */
	private static final long serialVersionUID = 7800596359404064676L;
	private TaxpayersHandlingData data;

	public TaxpayersHandlingData getData() {
	
		// Returns null until setData has run, and otherwise the same object that was set, not a
		// copy.
		return data;
	}

	
	public void setData(TaxpayersHandlingData data) {
	
		this.data = data;
	}
	
	/**
	 * 纳税人及财务人员信息
	 *
	 */
	public static class NSRXX implements Serializable{
		
		/**
		 * Changing this value makes NSRXX objects serialized before the change fail to load.
		 */
		private static final long serialVersionUID = -3657818232646894444L;
		
		/**
		 * Every field is a String and starts null. The setters below store whatever they are
		 * given, including null and empty strings, without checks.
		 */
		private String BSRMC;
		private String BSR_DHHM;
		private String BSR_DYDZ;
		private String BSR_YDDHHM;
		private String BSR_ZJHM;
		private String BSR_ZJLX_DM;
		private String BSR_ZJLX_MC;
		private String CWFZRMC;
		private String CWFZR_DHHM;
		private String CWFZR_DYDZ;
		private String CWFZR_YDDHHM;
		private String CWFZR_ZJHM;
		private String CWFZR_ZJLX_DM;
		private String CWFZR_ZJLX_MC;
		private String CYRS;
		private String DJZCLX_DM;
		private String DJZCLX_MC;
		private String FDDBRMC;
		private String FRZJLX_DM;
		private String FRZJLX_MC;
		private String FR_DHHM;
		private String FR_YDDHHM;
		private String GDRS;
		private String GSZGSWJG_J_DM;
		private String GSZGSWJG_MC;
		private String HHRS;
		private String HZDJRQ;
		private String JDXZ_DM;
		private String JDXZ_MC;
		private String JYFW;
		private String NSRMC;
		private String NSRSBH;
		private String NSRZT_DM;
		private String SCJYDZ;
		private String SCJYD_YB;
		private String WZWZ;
		private String XTSJ;
		private String ZCDZ;
		private String ZCD_DHHM;
		private String ZCD_YB;
		private String ZJHM;
		/**
		 * 纳税人及财务人员信息
		 */
		public NSRXX(final TaxpayersHandlingBean owner) {
			// There is no no-argument constructor, so every instance must be given an owner.
			// Nothing checks that the owner is non-null or that it is the bean whose data list
			// holds this object.
			super();
			this.owner = owner;
		}
		
		/**
		 * This field is neither static nor transient, so Java serialization writes the owner along
		 * with this object. A non-null owner must therefore be serializable itself. If the owner's
		 * data lists contain this object, the resulting cycle is written only once, through stream
		 * back-references. No accessor here reads the field.
		 */
		final TaxpayersHandlingBean owner;
		/**
		 * @return the bSRMC
		 */
		public String getBSRMC() {
		
			return BSRMC;
		}
		/**
		 * @return the bSR_DHHM
		 */
		public String getBSR_DHHM() {
		
			return BSR_DHHM;
		}
		/**
		 * @return the bSR_DYDZ
		 */
		public String getBSR_DYDZ() {
		
			return BSR_DYDZ;
		}
		/**
		 * @return the bSR_YDDHHM
		 */
		public String getBSR_YDDHHM() {
		
			return BSR_YDDHHM;
		}
		/**
		 * @return the bSR_ZJHM
		 */
		public String getBSR_ZJHM() {
		
			return BSR_ZJHM;
		}
		/**
		 * @return the bSR_ZJLX_DM
		 */
		public String getBSR_ZJLX_DM() {
		
			return BSR_ZJLX_DM;
		}
		/**
		 * @return the bSR_ZJLX_MC
		 */
		public String getBSR_ZJLX_MC() {
		
			return BSR_ZJLX_MC;
		}
		/**
		 * @return the cWFZRMC
		 */
		public String getCWFZRMC() {
		
			return CWFZRMC;
		}
		/**
		 * @return the cWFZR_DHHM
		 */
		public String getCWFZR_DHHM() {
		
			return CWFZR_DHHM;
		}
		/**
		 * @return the cWFZR_DYDZ
		 */
		public String getCWFZR_DYDZ() {
		
			return CWFZR_DYDZ;
		}
		/**
		 * @return the cWFZR_YDDHHM
		 */
		public String getCWFZR_YDDHHM() {
		
			return CWFZR_YDDHHM;
		}
		/**
		 * @return the cWFZR_ZJHM
		 */
		public String getCWFZR_ZJHM() {
		
			return CWFZR_ZJHM;
		}
		/**
		 * @return the cWFZR_ZJLX_DM
		 */
		public String getCWFZR_ZJLX_DM() {
		
			return CWFZR_ZJLX_DM;
		}
		/**
		 * @return the cWFZR_ZJLX_MC
		 */
		public String getCWFZR_ZJLX_MC() {
		
			return CWFZR_ZJLX_MC;
		}
		/**
		 * @return the cYRS
		 */
		public String getCYRS() {
		
			return CYRS;
		}
		/**
		 * @return the dJZCLX_DM
		 */
		public String getDJZCLX_DM() {
		
			return DJZCLX_DM;
		}
		/**
		 * @return the dJZCLX_MC
		 */
		public String getDJZCLX_MC() {
		
			return DJZCLX_MC;
		}
		/**
		 * @return the fDDBRMC
		 */
		public String getFDDBRMC() {
		
			return FDDBRMC;
		}
		/**
		 * @return the fRZJLX_DM
		 */
		public String getFRZJLX_DM() {
		
			return FRZJLX_DM;
		}
		/**
		 * @return the fRZJLX_MC
		 */
		public String getFRZJLX_MC() {
		
			return FRZJLX_MC;
		}
		/**
		 * @return the fR_DHHM
		 */
		public String getFR_DHHM() {
		
			return FR_DHHM;
		}
		/**
		 * @return the fR_YDDHHM
		 */
		public String getFR_YDDHHM() {
		
			return FR_YDDHHM;
		}
		/**
		 * @return the gDRS
		 */
		public String getGDRS() {
		
			return GDRS;
		}
		/**
		 * @return the gSZGSWJG_J_DM
		 */
		public String getGSZGSWJG_J_DM() {
		
			return GSZGSWJG_J_DM;
		}
		/**
		 * @return the gSZGSWJG_MC
		 */
		public String getGSZGSWJG_MC() {
		
			return GSZGSWJG_MC;
		}
		/**
		 * @return the hHRS
		 */
		public String getHHRS() {
		
			return HHRS;
		}
		/**
		 * @return the hZDJRQ
		 */
		public String getHZDJRQ() {
		
			return HZDJRQ;
		}
		/**
		 * @return the jDXZ_DM
		 */
		public String getJDXZ_DM() {
		
			return JDXZ_DM;
		}
		/**
		 * @return the jDXZ_MC
		 */
		public String getJDXZ_MC() {
		
			return JDXZ_MC;
		}
		/**
		 * @return the jYFW
		 */
		public String getJYFW() {
		
			return JYFW;
		}
		/**
		 * @return the nSRMC
		 */
		public String getNSRMC() {
		
			return NSRMC;
		}
		/**
		 * @return the nSRSBH
		 */
		public String getNSRSBH() {
		
			return NSRSBH;
		}
		/**
		 * @return the nSRZT_DM
		 */
		public String getNSRZT_DM() {
		
			return NSRZT_DM;
		}
		/**
		 * @return the sCJYDZ
		 */
		public String getSCJYDZ() {
		
			return SCJYDZ;
		}
		/**
		 * @return the sCJYD_YB
		 */
		public String getSCJYD_YB() {
		
			return SCJYD_YB;
		}
		/**
		 * @return the wZWZ
		 */
		public String getWZWZ() {
		
			return WZWZ;
		}
		/**
		 * @return the xTSJ
		 */
		public String getXTSJ() {
		
			return XTSJ;
		}
		/**
		 * @return the zCDZ
		 */
		public String getZCDZ() {
		
			return ZCDZ;
		}
		/**
		 * @return the zCD_DHHM
		 */
		public String getZCD_DHHM() {
		
			return ZCD_DHHM;
		}
		/**
		 * @return the zCD_YB
		 */
		public String getZCD_YB() {
		
			return ZCD_YB;
		}
		/**
		 * @return the zJHM
		 */
		public String getZJHM() {
		
			return ZJHM;
		}
		/**
		 * @param bSRMC the bSRMC to set
		 */
		public void setBSRMC(String bSRMC) {
		
			BSRMC = bSRMC;
		}
		/**
		 * @param bSR_DHHM the bSR_DHHM to set
		 */
		public void setBSR_DHHM(String bSR_DHHM) {
		
			BSR_DHHM = bSR_DHHM;
		}
		/**
		 * @param bSR_DYDZ the bSR_DYDZ to set
		 */
		public void setBSR_DYDZ(String bSR_DYDZ) {
		
			BSR_DYDZ = bSR_DYDZ;
		}
		/**
		 * @param bSR_YDDHHM the bSR_YDDHHM to set
		 */
		public void setBSR_YDDHHM(String bSR_YDDHHM) {
		
			BSR_YDDHHM = bSR_YDDHHM;
		}
		/**
		 * @param bSR_ZJHM the bSR_ZJHM to set
		 */
		public void setBSR_ZJHM(String bSR_ZJHM) {
		
			BSR_ZJHM = bSR_ZJHM;
		}
		/**
		 * @param bSR_ZJLX_DM the bSR_ZJLX_DM to set
		 */
		public void setBSR_ZJLX_DM(String bSR_ZJLX_DM) {
		
			BSR_ZJLX_DM = bSR_ZJLX_DM;
		}
		/**
		 * @param bSR_ZJLX_MC the bSR_ZJLX_MC to set
		 */
		public void setBSR_ZJLX_MC(String bSR_ZJLX_MC) {
		
			BSR_ZJLX_MC = bSR_ZJLX_MC;
		}
		/**
		 * @param cWFZRMC the cWFZRMC to set
		 */
		public void setCWFZRMC(String cWFZRMC) {
		
			CWFZRMC = cWFZRMC;
		}
		/**
		 * @param cWFZR_DHHM the cWFZR_DHHM to set
		 */
		public void setCWFZR_DHHM(String cWFZR_DHHM) {
		
			CWFZR_DHHM = cWFZR_DHHM;
		}
		/**
		 * @param cWFZR_DYDZ the cWFZR_DYDZ to set
		 */
		public void setCWFZR_DYDZ(String cWFZR_DYDZ) {
		
			CWFZR_DYDZ = cWFZR_DYDZ;
		}
		/**
		 * @param cWFZR_YDDHHM the cWFZR_YDDHHM to set
		 */
		public void setCWFZR_YDDHHM(String cWFZR_YDDHHM) {
		
			CWFZR_YDDHHM = cWFZR_YDDHHM;
		}
		/**
		 * @param cWFZR_ZJHM the cWFZR_ZJHM to set
		 */
		public void setCWFZR_ZJHM(String cWFZR_ZJHM) {
		
			CWFZR_ZJHM = cWFZR_ZJHM;
		}
		/**
		 * @param cWFZR_ZJLX_DM the cWFZR_ZJLX_DM to set
		 */
		public void setCWFZR_ZJLX_DM(String cWFZR_ZJLX_DM) {
		
			CWFZR_ZJLX_DM = cWFZR_ZJLX_DM;
		}
		/**
		 * @param cWFZR_ZJLX_MC the cWFZR_ZJLX_MC to set
		 */
		public void setCWFZR_ZJLX_MC(String cWFZR_ZJLX_MC) {
		
			CWFZR_ZJLX_MC = cWFZR_ZJLX_MC;
		}
		/**
		 * @param cYRS the cYRS to set
		 */
		public void setCYRS(String cYRS) {
		
			CYRS = cYRS;
		}
		/**
		 * @param dJZCLX_DM the dJZCLX_DM to set
		 */
		public void setDJZCLX_DM(String dJZCLX_DM) {
		
			DJZCLX_DM = dJZCLX_DM;
		}
		/**
		 * @param dJZCLX_MC the dJZCLX_MC to set
		 */
		public void setDJZCLX_MC(String dJZCLX_MC) {
		
			DJZCLX_MC = dJZCLX_MC;
		}
		/**
		 * @param fDDBRMC the fDDBRMC to set
		 */
		public void setFDDBRMC(String fDDBRMC) {
		
			FDDBRMC = fDDBRMC;
		}
		/**
		 * @param fRZJLX_DM the fRZJLX_DM to set
		 */
		public void setFRZJLX_DM(String fRZJLX_DM) {
		
			FRZJLX_DM = fRZJLX_DM;
		}
		/**
		 * @param fRZJLX_MC the fRZJLX_MC to set
		 */
		public void setFRZJLX_MC(String fRZJLX_MC) {
		
			FRZJLX_MC = fRZJLX_MC;
		}
		/**
		 * @param fR_DHHM the fR_DHHM to set
		 */
		public void setFR_DHHM(String fR_DHHM) {
		
			FR_DHHM = fR_DHHM;
		}
		/**
		 * @param fR_YDDHHM the fR_YDDHHM to set
		 */
		public void setFR_YDDHHM(String fR_YDDHHM) {
		
			FR_YDDHHM = fR_YDDHHM;
		}
		/**
		 * @param gDRS the gDRS to set
		 */
		public void setGDRS(String gDRS) {
		
			GDRS = gDRS;
		}
		/**
		 * @param gSZGSWJG_J_DM the gSZGSWJG_J_DM to set
		 */
		public void setGSZGSWJG_J_DM(String gSZGSWJG_J_DM) {
		
			GSZGSWJG_J_DM = gSZGSWJG_J_DM;
		}
		/**
		 * @param gSZGSWJG_MC the gSZGSWJG_MC to set
		 */
		public void setGSZGSWJG_MC(String gSZGSWJG_MC) {
		
			GSZGSWJG_MC = gSZGSWJG_MC;
		}
		/**
		 * @param hHRS the hHRS to set
		 */
		public void setHHRS(String hHRS) {
		
			HHRS = hHRS;
		}
		/**
		 * @param hZDJRQ the hZDJRQ to set
		 */
		public void setHZDJRQ(String hZDJRQ) {
		
			HZDJRQ = hZDJRQ;
		}
		/**
		 * @param jDXZ_DM the jDXZ_DM to set
		 */
		public void setJDXZ_DM(String jDXZ_DM) {
		
			JDXZ_DM = jDXZ_DM;
		}
		/**
		 * @param jDXZ_MC the jDXZ_MC to set
		 */
		public void setJDXZ_MC(String jDXZ_MC) {
		
			JDXZ_MC = jDXZ_MC;
		}
		/**
		 * @param jYFW the jYFW to set
		 */
		public void setJYFW(String jYFW) {
		
			JYFW = jYFW;
		}
		/**
		 * @param nSRMC the nSRMC to set
		 */
		public void setNSRMC(String nSRMC) {
		
			NSRMC = nSRMC;
		}
		/**
		 * @param nSRSBH the nSRSBH to set
		 */
		public void setNSRSBH(String nSRSBH) {
		
			NSRSBH = nSRSBH;
		}
		/**
		 * @param nSRZT_DM the nSRZT_DM to set
		 */
		public void setNSRZT_DM(String nSRZT_DM) {
		
			NSRZT_DM = nSRZT_DM;
		}
		/**
		 * @param sCJYDZ the sCJYDZ to set
		 */
		public void setSCJYDZ(String sCJYDZ) {
		
			SCJYDZ = sCJYDZ;
		}
		/**
		 * @param sCJYD_YB the sCJYD_YB to set
		 */
		public void setSCJYD_YB(String sCJYD_YB) {
		
			SCJYD_YB = sCJYD_YB;
		}
		/**
		 * @param wZWZ the wZWZ to set
		 */
		public void setWZWZ(String wZWZ) {
		
			WZWZ = wZWZ;
		}
		/**
		 * @param xTSJ the xTSJ to set
		 */
		public void setXTSJ(String xTSJ) {
		
			XTSJ = xTSJ;
		}
		/**
		 * @param zCDZ the zCDZ to set
		 */
		public void setZCDZ(String zCDZ) {
		
			ZCDZ = zCDZ;
		}
		/**
		 * @param zCD_DHHM the zCD_DHHM to set
		 */
		public void setZCD_DHHM(String zCD_DHHM) {
		
			ZCD_DHHM = zCD_DHHM;
		}
		/**
		 * @param zCD_YB the zCD_YB to set
		 */
		public void setZCD_YB(String zCD_YB) {
		
			ZCD_YB = zCD_YB;
		}
		/**
		 * @param zJHM the zJHM to set
		 */
		public void setZJHM(String zJHM) {
		
			ZJHM = zJHM;
		}
		
	}
	
	
	/**
	 * 经办人信息
	 *
	 */
	public static class JBRXX implements Serializable{
		/**
		 * 经办人信息
		 */
		public JBRXX(final TaxpayersHandlingBean owner) {
			// Same rule as in NSRXX: the owner must be supplied here and cannot be replaced
			// afterwards.
			super();
			this.owner = owner;
		}

		/**
		 * Changing this value makes JBRXX objects serialized earlier fail to load.
		 */
		private static final long serialVersionUID = 8336598393577786654L;
		
		private String FPJBR;
		private String JBRZJLX_DM;
		private String JBRZJLX_MC;
		private String NSRDZDAH;
		private String ZJHM;
		
		/**
		 * Written together with this object on serialization, as NSRXX.owner is.
		 */
		final TaxpayersHandlingBean owner;

		/**
		 * @return the fPJBR
		 */
		public String getFPJBR() {
		
			return FPJBR;
		}

		
		/**
		 * @return the jBRZJLX_DM
		 */
		public String getJBRZJLX_DM() {
		
			return JBRZJLX_DM;
		}

		
		/**
		 * @return the jBRZJLX_MC
		 */
		public String getJBRZJLX_MC() {
		
			return JBRZJLX_MC;
		}

		
		/**
		 * @return the nSRDZDAH
		 */
		public String getNSRDZDAH() {
		
			return NSRDZDAH;
		}

		
		/**
		 * @return the zJHM
		 */
		public String getZJHM() {
		
			return ZJHM;
		}

		
		/**
		 * @param fPJBR the fPJBR to set
		 */
		public void setFPJBR(String fPJBR) {
		
			FPJBR = fPJBR;
		}

		
		/**
		 * @param jBRZJLX_DM the jBRZJLX_DM to set
		 */
		public void setJBRZJLX_DM(String jBRZJLX_DM) {
		
			JBRZJLX_DM = jBRZJLX_DM;
		}

		
		/**
		 * @param jBRZJLX_MC the jBRZJLX_MC to set
		 */
		public void setJBRZJLX_MC(String jBRZJLX_MC) {
		
			JBRZJLX_MC = jBRZJLX_MC;
		}

		
		/**
		 * @param nSRDZDAH the nSRDZDAH to set
		 */
		public void setNSRDZDAH(String nSRDZDAH) {
		
			NSRDZDAH = nSRDZDAH;
		}

		
		/**
		 * @param zJHM the zJHM to set
		 */
		public void setZJHM(String zJHM) {
		
			ZJHM = zJHM;
		}
		
	}
	

	/**
	 * Holds the two record lists. Nothing here creates them, so each is null until its setter
	 * runs, and a set list may still be empty. Check for both before reading the first element.
	 */
	public static class TaxpayersHandlingData implements Serializable{
		
		/**
		 * Unlike the lists, the owner is set only here and can never be replaced.
		 */
		public TaxpayersHandlingData(final TaxpayersHandlingBean owner) {
			super();
			this.owner = owner;
		}
		
		private static final long serialVersionUID = 2358165268797045405L;
		/**
		 * The declared type is ArrayList, not List, so the setters accept only ArrayList
		 * instances.
		 */
		private ArrayList<NSRXX> nsrxx;
		private ArrayList<JBRXX> jbrxx;
		/**
		 * Serialized along with this object, under the same rule as NSRXX.owner.
		 */
		final TaxpayersHandlingBean owner;

		
		/**
		 * @return the nsrxx
		 */
		public ArrayList<NSRXX> getNsrxx() {
		
			// Returns the live list, so changes the caller makes to it show up in this object.
			return nsrxx;
		}
		
		
		/**
		 * @return the jbrxx
		 */
		public ArrayList<JBRXX> getJbrxx() {
		
			return jbrxx;
		}
		
		
		/**
		 * @param nsrxx the nsrxx to set
		 */
		public void setNsrxx(ArrayList<NSRXX> nsrxx) {
		
			// Stores the caller's list by reference, so later changes the caller makes to it show
			// up here.
			this.nsrxx = nsrxx;
		}
		
		
		/**
		 * @param jbrxx the jbrxx to set
		 */
		public void setJbrxx(ArrayList<JBRXX> jbrxx) {
		
			this.jbrxx = jbrxx;
		}
		
		

	}

}
