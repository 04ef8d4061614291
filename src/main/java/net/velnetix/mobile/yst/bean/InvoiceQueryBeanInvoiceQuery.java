/*
 * Holds FPDM, FPHM and title strings with plain unchecked accessors, plus the InvoiceQueryBean
 * fixed as owner when constructed.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class InvoiceQueryBeanInvoiceQuery  implements Serializable{
    private static final long serialVersionUID = -3560570716335430575L;
    private String FPDM;
    private String FPHM;
    private String title;
    /**
     * The owner cannot be changed, so an entry stays tied to the bean it was built for even if put
     * in another bean's list.
     */
    final InvoiceQueryBean owner;
    public InvoiceQueryBeanInvoiceQuery(InvoiceQueryBean owner) {
        this.owner = owner;
    }
    public String getFPDM() {
        return FPDM;
    }
    public String getFPHM() {
        return FPHM;
    }
    public String getTitle() {
        return title;
    }
    public void setFPDM(String value) {
        this.FPDM = value;
    }
    public void setFPHM(String value) {
        this.FPHM = value;
    }
    public void setTitle(String value) {
        this.title = value;
    }


}
