/*
 * Models a two-part record: one Head of fifteen String fields and a list of Body rows of five
 * String fields each, held in the outer HEAD and BODY fields. Nothing ties the parts together
 * beyond that containment, and no method validates, orders or counts the rows. Body and Head are
 * non-static inner classes, so each one is created from an existing SaveData (data.new Body(),
 * data.new Head()) and keeps a reference to it. Every field starts out null.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

/**
 * Not Serializable. Inside SaveDataBean, a member class with this same simple name hides this
 * type, so code there that names SaveData does not mean this class.
 */
public class SaveData {
    /**
     * Null until setBODY runs. The getter hands back this same list, so callers that add or remove
     * rows change the stored list directly.
     */
    private ArrayList<Body> BODY;
    private Head HEAD;
    public ArrayList<Body> getBODY() {
        return BODY;
    }
    public Head getHEAD() {
        return HEAD;
    }
    /**
     * Stores the caller's list by reference, with no copy and no null check; passing null clears
     * the rows.
     */
    public void setBODY(ArrayList<Body> bODY) {
        BODY = bODY;
    }
    public void setHEAD(Head hEAD) {
        HEAD = hEAD;
    }

    /**
     * One entry of the BODY list. It holds no link to the other rows or to the Head, only the
     * shared enclosing SaveData.
     */
    public class Body {
        private String BNLJ_YSFW;
        private String BNLJ_YSHWJLW;
        private String BQS_YSFW;
        private String BQS_YSHWJLW;
        private String HC;

        public String getBNLJ_YSFW() {
            return BNLJ_YSFW;
        }

        public String getBNLJ_YSHWJLW() {
            return BNLJ_YSHWJLW;
        }

        public String getBQS_YSFW() {
            return BQS_YSFW;
        }

        public String getBQS_YSHWJLW() {
            return BQS_YSHWJLW;
        }

        public String getHC() {
            return HC;
        }

        public void setBNLJ_YSFW(String bNLJ_YSFW) {
            BNLJ_YSFW = bNLJ_YSFW;
        }

        public void setBNLJ_YSHWJLW(String bNLJ_YSHWJLW) {
            BNLJ_YSHWJLW = bNLJ_YSHWJLW;
        }

        public void setBQS_YSFW(String bQS_YSFW) {
            BQS_YSFW = bQS_YSFW;
        }

        public void setBQS_YSHWJLW(String bQS_YSHWJLW) {
            BQS_YSHWJLW = bQS_YSHWJLW;
        }

        public void setHC(String hC) {
            HC = hC;
        }
    }

    /**
     * Header of the record. Only isPrint starts with a lowercase letter, which is why its setter
     * needs this. to tell the field from the parameter while the other setters assign directly.
     */
    public class Head {
        private String DJXH;
        private String isPrint;
        private String NRSZG_DM;
        private String NSRLX_DM;
        private String NSRSBH;
        private String SBBXH;
        private String SBBZL_DM;
        private String SBBZT;
        private String SDHBZ;
        private String SSSQ_Q;
        private String SSSQ_Z;
        private String TBRQ;
        private String XGBNLJBZ;
        private String YGZNSRLX_DM;
        private String ZDJSBZ;
        public String getDJXH() {
            return DJXH;
        }
        public String getIsPrint() {
            return isPrint;
        }
        public String getNRSZG_DM() {
            return NRSZG_DM;
        }
        public String getNSRLX_DM() {
            return NSRLX_DM;
        }
        public String getNSRSBH() {
            return NSRSBH;
        }
        public String getSBBXH() {
            return SBBXH;
        }
        public String getSBBZL_DM() {
            return SBBZL_DM;
        }
        public String getSBBZT() {
            return SBBZT;
        }
        public String getSDHBZ() {
            return SDHBZ;
        }
        public String getSSSQ_Q() {
            return SSSQ_Q;
        }
        public String getSSSQ_Z() {
            return SSSQ_Z;
        }
        public String getTBRQ() {
            return TBRQ;
        }
        public String getXGBNLJBZ() {
            return XGBNLJBZ;
        }
        public String getYGZNSRLX_DM() {
            return YGZNSRLX_DM;
        }
        public String getZDJSBZ() {
            return ZDJSBZ;
        }
        public void setDJXH(String dJXH) {
            DJXH = dJXH;
        }
        public void setIsPrint(String isPrint) {
            this.isPrint = isPrint;
        }
        public void setNRSZG_DM(String nRSZG_DM) {
            NRSZG_DM = nRSZG_DM;
        }
        public void setNSRLX_DM(String nSRLX_DM) {
            NSRLX_DM = nSRLX_DM;
        }
        public void setNSRSBH(String nSRSBH) {
            NSRSBH = nSRSBH;
        }
        public void setSBBXH(String sBBXH) {
            SBBXH = sBBXH;
        }
        public void setSBBZL_DM(String sBBZL_DM) {
            SBBZL_DM = sBBZL_DM;
        }
        public void setSBBZT(String sBBZT) {
            SBBZT = sBBZT;
        }
        public void setSDHBZ(String sDHBZ) {
            SDHBZ = sDHBZ;
        }
        public void setSSSQ_Q(String sSSQ_Q) {
            SSSQ_Q = sSSQ_Q;
        }
        public void setSSSQ_Z(String sSSQ_Z) {
            SSSQ_Z = sSSQ_Z;
        }
        public void setTBRQ(String tBRQ) {
            TBRQ = tBRQ;
        }
        public void setXGBNLJBZ(String xGBNLJBZ) {
            XGBNLJBZ = xGBNLJBZ;
        }
        public void setYGZNSRLX_DM(String yGZNSRLX_DM) {
            YGZNSRLX_DM = yGZNSRLX_DM;
        }
        public void setZDJSBZ(String zDJSBZ) {
            ZDJSBZ = zDJSBZ;
        }
        
    }
    
}
