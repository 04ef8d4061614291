/*
 * Records a radio selection for one survey row by writing the chosen option's QUE_ID-OPT_ID-SCORE
 * key into the adapter's answers under "DA" plus the row position.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import net.velnetix.mobile.yst.bean.UserOptionBean;

class UserRatingCheckListener implements OnCheckedChangeListener{
	private final int position;
	private final UserOptionBean option;
	final UserRatingAdapter adapter;

	UserRatingCheckListener(UserRatingAdapter adapter,
			int position, UserOptionBean bean){
		this.adapter = adapter;
		this.position = position;
		this.option = bean;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// checkedId is used as an index into QUESTION_ITEM, relying on the buttons having ids 0 to
		// n-1.
		this.adapter.answers.put("DA"+position, option.getQUE_ID()+"-"
				+option.getQUESTION_ITEM().get(checkedId).getOPT_ID()+"-"
				+option.getQUESTION_ITEM().get(checkedId).getSCORE());
	}

}
