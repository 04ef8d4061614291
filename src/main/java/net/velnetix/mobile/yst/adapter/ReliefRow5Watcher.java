package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Column 5 is derived only, so its changes start no further updates; its value is written into
 * the row bean like the other columns.
 */
class ReliefRow5Watcher implements TextWatcher {
     private final int position;
     final ReliefBillAdapter adapter;

    ReliefRow5Watcher(ReliefBillAdapter adapter, int position){
        this.adapter=adapter;
        this.position=position;

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if(adapter.beans.size()>position)
        adapter.getBean(position).setCOL5(s!=null? s.toString():"0.00");
    }
}
