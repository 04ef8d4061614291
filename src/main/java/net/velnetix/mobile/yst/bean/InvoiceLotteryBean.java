/*
 * Wraps one InvoiceLotteryBeanInvoiceLotteryData in data; that object must be given its
 * InvoiceLotteryBean at construction and keeps it in a final field.
 */
package net.velnetix.mobile.yst.bean;

import net.velnetix.mobile.yst.BaseBean;

public class InvoiceLotteryBean extends BaseBean {
    private static final long serialVersionUID = -6833703016810631115L;
    private InvoiceLotteryBeanInvoiceLotteryData data;

    public InvoiceLotteryBeanInvoiceLotteryData getData() {
        return data;
    }

    public void setData(InvoiceLotteryBeanInvoiceLotteryData data) {
        this.data = data;
    }
}
