/*
 * Fills in supply quantities for the invoice row the user selected. The first result record is
 * copied into the fpMsgs entry at selectedPosition and into the SaveData object given at
 * construction. The supply-mode name goes through normalizeGpfs for the row and through
 * setGpfsFromName for saveData. The list adapter is then refreshed.
 */
package net.velnetix.mobile.yst.activity;

import android.widget.Toast;

import java.util.ArrayList;

import com.android.volley.VolleyError;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.ByFindTaxValueBean;
import net.velnetix.mobile.yst.bean.SaveDataBean;
import net.velnetix.mobile.yst.net.ResponseListener;

/**
 * 查询发票信息回调
 */
class FindTaxValueCallback implements ResponseListener<ByFindTaxValueBean> {
    
    final BaseCanMessage_Activity activity;
    /**
     * Object supplied by the caller; the callback writes into it instead of creating one, so the
     * new values show through the caller's own reference.
     */
    private final SaveDataBean.SaveData saveData;
    
    FindTaxValueCallback(BaseCanMessage_Activity activity, SaveDataBean.SaveData saveData) {
        this.activity = activity;
        this.saveData = saveData;
    }
    
    @Override
    public void onError(VolleyError error) {
        // On error neither the row nor saveData is touched.
        Toast.makeText(activity.getApplication(), activity.resources.getString(R.string.yst_error_request), Toast.LENGTH_LONG).show();
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
    }
    
    @Override
    public void onResponse(ByFindTaxValueBean byFindTaxValueBean) {
        // Closed before any check, so the dialog goes away even when the response carries nothing
        // usable.
        if (activity.loadingDialog != null) {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.cancel();
            }
        }
        if (byFindTaxValueBean != null) {
            if (byFindTaxValueBean.getData() != null) {
                // Nothing is written when fpMsgs is null or empty; selectedPosition must be a
                // valid index into fpMsgs, or get throws IndexOutOfBoundsException.
                if (activity.fpMsgs != null && activity.fpMsgs.size() > 0) {
                    ArrayList<ByFindTaxValueBean.ResultFax3> result = byFindTaxValueBean.getData().getResult();
                    // Only the first result record is used; an empty or null result leaves the row
                    // and saveData untouched.
                    if (result != null && result.size() > 0) {
                        // MYGPZGSL, CPZGSL and LGSL go to the row's monthly, per-issue and
                        // purchase counts, in the same order as the saveData setters below.
                        activity.fpMsgs.get(activity.selectedPosition).setFpmygp_num(result.get(0).getMYGPZGSL());
                        activity.fpMsgs.get(activity.selectedPosition).setFpmcgp_num(result.get(0).getCPZGSL());
                        activity.fpMsgs.get(activity.selectedPosition).setFpcp_num(result.get(0).getLGSL());
                        // Kept in a local so the row and saveData are both derived from one value.
                        String fp_gpfs_mc = result.get(0).getFP_GPFS_MC();
                        activity.fpMsgs.get(activity.selectedPosition).setGpfs(activity.normalizeGpfs(fp_gpfs_mc));
                        activity.fpMsgs.get(activity.selectedPosition).setFpzl_dm(result.get(0).getFPZL_DM());
                        saveData.setMYGPSL(result.get(0).getMYGPZGSL());    // 每月供票数量
                        saveData.setMCGPSL(result.get(0).getCPZGSL());  // 每次供票数量
                        saveData.setCPZGSL(result.get(0).getLGSL());    // 领购数量
                        activity.setGpfsFromName(fp_gpfs_mc, saveData);
                        // The refresh is skipped when no adapter exists yet; the data itself is
                        // still updated.
                        if (activity.fpMsgAdapter != null) {
                            activity.fpMsgAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
