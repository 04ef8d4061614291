/*
 * Holds twenty-four String fields, each with a getter and setter that store and return the
 * reference unchanged, with no trimming, parsing or null checks, so an unset field reads as null.
 * Instances are the elements of the rtn list in InvoiceBeanListInvoice.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class InvoiceBean  extends BaseBean {
    /**
     * When instances go through Java serialization, changing this value makes earlier serialized
     * instances fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 765298095129396694L;

    private String NSRMC;
    private String NSRSBH;
    private String GHF_NSRMC;
    private String GHF_NSRSBH;
    private String KPRQ;
    private String FPZL_MC;
    /**
     * FPZT_MC and FPZT_DM are independent fields, as are NSRZT_MC and NSRZT_DM; setting one of a
     * pair does not update the other, and nothing here keeps them in step.
     */
    private String FPZT_MC;
    private String FPZT_DM;
    private String BS;
    /**
     * FPHM and FPDM are stored apart from FP_DM declared below; none of the three is derived from
     * another.
     */
    private String FPHM;
    private String FPDM;
    private String RQ;
    private String SPMC;
    /**
     * SPSL, SPDJ, SPJE and FPJE are held as text, so no rounding or numeric validation happens
     * here and any arithmetic on them needs the caller to parse them first.
     */
    private String SPSL;
    private String SPDJ;
    private String SPJE;
    private String FPJE;
    private String NSR_SWJG_DM;
    private String NSRDZDAH;
    private String NSRZT_MC;
    private String NSRZT_DM;

    /**
     * FPZH, FPQH and FP_DM are declared apart from the rest, with their accessors at the end of
     * the class, but behave like every other field.
     */
    private String FPZH;
    private String FPQH;
    private String FP_DM;

    public String getNSRMC() {
        return NSRMC;
    }
    public String getNSRSBH() {
        return NSRSBH;
    }
    public String getGHF_NSRMC() {
        return GHF_NSRMC;
    }
    public String getGHF_NSRSBH() {
        return GHF_NSRSBH;
    }
    public String getKPRQ() {
        return KPRQ;
    }
    public String getFPZL_MC() {
        return FPZL_MC;
    }
    public String getFPZT_MC() {
        return FPZT_MC;
    }
    public String getFPZT_DM() {
        return FPZT_DM;
    }
    public String getBS() {
        return BS;
    }
    public String getFPHM() {
        return FPHM;
    }
    public String getFPDM() {
        return FPDM;
    }
    public String getRQ() {
        return RQ;
    }
    public String getSPMC() {
        return SPMC;
    }
    public String getSPSL() {
        return SPSL;
    }
    public String getSPDJ() {
        return SPDJ;
    }
    public String getSPJE() {
        return SPJE;
    }
    public String getFPJE() {
        return FPJE;
    }
    public String getNSR_SWJG_DM() {
        return NSR_SWJG_DM;
    }
    public String getNSRDZDAH() {
        return NSRDZDAH;
    }
    public String getNSRZT_MC() {
        return NSRZT_MC;
    }
    public String getNSRZT_DM() {
        return NSRZT_DM;
    }
    public void setNSRMC(String value) {
        this.NSRMC = value;
    }
    public void setNSRSBH(String value) {
        this.NSRSBH = value;
    }
    public void setGHF_NSRMC(String value) {
        this.GHF_NSRMC = value;
    }
    public void setGHF_NSRSBH(String value) {
        this.GHF_NSRSBH = value;
    }
    public void setKPRQ(String value) {
        this.KPRQ = value;
    }
    public void setFPZL_MC(String value) {
        this.FPZL_MC = value;
    }
    public void setFPZT_MC(String value) {
        this.FPZT_MC = value;
    }
    public void setFPZT_DM(String value) {
        this.FPZT_DM = value;
    }
    public void setBS(String value) {
        this.BS = value;
    }
    public void setFPHM(String value) {
        this.FPHM = value;
    }
    public void setFPDM(String value) {
        this.FPDM = value;
    }
    public void setRQ(String value) {
        this.RQ = value;
    }
    public void setSPMC(String value) {
        this.SPMC = value;
    }
    public void setSPSL(String value) {
        this.SPSL = value;
    }

    public void setSPDJ(String value) {
        this.SPDJ = value;
    }

    public void setSPJE(String value) {
        this.SPJE = value;
    }
    public void setFPJE(String value) {
        this.FPJE = value;
    }

    public void setNSR_SWJG_DM(String value) {
        this.NSR_SWJG_DM = value;
    }
    public void setNSRDZDAH(String value) {
        this.NSRDZDAH = value;
    }

    public void setNSRZT_MC(String value) {
        this.NSRZT_MC = value;
    }
    public void setNSRZT_DM(String value) {
        this.NSRZT_DM = value;
    }

    public String getFPZH() {
        return FPZH;
    }
    public void setFPZH(String value) {
        this.FPZH = value;
    }

    public String getFPQH() {
        return FPQH;
    }
    public void setFPQH(String value) {
        this.FPQH = value;
    }

    public String getFP_DM() {
        return FP_DM;
    }
    public void setFP_DM(String value) {
        this.FP_DM = value;
    }
}
