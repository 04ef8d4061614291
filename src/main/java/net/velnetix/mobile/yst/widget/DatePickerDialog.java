/*
 * Shows a date-choosing dialog around a DatePicker, titled with the please_choose string, with
 * cancel and confirm buttons. The setters forward to the picker and take effect only once initView
 * has found it; before that they do nothing. Confirm reads year, month and day from the picker,
 * hands them to the DatePickerCallback, then dismisses.
 */
package net.velnetix.mobile.yst.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.R;

/**
 * 自定义日期选择对话框
 */
public class DatePickerDialog extends BaseDialog {

    private DatePicker datePicker; // 日期选择控件
    private TextView titleView; // 标题
    private Button cancelButton; // 取消按钮
    private Button confirmButton; // 确定按钮
    private Context context;
    private DatePickerCallback callback;

    public DatePickerDialog(Context context, DatePickerCallback callback) {
        super(context, R.style.DatePicker_NumberPicker);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_date_pick);
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        titleView = (TextView) findViewById(R.id.title);
        cancelButton = (Button) findViewById(R.id.cancel);
        confirmButton = (Button) findViewById(R.id.confirm);
        // The title is read from resources through the context kept by the constructor.
        titleView.setText(context.getResources().getString(R.string.please_choose));
    }

    @Override
    protected void initListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    // 用于初始化设置显示日期
    public void setDate(int year, int month) {
        if (datePicker != null) {
            datePicker.setYearMonth(year, month);
        }
    }

    /**
     * @param yearAndmouthenable 年、月是否可选
     */
    public void setYearAndMonthEnabled(boolean yearAndmouthenable) {
        if (datePicker != null) {
            datePicker.setYearAndMouthEnable(yearAndmouthenable);
        }
    }

    /**
     * @param dayVisible 是否显示日
     */
    public void setDayVisible(boolean dayVisible) {
        if (datePicker != null) {
            datePicker.setDayShow(dayVisible);
        }
    }

    @Override
    protected void handleClick(View view) {
        // Clicks on any other view fall through the switch and are ignored.
        switch (view.getId()) {
            case R.id.cancel: {
                dismiss();
                break;
            }
            case R.id.confirm: {
                // The callback must be non-null here; cancel closes without ever calling it.
                callback.onDateSet(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDay());
                dismiss();
                break;
            }
        }
    }
}
