package net.velnetix.mobile.yst.activity;

import java.math.BigDecimal;
import java.util.Comparator;

import net.velnetix.mobile.yst.bean.MortemBeanList;

class FpmeComparatorSecond implements Comparator {
    FpmeComparatorSecond(MortemListCallback mortemListCallback) {
        activity = mortemListCallback;
    }

    final MortemListCallback activity;

    /**
     * FPME ascending as a decimal number, with null or empty as 0; integer values order as in
     * FpmeComparatorFirst. A non-numeric string throws NumberFormatException.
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
        return new BigDecimal(fpme1).compareTo(new BigDecimal(fpme2));
    }

    @Override
    public int compare(Object object1, Object object2) {
        // Raw Comparator, so both elements must be MortemReturn, or the cast fails.
        return compareFpme((MortemBeanList.MortemBean.MortemReturn) object1, (MortemBeanList.MortemBean.MortemReturn) object2);
    }

}
