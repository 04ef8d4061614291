package net.velnetix.mobile.yst.adapter;

import android.view.View;

/**
 * Holds the row position fixed at creation. A click does nothing while the owner has no listener.
 */
class ScaleTaxItemClickListener implements View.OnClickListener {
  final MessageScaleTaxAdapter owner;
  private final int position;

  ScaleTaxItemClickListener( MessageScaleTaxAdapter paramMessageScaleTaxAdapter,  int paramInt) {
    this.owner = paramMessageScaleTaxAdapter;
    this.position = paramInt;
  }
  
  @Override
  public void onClick(View paramView) {
    if (this.owner.listener != null) {
      this.owner.listener.onItemChanged(this.position);
    }

  }
}
