/*
 * Holds ten String fields for one row of a return, with plain getter and setter pairs. Values are
 * stored exactly as given, so numbers arrive and leave as text, and any arithmetic or formatting
 * must happen in the caller.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

/***
 *申报表信息实体
 */
public class Tax_queryBodyBean implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible edits to the class.
     */
    private static final long serialVersionUID = 3481129954436237166L;
    /**
     * 本年【累计】应税服务
     */
    private String BNLJ_YSFW;
    /**
     * 本年【累计】应税货物及劳务
     */
    private String BNLJ_YSHWJLW;
    /**
     * 本期【数】应税服务
     */
    private String BQS_YSFW;
    /**
     * 本期【数】应税货物及劳务
     */
    private String BQS_YSHWJLW;
    /**
     * The six fields from here on carry no comments and, like the four above, stay null until set.
     */
    private String HC;
    private String NSRSBH;
    private String SBBXH;
    private String SSSQ_Q;
    private String SSSQ_Z;
    private String TBRQ;

    public String getBNLJ_YSFW() {
        return BNLJ_YSFW;
    }

    public void setBNLJ_YSFW(String BNLJ_YSFW) {
        this.BNLJ_YSFW = BNLJ_YSFW;
    }

    public String getBNLJ_YSHWJLW() {
        return BNLJ_YSHWJLW;
    }

    public void setBNLJ_YSHWJLW(String BNLJ_YSHWJLW) {
        this.BNLJ_YSHWJLW = BNLJ_YSHWJLW;
    }

    public String getBQS_YSFW() {
        return BQS_YSFW;
    }

    public void setBQS_YSFW(String BQS_YSFW) {
        this.BQS_YSFW = BQS_YSFW;
    }

    public String getBQS_YSHWJLW() {
        return BQS_YSHWJLW;
    }

    public void setBQS_YSHWJLW(String BQS_YSHWJLW) {
        this.BQS_YSHWJLW = BQS_YSHWJLW;
    }

    public String getHC() {
        return HC;
    }

    public void setHC(String HC) {
        this.HC = HC;
    }

    public String getNSRSBH() {
        return NSRSBH;
    }

    public void setNSRSBH(String NSRSBH) {
        this.NSRSBH = NSRSBH;
    }

    public String getSBBXH() {
        return SBBXH;
    }

    public void setSBBXH(String SBBXH) {
        this.SBBXH = SBBXH;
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

    public String getTBRQ() {
        return TBRQ;
    }

    public void setTBRQ(String TBRQ) {
        this.TBRQ = TBRQ;
    }
}
