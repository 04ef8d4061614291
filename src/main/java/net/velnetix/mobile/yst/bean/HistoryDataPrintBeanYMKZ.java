package net.velnetix.mobile.yst.bean;

/**
 * Like LJS, holds nothing but its owner. It has no value fields.
 */
public class HistoryDataPrintBeanYMKZ {
    final HistoryDataPrintBean owner;
    public HistoryDataPrintBeanYMKZ(HistoryDataPrintBean owner) {
        this.owner = owner;
    }

}
