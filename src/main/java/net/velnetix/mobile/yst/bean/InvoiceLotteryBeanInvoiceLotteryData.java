/*
 * Holds one code string, null until setCode is called, plus the InvoiceLotteryBean fixed as owner
 * when constructed.
 */
package net.velnetix.mobile.yst.bean;

public class InvoiceLotteryBeanInvoiceLotteryData {
    private String code;

    final InvoiceLotteryBean owner;

    public InvoiceLotteryBeanInvoiceLotteryData(InvoiceLotteryBean owner) {

        this.owner = owner;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
