/*
 * Shows a two-column deduction table of five rows for one filing period, loaded by a GET request
 * and recalculated as the user edits. fetchData builds the request URL from the user and period
 * held in App and queues it with AccompanyFourCallback as the response listener. populateTable
 * builds the rows from BODY elements 1 and 2, binds the ten amount EditTexts and attaches focus
 * listeners that carry the matching Body. The calc, update and validate methods read the live
 * field text, so row 3 is recomputed as row 1 plus row 2 and row 5 as row 1 plus row 2 minus row
 * 4. Each result is written both to its field and to the Body passed in.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.MessageXGMFourList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

import java.util.Locale;

public class AccompanyFour_Fragment extends Fragment {
    private LinearLayout headerLayout;
    private LinearLayout header2Layout;
    private TextView timeText;
    LinearLayout contentLayout;
    LoadingDialog loadingDialog;
    private LinearLayout titleLayout;
    private LinearLayout titleLayout2;
    /**
     * The ten amount fields are bound only in populateTable. They stay null until a response with
     * at least three BODY elements arrives, so the calc and validate methods must not run before
     * that.
     */
    private EditText initialBalanceLeft;                //期初余额左方
    EditText occurredLeft;                      //本期发生额左方
    private EditText payableDeductionLeft;              //本期应抵减税额左方
    EditText actualDeductionLeft;                       //本期实际抵减税额左方
    private EditText endingBalanceLeft;                 //期末余额左方
    private EditText initialBalanceRight;               //期初余额右方
    EditText occurredRight;                     //本期发生额右方
    private EditText payableDeductionRight;             //本期应抵减税额右方
    EditText actualDeductionRight;                      //本期实际抵减税额右方
    private EditText endingBalanceRight;                //期末余额右方
    /**
     * Starts as null; getData returns whatever this field holds at the time of the call.
     */
    MessageXGMFourList data = null;
    Handler handler = new AccompanyFourHandler(this);
    private Handler callbackHandler = null;


    /**
     * Inflates one row with its label and its formula text. The row has no parent yet, and the
     * caller attaches it with addView.
     */
    private View createRow(String col1, String col2) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_accompany_four, null);
        TextView t1 = (TextView) view.findViewById(R.id.tv_columns_one);
        TextView t2 = (TextView) view.findViewById(R.id.tv_columns_two);
        t1.setText(col1);
        t2.setText(col2);
        return view;
    }

    // 金额保留两位小数
    String formatAmount(double value) {
        // Locale.US keeps the decimal separator as '.', whatever the device locale, so
        // Double.parseDouble can read the text back.
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Row 3 for the left column is the opening balance plus the amount occurred, e.g. 100.00 +
     * 25.50 = "125.50". The result is shown in the field and stored on dataLeft with setBQYDJSE.
     */
    void calcPayableDeduction(MessageXGMFourList.Body dataLeft) {
        String res = String.format(Locale.US, "%.2f", sumLeftOpeningAndOccurred());
        payableDeductionLeft.setText(res);
        dataLeft.setBQYDJSE(res);
    }

    /**
     * Writes row 5 for the left column to the field and to data with setQMYE, e.g. 100.00 + 25.50
     * - 20.00 = "105.50".
     */
    void updateLeftEnding(MessageXGMFourList.Body data) {
        String res = String.format(Locale.US, "%.2f", calcLeftEndingBalance());
        endingBalanceLeft.setText(res);
        data.setQMYE(res);
    }

    /**
     * Empty text counts as 0.0. Text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    private double getEditTextValue(EditText editText) {
        String tmp = null == editText.getText().toString() || "".equals(editText.getText().toString()) ? "0.0" : editText.getText().toString();
        double result = Double.parseDouble(tmp);
        return result;
    }

    /**
     * Right-column counterpart of calcPayableDeduction, stored on dataRight with setBQYDJSE.
     */
    void calcRightDeduction(MessageXGMFourList.Body dataRight) {
        String res = String.format(Locale.US, "%.2f", sumRightOpeningAndOccurred());
        payableDeductionRight.setText(res);
        dataRight.setBQYDJSE(res);
    }

    /**
     * Reads the fields rather than the Body, so values the user typed but that are not yet stored
     * on the Body still count.
     */
    private double sumLeftOpeningAndOccurred() {
        double balance = getEditTextValue(initialBalanceLeft);
        double hasOcurred = getEditTextValue(occurredLeft);

        return hasOcurred + balance;
    }

    private double sumRightOpeningAndOccurred() {
        double balance = getEditTextValue(initialBalanceRight);
        double hasOcurred = getEditTextValue(occurredRight);
        return balance + hasOcurred;
    }

    /**
     * Only null is mapped to zero. An empty string still makes Double.parseDouble throw
     * NumberFormatException.
     */
    double parseValue(String text) {
        return Double.parseDouble(text == null ? "0.0" : text);
    }

    /**
     * Makes a field editable and shows it in black; a null field is ignored.
     */
    private void enableEditable(EditText textView) {
        if (null != textView) {
            textView.setEnabled(true);
            textView.setTextColor(Color.BLACK);
        }
    }

    /**
     * Read-only and gray; used for every locked field except the opening balances.
     */
    private void lockGrayField(EditText textView) {
        if (null != textView) {
            textView.setTextColor(Color.GRAY);
            textView.setEnabled(false);//只读
        }
    }

    /**
     * Read-only and blue; used for the opening balances. It needs the fragment to be attached,
     * since the color is read through getActivity().
     */
    private void lockBlueField(EditText textView) {
        if (null != textView) {
            textView.setTextColor(getActivity().getResources().getColor(R.color.tab_blue));
            textView.setEnabled(false);//只读
        }
    }

    /**
     * Null counts as zero and passes. Any negative value, e.g. "-0.01", shows the error toast and
     * returns false.
     */
    boolean validateNonNegative(String value) {
        double decimal = Double.parseDouble(null == value ? "0.0" : value);
        if (decimal < 0) {
            showError("您输入的数字有误！");
            return false;
        }
        return true;
    }

    private void showError(String error) {
        MessageToast.showToast(getActivity(), error);
    }

    /**
     * Rows 1 and 2 are read directly instead of the row 3 field, so the result matches 1 + 2 - 4
     * even if row 3 has not been refreshed.
     */
    private double calcLeftEndingBalance() {
        double balance = getEditTextValue(initialBalanceLeft);
        double occurred = getEditTextValue(occurredLeft);
        double actualDeduction = getEditTextValue(actualDeductionLeft);
        return balance + occurred - actualDeduction;
    }

    /**
     * Enforces the 4<=3 rule for the left column: with an opening balance of 100.00 and 25.50
     * occurred, 130 is rejected because it exceeds 125.50, while 125.50 passes.
     */
    boolean validateLeftDeduction(String value) {
        double balance = getEditTextValue(initialBalanceLeft);
        double occurred = getEditTextValue(occurredLeft);
        if (parseValue(value) > balance + occurred) {
            showError("您输入的数字有误！");
            return false;
        }
        return true;
    }

    void updateRightEnding(MessageXGMFourList.Body dataRight) {
        String res = String.format(Locale.US, "%.2f", calcRightEndingBalance());
        endingBalanceRight.setText(res);
        dataRight.setQMYE(res);
    }

    /**
     * Right-column counterpart of calcLeftEndingBalance, giving rows 1 + 2 - 4.
     */
    private double calcRightEndingBalance() {
        double balance = getEditTextValue(initialBalanceRight);
        double ocurred = getEditTextValue(occurredRight);
        double deduction = getEditTextValue(actualDeductionRight);
        return balance + ocurred - deduction;
    }

    /**
     * The local variable shadows the field, so the field is read through this.occurredRight.
     */
    boolean validateRightDeduction(String value) {
        double initialRight = getEditTextValue(initialBalanceRight);
        double occurredRight = getEditTextValue(this.occurredRight);
        if (parseValue(value) > initialRight + occurredRight) {
            showError("您输入的数字有误！");
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        View v = inflater.inflate(R.layout.accompany_tax, container, false);
        bindViews(v);
        return v;
    }

    private void bindViews(View v) {
        headerLayout = (LinearLayout) v.findViewById(R.id.txt_header);
        header2Layout = (LinearLayout) v.findViewById(R.id.txt_header2);
        // The second header and the second title row are hidden, so only the first set shows the
        // table.
        header2Layout.setVisibility(View.GONE);
        contentLayout = (LinearLayout) v.findViewById(R.id.linear_perent);
        titleLayout = (LinearLayout) v.findViewById(R.id.title_header);
        titleLayout2 = (LinearLayout) v.findViewById(R.id.title_header2);
        titleLayout2.setVisibility(View.GONE);
        timeText = (TextView) v.findViewById(R.id.tv_time);
        // The request is started while the views are bound. Any exception from building or queuing
        // it is caught, so onCreateView still returns the view.
        try {
            fetchData();
        } catch (Exception e) {
        }

    }

    private View inflateTopRow() {
        return getActivity().getLayoutInflater().inflate(R.layout.item_top_accompanyfour, null);
    }

    void populateTable(MessageXGMFourList msg) {
        // BODY must have at least three elements, and elements 1 and 2 must be non-null; element 0
        // is not used. Otherwise nothing is drawn and the amount fields stay null.
        if (null != msg && null != msg.getBODY() && msg.getBODY().size() > 2 && null != msg.getBODY().get(1) && null != msg.getBODY().get(2)) {
            View titles = inflateTopRow();
            // Rows are appended to the existing layouts and nothing is removed first, so each call
            // adds another set of rows.
            titleLayout.addView(titles);
            MessageXGMFourList.Body dataLeft = msg.getBODY().get(1);
            MessageXGMFourList.Body dataRight = msg.getBODY().get(2);
            // The second argument is the row number or formula shown next to the label; the
            // amounts go into the row's EditTexts below.
            View qichuyue = createRow("期初余额", "1");
            View bqfsze = createRow("本期发生额", "2");
            View bqydjse = createRow("本期应抵减税额", "3=1+2");
            View bqsjdjse = createRow("本期实际抵减税额", "4<=3");
            View qimoyue = createRow("期末余额", "5=3-4");
            headerLayout.addView(qichuyue);
            headerLayout.addView(bqfsze);
            headerLayout.addView(bqydjse);
            headerLayout.addView(bqsjdjse);
            headerLayout.addView(qimoyue);
            // In every row, tv_columns_three holds the left amount and tv_columns_four the right
            // amount.
            initialBalanceLeft = (EditText) qichuyue.findViewById(R.id.tv_columns_three);
            occurredLeft = (EditText) bqfsze.findViewById(R.id.tv_columns_three);
            payableDeductionLeft = (EditText) bqydjse.findViewById(R.id.tv_columns_three);
            actualDeductionLeft = (EditText) bqsjdjse.findViewById(R.id.tv_columns_three);
            endingBalanceLeft = (EditText) qimoyue.findViewById(R.id.tv_columns_three);
            initialBalanceRight = (EditText) qichuyue.findViewById(R.id.tv_columns_four);
            occurredRight = (EditText) bqfsze.findViewById(R.id.tv_columns_four);
            payableDeductionRight = (EditText) bqydjse.findViewById(R.id.tv_columns_four);
            actualDeductionRight = (EditText) bqsjdjse.findViewById(R.id.tv_columns_four);
            endingBalanceRight = (EditText) qimoyue.findViewById(R.id.tv_columns_four);
            //绑定默认值
            initialBalanceLeft.setText(String.format(Locale.US, "%.2f", parseValue(dataLeft.getQCYE())));
            initialBalanceRight.setText(String.format(Locale.US, "%.2f", parseValue(dataRight.getQCYE())));
            occurredLeft.setText(String.format(Locale.US, "%.2f", parseValue(dataLeft.getBQFSE())));
            occurredRight.setText(String.format(Locale.US, "%.2f", parseValue(dataRight.getBQFSE())));
            payableDeductionLeft.setText(String.format(Locale.US, "%.2f", parseValue(dataLeft.getBQYDJSE())));
            payableDeductionRight.setText(String.format(Locale.US, "%.2f", parseValue(dataRight.getBQYDJSE())));
            actualDeductionLeft.setText(String.format(Locale.US, "%.2f", parseValue(dataLeft.getBQSJDJSE())));
            actualDeductionRight.setText(String.format(Locale.US, "%.2f", parseValue(dataRight.getBQSJDJSE())));
            endingBalanceLeft.setText(String.format(Locale.US, "%.2f", parseValue(dataLeft.getQMYE())));
            endingBalanceRight.setText(String.format(Locale.US, "%.2f", parseValue(dataRight.getQMYE())));
            // The same listener instance is shared by all ten fields.
            initialBalanceLeft.setOnEditorActionListener(editorActionListener);
            occurredLeft.setOnEditorActionListener(editorActionListener);
            payableDeductionLeft.setOnEditorActionListener(editorActionListener);
            actualDeductionLeft.setOnEditorActionListener(editorActionListener);
            endingBalanceLeft.setOnEditorActionListener(editorActionListener);
            initialBalanceRight.setOnEditorActionListener(editorActionListener);
            occurredRight.setOnEditorActionListener(editorActionListener);
            payableDeductionRight.setOnEditorActionListener(editorActionListener);
            actualDeductionRight.setOnEditorActionListener(editorActionListener);
            endingBalanceRight.setOnEditorActionListener(editorActionListener);
            //设置期初余额不可编辑
            lockBlueField(initialBalanceLeft);
            lockBlueField(initialBalanceRight);
            //设置本期发生额右侧列不可编辑
            enableEditable(occurredLeft);
            lockGrayField(occurredRight);
            //设置本期实际抵减税额右侧不可编辑
            enableEditable(actualDeductionLeft);
            lockGrayField(actualDeductionRight);
            //设置本期应抵减税额不可编辑
            lockGrayField(payableDeductionRight);
            lockGrayField(payableDeductionLeft);
            //设置期末余额不可编辑
            lockGrayField(endingBalanceLeft);
            lockGrayField(endingBalanceRight);
            //设置监听发生额
            occurredLeft.setOnFocusChangeListener(new AccompanyFourOccurredLeftFocusListener(this, dataLeft));
            occurredRight.setOnFocusChangeListener(new AccompanyFourOccurredRightFocusListener(this, dataRight));
            //设置本期实际抵减税额监听
            actualDeductionLeft.setOnFocusChangeListener(new AccompanyFocusListener(this, dataLeft));
            actualDeductionRight.setOnFocusChangeListener(new AccompanyFourDeductionRightFocusListener(this, dataRight));
            // The touch listener on the content container is given this fragment.
            contentLayout.setOnTouchListener(new FocusOnTouchListener(this));
            //显示所属期
            String startTime = msg.getSSSQ_Q() == null ? "" : msg.getSSSQ_Q();
            String endTime = msg.getSSSQ_Z() == null ? "" : msg.getSSSQ_Z();
            timeText.setText(startTime + getResources().getString(R.string.yst_to) + endTime);
        }
    }

    /**
     * This field initializer runs when the fragment is constructed, so the listener already exists
     * when populateTable assigns it.
     */
    private TextView.OnEditorActionListener editorActionListener = new FocusNextListener(
            this);

    private void fetchData() {
        // A missing user only yields an empty tax id, and the request continues. A missing start
        // or end of the period returns early, with no dialog and no request.
        String nsrsbh = App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH();
        String ssqz = App.getInstance().getTreeListBean() == null ? "" : App.getInstance().getTreeListBean().getSSSQ_Z();
        if (null == ssqz || ssqz.equals("")) {
            return;
        }
        String ssqq = App.getInstance().getTreeListBean() == null ? "" : App.getInstance().getTreeListBean().getSSSQ_Q();
        if (null == ssqq || ssqq.equals("")) {
            return;
        }
        // Dashes are removed from both period ends before they are put into the serial number.
        String skssqq = ssqq.replaceAll("-", "");
        String skssqz = ssqz.replaceAll("-", "");
        String sbbzl = "101012003";
        // The serial number is the tax id, start, end and sbbzl joined with no separators.
        String lsh = nsrsbh + skssqq + skssqz + sbbzl;
        String djxh = App.getInstance().getLoginListBean() == null ? "" : App.getInstance().getLoginListBean().getDJXH();
        // A null channel id is sent as "", and the "api_key" value is read from the activity's
        // meta-data through AppUtil.getMetaData.
        String url = TaxServiceApi.initXgmFb2Wssb(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil
                        .getMetaData
                                (getActivity(),
                                        "api_key"),
                nsrsbh, ssqz, lsh, sbbzl, ssqq, djxh
        );
        // The request is built before the network check, but it is queued only when the network is
        // available.
        GsonGetRequest r = new GsonGetRequest<>(url, MessageXGMFourList.class, new AccompanyFourCallback(this));
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // The loading dialog is created on first use and reused on later calls.
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.yst_loading));
            }
            loadingDialog.show();
            RequestManager.add(r, getActivity());
        } else {
            // With no network, only a short toast appears; no dialog is shown and no request is
            // queued.
            Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }


    public MessageXGMFourList getData() {
        return data;
    }

    public void setCallbackHandler(Handler callback) {
        this.callbackHandler = callback;
    }

}
