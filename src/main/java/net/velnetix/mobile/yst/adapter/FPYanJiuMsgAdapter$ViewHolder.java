package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * Clickable cells: txt11, txt12, txt16, txt17 and txt18. The EditTexts and txt15 and txt20 take no
 * click listener.
 */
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
  
  public FPYanJiuMsgAdapter$ViewHolder(FPYanJiuMsgAdapter adapter, View paramView) {
    this.adapter = adapter;
    this.fpNameText = ((TextView)paramView.findViewById(R.id.base_can_txt11));
    this.fpNameText.setOnClickListener(this);
    this.fpdmText = ((TextView)paramView.findViewById(R.id.base_can_txt12));
    this.fpdmText.setOnClickListener(this);
    this.fsEdit = ((EditText)paramView.findViewById(R.id.base_can_txt13));
    this.qshmEdit = ((EditText)paramView.findViewById(R.id.base_can_txt14));
    this.zzhmText = ((TextView)paramView.findViewById(R.id.base_can_txt15));
    this.fpkjqkText = ((TextView)paramView.findViewById(R.id.base_can_txt16));
    this.fpkjqkText.setOnClickListener(this);
    this.kprqqText = ((TextView)paramView.findViewById(R.id.base_can_txt17));
    this.kprqqText.setOnClickListener(this);
    this.kprqzText = ((TextView)paramView.findViewById(R.id.base_can_txt18));
    this.kprqzText.setOnClickListener(this);
    this.jeEdit = ((EditText)paramView.findViewById(R.id.base_can_txt19));
    this.seText = ((TextView)paramView.findViewById(R.id.base_can_txt20));
  }
  
  @Override
  public void onClick(View paramView) {
    // The two date cells call onItemSelected and onItemDeleted. The picker cells call onItemMoved
    // with code 2 for name, 3 for code and 5 for issue status.
    switch (paramView.getId()) {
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
