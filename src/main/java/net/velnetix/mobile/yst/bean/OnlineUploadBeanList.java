/*
 * Wraps a list of OnlineUploadBean records. getData returns the stored list itself, so a caller's
 * edits show up here, and it returns null until setData runs.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class OnlineUploadBeanList extends BaseBean {
    private static final long serialVersionUID = -223366313540113421L;
    private ArrayList<OnlineUploadBean> data;

    public ArrayList<OnlineUploadBean> getData() {
        return data;
    }

    public void setData(ArrayList<OnlineUploadBean> data) {
        this.data = data;
    }
}
