/*
 * Wraps an ArrayList of DesignatedAreaBean in a field named Data with a capital D, returned and
 * stored as the same list reference.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class DesignatedAreaBeanList extends BaseBean {

    private static final long serialVersionUID = 4960570357498650580L;
    private ArrayList<DesignatedAreaBean> Data;

    public ArrayList<DesignatedAreaBean> getData() {
        return Data;
    }

    public void setData(ArrayList<DesignatedAreaBean> data) {
        Data = data;
    }
}
