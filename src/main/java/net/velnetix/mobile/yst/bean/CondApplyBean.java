/*
 * Wraps a single String result inside a CondApplyReturn object held in data, and both levels start
 * null. Because CondApplyReturn is a non-static inner class, it is created through an existing
 * CondApplyBean and serializes together with it.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

import net.velnetix.mobile.yst.BaseBean;

/**
 * 状况申请
 * 
 */
public class CondApplyBean extends BaseBean {
    private static final long serialVersionUID = 3287707008947128579L;

    private CondApplyReturn data;

    public CondApplyReturn getData() {
        return data;
    }

    public void setData(CondApplyReturn data) {
        this.data = data;
    }

    public class CondApplyReturn implements Serializable {
        private static final long serialVersionUID = 8751228189490027416L;

        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
