/*
 * Pairs a code string with the rtn list of InvoiceBean records under the InvoiceBeanList that owns
 * it. Both getters return the stored references unchanged, so rtn is null until setRtn is called.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class InvoiceBeanListInvoice implements Serializable {
    private static final long serialVersionUID = 142049672232054253L;
    private String code;
    private ArrayList<InvoiceBean> rtn;
    public InvoiceBeanListInvoice(InvoiceBeanList owner) {
        this.owner = owner;
    }

    final InvoiceBeanList owner;

    public String getCode() {
        return code;
    }
    public ArrayList<InvoiceBean> getRtn() {
        return rtn;
    }

    public void setCode(String code) {
        this.code = code;
    }
    public void setRtn(ArrayList<InvoiceBean> rtn) {
        this.rtn = rtn;
    }
}
