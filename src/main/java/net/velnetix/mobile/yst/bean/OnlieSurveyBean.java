/*
 * Holds one row of thirteen String fields with a plain getter and setter for each. Every value
 * starts null and is stored exactly as given, with no parsing or checking. Because ROWNO and TOTAL
 * are text, a caller that needs them as numbers must convert them and handle null or non-numeric
 * values.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class OnlieSurveyBean implements Serializable {

    private static final long serialVersionUID = -1970097067713625167L;
    private String LM_ID;
    private String LRRQ;
    /**
     * Kept as a String like every other field here. The class never compares or orders rows by it,
     * so any sorting by this value happens elsewhere and must parse it first.
     */
    private String ROWNO;
    /**
     * RQQ and RQZ are two independent fields, and nothing here checks how one relates to the
     * other.
     */
    private String RQQ;
    private String RQZ;
    private String SWJG_DM;
    private String TOTAL;
    private String USER_ID;
    private String WSDC_BT;
    private String WSDC_ID;
    private String WSDC_MS;
    private String WZ_ID;
    private String YXBZ;

    public String getLM_ID() {
        return LM_ID;
    }

    public String getLRRQ() {
        return LRRQ;
    }

    public String getROWNO() {
        return ROWNO;
    }

    public String getRQQ() {
        return RQQ;
    }

    public String getRQZ() {
        return RQZ;
    }

    public String getSWJG_DM() {
        return SWJG_DM;
    }

    public String getTOTAL() {
        return TOTAL;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public String getWSDC_BT() {
        return WSDC_BT;
    }

    public String getWSDC_ID() {
        return WSDC_ID;
    }

    public String getWSDC_MS() {
        return WSDC_MS;
    }

    public String getWZ_ID() {
        return WZ_ID;
    }

    public String getYXBZ() {
        return YXBZ;
    }

    public void setLM_ID(String lM_ID) {
        LM_ID = lM_ID;
    }

    public void setLRRQ(String lRRQ) {
        LRRQ = lRRQ;
    }

    public void setROWNO(String rOWNO) {
        ROWNO = rOWNO;
    }

    public void setRQQ(String rQQ) {
        RQQ = rQQ;
    }

    public void setRQZ(String rQZ) {
        RQZ = rQZ;
    }

    public void setSWJG_DM(String sWJG_DM) {
        SWJG_DM = sWJG_DM;
    }

    public void setTOTAL(String tOTAL) {
        TOTAL = tOTAL;
    }

    public void setUSER_ID(String uSER_ID) {
        USER_ID = uSER_ID;
    }

    public void setWSDC_BT(String wSDC_BT) {
        WSDC_BT = wSDC_BT;
    }

    public void setWSDC_ID(String wSDC_ID) {
        WSDC_ID = wSDC_ID;
    }

    public void setWSDC_MS(String wSDC_MS) {
        WSDC_MS = wSDC_MS;
    }

    public void setWZ_ID(String wZ_ID) {
        WZ_ID = wZ_ID;
    }

    public void setYXBZ(String yXBZ) {
        YXBZ = yXBZ;
    }
}
