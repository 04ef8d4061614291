/*
 * Builds one survey question per row, adding a horizontal RadioGroup with a button per option, and
 * keeps each row's chosen answer in answers. The stored answer is read to restore the selection
 * when the row is rebuilt, and written both through UserRatingCheckListener on each check change
 * and directly after the default check. Each key is "DA" plus the row position, and each value
 * joins QUE_ID, OPT_ID and SCORE with hyphens. getSurveyId returns the WJ_ID of the row bound
 * last.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.UserOptionBean;

/**
 * 在线评价options
 */
public class UserRatingAdapter extends BaseAdapter {

	private ArrayList<UserOptionBean> items;
	private Activity activity;
	/**
	 * Package-private so UserRatingCheckListener can write to it; getAnswers hands out this same
	 * map, so callers see later changes.
	 */
	HashMap<String, String> answers = new HashMap<String, String>();
	private String surveyId;

	public HashMap<String, String> getAnswers() {
		return answers;
	}

	public UserRatingAdapter(Activity activity) {
		this.activity = activity;
		// Starts with an empty list so the adapter has zero rows before setItems; a later null
		// list also counts as zero.
		items = new ArrayList<UserOptionBean>();
	}

	public UserOptionBean getOption(int position) {
		return items.get(position);
	}

	public void setItems(ArrayList<UserOptionBean> items) {
		this.items = items;
	}

	public String getSurveyId() {
		return surveyId;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getOption(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so each radio group is
		// built from scratch and its selection comes only from answers.
		convertView = View.inflate(activity, R.layout.item_userrating, null);
		TextView title = (TextView) convertView
				.findViewById(R.id.survey_title);
		TextView decrip = (TextView) convertView.findViewById(R.id.txt_desc);
		LinearLayout layout = (LinearLayout) convertView
				.findViewById(R.id.survey_option);
		final UserOptionBean bean = getOption(position);
		surveyId = bean.getWJ_ID();
		// The description is the first option's OPT_DESC, or empty when there are no options.
		decrip.setText(bean.getQUESTION_ITEM() == null || bean.getQUESTION_ITEM().isEmpty() ? "" : bean
				.getQUESTION_ITEM().get(0).getOPT_DESC());
		title.setText(bean.getQUE_TITLE());

		// 添加radio
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setGravity(Gravity.CENTER_VERTICAL);
		linearLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		RadioGroup radioGroup = new RadioGroup(activity);
		// The listener is attached before the check below, so that check also fires it.
		radioGroup.setOnCheckedChangeListener(new UserRatingCheckListener(this, position, bean));
		radioGroup.setOrientation(RadioGroup.HORIZONTAL);
		radioGroup.setGravity(Gravity.CENTER);
		// Null until this row has an answer; a value that matches no option leaves checkedIndex at
		// 0.
		String saved = answers.get("DA"+position);
		int checkedIndex = 0;
		for (int j = 0; bean.getQUESTION_ITEM() != null && j < bean.getQUESTION_ITEM().size(); j++) {
			RadioButton radio = new RadioButton(activity);
			radio.setPadding(10, 0, 10, 0);
			// the button id is the option's index, read back by the check listener
			radio.setId(j);
			radio.setTextSize(12);
			Drawable drawable = activity.getResources().getDrawable(R.drawable.invioce_radio_selector);
			radio.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);  
			radio.setCompoundDrawablePadding(10);  
			radio.setButtonDrawable(new ColorDrawable());
			radio.setGravity(Gravity.CENTER_VERTICAL);
			radio.setText(bean.getQUESTION_ITEM().get(j).getOPT_CONTENT());
			// For example, a saved "Q-O2-5" equals the key of the option whose OPT_ID is O2 and
			// SCORE is 5, so that option's index becomes checkedIndex.
			if (saved != null && saved.equals(bean.getQUE_ID()+"-"
					+ bean.getQUESTION_ITEM().get(j).getOPT_ID()+"-"
					+bean.getQUESTION_ITEM().get(j).getSCORE())) {
				checkedIndex = j;
			}
			radioGroup.addView(radio);
		}
		// With at least one option, the previously stored answer (or else the first option) is checked
		// and stored as this row's answer each time the row is built.
		if (bean.getQUESTION_ITEM() != null && bean.getQUESTION_ITEM().size()>0) {
			radioGroup.check(checkedIndex);
			answers.put("DA"+position, bean.getQUE_ID()+"-"
					+ bean.getQUESTION_ITEM().get(checkedIndex).getOPT_ID()+"-"
					+bean.getQUESTION_ITEM().get(checkedIndex).getSCORE());
		}
		linearLayout.addView(radioGroup);
		layout.addView(linearLayout);

		return convertView;
	}
}
