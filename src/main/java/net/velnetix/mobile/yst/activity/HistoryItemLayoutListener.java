/*
 * Runs once after a header row has been measured and builds the matching value row of the tax
 * table. By line number HC it adds the measured height to one of two totals on the activity, and
 * it adds the detail titles when HC equals headerHeight. It also fills four amount cells formatted
 * to two decimals, with colours and "--" placeholders also chosen by HC. The row is sized to the
 * header row's height and appended to infoTxtLayout.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.HistoryDataPrintBean.BODY;

class HistoryItemLayoutListener implements OnGlobalLayoutListener {
	final TaxTablesActivity activity;
	private final LinearLayout layout;
	private final BODY body;

	HistoryItemLayoutListener(TaxTablesActivity activity,
			LinearLayout layout, BODY body) {
		this.activity = activity;
		this.layout = layout;
		this.body = body;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// Removing itself first keeps later layout passes from adding this row and its height
		// again.
		layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		
		// Lines below 13 add to basisHeight and lines from 13 up add to calculationHeight. A null
		// or empty HC adds to neither, and non-numeric HC text throws NumberFormatException.
		if (body.getHC() != null && !body.getHC().equals("") && Integer.parseInt(body.getHC()) < 13) {
			activity.basisHeight+=layout.getHeight();
		} else if(body.getHC() != null && !body.getHC().equals("")
				&& Integer.parseInt(body.getHC()) >= 13){
			activity.calculationHeight+=layout.getHeight();
		}
		// The titles come after the line whose HC equals the reply's row count, for example HC
		// "20" when 20 rows arrived.
		if (body.getHC() != null && !body.getHC().equals("") && Integer.parseInt(body.getHC()) == activity.headerHeight) {
			activity.addTaxDetailTitles();
		}
		View contentView = activity.getLayoutInflater().inflate(
				R.layout.item_tax_header_infos, null);
		TextView textView1 = (TextView) contentView
				.findViewById(R.id.project);
		// A null amount shows as 0.00; non-numeric text throws NumberFormatException.
		textView1.setText(String.format(
				"%.2f",
				Double.parseDouble(body.getBQS_YSHWJLW() == null ? "0.00" : body
						.getBQS_YSHWJLW())));
		TextView textView2 = (TextView) contentView
				.findViewById(R.id.columns);
		textView2.setText(String.format("%.2f",
				Double.parseDouble(body.getBQS_YSFW() == null ? "0.00" : body
						.getBQS_YSFW())));
		TextView textView3 = (TextView) contentView
				.findViewById(R.id.other_project);
		textView3.setText(String.format(
				"%.2f",
				Double.parseDouble(body.getBNLJ_YSHWJLW() == null ? "0.00" : body
						.getBNLJ_YSHWJLW())));
		TextView textView4 = (TextView) contentView
				.findViewById(R.id.other_columns);
		textView4.setText(String.format("%.2f",
				Double.parseDouble(body.getBNLJ_YSFW() == null ? "0.00" : body
						.getBNLJ_YSFW())));
		if ("1".equals(body.getHC()) || "3".equals(body.getHC())
				|| "7".equals(body.getHC())
				|| "8".equals(body.getHC())
				|| "9".equals(body.getHC())
				|| "10".equals(body.getHC())
				|| "11".equals(body.getHC())
				|| "13".equals(body.getHC())) {
			textView1.setTextColor(Color.GRAY);
			textView2.setTextColor(Color.BLACK);
			textView3.setTextColor(Color.GRAY);
			textView4.setTextColor(Color.BLACK);
		} else if ("2".equals(body.getHC())
				|| "12".equals(body.getHC())
				|| "14".equals(body.getHC())
				|| "20".equals(body.getHC())) {
			textView1.setTextColor(activity.getResources().getColor(R.color.tab_blue));
			textView2.setTextColor(activity.getResources().getColor(R.color.tab_blue));
			textView3.setTextColor(Color.GRAY);
			textView4.setTextColor(Color.GRAY);
		} else {
			textView1.setTextColor(Color.GRAY);
			textView2.setTextColor(Color.GRAY);
			textView3.setTextColor(Color.GRAY);
			textView4.setTextColor(Color.GRAY);
		}
		if("4".equals(body.getHC()) || "5".equals(body.getHC())){
			textView2.setText("--");
			textView4.setText("--");
		}else if("12".equals(body.getHC()) || "14".equals(body.getHC()) || "20".equals(body.getHC())){
			textView3.setText("--");
			textView4.setText("--");
		}
		LinearLayout textLayout = (LinearLayout) contentView
				.findViewById(R.id.linear2);
		LinearLayout.LayoutParams textParam = (LinearLayout.LayoutParams) textLayout
				.getLayoutParams();
		// The value row takes the measured height of its header row, so the two rows match.
		textParam.height = layout.getHeight();

		LinearLayout labelsLayout = new LinearLayout(
				activity);
		labelsLayout.setGravity(Gravity.CENTER_VERTICAL);
		// Each value row is four fifths of the screen width wide and fills its parent's height.
		labelsLayout.setLayoutParams(new LinearLayout.LayoutParams(
				activity.screenWidth * 4 / 5,
				ViewGroup.LayoutParams.MATCH_PARENT));
		labelsLayout.setOrientation(LinearLayout.VERTICAL);
		labelsLayout.addView(contentView);
		activity.infoTxtLayout.addView(labelsLayout);
	}
}
