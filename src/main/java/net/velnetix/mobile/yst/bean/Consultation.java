/*
 * Holds one consultation record as twenty String fields, each with a plain getter and setter. The
 * question side (ZXNR, ZXRQ, ZXR_TEL, SWJG_ZX) and the reply side (HFNR, HFRQ, HFR, SWJG_HF) sit
 * in the same object. Nothing is parsed or validated, so flags, dates and ids stay as the text
 * they were given, and unset fields read as null. Instances are collected in ConsultationList.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 咨询详细
 * 
 */
public class Consultation extends BaseBean {
    /**
     * Changing this constant stops previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 7460550042635110995L;

    /**
     * The three flag fields are Strings, so any test of a flag value must use equals rather than
     * ==, and a null flag must be handled first.
     */
    private String FBBZ; // String 发布标志
    private String FSBZ; // String 发送标志
    private String HFBZ; // String 回复标志
    private String HFNR; // String 回复内容
    private String HFR; // String 回复人
    private String HFRQ; // String 回复日期
    private String HFR_MC; // String 回复人名称
    private String LM_ID; // String 栏目ID
    private String NSZX_BT; // String 标题
    private String NSZX_ID; // String 纳税咨询ID
    /**
     * ROWNO and TOTAL carry no comment and are only stored and returned here; both are text, so
     * any numeric use needs parsing by the caller.
     */
    private String ROWNO;
    private String RXBH; // String 热线编号
    private String SWJG_HF; // String 回复税务机关
    private String SWJG_HF_MC; // String 回复税务机关名称
    private String SWJG_ZX; // String 咨询税务机关
    private String TOTAL;
    private String WZ_ID; // String 网站ID
    private String ZXNR; // String 咨询内容
    private String ZXRQ; // String 咨询日期
    private String ZXR_TEL; // String 电话

    
    /**
     * Returns the stored reference, or null when never set.
     */
    public String getFBBZ() {
        return FBBZ;
    }

    public String getFSBZ() {
        return FSBZ;
    }

    public String getHFBZ() {
        return HFBZ;
    }

    public String getHFNR() {
        return HFNR;
    }

    public String getHFR() {
        return HFR;
    }

    public String getHFRQ() {
        return HFRQ;
    }

    public String getHFR_MC() {
        return HFR_MC;
    }

    public String getLM_ID() {
        return LM_ID;
    }

    public String getNSZX_BT() {
        return NSZX_BT;
    }

    public String getNSZX_ID() {
        return NSZX_ID;
    }

    public String getROWNO() {
        return ROWNO;
    }

    public String getRXBH() {
        return RXBH;
    }

    public String getSWJG_HF() {
        return SWJG_HF;
    }

    public String getSWJG_HF_MC() {
        return SWJG_HF_MC;
    }

    public String getSWJG_ZX() {
        return SWJG_ZX;
    }

    public String getTOTAL() {
        return TOTAL;
    }

    public String getWZ_ID() {
        return WZ_ID;
    }

    public String getZXNR() {
        return ZXNR;
    }

    public String getZXRQ() {
        return ZXRQ;
    }

    public String getZXR_TEL() {
        return ZXR_TEL;
    }

    /**
     * Stores the argument as is; the parameter name differs from the field only by the case of its
     * first letter, so renaming it to match the field would turn this into a self-assignment.
     */
    public void setFBBZ(String fBBZ) {
        FBBZ = fBBZ;
    }

    public void setFSBZ(String fSBZ) {
        FSBZ = fSBZ;
    }

    public void setHFBZ(String hFBZ) {
        HFBZ = hFBZ;
    }

    public void setHFNR(String hFNR) {
        HFNR = hFNR;
    }

    public void setHFR(String hFR) {
        HFR = hFR;
    }

    public void setHFRQ(String hFRQ) {
        HFRQ = hFRQ;
    }

    public void setHFR_MC(String hFR_MC) {
        HFR_MC = hFR_MC;
    }

    public void setLM_ID(String lM_ID) {
        LM_ID = lM_ID;
    }

    public void setNSZX_BT(String nSZX_BT) {
        NSZX_BT = nSZX_BT;
    }

    public void setNSZX_ID(String nSZX_ID) {
        NSZX_ID = nSZX_ID;
    }

    public void setROWNO(String rOWNO) {
        ROWNO = rOWNO;
    }

    public void setRXBH(String rXBH) {
        RXBH = rXBH;
    }

    public void setSWJG_HF(String sWJG_HF) {
        SWJG_HF = sWJG_HF;
    }

    public void setSWJG_HF_MC(String sWJG_HF_MC) {
        SWJG_HF_MC = sWJG_HF_MC;
    }

    public void setSWJG_ZX(String sWJG_ZX) {
        SWJG_ZX = sWJG_ZX;
    }

    public void setTOTAL(String tOTAL) {
        TOTAL = tOTAL;
    }

    public void setWZ_ID(String wZ_ID) {
        WZ_ID = wZ_ID;
    }

    public void setZXNR(String zXNR) {
        ZXNR = zXNR;
    }

    public void setZXRQ(String zXRQ) {
        ZXRQ = zXRQ;
    }

    public void setZXR_TEL(String zXR_TEL) {
        ZXR_TEL = zXR_TEL;
    }
}
