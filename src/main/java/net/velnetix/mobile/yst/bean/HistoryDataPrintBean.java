/*
 * Groups identifying strings, the sid, isPrint, APPTYPE and BEANID values, a list of BODY rows and
 * the YMKZ and LJS holder objects into one bean built on BaseBean. Every accessor stores or
 * returns the reference unchanged, so unset fields read as null and the list from getBODY is the
 * bean's own list, not a copy. BODY rows are inner instances, and each keeps a reference to the
 * bean that created it.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class HistoryDataPrintBean extends BaseBean{

    private static final long serialVersionUID = -7274167394458500857L;
    private String BEANID;

    public String getBEANID() {
        return BEANID;
    }

    public void setBEANID(String bEANID) {
        BEANID = bEANID;
    }
    private String APPTYPE;

    public String getAPPTYPE() {
        return APPTYPE;
    }

    public void setAPPTYPE(String aPPTYPE) {
        APPTYPE = aPPTYPE;
    }

    private String sid;
    /**
     * isPrint is kept as text, not as a boolean; nothing here gives meaning to its values or
     * checks them when set.
     */
    private String isPrint;
    public String getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(String isPrint) {
        this.isPrint = isPrint;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    private String NSRSBH;
    private String DJXH;
    private String SDHBZ;
    private String SBBXH;
    private String SSSQ_Q;
    private String SSSQ_Z;
    private String JKDZ;
    private String NSRLX_DM;
    private String YGZNSRLX_DM;
    private String NRSZG_DM;
    private String SBBZL_DM;
    /**
     * HistoryDataPrintBeanYMKZ and HistoryDataPrintBeanLJS have no data fields of their own, only
     * the owner passed to their constructors, so these two fields carry nothing beyond that link.
     */
    private HistoryDataPrintBeanYMKZ YMKZ;

    public HistoryDataPrintBeanYMKZ getYMKZ() {
        return YMKZ;
    }

    public void setYMKZ(HistoryDataPrintBeanYMKZ yMKZ) {
        YMKZ = yMKZ;
    }
    /**
     * The field and the element type are both named BODY; inside this class the type name resolves
     * to the nested BODY class below, so only rows created as HistoryDataPrintBean.BODY fit this
     * list.
     */
    private ArrayList<BODY> BODY;

    public ArrayList<BODY> getBODY() {
        return BODY;
    }

    public void setBODY(ArrayList<BODY> bODY) {
        BODY = bODY;
    }
    private HistoryDataPrintBeanLJS LJS;

    public HistoryDataPrintBeanLJS getLJS() {
        return LJS;
    }

    public void setLJS(HistoryDataPrintBeanLJS lJS) {
        LJS = lJS;
    }
    public String getNSRSBH() {
        return NSRSBH;
    }

    public void setNSRSBH(String nSRSBH) {
        NSRSBH = nSRSBH;
    }

    public String getDJXH() {
        return DJXH;
    }

    public void setDJXH(String dJXH) {
        DJXH = dJXH;
    }

    public String getSDHBZ() {
        return SDHBZ;
    }

    public void setSDHBZ(String sDHBZ) {
        SDHBZ = sDHBZ;
    }

    public String getSBBXH() {
        return SBBXH;
    }

    public void setSBBXH(String sBBXH) {
        SBBXH = sBBXH;
    }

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

    public String getJKDZ() {
        return JKDZ;
    }

    public void setJKDZ(String jKDZ) {
        JKDZ = jKDZ;
    }

    public String getNSRLX_DM() {
        return NSRLX_DM;
    }

    public void setNSRLX_DM(String nSRLX_DM) {
        NSRLX_DM = nSRLX_DM;
    }

    public String getYGZNSRLX_DM() {
        return YGZNSRLX_DM;
    }

    public void setYGZNSRLX_DM(String yGZNSRLX_DM) {
        YGZNSRLX_DM = yGZNSRLX_DM;
    }

    public String getNRSZG_DM() {
        return NRSZG_DM;
    }

    public void setNRSZG_DM(String nRSZG_DM) {
        NRSZG_DM = nRSZG_DM;
    }

    public String getSBBZL_DM() {
        return SBBZL_DM;
    }

    public void setSBBZL_DM(String sBBZL_DM) {
        SBBZL_DM = sBBZL_DM;
    }

    /**
     * One row of the printed return; its fields and accessors are those of
     * HistoryDataPrintBeanBODY, owned by this bean.
     */
    public class BODY extends HistoryDataPrintBeanBODY {
        private static final long serialVersionUID = 1L;

        public BODY() {
            super(HistoryDataPrintBean.this);
        }
    }
}
