/*
 * Holds a three-level result: MortemBeanList wraps one MortemBean in data, MortemBean holds a list
 * of MortemReturn rows, and each row is a set of String fields with plain getters and setters.
 * Nothing here fills, checks or converts the values, so every field starts null and keeps whatever
 * its setter was last given. A reader walks getData().getResult() and then reads each row. Neither
 * getter builds a default, so the reader must guard against null at both steps.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class MortemBeanList extends BaseBean {
    private static final long serialVersionUID = 4614214484313302785L;
    private MortemBean data ;

    public MortemBean getData() {
        return data;
    }

    public void setData(MortemBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so a MortemBean can only be created through an existing
     * MortemBeanList instance, as outer.new MortemBean(). It keeps a reference to that outer
     * object.
     */
    public class MortemBean {
        /**
         * Null until setResult runs. getResult returns this same list, not a copy, so rows a
         * caller adds or removes change this bean.
         */
        private ArrayList<MortemReturn> result;

        public ArrayList<MortemReturn> getResult() {
            return result;
        }

        public void setResult(ArrayList<MortemReturn> result) {
            this.result = result;
        }

        /**
         * Also non-static, so each MortemReturn is tied to an enclosing MortemBean. All nine
         * fields are Strings, so any numeric or date value arrives as text and a caller must parse
         * it itself.
         */
        public class MortemReturn {
            private String FPME;// 发票金额
            private String FPQH;// 发票起号
            private String FPZH;
            private String FPZLMC;
            private String FPZL_DM;// 发票种类代码
            private String FP_DM;// 发票代码
            private String FP_MC;// 发票名称
            private String FS;
            private String LRRQ;// 填开日期

            public String getFPME() {
                return FPME;
            }

            public String getFPQH() {
                return FPQH;
            }

            public String getFPZH() {
                return FPZH;
            }

            public String getFPZLMC() {
                return FPZLMC;
            }

            public String getFPZL_DM() {
                return FPZL_DM;
            }

            public String getFP_DM() {
                return FP_DM;
            }

            public String getFP_MC() {
                return FP_MC;
            }

            public String getFS() {
                return FS;
            }

            public String getLRRQ() {
                return LRRQ;
            }

            public void setFPME(String fPME) {
                FPME = fPME;
            }

            public void setFPQH(String fPQH) {
                FPQH = fPQH;
            }

            public void setFPZH(String fPZH) {
                FPZH = fPZH;
            }

            public void setFPZLMC(String fPZLMC) {
                FPZLMC = fPZLMC;
            }

            public void setFPZL_DM(String fPZL_DM) {
                FPZL_DM = fPZL_DM;
            }

            public void setFP_DM(String fP_DM) {
                FP_DM = fP_DM;
            }

            public void setFP_MC(String fP_MC) {
                FP_MC = fP_MC;
            }

            public void setFS(String fS) {
                FS = fS;
            }

            public void setLRRQ(String lRRQ) {
                LRRQ = lRRQ;
            }
        }
    }
}
