/*
 * Keeps a free-text survey answer in the owning adapter's shared answer map. After every edit it
 * stores the field's whole current text under "WSDC_WJYJ" followed by the question's WT_XH.
 */
package net.velnetix.mobile.yst.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import net.velnetix.mobile.yst.bean.QuestionOptionBean;

class AnswerTextWatcher implements TextWatcher {
    final SurveyAnswerAdapter adapter;
    private final QuestionOptionBean bean;
    private final EditText input;

    AnswerTextWatcher(SurveyAnswerAdapter adapter, QuestionOptionBean bean, EditText input) {
        this.adapter = adapter;
        this.bean = bean;
        this.input = input;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the EditText rather than from s, and newlines are removed before
        // trimming. For example, " a\nb " is stored as "ab".
        adapter.answers.put("WSDC_WJYJ" + bean.getWT_XH(), input.getText().toString().replace("\n", "").trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
