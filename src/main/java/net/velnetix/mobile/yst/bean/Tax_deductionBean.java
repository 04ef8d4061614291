/*
 * Holds one record of seventeen String fields, each reached through a plain getter and setter
 * pair, with no validation, defaults or conversion. It is the element type that
 * Tax_deductionBeanList stores in its data list. Implementing Serializable lets an instance be
 * written and read back with Java serialization, which covers all of these fields.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/****
 * 应缴款信息实体
 */

public class Tax_deductionBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps streams written before a compatible edit readable. Changing
     * the number makes reading older serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8425655643020511545L;
/**
 * Every field stays null until its setter runs, and a setter accepts null or any text, so any
 * getter may return null. Default Java serialization records these fields by name, so renaming one
 * drops its value when older data is read.
 */
private String DJXH;
    private String KKJG_DM;
    private String KKJG_MS;
    private String KKRQ;
    private String LSH;
    private String NSRLX_DM;
    private String NSRLX_MC;
    private String NSRSBH;
    private String SBRQ;
    private String SBXMMC;
    private String SJSE;
    private String SPHM;
    /**
     * SSSQ_Q and SSSQ_Z also appear as a pair in Tax_queryBean and Tax_queryBodyBean. None of
     * these classes checks any relation between the two values.
     */
    private String SSSQ_Q;
    private String SSSQ_Z;
    private String YZPZXH;
    private String ZSPM_DM;
    /**
     * ROW1 is declared last but handled like the others. Tax_queryBean also has a ROW1 field, yet
     * nothing here copies values between the two classes.
     */
    private String ROW1;
    public String getDJXH() {
        return DJXH;
    }

    public void setDJXH(String DJXH) {
        this.DJXH = DJXH;
    }

    public String getKKJG_DM() {
        return KKJG_DM;
    }

    public void setKKJG_DM(String KKJG_DM) {
        this.KKJG_DM = KKJG_DM;
    }

    public String getKKJG_MS() {
        return KKJG_MS;
    }

    public void setKKJG_MS(String KKJG_MS) {
        this.KKJG_MS = KKJG_MS;
    }

    public String getKKRQ() {
        return KKRQ;
    }

    public void setKKRQ(String KKRQ) {
        this.KKRQ = KKRQ;
    }

    public String getLSH() {
        return LSH;
    }

    public void setLSH(String LSH) {
        this.LSH = LSH;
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

    public String getSJSE() {
        return SJSE;
    }

    public void setSJSE(String SJSE) {
        this.SJSE = SJSE;
    }

    public String getSPHM() {
        return SPHM;
    }

    public void setSPHM(String SPHM) {
        this.SPHM = SPHM;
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

    public String getROW1() {
        return ROW1;
    }

    public void setROW1(String ROW1) {
        this.ROW1 = ROW1;
    }

}
