/*
 * Carries a single TaxpayerBean, not a list, inside a BaseBean subclass, and getData and setData
 * return and store that one object. TaxpayerBean is a non-static inner class with six String
 * fields and plain accessors, so every instance is tied to an enclosing TaxpayerBeanList.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

import net.velnetix.mobile.yst.BaseBean;

public class TaxpayerBeanList extends BaseBean {

    private static final long serialVersionUID = -4565410211900641651L;
    /**
     * Named Data with a capital letter, and default Java serialization records it under that exact
     * name. It stays null until setData runs.
     */
    private TaxpayerBean Data;

    public TaxpayerBean getData() {
        return Data;
    }

    public void setData(TaxpayerBean Data) {
        this.Data = Data;
    }

    /**
     * Because the class is not static, creating one needs an outer object, as in outer.new
     * TaxpayerBean(). Serializing it also writes that hidden outer reference.
     */
    public class TaxpayerBean implements Serializable {
        private static final long serialVersionUID = -5107093082827504000L;
        /**
         * Every field, including bookable, is a String, so any flag or number it carries is held
         * as text.
         */
        private String bookable;
        private String muId;
        private String pwd;
        private String taxpayerCode;
        private String taxpayerId;
        private String taxpayerName;

        public String getBookable() {
            return bookable;
        }

        public void setBookable(String bookable) {
            this.bookable = bookable;
        }

        public String getMuId() {
            return muId;
        }

        public void setMuId(String muId) {
            this.muId = muId;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getTaxpayerCode() {
            return taxpayerCode;
        }

        public void setTaxpayerCode(String taxpayerCode) {
            this.taxpayerCode = taxpayerCode;
        }

        public String getTaxpayerId() {
            return taxpayerId;
        }

        public void setTaxpayerId(String taxpayerId) {
            this.taxpayerId = taxpayerId;
        }

        public String getTaxpayerName() {
            return taxpayerName;
        }

        public void setTaxpayerName(String taxpayerName) {
            this.taxpayerName = taxpayerName;
        }

    }

}
