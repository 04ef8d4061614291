/*
 * Click handler that opens TaxTablesActivity for one tax query result. It passes the Tax_queryBean
 * as the "Tax_queryBean" extra and starts the activity from the TaxQueryCheckoutAdapter's context.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;
import android.view.View;

import net.velnetix.mobile.yst.activity.TaxTablesActivity;
import net.velnetix.mobile.yst.bean.Tax_queryBean;

class TaxTablesClickListener implements View.OnClickListener {
    final TaxQueryCheckoutAdapter adapter;
    private final Tax_queryBean bean;

    TaxTablesClickListener(final TaxQueryCheckoutAdapter adapter, final Tax_queryBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(final View view) {
        final Intent i = new Intent();
        i.setClass(adapter.context, TaxTablesActivity.class);
        // The bean travels inside the Intent, so it must be Parcelable or Serializable for
        // putExtra to accept it.
        i.putExtra("Tax_queryBean", this.bean);
        adapter.context.startActivity(i);
    }
}
