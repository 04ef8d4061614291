/*
 * Writes the edited text of a third count field in an FPMsgAdapter row into the bean and the save
 * record at the position given at construction.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import net.velnetix.mobile.yst.bean.SaveDataBean;

class FpmygpWatcher implements TextWatcher {
    final FPMsgAdapter adapter;
    private final int position;

    FpmygpWatcher(final FPMsgAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Nothing is written when the position is outside beans. The save record is updated only
        // if saveDataList also reaches that position. A null Editable is stored as an empty
        // string.
        if (adapter.beans != null && adapter.beans.size() > this.position) {
            adapter.getBeanAt(this.position).setFpmygp_num((s == null) ? "" : s.toString());
            if (adapter.saveDataList != null && adapter.saveDataList.size() > this.position) {
                ((SaveDataBean.SaveData) adapter.saveDataList.get(this.position)).setMYGPSL((s == null) ? "" : s.toString());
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
