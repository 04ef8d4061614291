/*
 * Copies the text of another count field in an FPMsgAdapter row into both the row's bean and its
 * save record, using the fixed position given at construction.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import net.velnetix.mobile.yst.bean.SaveDataBean;

class FpmcgpWatcher implements TextWatcher {
    final FPMsgAdapter adapter;
    private final int position;

    FpmcgpWatcher(final FPMsgAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Positions past the end of beans are ignored. saveDataList is checked separately, so the
        // bean can change while the save record is skipped. A null Editable becomes an empty
        // string.
        if (adapter.beans != null && adapter.beans.size() > this.position) {
            adapter.getBeanAt(this.position).setFpmcgp_num((s == null)  ? "" : s.toString());
            if (adapter.saveDataList != null && adapter.saveDataList.size() > this.position) {
                ((SaveDataBean.SaveData) adapter.saveDataList.get(this.position)).setMCGPSL((s == null)  ? "" : s.toString());
            }
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
