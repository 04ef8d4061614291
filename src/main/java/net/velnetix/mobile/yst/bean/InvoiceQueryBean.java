/*
 * Carries a list of InvoiceQueryBeanInvoiceQuery entries in data; getData returns the stored list
 * itself, so changes made through it affect this bean.
 */
package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

public class InvoiceQueryBean extends BaseBean {
    private static final long serialVersionUID = 8255831951694181507L;
    private ArrayList<InvoiceQueryBeanInvoiceQuery> data;

    public ArrayList<InvoiceQueryBeanInvoiceQuery> getData() {
        return data;
    }

    public void setData(ArrayList<InvoiceQueryBeanInvoiceQuery> data) {
        this.data = data;
    }
}
