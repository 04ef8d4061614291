/*
 * Forwards a click to the owner adapter's listener as onItemChanged with the position captured at
 * creation; with no listener set, the click does nothing.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;

class ScaleTaxItemClickListener implements View.OnClickListener {
  final MessageScaleTaxAdapter owner;
  private final int position;

  ScaleTaxItemClickListener( MessageScaleTaxAdapter owner,  int position) {
    this.owner = owner;
    this.position = position;
  }
  
  @Override
  public void onClick(View v) {
    if (this.owner.listener != null) {
      this.owner.listener.onItemChanged(this.position);
    }

  }
}
