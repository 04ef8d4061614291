/*
 * Builds one survey question per list row and collects all answers in one shared map that
 * RadioAnswerListener, CheckBoxAnswerListener and AnswerTextWatcher write into. getView adds a
 * radio group when WT_LX is "1", check boxes when it is "2" and a text field otherwise. It then
 * restores any earlier answer from the map, so rows scrolled back into view come back filled in.
 * Each drawn row also records its question's WT_XH, WSDC_ID, WT_ID and WT_LX under keys ending in
 * WT_XH. getAnswers returns the live map, so a question contributes these keys only once its row
 * has been shown.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.QuestionOptionBean;

public class SurveyAnswerAdapter extends BaseAdapter {

    private ArrayList<QuestionOptionBean> items;
    private Activity ctx;
    /**
     * Package-visible so the listeners can write into it. Keys are a prefix plus the question's
     * WT_XH, and for check boxes also a dash and the option id; all values are strings.
     */
    HashMap<String, String> answers = new HashMap<String, String>();

    public SurveyAnswerAdapter(Activity context) {
        this.ctx = context;
        items = new ArrayList<QuestionOptionBean>();
    }

    public HashMap<String, String> getAnswers() {
        return answers;
    }

    public QuestionOptionBean getOption(int position) {
        return items.get(position);
    }

    /**
     * Replaces the list reference without notifying the view. The answer map is kept, so earlier
     * answers stay keyed by WT_XH.
     */
    public void setItems(ArrayList<QuestionOptionBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int p) {
        return getOption(p);
    }

    @Override
    public long getItemId(int p) {
        return p;
    }

    @Override
    public View getView(int p, View view, ViewGroup conv) {

        // The recycled view is ignored and a new row is inflated each time, so no listener from an
        // old row is left writing another question's answers. Answer state lives only in the
        // answers map.
        view = View.inflate(ctx, R.layout.item_surveyquestion, null);
        TextView title = (TextView) view.findViewById(R.id.survey_title);
        LinearLayout option = (LinearLayout) view.findViewById(R.id.survey_option);

        final QuestionOptionBean bean = this.getOption(p);

        title.setText(bean.getWT_XH() + "、" + bean.getWT_BT());

        // 动态创建题目回答 形式
        LinearLayout layout = new LinearLayout(ctx);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);

        // WT_LX selects the input kind: "1" is single choice, "2" is multiple choice, and any
        // other value gets a free-text field.
        if (bean.getWT_LX().equals("1")) {
            final RadioGroup answerRadio = new RadioGroup(ctx);
            answerRadio.setOnCheckedChangeListener(new RadioAnswerListener(this, bean));
            answerRadio.setOrientation(RadioGroup.VERTICAL);

            for (int i = 0; i < bean.getQUESTION_ITEM().size(); i++) {
                RadioButton radio = new RadioButton(ctx);
                radio.setPadding(0, 5, 0, 5);
                // Button ids are the 1-based option index, and that id is what the listener
                // stores. For example, picking the third option of question 4 stores "3" under
                // "WTXX_SX4".
                radio.setId(i + 1);
                radio.setTextSize(12);
                radio.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.invioce_radio_selector), null, null, null);
                radio.setCompoundDrawablePadding(10);
                radio.setButtonDrawable(new ColorDrawable());
                radio.setGravity(Gravity.CENTER_VERTICAL);
                radio.setText(bean.getQUESTION_ITEM().get(i).getWTXX_NR());

                answerRadio.addView(radio);
            }
            layout.addView(answerRadio);
            option.addView(layout);

            // 得到已作过答案
            if (answers.get("WTXX_SX" + bean.getWT_XH()) != null) {
                // The listener is already attached, so restoring the check writes the same value
                // back into the map.
                answerRadio.check(Integer.parseInt(answers.get("WTXX_SX" + bean.getWT_XH())));
            }

        } else if (bean.getWT_LX().equals("2")) {

            for (int i = 0; i < bean.getQUESTION_ITEM().size(); i++) {

                CheckBox item = new CheckBox(ctx);
                item.setGravity(Gravity.CENTER_VERTICAL);
                item.setPadding(0, 5, 0, 5);
                // Check-box ids are also the 1-based option index. A question with three options
                // uses ids 1 to 3 and gets one map key per checked option.
                item.setId(i + 1);
                item.setTextSize(12);
                item.setCompoundDrawablesWithIntrinsicBounds(ctx.getResources().getDrawable(R.drawable.survey_check_selector), null, null, null);
                item.setCompoundDrawablePadding(10);
                item.setButtonDrawable(new ColorDrawable());
                item.setText(bean.getQUESTION_ITEM().get(i).getWTXX_NR());

                item.setOnCheckedChangeListener(new CheckBoxAnswerListener(this, bean));

                // 得到已作过答案
                if (answers.get("WTXX_SX" + bean.getWT_XH() + "-" + item.getId()) != null) {
                    // The listener was set before this call, so restoring the check puts the same
                    // key again.
                    item.setChecked(true);
                }
                layout.addView(item);
            }

            option.addView(layout);

        } else {

            final EditText input = new EditText(ctx);
            // The watcher is added before the saved text is restored below. The setText therefore
            // stores the text again, trimmed and without newlines.
            input.addTextChangedListener(new AnswerTextWatcher(this,bean,input));

            input.setMinHeight(120);
            input.setGravity(Gravity.TOP);
            input.setTextSize(13);
            input.setBackgroundResource(R.drawable.survey_shape_edittext);
            layout.addView(input);
            option.addView(layout);

            // 得到已作过答案
            if (answers.get("WSDC_WJYJ" + bean.getWT_XH()) != null) {
                input.setText(answers.get("WSDC_WJYJ" + bean.getWT_XH()));
            }
        }

        // These entries are written on every draw of the row, overwriting the previous values for
        // the same WT_XH.
        answers.put("MAX" + bean.getWT_XH(), bean.getWT_XH());
        // 保存其他提交参数
        answers.put("WSDC_ID" + bean.getWT_XH(), bean.getWSDC_ID());
        answers.put("WT_ID" + bean.getWT_XH(), bean.getWT_ID());
        answers.put("WT_LX" + bean.getWT_XH(), bean.getWT_LX());

        return view;
    }

}
