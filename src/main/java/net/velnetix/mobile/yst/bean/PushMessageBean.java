/*
 * Wraps a list of PushMessageData rows, each a set of seven String fields with a getter and
 * setter. The outer getData returns the stored list itself. The list is null until setData runs,
 * so readers must check for null before iterating.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class PushMessageBean extends BaseBean {
    private static final long serialVersionUID = 3520475768186834679L;
    private ArrayList<PushMessageData> data;

    public ArrayList<PushMessageData> getData() {
        return data;
    }

    public void setData(ArrayList<PushMessageData> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each row must be created through an existing PushMessageBean, as
     * outer.new PushMessageData(), and it holds a reference to that outer object. All values,
     * including ROWNO, TOTAL and YDZT, are text that a caller parses itself if needed.
     */
    public class PushMessageData {
        private String FSSJ;
        private String ROWNO;
        private String TOTAL;
        private String TZXX_BT;
        private String TZXX_DM;
        private String USER_DM;
        private String YDZT;

        public String getFSSJ() {
            return FSSJ;
        }

        public String getROWNO() {
            return ROWNO;
        }

        public String getTOTAL() {
            return TOTAL;
        }

        public String getTZXX_BT() {
            return TZXX_BT;
        }

        public String getTZXX_DM() {
            return TZXX_DM;
        }

        public String getUSER_DM() {
            return USER_DM;
        }

        public String getYDZT() {
            return YDZT;
        }

        public void setFSSJ(String fSSJ) {
            FSSJ = fSSJ;
        }

        public void setROWNO(String rOWNO) {
            ROWNO = rOWNO;
        }

        public void setTOTAL(String tOTAL) {
            TOTAL = tOTAL;
        }

        public void setTZXX_BT(String tZXX_BT) {
            TZXX_BT = tZXX_BT;
        }

        public void setTZXX_DM(String tZXX_DM) {
            TZXX_DM = tZXX_DM;
        }

        public void setUSER_DM(String uSER_DM) {
            USER_DM = uSER_DM;
        }

        public void setYDZT(String yDZT) {
            YDZT = yDZT;
        }
    }
}
