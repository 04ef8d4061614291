/*
 * Raw Comparator that orders MortemReturn rows by their FPME value in ascending numeric order.
 * MortemListCallback sorts the loaded rows with it before handing them to the adapter. The stored
 * callback reference is never read by the comparison.
 */
package net.velnetix.mobile.yst.activity;

import java.util.Comparator;

import net.velnetix.mobile.yst.bean.MortemBeanList;

/**
 * 票面金额排序
 */
class FpmeComparatorFirst implements Comparator {
    FpmeComparatorFirst(MortemListCallback mortemListCallback) {
        activity = mortemListCallback;
    }

    final MortemListCallback activity;

    /**
     * Orders by FPME as a number, ascending. A null or empty value counts as 0. A non-numeric
     * string makes parseDouble throw.
     */
    public int compareFpme(MortemBeanList.MortemBean.MortemReturn s1, MortemBeanList.MortemBean.MortemReturn s2) {
        String fpme1 = "0";
        String fpme2 = "0";
        if (s1.getFPME() != null && !s1.getFPME().equals("")) {
            fpme1 = s1.getFPME();
        }

        if (s2.getFPME() != null && !s2.getFPME().equals("")) {
            fpme2 = s2.getFPME();
        }
        return Double.compare(Double.parseDouble(fpme1), Double.parseDouble(fpme2));
    }

    @Override
    public int compare(Object object1, Object object2) {
        // Both arguments are cast, so a list holding anything other than MortemReturn makes the
        // sort throw ClassCastException.
        return compareFpme((MortemBeanList.MortemBean.MortemReturn) object1, (MortemBeanList.MortemBean.MortemReturn) object2);
    }

}
