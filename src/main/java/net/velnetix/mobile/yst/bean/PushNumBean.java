/*
 * Wraps one PushNumData record holding total and four YWLX_ values, all Strings with plain getters
 * and setters. getData returns null until setData runs.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class PushNumBean extends BaseBean {
    private static final long serialVersionUID = -3294501892592219397L;
    private PushNumData data;

    public PushNumData getData() {
        return data;
    }

    public void setData(PushNumData data) {
        this.data = data;
    }

    public class PushNumData {
        /**
         * Stored on its own and not computed from the YWLX_ fields, so nothing here keeps it
         * consistent with them. A caller that needs numbers must parse each String and handle
         * null.
         */
        private String total;
        private String YWLX_10;
        private String YWLX_11;
        private String YWLX_12;
        private String YWLX_13;

        public String getTotal() {
            return total;
        }

        public String getYWLX_10() {
            return YWLX_10;
        }

        public String getYWLX_11() {
            return YWLX_11;
        }

        public String getYWLX_12() {
            return YWLX_12;
        }

        public String getYWLX_13() {
            return YWLX_13;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setYWLX_10(String yWLX_10) {
            YWLX_10 = yWLX_10;
        }

        public void setYWLX_11(String yWLX_11) {
            YWLX_11 = yWLX_11;
        }

        public void setYWLX_12(String yWLX_12) {
            YWLX_12 = yWLX_12;
        }

        public void setYWLX_13(String yWLX_13) {
            YWLX_13 = yWLX_13;
        }
    }
}
