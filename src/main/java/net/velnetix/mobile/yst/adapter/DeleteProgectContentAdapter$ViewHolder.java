/*
 * Turns taps on a row's three text views into listener callbacks carrying the row position:
 * project goes to onItemEdit, prior to onItemDelete and after to onItemSelect.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class DeleteProgectContentAdapter$ViewHolder implements View.OnClickListener {
  final DeleteProgectContentAdapter adapter;
  TextView afterText;
  TextView priorText;
  TextView projectText;
  int position;
  
  public DeleteProgectContentAdapter$ViewHolder(DeleteProgectContentAdapter adapter, View itemView) {
    this.adapter = adapter;
    this.projectText = itemView.findViewById(R.id.change_project);
    this.projectText.setOnClickListener(this);
    this.priorText = itemView.findViewById(R.id.change_prior);
    this.priorText.setOnClickListener(this);
    this.afterText = itemView.findViewById(R.id.change_after);
    this.afterText.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.change_project:
    	// The adapter's listener is used without a null check, so setListener must be called
    	// before rows can be tapped.
    	adapter.listener.onItemEdit(this.position);
      break;
    case R.id.change_prior:
    	adapter.listener.onItemDelete(this.position);
      break;
    case R.id.change_after:
    	adapter.listener.onItemSelect(this.position);
    }
  }
}
