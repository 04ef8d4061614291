/*
 * Wraps a single InvoiceBeanListInvoice in its data field; that object takes this list as its
 * constructor owner.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class InvoiceBeanList extends BaseBean {
    private static final long serialVersionUID = -4245714515565446335L;

    private InvoiceBeanListInvoice data;

    public InvoiceBeanListInvoice getData() {
        return data;
    }

    public void setData(InvoiceBeanListInvoice data) {
        this.data = data;
    }
}
