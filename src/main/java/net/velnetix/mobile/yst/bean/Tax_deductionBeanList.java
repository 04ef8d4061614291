/*
 * Wraps a list of Tax_deductionBean rows in a BaseBean subclass. getData returns the stored list
 * itself, which is null until setData is called.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/***
 *应缴款信息实体
 */
public class Tax_deductionBeanList extends BaseBean {
    private static final long serialVersionUID = -7137399041548790057L;
    private ArrayList<Tax_deductionBean> data;

    public ArrayList<Tax_deductionBean> getData() {
        return data;
    }

    public void setData(ArrayList<Tax_deductionBean> data) {
        this.data = data;
    }
}
