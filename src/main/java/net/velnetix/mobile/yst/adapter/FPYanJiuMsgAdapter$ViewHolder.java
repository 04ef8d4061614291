/*
 * Holds the views of one invoice check row and maps taps on five text views to calls on the
 * adapter's event listener with the row position. The fs, qshm and je edit fields, zzhm and se are
 * bound but get no click listener.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class FPYanJiuMsgAdapter$ViewHolder implements View.OnClickListener {
  final FPYanJiuMsgAdapter adapter;
  EditText fsEdit;
  EditText jeEdit;
  TextView fpNameText;
  TextView fpdmText;
  EditText qshmEdit;
  TextView zzhmText;
  TextView fpkjqkText;
  TextView kprqqText;
  TextView kprqzText;
  TextView seText;
  int position;
  
  public FPYanJiuMsgAdapter$ViewHolder(FPYanJiuMsgAdapter adapter, View itemView) {
    this.adapter = adapter;
    this.fpNameText = itemView.findViewById(R.id.base_can_txt11);
    this.fpNameText.setOnClickListener(this);
    this.fpdmText = itemView.findViewById(R.id.base_can_txt12);
    this.fpdmText.setOnClickListener(this);
    this.fsEdit = itemView.findViewById(R.id.base_can_txt13);
    this.qshmEdit = itemView.findViewById(R.id.base_can_txt14);
    this.zzhmText = itemView.findViewById(R.id.base_can_txt15);
    this.fpkjqkText = itemView.findViewById(R.id.base_can_txt16);
    this.fpkjqkText.setOnClickListener(this);
    this.kprqqText = itemView.findViewById(R.id.base_can_txt17);
    this.kprqqText.setOnClickListener(this);
    this.kprqzText = itemView.findViewById(R.id.base_can_txt18);
    this.kprqzText.setOnClickListener(this);
    this.jeEdit = itemView.findViewById(R.id.base_can_txt19);
    this.seText = itemView.findViewById(R.id.base_can_txt20);
  }
  
  @Override
  public void onClick(View v) {
    // kprqq taps call onItemSelected and kprqz taps onItemDeleted; fpName, fpdm and fpkjqk taps
    // call onItemMoved with codes 2, 3 and 5. The listener has no null check, so it must be set
    // before rows are tapped.
    switch (v.getId()) {
    case R.id.base_can_txt17:
    	adapter.listener.onItemSelected(this.position);
      break;
    case R.id.base_can_txt18:
    	adapter.listener.onItemDeleted(this.position);
      break;
    case R.id.base_can_txt11:
    	adapter.listener.onItemMoved(this.position, 2);
      break;
    case R.id.base_can_txt12:
    	adapter.listener.onItemMoved(this.position, 3);
      break;
    case R.id.base_can_txt16:
    	adapter.listener.onItemMoved(this.position, 5);
      break;
    }
  }
}
