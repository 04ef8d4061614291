/*
 * Holds a code, a message and a nested Data object whose only field is a result String. All have
 * plain getters and setters, and all are null until set.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class QuanxianBean implements Serializable{
    private static final long serialVersionUID = 931285662129181414L;
    private String code;
    private Data data;
    private String msg;
    public String getCode() {
        return code;
    }
    public Data getData() {
        return data;
    }
    public String getMsg() {
        return msg;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setData(Data data) {
        this.data = data;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Non-static inner class, so a Data instance needs an enclosing QuanxianBean and is created as
     * outer.new Data().
     */
    public class Data {
        private String result;
        public String getResult() {
            return result;
        }
        public void setResult(String result) {
            this.result = result;
        }
    }
}
