/*
 * Caches the zhengce_title TextView of an item_change row so BankAdapter does not look it up on
 * each bind.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class BankHolder
{
  TextView title;
  final BankAdapter adapter;

  public BankHolder(BankAdapter adapter, View view)
  {
    this.adapter = adapter;
    this.title = ((TextView)view.findViewById(R.id.zhengce_title));
  }
}
