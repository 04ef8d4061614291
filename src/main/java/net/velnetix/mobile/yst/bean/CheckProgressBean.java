/*
 * Holds the result of a progress query as a three-level tree. The outer bean carries one
 * CheckProgressReturn in data, that object carries an ArrayList of CheckProgressItem rows in
 * result, and each row is a flat set of seventeen String fields. No method computes or checks
 * anything: each getter returns its field as stored and each setter replaces it, so every field
 * stays null until set. Both nested classes are non-static inner classes, so each instance keeps a
 * hidden reference to the object that created it, and Java serialization of an item or return
 * object writes that enclosing object too.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 进度查询结果
 * 
 */
public class CheckProgressBean extends BaseBean {
    /**
     * Fixed version stamp for Java serialization; changing it makes streams written under the old
     * value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = -4779176136215033918L;

    /**
     * Null until assigned, so callers must check it before calling getResult on it.
     */
    private CheckProgressReturn data;

    public CheckProgressReturn getData() {
        return data;
    }

    public void setData(CheckProgressReturn data) {
        this.data = data;
    }

    /**
     * As an inner class, a CheckProgressReturn can only be built with new on an existing
     * CheckProgressBean, as bean.new CheckProgressReturn().
     */
    public class CheckProgressReturn implements Serializable {
        private static final long serialVersionUID = 2095636195705864195L;

        /**
         * Each row is built from a CheckProgressReturn instance, as ret.new CheckProgressItem(),
         * and holds every value as raw text; INTIME, OUTTIME and STATUS included are never parsed
         * here, so any format check falls to the reader.
         */
        public class CheckProgressItem implements Serializable {
            private static final long serialVersionUID = -8243667161532608346L;

            /**
             * Field names are kept in upper case exactly as written, and the getters and setters
             * repeat them, so renaming one changes the name any reflection-based mapping sees.
             */
            private String CONTENT;
            private String FSZT;
            private String ID;
            private String INTIME;
            private String NODE_ID;
            private String NODE_NAME;
            private String OPERATOR;
            private String OPERATOR_MC;
            private String OPERATOR_MC_QYYH;
            private String OUTTIME;
            private String PID;
            private String REAL_OPERATOR;
            private String REAL_OPERATOR_MC;
            private String REAL_OPERATOR_MC_QYYH;
            private String STATUS;
            private String TYPE;
            private String YWDJID;

            public String getCONTENT() {
                return CONTENT;
            }

            public String getFSZT() {
                return FSZT;
            }

            public String getID() {
                return ID;
            }

            public String getINTIME() {
                return INTIME;
            }

            public String getNODE_ID() {
                return NODE_ID;
            }

            public String getNODE_NAME() {
                return NODE_NAME;
            }

            public String getOPERATOR() {
                return OPERATOR;
            }

            public String getOPERATOR_MC() {
                return OPERATOR_MC;
            }

            public String getOPERATOR_MC_QYYH() {
                return OPERATOR_MC_QYYH;
            }

            public String getOUTTIME() {
                return OUTTIME;
            }

            public String getPID() {
                return PID;
            }

            public String getREAL_OPERATOR() {
                return REAL_OPERATOR;
            }

            public String getREAL_OPERATOR_MC() {
                return REAL_OPERATOR_MC;
            }

            public String getREAL_OPERATOR_MC_QYYH() {
                return REAL_OPERATOR_MC_QYYH;
            }

            public String getSTATUS() {
                return STATUS;
            }

            public String getTYPE() {
                return TYPE;
            }

            public String getYWDJID() {
                return YWDJID;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, which is
             * why the bare assignment reaches the field; giving the parameter the field's exact
             * name would make this assign the parameter to itself.
             */
            public void setCONTENT(String cONTENT) {
                CONTENT = cONTENT;
            }

            public void setFSZT(String fSZT) {
                FSZT = fSZT;
            }

            public void setID(String iD) {
                ID = iD;
            }

            public void setINTIME(String iNTIME) {
                INTIME = iNTIME;
            }

            public void setNODE_ID(String nODE_ID) {
                NODE_ID = nODE_ID;
            }

            public void setNODE_NAME(String nODE_NAME) {
                NODE_NAME = nODE_NAME;
            }

            public void setOPERATOR(String oPERATOR) {
                OPERATOR = oPERATOR;
            }

            public void setOPERATOR_MC(String oPERATOR_MC) {
                OPERATOR_MC = oPERATOR_MC;
            }

            public void setOPERATOR_MC_QYYH(String oPERATOR_MC_QYYH) {
                OPERATOR_MC_QYYH = oPERATOR_MC_QYYH;
            }

            public void setOUTTIME(String oUTTIME) {
                OUTTIME = oUTTIME;
            }

            public void setPID(String pID) {
                PID = pID;
            }

            public void setREAL_OPERATOR(String rEAL_OPERATOR) {
                REAL_OPERATOR = rEAL_OPERATOR;
            }

            public void setREAL_OPERATOR_MC(String rEAL_OPERATOR_MC) {
                REAL_OPERATOR_MC = rEAL_OPERATOR_MC;
            }

            public void setREAL_OPERATOR_MC_QYYH(String rEAL_OPERATOR_MC_QYYH) {
                REAL_OPERATOR_MC_QYYH = rEAL_OPERATOR_MC_QYYH;
            }

            public void setSTATUS(String sTATUS) {
                STATUS = sTATUS;
            }

            public void setTYPE(String tYPE) {
                TYPE = tYPE;
            }

            public void setYWDJID(String yWDJID) {
                YWDJID = yWDJID;
            }
        }

        /**
         * Getter and setter pass the list reference itself with no copy, so the caller and this
         * object share one list, and an unset value reads as null rather than empty.
         */
        private ArrayList<CheckProgressItem> result;

        public ArrayList<CheckProgressItem> getResult() {
            return result;
        }

        public void setResult(ArrayList<CheckProgressItem> result) {
            this.result = result;
        }
    }
}
