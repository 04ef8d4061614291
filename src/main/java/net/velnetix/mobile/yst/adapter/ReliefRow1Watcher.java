/*
 * Keeps column 3 of a relief row equal to column 1 plus column 2 while column 1 is edited, and
 * stores the column 1 text in the row's bean.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class ReliefRow1Watcher implements TextWatcher {
    private final int position;
    private final EditText sourceEditField;
    /**
     * Column 3, which receives the sum.
     */
    private final EditText targetEditField;
    final ReliefBillAdapter adapter;

    ReliefRow1Watcher(ReliefBillAdapter adapter, EditText sourceEditField, EditText targetEditField, int position){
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
          // Empty text or a lone "." counts as 0; other text that is not a number makes
          // parseDouble throw NumberFormatException.
          if (s!=null && !s.toString().equals("") && !s.toString().equals(".")) {
              n_value1= Double.parseDouble(s.toString());
          }else n_value1=0;
          if(sourceEditField.getText().toString().equals("")||sourceEditField.getText().toString().equals(".")){
            n_value2=0;
          }else n_value2=Double.parseDouble(sourceEditField.getText().toString());
          double result=n_value2+n_value1;
          // Written as the raw double, e.g. 1.5 + 2 gives "3.5" and 1 + 2 gives "3.0", unlike the
          // two-decimal text of the column 2 watcher. Setting it fires the column 3 watcher, which
          // then updates column 5.
          targetEditField.setText(result+"");
           // The size check skips the write when the list has shrunk below this row; empty text is
           // stored as "0.00".
           if(adapter.beans.size()>position)
           adapter.getBean(position).setCOL1(s!=null && !s.toString().equals("")?s.toString():"0.00");
    }
}
