/*
 * Loads the verification list into VerificationAll_Activity. It sorts the returned rows by FPME
 * and adds them to verifyAdapter, followed by a section. It then tallies each FPZLMC type's FS
 * counts into activity.typeCounts through activity.addCount. From those tallies it builds one
 * summary row per type, whose FP_DM, FPQH and FPZH hold three numbers derived from the three
 * slots. The summary rows are sorted with FpmeComparatorSecond and appended after the section.
 * Missing or empty data leaves the adapter untouched, and the dialog is cancelled in each path.
 */
package net.velnetix.mobile.yst.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.velnetix.mobile.yst.bean.MortemBeanList;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 核查列表数据加载的回调
 */

class MortemListCallback implements ResponseListener<MortemBeanList> {
    MortemListCallback(VerificationAll_Activity verificationAll_Activity) {
        activity = verificationAll_Activity;
    }

    final VerificationAll_Activity activity;

    @Override
    public void onError(com.android.volley.VolleyError error) {
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }

    @Override
    public void onResponse(MortemBeanList list) {
        if (list != null) {
            if (list.getData() != null) {
                if (list.getData().getResult() != null) {
                    if (list.getData().getResult().size() > 0) {
                        activity.mortemReturns = list.getData().getResult();

                        // Sorts activity.mortemReturns in place, and that is the same list object
                        // the response holds.
                        Collections.sort(activity.mortemReturns, new FpmeComparatorFirst(this));

                        activity.verifyAdapter.addItems(activity.mortemReturns);
                        activity.verifyAdapter.addSection();

                        // Rebuilt on each response, so tallies from an earlier load are dropped.
                        activity.typeCounts = new HashMap<String, int[]>();

                        for (MortemBeanList.MortemBean.MortemReturn mortemReturn : activity.mortemReturns) {
                            int num = 0;
                            if (mortemReturn.getFS() != null && !mortemReturn.getFS().equals("")) {
                                // FS is rounded up to whole units of 50: 100 gives 2, 101 gives 3,
                                // and a null or empty FS gives 0.
                                if (Integer.parseInt(mortemReturn.getFS()) % 50 == 0) {
                                    num = Integer.parseInt(mortemReturn.getFS()) / 50;
                                } else {
                                    num = Integer.parseInt(mortemReturn.getFS()) / 50 + 1;
                                }
                            }
                            // The first row of a type starts from a fresh three-slot array; later
                            // rows fold into the stored one. addCount receives the row's LRRQ and
                            // its unit count.
                            if (activity.typeCounts.keySet().contains(mortemReturn.getFPZLMC())) {
                                int[] nums = activity.addCount((int[]) activity.typeCounts.get(mortemReturn.getFPZLMC()), mortemReturn.getLRRQ(), num);

                                activity.typeCounts.put(mortemReturn.getFPZLMC(), nums);
                            } else {
                                int[] nums = new int[3];
                                nums = activity.addCount(nums, mortemReturn.getLRRQ(), num);

                                activity.typeCounts.put(mortemReturn.getFPZLMC(), nums);
                            }
                        }

                        ArrayList<MortemBeanList.MortemBean.MortemReturn> sortList = new ArrayList<MortemBeanList.MortemBean.MortemReturn>();

                        Iterator iterator = activity.typeCounts.keySet().iterator();
                        while (iterator.hasNext()) {
                            int num = 0;
                            int qhStart = 0;
                            int zhStart = 0;
                            String key = (String) iterator.next();
                            // The summary row is built through the inner-class chain, so it needs
                            // fresh outer MortemBeanList and MortemBean instances.
                            MortemBeanList.MortemBean.MortemReturn mrt = new MortemBeanList().new MortemBean().new MortemReturn();
                            mrt.setFPZLMC(key);
                            int[] nums = (int[]) activity.typeCounts.get(key);

                            // num restarts at 0 for each key, so each summary row holds per-type
                            // figures. Worked example for nums {4, 5, 7}: zhStart = 4. nums[1] is
                            // odd, so qhStart = 2 + 1 = 3 and zhStart = 4 + 2 = 6. 7 % 3 is 1, so
                            // num = 2 + 1 = 3, qhStart = 3 + 2 = 5 and zhStart = 6 + 2 = 8.
                            zhStart = num + nums[0];
                            // nums[1] is halved, with the odd extra going to qhStart only.
                            if (nums[1] % 2 == 0) {
                                qhStart = num + nums[1] / 2;
                                zhStart = zhStart + nums[1] / 2;
                            } else {
                                qhStart = num + nums[1] / 2 + 1;
                                zhStart = zhStart + nums[1] / 2;
                            }

                            // nums[2] is split in thirds. Remainder 1 adds the extra unit to num;
                            // remainder 2 adds one each to num and qhStart.
                            if (nums[2] % 3 == 1) {
                                num = num + nums[2] / 3 + 1;
                                qhStart = qhStart + nums[2] / 3;
                                zhStart = zhStart + nums[2] / 3;
                            } else if (nums[2] % 3 == 2) {
                                num = num + nums[2] / 3 + 1;
                                qhStart = qhStart + nums[2] / 3 + 1;
                                zhStart = zhStart + nums[2] / 3;
                            } else {
                                num = num + nums[2] / 3;
                                qhStart = qhStart + nums[2] / 3;
                                zhStart = zhStart + nums[2] / 3;
                            }
                            mrt.setFP_DM(num + "");
                            mrt.setFPQH(qhStart + "");
                            mrt.setFPZH(zhStart + "");

                            sortList.add(mrt);
                        }

                        Collections.sort(sortList, new FpmeComparatorSecond(this));

                        activity.verifyAdapter.addItems(sortList);
                        activity.verifyAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
}
