/*
 * Works like the column 1 watcher, but for column 2: it puts column 1 plus column 2, formatted
 * with two decimals, into column 3 and stores the column 2 text in the bean.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

class ReliefRow2Watcher implements TextWatcher {
     private final int position;
     private final EditText sourceEditField;
     private final EditText targetEditField;
     final ReliefBillAdapter adapter;

    ReliefRow2Watcher(ReliefBillAdapter adapter, EditText sourceEditField, EditText targetEditField, int position){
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
        double result=n_value2+n_value1;
        // Locale.US keeps "." as the decimal separator, so the other watchers can parse the text
        // back with parseDouble; e.g. 1 + 2.5 gives "3.50".
        String r= String.format(Locale.US,"%.2f",result);
        targetEditField.setText(r);
        // Unlike column 1, empty text is stored as empty, not as "0.00".
        if(adapter.beans.size()>position)
        adapter.getBean(position).setCOL2(s!=null?s.toString():"0.00");
    }
}
