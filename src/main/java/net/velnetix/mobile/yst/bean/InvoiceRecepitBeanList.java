package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * Holds its items directly in data. The getter returns that list, which is null until setData is
 * called.
 */
public class InvoiceRecepitBeanList extends BaseBean{
    private static final long serialVersionUID = 4392730885425654452L;
    private ArrayList<InvoiceRecepitBeanListInvoiceRecepitBean> data;

    public ArrayList<InvoiceRecepitBeanListInvoiceRecepitBean> getData() {
        return data;
    }

    public void setData(ArrayList<InvoiceRecepitBeanListInvoiceRecepitBean> data) {
        this.data = data;
    }
}
