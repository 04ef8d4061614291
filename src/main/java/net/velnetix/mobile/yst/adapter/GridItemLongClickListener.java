/*
 * Toggles a delete mode by long press. It shows or hides the pressed item's del_sel icon and flips
 * pagerAdapter.started, which the click listener checks.
 */
package net.velnetix.mobile.yst.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.GridViewBean;

class GridItemLongClickListener implements AdapterView.OnItemLongClickListener {

  final GridPagerAdapter pagerAdapter;

  GridItemLongClickListener(GridPagerAdapter pagerAdapter) {
    this.pagerAdapter = pagerAdapter;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view,
      int position, long id) {//长按
    ImageView delImg = (ImageView) view.findViewById(R.id.del_sel);
    GridViewBean selectedItem = (GridViewBean) parent.getItemAtPosition(position);
    // Items with id -1 and views without the icon leave the mode unchanged. Leaving the mode
    // returns true and consumes the press; entering it returns false.
    if (selectedItem.getId() != -1) {
      if (delImg != null) {
        if (pagerAdapter.started) {
          delImg.setVisibility(View.GONE);
          pagerAdapter.started = false;
          return true;
        } else {
          delImg.setVisibility(View.VISIBLE);
          pagerAdapter.started = true;
        }
      }
    }
    return false;
  }
}
