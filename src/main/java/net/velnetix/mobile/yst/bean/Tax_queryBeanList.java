/*
 * Wraps Tax_queryBean rows in a BaseBean subclass. The list field is named dataList, yet it is
 * exposed through getData and setData, which share the same reference.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/***
 *实时进度实体
 */

public class Tax_queryBeanList extends BaseBean {
    private static final long serialVersionUID = 4623767835666830813L;
    private ArrayList<Tax_queryBean> dataList;

    public ArrayList<Tax_queryBean> getData() {
        return dataList;
    }

    public void setData(ArrayList<Tax_queryBean> data) {
        this.dataList = data;
    }
}
