/*
 * Holds one row tied to a HistoryDataPrintBean as ten String fields, read and written through
 * plain accessors that do no parsing or checks, so an unset field reads as null. The nested
 * HistoryDataPrintBean.BODY creates rows by passing its enclosing bean to the constructor here as
 * owner.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class  HistoryDataPrintBeanBODY implements Serializable {
    private static final long serialVersionUID = 6388390330470571578L;

    /**
     * SSSQ_Q and SSSQ_Z repeat field names of the owning HistoryDataPrintBean but are separate
     * copies; setting one on a row leaves the bean's value unchanged.
     */
    private String SSSQ_Q;
    private String SSSQ_Z;
    private String TBRQ;
    private String NSRSBH;

    public String getSSSQ_Q() {
        return SSSQ_Q;
    }

    public void setSSSQ_Q(String sSSQ_Q) {
        SSSQ_Q = sSSQ_Q;
    }

    public String getSSSQ_Z() {
        return SSSQ_Z;
    }

    public void setSSSQ_Z(String sSSQ_Z) {
        SSSQ_Z = sSSQ_Z;
    }

    public String getTBRQ() {
        return TBRQ;
    }

    public void setTBRQ(String tBRQ) {
        TBRQ = tBRQ;
    }

    public String getNSRSBH() {
        return NSRSBH;
    }

    public void setNSRSBH(String nSRSBH) {
        NSRSBH = nSRSBH;
    }
    public String getSBBXH() {
        return SBBXH;
    }

    public void setSBBXH(String sBBXH) {
        SBBXH = sBBXH;
    }

    public String getHC() {
        return HC;
    }

    public void setHC(String hC) {
        HC = hC;
    }
    private String SBBXH;
    private String HC;
    private String BQS_YSFW;
    private String BQS_YSHWJLW;
    private String BNLJ_YSFW;
    private String BNLJ_YSHWJLW;
    /**
     * Fixed at construction with no getter or setter; classes in this package can read it
     * directly.
     */
    final HistoryDataPrintBean owner;
    public HistoryDataPrintBeanBODY(HistoryDataPrintBean owner) {
        this.owner = owner;
    }
    public String getBQS_YSFW() {
        return BQS_YSFW;
    }

    public void setBQS_YSFW(String bQS_YSFW) {
        BQS_YSFW = bQS_YSFW;
    }

    public String getBQS_YSHWJLW() {
        return BQS_YSHWJLW;
    }

    public void setBQS_YSHWJLW(String bQS_YSHWJLW) {
        BQS_YSHWJLW = bQS_YSHWJLW;
    }

    public String getBNLJ_YSFW() {
        return BNLJ_YSFW;
    }

    public void setBNLJ_YSFW(String bNLJ_YSFW) {
        BNLJ_YSFW = bNLJ_YSFW;
    }

    public String getBNLJ_YSHWJLW() {
        return BNLJ_YSHWJLW;
    }

    public void setBNLJ_YSHWJLW(String bNLJ_YSHWJLW) {
        BNLJ_YSHWJLW = bNLJ_YSHWJLW;
    }
}
