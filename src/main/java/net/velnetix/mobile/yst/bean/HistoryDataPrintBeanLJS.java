/*
 * Has no data of its own; it only records the HistoryDataPrintBean it was constructed for.
 */
package net.velnetix.mobile.yst.bean;

import java.io.Serializable;

public class HistoryDataPrintBeanLJS implements Serializable {
    final HistoryDataPrintBean owner;
    public HistoryDataPrintBeanLJS(HistoryDataPrintBean owner) {
        this.owner = owner;
    }

}
