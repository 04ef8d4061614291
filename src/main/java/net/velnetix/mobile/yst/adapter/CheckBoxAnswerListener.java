/*
 * Mirrors one multiple-choice option's checked state into the adapter's answer map. Checking adds
 * an entry keyed by "WTXX_SX", the question's WT_XH, a dash and the box's view id; unchecking
 * removes that same key.
 */
package net.velnetix.mobile.yst.adapter;

import android.widget.CompoundButton;

import net.velnetix.mobile.yst.bean.QuestionOptionBean;

class CheckBoxAnswerListener implements CompoundButton.OnCheckedChangeListener {
    final SurveyAnswerAdapter adapter;
    private final QuestionOptionBean bean;

    CheckBoxAnswerListener(SurveyAnswerAdapter adapter, QuestionOptionBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        if (checked) {
            // The value is the id itself, so checking option 2 of question 3 puts "2" under
            // "WTXX_SX3-2".
            adapter.answers.put("WTXX_SX" + bean.getWT_XH() + "-" + buttonView.getId(), buttonView.getId() + "");
        } else {
            adapter.answers.remove("WTXX_SX" + bean.getWT_XH() + "-" + buttonView.getId());
        }
    }
}
