/*
 * Caches the icon, title, detail text and checkbox of one grid item view, so GridViewAdapter can
 * rebind them without looking them up again.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

class GridItemViewHolder {

  ImageView icon;
  TextView titleView;
  TextView detailView;
  CheckBox checkBox;

  @SuppressWarnings("UnusedDeclaration")
  final GridViewAdapter adapter;

  /**
   * Any of these ids missing from the item layout leaves its field null.
   */
  public GridItemViewHolder(GridViewAdapter adapter, View itemView) {
    this.adapter = adapter;
    this.icon = (ImageView) itemView.findViewById(R.id.app_img);
    this.titleView = (TextView) itemView.findViewById(R.id.txt);
    this.detailView = (TextView) itemView.findViewById(R.id.detail_txt);
    this.checkBox = (CheckBox) itemView.findViewById(R.id.mcheckBox);
  }
}
