/*
 * Serializable bean carrying one text value, exposed only through a getter.
 */
package net.velnetix.mobile.yst;

import java.io.Serializable;

public class InvoiceReceiptSaveBean implements Serializable {
    private String text;
    
    public String getText() {
        return this.text;
    }
}
