/*
 * Receives the taxpayer number typed into the dialog that GridItemClickListener opens for item 1
 * when no user is logged in. It starts ReservationService_Activity with that number as the nsrsbh
 * extra, reaching the activity through the click listener's pagerAdapter.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;

import net.velnetix.mobile.yst.activity.ReservationService_Activity;
import net.velnetix.mobile.yst.widget.OnInputListener;

class TaxpayerNumCallback implements OnInputListener {

  final GridItemClickListener owner;

  TaxpayerNumCallback(GridItemClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onInput(String results) {
    Intent intent = new Intent();
    intent.setClass(owner.pagerAdapter.activity,
        ReservationService_Activity.class);
    intent.putExtra("nsrsbh", results);
    owner.pagerAdapter.activity.startActivity(intent);
  }
}
