/*
 * Carries the fields of an outgoing complaint message as plain Strings, FILE, APPTYPE and BEANID
 * alongside the commented ones. Each field is read and written by a matching getter and setter
 * with no checks, so unset fields are null and any value is stored exactly as given.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 纳税服务投诉信息发送
 * 
 */
public class ComplaintSendBean extends BaseBean {
    private static final long serialVersionUID = -5478766106545612705L;

    /**
     * FILE holds text like every other field; nothing here reads, encodes or checks its content.
     */
    private String FILE;
    private String APPTYPE;
    private String SWJG_DM;  // String 税务机关代码
    private String TSJB_BT; // String 标题信息
    private String TSJB_NR; // String 投诉信息
    private String TSR_TEL; // String 投诉人电话
    private String BEANID;

    public String getAPPTYPE() {
        return APPTYPE;
    }

    public String getBEANID() {
        return BEANID;
    }

    public String getFILE() {
        return FILE;
    }

    public String getSWJG_DM() {
        return SWJG_DM;
    }

    public String getTSJB_BT() {
        return TSJB_BT;
    }

    public String getTSJB_NR() {
        return TSJB_NR;
    }

    public String getTSR_TEL() {
        return TSR_TEL;
    }

    public void setAPPTYPE(String aPPTYPE) {
        APPTYPE = aPPTYPE;
    }

    public void setBEANID(String bEANID) {
        BEANID = bEANID;
    }

    public void setFILE(String fILE) {
        FILE = fILE;
    }

    public void setSWJG_DM(String sWJG_DM) {
        SWJG_DM = sWJG_DM;
    }

    public void setTSJB_BT(String tSJB_BT) {
        TSJB_BT = tSJB_BT;
    }

    public void setTSJB_NR(String tSJB_NR) {
        TSJB_NR = tSJB_NR;
    }

    public void setTSR_TEL(String tSR_TEL) {
        TSR_TEL = tSR_TEL;
    }

}
