/*
 * Wraps a single PushMessageDetailData record in data, and that record holds seventeen String
 * fields, each with a plain getter and setter. No value is parsed, checked or defaulted. Every
 * field reads null until its setter is called and then returns exactly the text it was given. A
 * reader goes through getData() first and must handle a null result before touching any field.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class PushMessageDetail extends BaseBean {
    private static final long serialVersionUID = -8112081358827128156L;
    /**
     * Holds one record, not a list, unlike PushMessageBean, which keeps its rows in an ArrayList.
     */
    private PushMessageDetailData data;

    public PushMessageDetailData getData() {
        return data;
    }

    public void setData(PushMessageDetailData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so an instance can only be made through an existing
     * PushMessageDetail, as outer.new PushMessageDetailData(). It keeps a reference to that outer
     * object.
     */
    public class PushMessageDetailData {
        private String FJZD;
        private String FSR_MC;
        /**
         * FSSJ, TZXX_BT, TZXX_DM, USER_DM and YDZT also appear in PushMessageBean.PushMessageData.
         * The two classes share no code, so moving values from a list row into this record means
         * setting each field one by one.
         */
        private String FSSJ;
        private String IOSJB;
        private String LRR_MC;
        private String TZDKWZ;
        private String TZHXXW;
        private String TZLYS;
        private String TZXX_BT;
        private String TZXX_DM;
        /**
         * Kept as a single String of any length, and nothing here trims, limits or formats it.
         */
        private String TZXX_NR;
        private String USER_DM;
        private String XXLX;
        private String YDZT;
        private String YPWJ;
        private String YWLX;
        private String ZDYDKXW;

        public String getFJZD() {
            return FJZD;
        }

        public String getFSR_MC() {
            return FSR_MC;
        }

        public String getFSSJ() {
            return FSSJ;
        }

        public String getIOSJB() {
            return IOSJB;
        }

        public String getLRR_MC() {
            return LRR_MC;
        }

        public String getTZDKWZ() {
            return TZDKWZ;
        }

        public String getTZHXXW() {
            return TZHXXW;
        }

        public String getTZLYS() {
            return TZLYS;
        }

        public String getTZXX_BT() {
            return TZXX_BT;
        }

        public String getTZXX_DM() {
            return TZXX_DM;
        }

        public String getTZXX_NR() {
            return TZXX_NR;
        }

        public String getUSER_DM() {
            return USER_DM;
        }

        public String getXXLX() {
            return XXLX;
        }

        public String getYDZT() {
            return YDZT;
        }

        public String getYPWJ() {
            return YPWJ;
        }

        public String getYWLX() {
            return YWLX;
        }

        public String getZDYDKXW() {
            return ZDYDKXW;
        }

        public void setFJZD(String fJZD) {
            FJZD = fJZD;
        }

        public void setFSR_MC(String fSR_MC) {
            FSR_MC = fSR_MC;
        }

        public void setFSSJ(String fSSJ) {
            FSSJ = fSSJ;
        }

        public void setIOSJB(String iOSJB) {
            IOSJB = iOSJB;
        }

        public void setLRR_MC(String lRR_MC) {
            LRR_MC = lRR_MC;
        }

        public void setTZDKWZ(String tZDKWZ) {
            TZDKWZ = tZDKWZ;
        }

        public void setTZHXXW(String tZHXXW) {
            TZHXXW = tZHXXW;
        }

        public void setTZLYS(String tZLYS) {
            TZLYS = tZLYS;
        }

        public void setTZXX_BT(String tZXX_BT) {
            TZXX_BT = tZXX_BT;
        }

        public void setTZXX_DM(String tZXX_DM) {
            TZXX_DM = tZXX_DM;
        }

        public void setTZXX_NR(String tZXX_NR) {
            TZXX_NR = tZXX_NR;
        }

        public void setUSER_DM(String uSER_DM) {
            USER_DM = uSER_DM;
        }

        public void setXXLX(String xXLX) {
            XXLX = xXLX;
        }

        public void setYDZT(String yDZT) {
            YDZT = yDZT;
        }

        public void setYPWJ(String yPWJ) {
            YPWJ = yPWJ;
        }

        public void setYWLX(String yWLX) {
            YWLX = yWLX;
        }

        public void setZDYDKXW(String zDYDKXW) {
            ZDYDKXW = zDYDKXW;
        }
    }
}
