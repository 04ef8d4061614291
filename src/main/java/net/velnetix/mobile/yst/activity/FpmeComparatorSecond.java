package net.velnetix.mobile.yst.activity;

import java.util.Comparator;

import net.velnetix.mobile.yst.bean.MortemBeanList;

class FpmeComparatorSecond implements Comparator {
    FpmeComparatorSecond(MortemListCallback mortemListCallback) {
        activity = mortemListCallback;
    }

    final MortemListCallback activity;

    /**
     * Same ordering as FpmeComparatorFirst: integer FPME ascending, with null or empty as 0. A
     * non-integer string throws NumberFormatException.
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
        return Integer.parseInt(fpme1) > Integer.parseInt(fpme2) ? 1 : Integer.parseInt(fpme1) == Integer.parseInt(fpme2) ? 0 : -1;
    }

    @Override
    public int compare(Object object1, Object object2) {
        // Raw Comparator, so both elements must be MortemReturn, or the cast fails.
        return compareFpme((MortemBeanList.MortemBean.MortemReturn) object1, (MortemBeanList.MortemBean.MortemReturn) object2);
    }

}
