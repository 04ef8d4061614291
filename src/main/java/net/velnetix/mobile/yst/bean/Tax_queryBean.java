/*
 * Holds one row of thirteen String fields with plain getters and setters, and adds a static
 * factory that fills part of a row from a MessageList. Tax_queryBeanList keeps these rows in its
 * data list. Only the fields copied by of get values there; the others stay null until their
 * setters are called.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/***
 * 实时进度实体
 */
public class Tax_queryBean implements Serializable{

    private static final long serialVersionUID = 5491455858118875515L;
    private String DJXH;
    private String NSRLX_DM;
    private String NSRLX_MC;
    private String NSRSBH;
    private String ROW1;
    private String SBJG_DM;
    private String SBJG_MS;
    private String SBRQ;
    private String SBXMMC;
    private String SSSQ_Q;
    private String SSSQ_Z;
    private String YZPZXH;
    private String ZSPM_DM;

    /** The return on screen as the query row that TaxTablesActivity reads. */
    public static Tax_queryBean of(MessageList ret) {
        // Copies five values straight from the matching MessageList getters and takes SBRQ from
        // the header's TBRQ. NSRLX_MC, ROW1, SBJG_DM, SBJG_MS, SBXMMC, YZPZXH and ZSPM_DM remain
        // null. A null ret throws NullPointerException at the first getter call.
        Tax_queryBean bean = new Tax_queryBean();
        bean.NSRSBH = ret.getNSRSBH();
        bean.SSSQ_Q = ret.getSSSQ_Q();
        bean.SSSQ_Z = ret.getSSSQ_Z();
        bean.NSRLX_DM = ret.getNSRLX_DM();
        bean.DJXH = ret.getDJXH();
        // getHEAD is called twice, so it must return the same header both times. With no header,
        // SBRQ becomes "" rather than null, while a header whose TBRQ is null still yields null.
        bean.SBRQ = ret.getHEAD() == null ? "" : ret.getHEAD().getTBRQ();
        return bean;
    }

    public String getDJXH() {
        return DJXH;
    }

    public void setDJXH(String DJXH) {
        this.DJXH = DJXH;
    }

    public String getNSRLX_DM() {
        return NSRLX_DM;
    }

    public void setNSRLX_DM(String NSRLX_DM) {
        this.NSRLX_DM = NSRLX_DM;
    }

    public String getNSRLX_MC() {
        return NSRLX_MC;
    }

    public void setNSRLX_MC(String NSRLX_MC) {
        this.NSRLX_MC = NSRLX_MC;
    }

    public String getNSRSBH() {
        return NSRSBH;
    }

    public void setNSRSBH(String NSRSBH) {
        this.NSRSBH = NSRSBH;
    }

    public String getROW1() {
        return ROW1;
    }

    public void setROW1(String ROW1) {
        this.ROW1 = ROW1;
    }

    public String getSBJG_DM() {
        return SBJG_DM;
    }

    public void setSBJG_DM(String SBJG_DM) {
        this.SBJG_DM = SBJG_DM;
    }

    public String getSBJG_MS() {
        return SBJG_MS;
    }

    public void setSBJG_MS(String SBJG_MS) {
        this.SBJG_MS = SBJG_MS;
    }

    public String getSBRQ() {
        return SBRQ;
    }

    public void setSBRQ(String SBRQ) {
        this.SBRQ = SBRQ;
    }

    public String getSBXMMC() {
        return SBXMMC;
    }

    public void setSBXMMC(String SBXMMC) {
        this.SBXMMC = SBXMMC;
    }

    public String getSSSQ_Q() {
        return SSSQ_Q;
    }

    public void setSSSQ_Q(String SSSQ_Q) {
        this.SSSQ_Q = SSSQ_Q;
    }

    public String getSSSQ_Z() {
        return SSSQ_Z;
    }

    public void setSSSQ_Z(String SSSQ_Z) {
        this.SSSQ_Z = SSSQ_Z;
    }

    public String getYZPZXH() {
        return YZPZXH;
    }

    public void setYZPZXH(String YZPZXH) {
        this.YZPZXH = YZPZXH;
    }

    public String getZSPM_DM() {
        return ZSPM_DM;
    }

    public void setZSPM_DM(String ZSPM_DM) {
        this.ZSPM_DM = ZSPM_DM;
    }
}
