/*
 * Holds twenty-one String fields for one entry of an InvoiceRecepitBeanList, each with a getter
 * and setter that store and return the reference unchanged, so an unset field reads as null. The
 * nested InvoiceRecepitBeanList.InvoiceRecepitBean creates entries by passing its enclosing list
 * to the constructor here as owner.
 */
package net.velnetix.mobile.yst.bean;

public class InvoiceRecepitBeanListInvoiceRecepitBean {

    private String SWJG_DM;
    private String DJXH;
    private String NSRSBH;
    private String NSRMC;
    /**
     * TOTAL and ROWNO are plain strings; this class neither computes nor validates them, so they
     * hold whatever was supplied when the entry was filled.
     */
    private String TOTAL;
    private String ROWNO;
    private String SJGSDQ;
    private String SQRQ;
    private String FSSJ;
    private String FSBZ;
    /**
     * SWRY_DM and SWRY_MC, like FSD_DM and FSD_MC, are stored independently; nothing here keeps
     * either pair in step.
     */
    private String SWRY_DM;
    private String FSD_MC;
    private String GPRMC;
    private String SWRY_MC;
    private String LXR;
    private String LXDH;
    private String GPRDH;
    /**
     * GPRSFZH is held as a plain string with no masking or format check, so whatever is set is
     * returned in full by getGPRSFZH.
     */
    private String GPRSFZH;
    private String FSD_DM;
    private String TJBZ;

    /**
     * Fixed when constructed and without an accessor; it is the only field that cannot be changed
     * after construction.
     */
    final InvoiceRecepitBeanList owner;
    public InvoiceRecepitBeanListInvoiceRecepitBean(InvoiceRecepitBeanList owner) {
        this.owner = owner;
    }
    public String getSWJG_DM() {
        return SWJG_DM;
    }
    public String getDJXH() {
        return DJXH;
    }
    public String getNSRSBH() {
        return NSRSBH;
    }
    public String getNSRMC() {
        return NSRMC;
    }
    public String getTOTAL() {
        return TOTAL;
    }
    public String getROWNO() {
        return ROWNO;
    }
    public String getSJGSDQ() {
        return SJGSDQ;
    }
    public String getSQRQ() {
        return SQRQ;
    }
    public String getFSSJ() {
        return FSSJ;
    }
    public String getFSBZ() {
        return FSBZ;
    }
    public String getSWRY_DM() {
        return SWRY_DM;
    }
    public String getFSD_MC() {
        return FSD_MC;
    }
    public String getGPRMC() {
        return GPRMC;
    }
    public String getSWRY_MC() {
        return SWRY_MC;
    }
    public String getLXR() {
        return LXR;
    }
    public String getLXDH() {
        return LXDH;
    }
    public String getGPRDH() {
        return GPRDH;
    }
    public String getGPRSFZH() {
        return GPRSFZH;
    }
    public String getFSD_DM() {
        return FSD_DM;
    }
    public String getTJBZ() {
        return TJBZ;
    }
    public void setSWJG_DM(String value) {
        this.SWJG_DM = value;
    }
    public void setDJXH(String value) {
        this.DJXH = value;
    }
    public void setNSRSBH(String value) {
        this.NSRSBH = value;
    }
    public void setNSRMC(String value) {
        this.NSRMC = value;
    }
    public void setTOTAL(String value) {
        this.TOTAL = value;
    }
    public void setROWNO(String value) {
        this.ROWNO = value;
    }
    public void setSJGSDQ(String value) {
        this.SJGSDQ = value;
    }
    public void setSQRQ(String value) {
        this.SQRQ = value;
    }
    public void setFSSJ(String value) {
        this.FSSJ = value;
    }
    public void setFSBZ(String value) {
        this.FSBZ = value;
    }
    public void setSWRY_DM(String value) {
        this.SWRY_DM = value;
    }
    public void setFSD_MC(String value) {
        this.FSD_MC = value;
    }
    public void setGPRMC(String value) {
        this.GPRMC = value;
    }
    public void setSWRY_MC(String value) {
        this.SWRY_MC = value;
    }
    public void setLXR(String value) {
        this.LXR = value;
    }
    public void setLXDH(String value) {
        this.LXDH = value;
    }
    public void setGPRDH(String value) {
        this.GPRDH = value;
    }
    public void setGPRSFZH(String value) {
        this.GPRSFZH = value;
    }
    public void setFSD_DM(String value) {
        this.FSD_DM = value;
    }
    public void setTJBZ(String value) {
        this.TJBZ = value;
    }

    /**
     * The accessors for YWSQ_ID come before its declaration at the end of the class; Java allows
     * this, and the field behaves like the others.
     */
    public String getYWSQ_ID() {
        return YWSQ_ID;
    }

    public void setYWSQ_ID(String ywsq_ID) {
        YWSQ_ID = ywsq_ID;
    }


    private String YWSQ_ID;
}
