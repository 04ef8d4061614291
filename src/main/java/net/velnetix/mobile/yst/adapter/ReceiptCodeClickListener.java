/*
 * Opens the receipt code screen for one application: on click it starts InvoiceReceiptCodeActivity
 * through the adapter's context, passing the bean's instance id as the string extra "ywsqid". The
 * bean is fixed when the listener is made, once per row bind.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;
import android.view.View;

import net.velnetix.mobile.yst.activity.InvoiceReceiptCodeActivity;
import net.velnetix.mobile.yst.bean.ApplicationInfoBean;

class ReceiptCodeClickListener implements View.OnClickListener {
  final DeleteInfoAdapter adapter;
  private final ApplicationInfoBean bean;

  ReceiptCodeClickListener( DeleteInfoAdapter adapter,  ApplicationInfoBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }
  
  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.putExtra("ywsqid", this.bean.getINSTANCE_ID() + "");
    intent.setClass(this.adapter.context, InvoiceReceiptCodeActivity.class);
    this.adapter.context.startActivity(intent);
  }
}
