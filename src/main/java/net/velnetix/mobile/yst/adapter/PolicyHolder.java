/*
 * Caches the zhengce_title TextView of an item_zhengce row so PolicyAdapter can set its styled
 * text on each bind.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class PolicyHolder
{
  TextView title;
  final PolicyAdapter adapter;

  public PolicyHolder(PolicyAdapter adapter, View view)
  {
    this.adapter = adapter;
    this.title = ((TextView)view.findViewById(R.id.zhengce_title));
  }
}
