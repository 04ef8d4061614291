/*
 * Stores only the HistoryDataPrintBean passed to its constructor; it has no other fields.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class HistoryDataPrintBeanYMKZ implements Serializable {
    final HistoryDataPrintBean owner;
    public HistoryDataPrintBeanYMKZ(HistoryDataPrintBean owner) {
        this.owner = owner;
    }

}
