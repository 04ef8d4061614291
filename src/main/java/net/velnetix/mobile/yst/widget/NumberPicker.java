package net.velnetix.mobile.yst.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.velnetix.mobile.yst.R;

/**
 * 数字选择器：加按钮、输入框、减按钮上下排列。点按钮加减一（到头回绕），长按连续加减，
 * 输入框可直接输入数字或 displayedValues 中的文字。
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener {

    /** 输入框接受的字符 */
    static final char[] ACCEPTED_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    final EditText inputText;
    private final Button incrementButton;
    private final Button decrementButton;
    /** 不为空时按序显示这些文字代替数字，第一个对应 minValue */
    String[] displayedValues;
    int minValue;
    int maxValue;
    private int value;
    private NumberFormatter formatter;
    private SelectionChangeListener listener;
    /** 长按时连续加减的间隔（毫秒） */
    long repeatInterval = 300;
    /** 值改变并通知后为 false（忽略按钮点击），等 ReenableRunnable 刷新显示后恢复 */
    boolean actionEnabled = true;
    private final RepeatRunnable repeatRunnable = new RepeatRunnable(this);
    private final Runnable reenableRunnable = new ReenableRunnable(this);

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        View.OnLongClickListener longClick = new IncrementLongClickListener(this);
        incrementButton = new Button(context);
        incrementButton.setId(R.id.increment);
        incrementButton.setText("+");
        incrementButton.setOnClickListener(this);
        incrementButton.setOnLongClickListener(longClick);
        inputText = new EditText(context);
        inputText.setGravity(Gravity.CENTER);
        inputText.setSingleLine(true);
        inputText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        inputText.setFilters(new InputFilter[]{new NumberInputFilter(this)});
        inputText.setOnFocusChangeListener(new SelectAllFocusListener(this));
        decrementButton = new Button(context);
        decrementButton.setText("-");
        decrementButton.setOnClickListener(this);
        decrementButton.setOnLongClickListener(longClick);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(incrementButton, lp);
        addView(inputText, new LayoutParams(lp));
        addView(decrementButton, new LayoutParams(lp));
        refreshState();
    }

    public void setOnChangeListener(SelectionChangeListener listener) {
        this.listener = listener;
    }

    public void setFormatter(NumberFormatter formatter) {
        this.formatter = formatter;
    }

    public void setRange(int min, int max) {
        setRange(min, max, null);
    }

    /**
     * 设置取值范围及显示文字，当前值超出范围时取最近的端点。
     */
    public void setRange(int min, int max, String[] displayedValues) {
        this.displayedValues = displayedValues;
        minValue = min;
        maxValue = max;
        value = Math.max(min, Math.min(max, value));
        refreshState();
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        refreshState();
    }

    public int getValue() {
        return value;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        incrementButton.setEnabled(enabled);
        decrementButton.setEnabled(enabled);
        inputText.setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        if (!actionEnabled) {
            return;
        }
        validateInputTextView(inputText);
        if (!inputText.hasFocus()) {
            inputText.requestFocus();
        }
        changeValueByOne(v == incrementButton);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 松手时停止长按引起的连续加减
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removeAllCallbacks();
        }
        return super.dispatchTouchEvent(event);
    }

    /** 加一或减一，超出范围时回绕到另一端 */
    void changeValueByOne(boolean increment) {
        int next = increment ? value + 1 : value - 1;
        if (next > maxValue) {
            next = minValue;
        } else if (next < minValue) {
            next = maxValue;
        }
        changeCurrent(next);
    }

    void postChangeValueByOne(boolean increment, long delayMillis) {
        repeatRunnable.setIncrement(increment);
        postDelayed(repeatRunnable, delayMillis);
    }

    void removeAllCallbacks() {
        removeCallbacks(repeatRunnable);
    }

    private void changeCurrent(int current) {
        int previous = value;
        value = current;
        refreshState();
        if (listener != null && previous != current) {
            actionEnabled = false;
            listener.onSelectionChange(this, previous, current);
            post(reenableRunnable);
        }
    }

    /** 按当前值刷新输入框文字 */
    void refreshState() {
        String text;
        if (displayedValues != null && value - minValue < displayedValues.length) {
            text = displayedValues[value - minValue];
        } else if (formatter != null) {
            text = formatter.format(value);
        } else {
            text = String.valueOf(value);
        }
        inputText.setText(text);
        inputText.setSelection(inputText.getText().length());
    }

    /** 把文字换成值：先按 displayedValues 前缀匹配（不分大小写），再按数字解析，都不行时为 minValue */
    int getSelectedPos(String str) {
        if (displayedValues != null) {
            String lower = str.toLowerCase();
            for (int i = 0; i < displayedValues.length; i++) {
                if (displayedValues[i].toLowerCase().startsWith(lower)) {
                    return minValue + i;
                }
            }
        }
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return minValue;
        }
    }

    /** 输入过滤替换文字之后再选中 start 到 end 的部分 */
    void setInputSelection(final int start, final int end) {
        post(new Runnable() {
            @Override
            public void run() {
                int length = inputText.getText().length();
                inputText.setSelection(Math.min(start, length), Math.min(end, length));
            }
        });
    }

    /** 按输入框文字取值，超出范围时恢复原值显示 */
    void validateInputTextView(View v) {
        String str = String.valueOf(((EditText) v).getText());
        if (str.length() == 0) {
            refreshState();
            return;
        }
        int selected = getSelectedPos(str);
        if (selected >= minValue && selected <= maxValue && selected != value) {
            changeCurrent(selected);
        } else {
            refreshState();
        }
    }
}
