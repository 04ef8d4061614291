/*
 * Binds the views of one application row and turns taps on its progress and appraise views into
 * navigation. The adapter makes one holder per row view, keeps it as the view's tag and sets
 * position on each bind. onClick uses that position to look up the bean, so both taps open a
 * screen for the bean the row currently shows.
 */
package net.velnetix.mobile.yst.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.Change_EvaluationActivity;
import net.velnetix.mobile.yst.activity.Change_progressActivity;

class DeleteInfoAdapter$ViewHolder implements View.OnClickListener {
  final DeleteInfoAdapter adapter;
  ImageView acceptImg;
  TextView acceptText;
  TextView appraiseView;
  TextView beginText;
  ImageView beginImg;
  TextView dateText;
  ImageView endImg;
  TextView endText;
  /**
   * Set by the adapter's getView after each bind; onClick reads it, so it must match the row now
   * shown.
   */
  int position;
  TextView serialNumberText;
  TextView speedProgressView;
  TextView zxingView;
  
  public DeleteInfoAdapter$ViewHolder(DeleteInfoAdapter adapter, View itemView) {
    this.adapter = adapter;
    this.serialNumberText = itemView.findViewById(R.id.serial_number);
    this.dateText = itemView.findViewById(R.id.date_application);
    this.beginText = itemView.findViewById(R.id.begin);
    this.acceptText = itemView.findViewById(R.id.accept);
    this.endText = itemView.findViewById(R.id.end);
    this.beginImg = itemView.findViewById(R.id.begin_img);
    this.acceptImg = itemView.findViewById(R.id.accept_img);
    this.endImg = itemView.findViewById(R.id.end_img);
    this.speedProgressView = itemView.findViewById(R.id.speed_progress);
    // Only these two views get this holder as click listener; the zxing view gets its own listener
    // from the adapter on every bind.
    this.speedProgressView.setOnClickListener(this);
    this.appraiseView = itemView.findViewById(R.id.appraise);
    this.appraiseView.setOnClickListener(this);
    this.zxingView = itemView.findViewById(R.id.zxing);
  }
  
  @Override
  public void onClick(View v) {
    Intent intent;
    // Both branches pass the same two extras: YWSQ_ID, the instance id of the bean at position,
    // and YWNAME, the display name of the adapter's business code; only the target activity
    // differs.
    switch (v.getId()) {
    case R.id.appraise:
    	intent = new Intent();
        intent.setClass(this.adapter.context, Change_EvaluationActivity.class);
        intent.putExtra("YWSQ_ID", this.adapter.getBeanAt(this.position).getINSTANCE_ID());
        intent.putExtra("YWNAME", this.adapter.codeToName(this.adapter.ywName));
        this.adapter.context.startActivity(intent);
      break;
    case R.id.speed_progress:
    	intent = new Intent();
        intent.setClass(this.adapter.context, Change_progressActivity.class);
        intent.putExtra("YWSQ_ID", this.adapter.getBeanAt(this.position).getINSTANCE_ID());
        intent.putExtra("YWNAME", this.adapter.codeToName(this.adapter.ywName));
        this.adapter.context.startActivity(intent);
      break;
    }
  }
}
