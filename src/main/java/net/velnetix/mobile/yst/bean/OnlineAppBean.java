/*
 * Holds one row of eleven String fields with a plain getter and setter each. Values start null and
 * are stored as given, with no parsing, so ROWNO and TOTAL stay text.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class OnlineAppBean implements Serializable {

    private static final long serialVersionUID = -3749540620305136682L;
    private String CID;
    private String INSTANCE_ID;
    private String LRRQ;
    /**
     * NEXT_NODE_NAME and NODE_NAME are set independently. The class keeps no rule tying one to the
     * other, so a caller cannot assume either is filled when the other is.
     */
    private String NEXT_NODE_NAME;
    private String NODE_NAME;
    private String ROWNO;
    private String TOTAL;
    private String TYPEID;
    /**
     * LRRQ and WCRQ are both plain text with no format enforced here, so comparing or ordering
     * them needs parsing outside this class.
     */
    private String WCRQ;
    private String YWDL_MC;
    private String YW_MC;

    public String getCID() {
        return CID;
    }

    public String getINSTANCE_ID() {
        return INSTANCE_ID;
    }

    public String getLRRQ() {
        return LRRQ;
    }

    public String getNEXT_NODE_NAME() {
        return NEXT_NODE_NAME;
    }

    public String getNODE_NAME() {
        return NODE_NAME;
    }

    public String getROWNO() {
        return ROWNO;
    }

    public String getTOTAL() {
        return TOTAL;
    }

    public String getTYPEID() {
        return TYPEID;
    }

    public String getWCRQ() {
        return WCRQ;
    }

    public String getYWDL_MC() {
        return YWDL_MC;
    }

    public String getYW_MC() {
        return YW_MC;
    }

    public void setCID(String cID) {
        CID = cID;
    }

    public void setINSTANCE_ID(String iNSTANCE_ID) {
        INSTANCE_ID = iNSTANCE_ID;
    }

    public void setLRRQ(String lRRQ) {
        LRRQ = lRRQ;
    }

    public void setNEXT_NODE_NAME(String nEXT_NODE_NAME) {
        NEXT_NODE_NAME = nEXT_NODE_NAME;
    }

    public void setNODE_NAME(String nODE_NAME) {
        NODE_NAME = nODE_NAME;
    }

    public void setROWNO(String rOWNO) {
        ROWNO = rOWNO;
    }

    public void setTOTAL(String tOTAL) {
        TOTAL = tOTAL;
    }

    public void setTYPEID(String tYPEID) {
        TYPEID = tYPEID;
    }

    public void setWCRQ(String wCRQ) {
        WCRQ = wCRQ;
    }

    public void setYWDL_MC(String yWDL_MC) {
        YWDL_MC = yWDL_MC;
    }

    public void setYW_MC(String yW_MC) {
        YW_MC = yW_MC;
    }
}
