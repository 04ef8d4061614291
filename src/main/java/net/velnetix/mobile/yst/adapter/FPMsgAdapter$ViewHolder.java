/*
 * Holds the views of one invoice row and forwards taps on four of its text views to the adapter's
 * value change listener as a row position plus a field code. The three number fields get no click
 * listener; their edits reach the adapter through text watchers added in getView.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class FPMsgAdapter$ViewHolder implements View.OnClickListener {
  final FPMsgAdapter adapter;
  EditText fpcpNumEdit;
  EditText fpmcgpNumEdit;
  EditText fpmygpNumEdit;
  TextView gpfsText;
  TextView taxNameText;
  TextView zgxeText;
  ImageView imgContent;
  LinearLayout linContent;
  TextView czlxText;
  int position;
  
  public FPMsgAdapter$ViewHolder(FPMsgAdapter adapter, View itemView) {
    this.adapter = adapter;
    this.taxNameText = itemView.findViewById(R.id.base_can_txt11);
    this.taxNameText.setOnClickListener(this);
    this.fpmygpNumEdit = itemView.findViewById(R.id.base_can_txt12);
    this.fpmcgpNumEdit = itemView.findViewById(R.id.base_can_txt13);
    this.fpcpNumEdit = itemView.findViewById(R.id.base_can_txt14);
    this.gpfsText = itemView.findViewById(R.id.base_can_txt15);
    this.gpfsText.setOnClickListener(this);
    this.czlxText = itemView.findViewById(R.id.base_can_txt16);
    this.czlxText.setOnClickListener(this);
    this.zgxeText = itemView.findViewById(R.id.base_can_txt17);
    this.zgxeText.setOnClickListener(this);
    this.imgContent = itemView.findViewById(R.id.img_content3);
    this.linContent = itemView.findViewById(R.id.lin_content3);
  }
  
  @Override
  public void onClick(View v) {
    // Field codes sent: tax name 3, gpfs 1, czlx 2, zgxe 5. The listener is read without a null
    // check, so it must be set first.
    switch (v.getId()) {
    case R.id.base_can_txt11:
    	adapter.listener.onValueChanged(this.position, 3);
      break;
    case R.id.base_can_txt15:
    	adapter.listener.onValueChanged(this.position, 1);
      break;
    case R.id.base_can_txt16:
    	adapter.listener.onValueChanged(this.position, 2);
      break;
    case R.id.base_can_txt17:
    	adapter.listener.onValueChanged(this.position, 5);
    }
  }
}
