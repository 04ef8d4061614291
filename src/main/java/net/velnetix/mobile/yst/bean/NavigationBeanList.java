/*
 * Wraps a list of NavigationBean records. getData returns the stored list itself, so a caller's
 * edits show up here, and it returns null until setData runs.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NavigationBeanList implements Serializable {

    private static final long serialVersionUID = -4245714515565446335L;
    private ArrayList<NavigationBean> data;

    public ArrayList<NavigationBean> getData() {
        return data;
    }

    public void setData(ArrayList<NavigationBean> data) {
        this.data = data;
    }
}
