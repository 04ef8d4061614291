/*
 * Recomputes column 5 as column 3 minus column 4 whenever column 3 changes, which happens when the
 * column 1 or column 2 watcher writes a new sum, and stores the column 3 text in the bean.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

class ReliefRow3Watcher implements TextWatcher {
     private final int position;
     private final EditText sourceEditField;
     private final EditText targetEditField;
     final ReliefBillAdapter adapter;

    ReliefRow3Watcher(ReliefBillAdapter adapter, EditText sourceEditField, EditText targetEditField, int position){
        this.adapter=adapter;
        this.position=position;
        this.sourceEditField=sourceEditField;
        this.targetEditField=targetEditField;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        double n_value1=0,n_value2=0;
        if (s!=null && !s.toString().equals("") && !s.toString().equals(".")) {
            n_value1= Double.parseDouble(s.toString());
        }else n_value1=0;
        if(sourceEditField.getText().toString().equals("")||sourceEditField.getText().toString().equals(".")){
            n_value2=0;
        }else n_value2=Double.parseDouble(sourceEditField.getText().toString());
        // e.g. a column 3 of "10.00" and a column 4 of "3" give 7.0, shown as "7.00"; a column 4
        // of "" or "." counts as 0.
        double result=n_value1-n_value2;
        String r= String.format(Locale.US,"%.2f",result);
        targetEditField.setText(r);
         // The write is skipped when the row lies beyond the current list.
         if(adapter.beans.size()>position)
        adapter.getBean(position).setCOL3(s!=null? s.toString():"0.00");
    }
}
