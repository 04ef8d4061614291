/*
 * Wraps a list of OnlineAppBean rows. getData returns the stored list itself rather than a copy,
 * so a caller's edits show up here, and it returns null until setData runs.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class OnlineAppBeanList extends BaseBean {
    private static final long serialVersionUID = -223366313540113421L;
    private ArrayList<OnlineAppBean> data;

    public ArrayList<OnlineAppBean> getData() {
        return data;
    }

    public void setData(ArrayList<OnlineAppBean> data) {
        this.data = data;
    }
}
