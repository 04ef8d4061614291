package net.velnetix.mobile.yst.bean;

/**
 * Holds only its owner and carries no values of its own.
 */
public class HistoryDataPrintBeanLJS {
    final HistoryDataPrintBean owner;
    public HistoryDataPrintBeanLJS(HistoryDataPrintBean owner) {
        this.owner = owner;
    }

}
