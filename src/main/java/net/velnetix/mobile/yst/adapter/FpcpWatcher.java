/*
 * Copies the text of one count field in an FPMsgAdapter row back into that row's data, using the
 * position given at construction.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import net.velnetix.mobile.yst.bean.SaveDataBean;

class FpcpWatcher implements TextWatcher {
    final FPMsgAdapter adapter;
    private final int position;

    FpcpWatcher(final FPMsgAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Only positions inside beans are written. saveDataList is checked on its own, so a
        // shorter save list still lets the bean update. A null Editable is stored as an empty
        // string in both places.
        if (adapter.beans != null && adapter.beans.size() > this.position) {
            adapter.getBeanAt(this.position).setFpcp_num((s == null) ? "" : s.toString());
            if (adapter.saveDataList != null && adapter.saveDataList.size() > this.position) {
                ((SaveDataBean.SaveData) adapter.saveDataList.get(this.position)).setCPZGSL((s == null) ? "" : s.toString());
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
