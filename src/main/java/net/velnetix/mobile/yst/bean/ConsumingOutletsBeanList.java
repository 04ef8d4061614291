/*
 * Carries a list of outlet records in data, each a ConsumingOutletsBean with thirteen String
 * fields and plain accessors. The outer class extends BaseBean and declares a serialVersionUID.
 * The record class is a non-static inner class, so records are created through an outer instance.
 * Coordinates and JL are stored as text, so any numeric use needs parsing by the caller.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 发售点信息
 * 
 */
public class ConsumingOutletsBeanList extends BaseBean {
    private static final long serialVersionUID = -6705634851179826185L;

    /**
     * The list reference is shared with whoever passed it in or reads it; no copy is made either
     * way.
     */
    private ArrayList<ConsumingOutletsBean> data;

    public ArrayList<ConsumingOutletsBean> getData() {
        return data;
    }

    public void setData(ArrayList<ConsumingOutletsBean> data) {
        this.data = data;
    }

    /**
     * Built as outer.new ConsumingOutletsBean(); each instance keeps a hidden reference to the
     * list bean that created it.
     */
    public class ConsumingOutletsBean {
        private String FSD_DM; // String 发售点代码
        private String FSD_DZ; // String 发售点地址
        private String FSD_MC; // String 发售点名称
        /**
         * JDZB and WDZB hold their values as strings, so a caller that plots or measures must
         * parse them and handle null or non-numeric text itself.
         */
        private String JDZB; // String 经度坐标
        private String JL; // String 距离
        private String LXDH; // String 联系电话
        private String LXR; // String 联系人
        private String ROWNO;
        /**
         * SFZX is text, not a boolean, so tests on it must compare strings and allow for null.
         */
        private String SFZX; // String 是否在线
        private String SWJG_DM; // String 税务机关代码
        private String SWRY_DM; // String 税务人员代码
        private String TOTAL;
        private String WDZB; // String 纬度坐标
        
        public String getFSD_DM() {
            return FSD_DM;
        }

        public String getFSD_DZ() {
            return FSD_DZ;
        }

        public String getFSD_MC() {
            return FSD_MC;
        }

        public String getJDZB() {
            return JDZB;
        }

        public String getJL() {
            return JL;
        }

        public String getLXDH() {
            return LXDH;
        }

        public String getLXR() {
            return LXR;
        }

        public String getROWNO() {
            return ROWNO;
        }

        public String getSFZX() {
            return SFZX;
        }

        public String getSWJG_DM() {
            return SWJG_DM;
        }

        public String getSWRY_DM() {
            return SWRY_DM;
        }

        public String getTOTAL() {
            return TOTAL;
        }

        public String getWDZB() {
            return WDZB;
        }

        public void setFSD_DM(String fSD_DM) {
            FSD_DM = fSD_DM;
        }

        public void setFSD_DZ(String fSD_DZ) {
            FSD_DZ = fSD_DZ;
        }

        public void setFSD_MC(String fSD_MC) {
            FSD_MC = fSD_MC;
        }

        public void setJDZB(String jDZB) {
            JDZB = jDZB;
        }

        public void setJL(String jL) {
            JL = jL;
        }

        public void setLXDH(String lXDH) {
            LXDH = lXDH;
        }

        public void setLXR(String lXR) {
            LXR = lXR;
        }

        public void setROWNO(String rOWNO) {
            ROWNO = rOWNO;
        }

        public void setSFZX(String sFZX) {
            SFZX = sFZX;
        }

        public void setSWJG_DM(String sWJG_DM) {
            SWJG_DM = sWJG_DM;
        }

        public void setSWRY_DM(String sWRY_DM) {
            SWRY_DM = sWRY_DM;
        }

        public void setTOTAL(String tOTAL) {
            TOTAL = tOTAL;
        }

        public void setWDZB(String wDZB) {
            WDZB = wDZB;
        }
    }
}
