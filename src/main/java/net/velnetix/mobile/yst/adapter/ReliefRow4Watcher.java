/*
 * Checks column 4 against column 3 and recomputes column 5 as column 3 minus column 4. The
 * constructor takes column 3, column 4 itself and column 5, in that order.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Locale;

class ReliefRow4Watcher implements TextWatcher {
     private final int position;
     /**
      * Column 3, the upper bound for column 4.
      */
     private final EditText firstEditField;
     /**
      * Column 4, the field this watcher listens on; it is read back after a possible reset.
      */
     private final EditText secondEditField;
     private final EditText targetEditField;
     final ReliefBillAdapter adapter;

    ReliefRow4Watcher(ReliefBillAdapter adapter, EditText firstEditField, EditText secondEditField, EditText targetEditField, int position){
        this.adapter=adapter;
        this.position=position;
        this.firstEditField=firstEditField;
        this.secondEditField=secondEditField;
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
        double n_value1=0,n_value2=0,result=0;
        if (s!=null && !s.toString().equals("") && !s.toString().equals(".")) {
            n_value1= Double.parseDouble(s.toString());
        }else n_value1=0;
        if(firstEditField.getText().toString().equals("")||firstEditField.getText().toString().equals(".")){
            n_value2=0;
        }else n_value2=Double.parseDouble(firstEditField.getText().toString());
        // A column 4 above column 3 is reset to "0.00" and a toast is shown, e.g. 12 over 10;
        // equal values pass. The reset calls setText on this same field, so afterTextChanged runs
        // again, nested, with "0.00", which passes the check.
        if((n_value1-n_value2)>0){
            secondEditField.setText("0.00");
            Toast.makeText(adapter.context,"减税项目中“本期实际抵减税额”不能大于“本期应抵减税额”",Toast.LENGTH_SHORT).show();
        }
        // Re-read from the field so a reset value is used; e.g. after a reset, column 5 becomes 10
        // - 0 = "10.00".
        if(secondEditField.getText().toString().equals("")||secondEditField.getText().toString().equals(".")){
            n_value1=0;
        }else n_value1=Double.parseDouble(secondEditField.getText().toString());
        // Here n_value2 holds column 3 and n_value1 now holds column 4.
        result=n_value2-n_value1;
        String r= String.format(Locale.US,"%.2f",result);
        targetEditField.setText(r);
        // Column 4 is read from the field, since after a reset s still holds the rejected value.
        if(adapter.beans.size()>position)
        adapter.getBean(position).setCOL4(secondEditField.getText().toString());
    }
}
