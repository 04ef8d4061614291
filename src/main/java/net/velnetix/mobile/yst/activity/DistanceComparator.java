/*
 * Orders outlets by their JL distance text in ascending order, nearest first, for the sort in
 * ConsumingOutletsCallback. A missing or empty JL counts as 0, so such outlets sort ahead of any
 * positive distance. Example: "1.50" against "0.80" returns 1, placing the 0.80 outlet first.
 */
package net.velnetix.mobile.yst.activity;

import java.util.Comparator;

import net.velnetix.mobile.yst.bean.ConsumingOutletsBeanList;

class DistanceComparator implements Comparator {

    final ConsumingOutletsCallback callback;

    DistanceComparator(ConsumingOutletsCallback callback) {
        this.callback = callback;
    }

    public int compareDistance(ConsumingOutletsBeanList.ConsumingOutletsBean e, ConsumingOutletsBeanList.ConsumingOutletsBean o) {
        String ejl = "0";
        String ol = "0";
        if (e.getJL() == null || e.getJL().equals("")) {
            ejl = "0";
        } else {
            ejl = e.getJL();
        }

        if (o.getJL() == null || o.getJL().equals("")) {
            ol = "0";
        } else {
            ol = o.getJL();
        }
        // Non-numeric JL text makes parseDouble throw NumberFormatException, which aborts the
        // whole sort.
        if (Double.parseDouble(ejl) > Double.parseDouble(ol)) {
            return 1;
        } else if (Double.parseDouble(ejl) == Double.parseDouble(ol)) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Every element of the sorted list must be a ConsumingOutletsBean, or these casts throw
        // ClassCastException.
        ConsumingOutletsBeanList.ConsumingOutletsBean e = (ConsumingOutletsBeanList.ConsumingOutletsBean) o1;
        ConsumingOutletsBeanList.ConsumingOutletsBean o = (ConsumingOutletsBeanList.ConsumingOutletsBean) o2;
        return compareDistance(e, o);
    }
}
