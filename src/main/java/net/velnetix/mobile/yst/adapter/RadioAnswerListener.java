/*
 * Stores a single-choice question's selection in the adapter's answer map under "WTXX_SX" plus the
 * question's WT_XH, with the checked button's id as text.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.RadioGroup;

import net.velnetix.mobile.yst.bean.QuestionOptionBean;

class RadioAnswerListener implements RadioGroup.OnCheckedChangeListener {
    final SurveyAnswerAdapter adapter;
    private final QuestionOptionBean bean;

    RadioAnswerListener(SurveyAnswerAdapter adapter, QuestionOptionBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id of 0 is skipped. The buttons SurveyAnswerAdapter creates are numbered from 1, so a
        // real choice is never 0.
        if (checkedId != 0) {
            adapter.answers.put("WTXX_SX" + bean.getWT_XH(), "" + checkedId);
        }
    }
}
