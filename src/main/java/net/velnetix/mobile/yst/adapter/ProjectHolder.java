/*
 * Caches the zhengce_title TextView of an item_change row, found once when ProjectAdapter first
 * binds that row.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class ProjectHolder
{
  TextView title;
  final ProjectAdapter adapter;

  public ProjectHolder(ProjectAdapter adapter, View view)
  {
    this.adapter = adapter;
    this.title = ((TextView)view.findViewById(R.id.zhengce_title));
  }
}
