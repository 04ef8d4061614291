package net.velnetix.mobile.yst.bean;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseBean;

/**
 * Holds its items directly in data. The getter returns that list, which is null until setData is
 * called.
 */
public class InvoiceRecepitBeanList extends BaseBean{
    private static final long serialVersionUID = 4392730885425654452L;
    private ArrayList<InvoiceRecepitBean> data;

    public ArrayList<InvoiceRecepitBean> getData() {
        return data;
    }

    public void setData(ArrayList<InvoiceRecepitBean> data) {
        this.data = data;
    }

    /**
     * One receipt application; its fields and accessors are those of
     * InvoiceRecepitBeanListInvoiceRecepitBean, owned by this list.
     */
    public class InvoiceRecepitBean extends InvoiceRecepitBeanListInvoiceRecepitBean {
        public InvoiceRecepitBean() {
            super(InvoiceRecepitBeanList.this);
        }
    }
}
