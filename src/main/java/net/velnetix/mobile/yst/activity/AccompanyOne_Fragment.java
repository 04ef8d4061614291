/*
 * Loads one summary record from the server and shows it as a two-part form of eight amount rows,
 * keeping the derived rows in step with what the user types. onCreateView inflates the layout, and
 * initViews starts requestSummary, whose response goes to AccompanyMessageCallback. bindData then
 * builds the rows, assigns the eight EditText fields, fills them from the first Body item and
 * attaches the listeners. The calculate methods read those fields, so they can only run after
 * bindData has assigned them. Each update method writes its result both to its field and to the
 * Body item it is given.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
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
import net.velnetix.mobile.yst.bean.MessageXGMOneList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

import java.util.Locale;

/**
 * 应税服务扣除额及计税销售额计算表
 */
public class AccompanyOne_Fragment extends Fragment {
    /**
     * Root container; bindData gives it the touch listener.
     */
    LinearLayout linearParent;
    private LinearLayout headerLayout;
    private LinearLayout headerLayout2;

    /**
     * The eight amount fields below are assigned only in bindData, so they stay null until a
     * response with at least one Body item has been bound.
     */
    EditText currentDeductionEdit;
    EditText currentIncomeEdit;
    EditText taxExcludedSalesEdit;
    private EditText taxIncludedSalesEdit;
    EditText totalTaxIncomeEdit;
    private EditText openingBalanceEdit;
    private EditText deductionEdit;
    private EditText closingBalanceEdit;
    private TextView timeView;
    private LinearLayout titleHeaderLayout;
    private LinearLayout titleHeaderLayout2;

    /**
     * Created on the first request and reused for later ones.
     */
    LoadingDialog loadingDialog;

    /**
     * Set by the host through setHandler.
     */
    private Handler parentHandler = null;
    /**
     * Returned as-is by getData.
     */
    MessageXGMOneList data = null;

    /**
     * Row 3 amount exactly as typed, with no clamping; updateDeduction copies it into row 6, which
     * the form labels "6=3".
     */
    private double getDeduction() {
        double bqkce;
        String str = currentDeductionEdit.getText().toString();
        if (str == null) {
            str = "0.0";
        }
        bqkce = Double.parseDouble(str);
        return bqkce;
    }

    /**
     * Row 4 = row 1 + row 2 - row 3, floored at zero. Example: opening 100, income 50 and
     * deduction 30 give 120.00; a deduction of 200 gives -50, which is returned as 0.
     */
    private double calculateClosingBalance() {
        double qcye, bqfse, bqkce, qmye;
        String str = openingBalanceEdit.getText().toString();
        if (str == null) {
            str = "0.0";
        }
        qcye = Double.parseDouble(str);
        str = currentIncomeEdit.getText().toString();
        if (str == null) {
            str = "0.0";
        }
        bqfse = Double.parseDouble(str);
        str = currentDeductionEdit.getText().toString();
        if (str == null) {
            str = "0.0";
        }
        bqkce = Double.parseDouble(str);

        qmye = qcye + bqfse - bqkce;

        if (qmye < 0)
            return 0;
        else
            return qmye;
    }

    /**
     * Row 7 = row 5 - row 3, floored at zero. Example: total income 500 minus deduction 120 gives
     * 380.
     */
    private double calculateTaxIncludedSales() {
        double qbhssr, bqkce, hsxse;
        String str = totalTaxIncomeEdit.getText().toString();
        if (str == null) {
            str = "0.0";
        }
        qbhssr = Double.parseDouble(str);
        str = currentDeductionEdit.getText().toString();
        if (str == null) {
            str = "0.0";
        }
        bqkce = Double.parseDouble(str);

        hsxse = qbhssr - bqkce;

        if (hsxse < 0)
            return 0;
        else
            return hsxse;
    }

    /**
     * Row 8 = row 7 / 1.03, with no flooring of its own because row 7 is already non-negative.
     * Example: 380 / 1.03 = 368.93… and formatAmount shows "368.93".
     */
    private double calculateTaxExcludedSales() {
        double hsxse, bhsxse;
        hsxse = calculateTaxIncludedSales();
        bhsxse = hsxse / 1.03;

        return bhsxse;
    }

    /**
     * Turns a server value or raw input string into a double, treating null as 0.0.
     */
    double parseAmount(String value) {
        String str = value;
        if (str == null) {
            str = "0.0";
        }
        return Double.parseDouble(str);
    }

    /**
     * Same conversion as parseAmount, but reads the current text of a field.
     */
    private double readAmount(EditText edit) {
        String str = edit.getText().toString();
        if (str == null) {
            str = "0.0";
        }
        return Double.parseDouble(str);
    }

    /**
     * Locale.US keeps '.' as the decimal separator on any device locale, so parseAmount can read
     * the text back. Example: 1234.5 becomes "1234.50".
     */
    String formatAmount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * Checks a candidate row 3 value against both bounds in that row's label "3<=1+2之和,3<=5".
     * Example: with opening 100, income 50 and total income 120, an input of 130 fails on the
     * second bound and 110 passes.
     */
    boolean isWithinLimit(String input) {
        double qcye = readAmount(openingBalanceEdit);
        double bqfse = readAmount(currentIncomeEdit);
        double qbhssr = readAmount(totalTaxIncomeEdit);
        double bqkce = parseAmount(input);
        if (!(bqkce <= qcye + bqfse && bqkce <= qbhssr)) {
            showError("您输入的数字有误！");
            return false;
        }
        return true;
    }

    /**
     * Rejects an input that is smaller than the amount currently in row 3.
     */
    private boolean isNotBelowDeduction(String input) {
        double bqkce = readAmount(currentDeductionEdit);
        if (parseAmount(input) < bqkce) {
            showError("您输入的数字有误");
            return false;
        }
        return true;
    }

    /**
     * Rejects negative inputs only; zero passes.
     */
    boolean isNonNegative(String input) {
        double hsxse = parseAmount(input);
        if (hsxse < 0) {
            showError("您输入的数字有误");
            return false;
        }
        return true;
    }

    /**
     * An amount: digits with at most two decimals. Example: "12.5" passes, "1.234" and "-3" fail.
     */
    boolean moneyFormat(String input) {
        // matches must cover the whole string, so "" fails because at least one digit is needed,
        // while "12." passes because zero decimals are allowed.
        return input.matches("\\d+(\\.\\d{0,2})?");
    }

    final void showError(String s) {
    }

    /**
     * Used for row 1: a disabled field in tab_blue, since the opening balance is only displayed.
     */
    private void setBlueReadOnly(EditText view) {
        if (view != null) {
            view.setTextColor(getActivity().getResources().getColor(R.color.tab_blue));
            view.setEnabled(false);
        }
    }

    /**
     * Used for the four user-entered rows 2, 3, 5 and 8: enabled, with a phone keypad and black
     * text.
     */
    private void setEditableStyle(EditText view) {
        if (view != null) {
            view.setEnabled(true);
            view.setInputType(InputType.TYPE_CLASS_PHONE);
            view.setTextColor(Color.BLACK);
        }
    }
    /**
     * Used for the derived rows 4, 6 and 7: disabled and grey, so they change only through the
     * update methods.
     */
    private void setGreyReadOnly(EditText view) {
        if (view != null) {
            view.setTextColor(Color.GRAY);
            view.setEnabled(false);
        }
    }

    /**
     * The row is inflated without a parent and is added to a container by the caller. bindData
     * later pulls each row's EditText from its tv_columns_three view.
     */
    private View createRowView(String label, String value) {
        View rowView = getActivity().getLayoutInflater().inflate(R.layout.item_accompany_one, null);

        TextView labelView = (TextView) rowView.findViewById(R.id.tv_columns_one);
        TextView valueView = (TextView) rowView.findViewById(R.id.tv_columns_two);

        labelView.setText(label);
        valueView.setText(value);

        return rowView;
    }

    /**
     * Section heading row with a single label.
     */
    private View createTopRow(String label) {
        View topRow = getActivity().getLayoutInflater().inflate(R.layout.item_top_accompany, null);

        TextView labelView = (TextView) topRow.findViewById(R.id.name);

        labelView.setText(label);

        return topRow;
    }

    /**
     * Only the containers exist at this point; the amount rows are created later, when the
     * response reaches bindData.
     */
    private void initViews(View view) {
        headerLayout = (LinearLayout) view.findViewById(R.id.txt_header);
        headerLayout2 = (LinearLayout) view.findViewById(R.id.txt_header2);
        linearParent = (LinearLayout) view.findViewById(R.id.linear_perent);
        titleHeaderLayout = (LinearLayout) view.findViewById(R.id.title_header);
        titleHeaderLayout2 = (LinearLayout) view.findViewById(R.id.title_header2);
        timeView = (TextView) view.findViewById(R.id.tv_time);

        requestSummary();//发起网络请求列表
    }

    /**
     * Recomputes row 4 from the current fields and stores the same two-decimal string on screen
     * and in KCE_QMYE.
     */
    void updateClosingBalance(MessageXGMOneList.Body item) {
        String qmye = formatAmount(calculateClosingBalance());
        closingBalanceEdit.setText(qmye);
        item.setKCE_QMYE(qmye);
    }

    /**
     * Mirrors row 3 into row 6 and into JSXSE_BQKCE.
     */
    void updateDeduction(MessageXGMOneList.Body item) {
        String bqkce = formatAmount(getDeduction());
        deductionEdit.setText(bqkce);
        item.setJSXSE_BQKCE(bqkce);
    }

    /**
     * Recomputes row 7 and stores it in the field and in JSXSE_HSXSE.
     */
    void updateTaxIncludedSales(MessageXGMOneList.Body item) {
        String hsxse = formatAmount(calculateTaxIncludedSales());
        taxIncludedSalesEdit.setText(hsxse);
        item.setJSXSE_HSXSE(hsxse);
    }

    /**
     * Recomputes row 8 from row 7 and stores it in the field and in JSXSE_BHSXSE.
     */
    void updateTaxExcludedSales(MessageXGMOneList.Body item) {
        String bhsxse = formatAmount(calculateTaxExcludedSales());
        taxExcludedSalesEdit.setText(bhsxse);
        item.setJSXSE_BHSXSE(bhsxse);
    }

    /**
     * One shared listener instance, attached to all eight fields.
     */
    private TextView.OnEditorActionListener editorActionListener = new AccompanyEditorActionListener(this);

    /**
     * Does nothing when the data, its body or the body list is null or empty. Only the first body
     * item is shown and edited.
     */
    void bindData(MessageXGMOneList data) {
        if (data != null && data.getBODY() != null && data.getBODY().size() > 0) {
            MessageXGMOneList.Body item = data.getBODY().get(0);

            //应税服务扣除额计算
            View rowView1 = createTopRow("应税服务扣除额计算");
            titleHeaderLayout.addView(rowView1);
            //应税服务计税销售额计算
            View rowView5 = createTopRow("应税服务计税销售额计算");
            titleHeaderLayout2.addView(rowView5);

            // The second column holds each row's number or formula; rows 4, 7 and 8 correspond to
            // the calculate methods above.
            View rowView = createRowView("期初余额", "1");
            View rowView2 = createRowView("本期发生额", "2");
            View rowView3 = createRowView("本期扣除额", "3(3<=1+2之和,3<=5)");
            View rowView4 = createRowView("期末余额", "4=1+2-3");
            headerLayout.addView(rowView);
            headerLayout.addView(rowView2);
            headerLayout.addView(rowView3);
            headerLayout.addView(rowView4);

            View rowView6 = createRowView("全部含税收入", "5");
            View rowView7 = createRowView("本期扣除额", "6=3");
            View rowView8 = createRowView("含税销售额", "7=5-6");
            View rowView9 = createRowView("不含税销售额", "8=7%1.03");
            headerLayout2.addView(rowView6);
            headerLayout2.addView(rowView7);
            headerLayout2.addView(rowView8);
            headerLayout2.addView(rowView9);

            // Rows 1 to 4 map to the first four fields in order, and rows 5 to 8 to the last four.
            openingBalanceEdit = (EditText) rowView.findViewById(R.id.tv_columns_three);
            currentIncomeEdit = (EditText) rowView2.findViewById(R.id.tv_columns_three);
            currentDeductionEdit = (EditText) rowView3.findViewById(R.id.tv_columns_three);
            closingBalanceEdit = (EditText) rowView4.findViewById(R.id.tv_columns_three);

            totalTaxIncomeEdit = (EditText) rowView6.findViewById(R.id.tv_columns_three);
            deductionEdit = (EditText) rowView7.findViewById(R.id.tv_columns_three);
            taxIncludedSalesEdit = (EditText) rowView8.findViewById(R.id.tv_columns_three);
            taxExcludedSalesEdit = (EditText) rowView9.findViewById(R.id.tv_columns_three);

            //数据回显
            openingBalanceEdit.setText(formatAmount(parseAmount(item.getKCE_QCYH())));
            currentIncomeEdit.setText(formatAmount(parseAmount(item.getKCE_BQFSE())));
            currentDeductionEdit.setText(formatAmount(parseAmount(item.getKCE_BQKCE())));
            closingBalanceEdit.setText(formatAmount(parseAmount(item.getKCE_QMYE())));
            totalTaxIncomeEdit.setText(formatAmount(parseAmount(item.getJSXSE_QBHSSR())));
            deductionEdit.setText(formatAmount(parseAmount(item.getJSXSE_BQKCE())));
            taxIncludedSalesEdit.setText(formatAmount(parseAmount(item.getJSXSE_HSXSE())));
            taxExcludedSalesEdit.setText(formatAmount(parseAmount(item.getJSXSE_BHSXSE())));
            //设置软键盘动作监听
            openingBalanceEdit.setOnEditorActionListener(editorActionListener);
            currentIncomeEdit.setOnEditorActionListener(editorActionListener);
            currentDeductionEdit.setOnEditorActionListener(editorActionListener);
            closingBalanceEdit.setOnEditorActionListener(editorActionListener);
            totalTaxIncomeEdit.setOnEditorActionListener(editorActionListener);
            deductionEdit.setOnEditorActionListener(editorActionListener);
            taxIncludedSalesEdit.setOnEditorActionListener(editorActionListener);
            taxExcludedSalesEdit.setOnEditorActionListener(editorActionListener);
            //设置可编辑与不可编辑
            setBlueReadOnly(openingBalanceEdit);
            setGreyReadOnly(closingBalanceEdit);
            setGreyReadOnly(deductionEdit);
            setGreyReadOnly(taxIncludedSalesEdit);
            setEditableStyle(currentIncomeEdit);
            setEditableStyle(currentDeductionEdit);
            setEditableStyle(totalTaxIncomeEdit);
            setEditableStyle(taxExcludedSalesEdit);
            //设置焦点和输入监听
            currentIncomeEdit.setOnFocusChangeListener(new AccompanyBqfseFocusListener(this, item));
            currentIncomeEdit.addTextChangedListener(new AccompanyBqfseWatcher(this, item));
            currentDeductionEdit.setOnFocusChangeListener(new AccompanyBqkceFocusListener(this, item));
            currentDeductionEdit.addTextChangedListener(new AccompanyBqkceWatcher(this, item));
            totalTaxIncomeEdit.setOnFocusChangeListener(new AccompanyQbhssrFocusListener(this, item));
            totalTaxIncomeEdit.addTextChangedListener(new AccompanyQbhssrWatcher(this, item));
            taxExcludedSalesEdit.setOnFocusChangeListener(new AccompanyBhsxseFocusListener(this, item));
            taxExcludedSalesEdit.addTextChangedListener(new AccompanyTextWatcher(this, item));
            //父布局触摸监听
            linearParent.setOnTouchListener(new AccompanyOneTouchListener(this));
            //税款所属期
            timeView.setText((data.getSSSQ_Q() == null ? "" : data.getSSSQ_Q()) + getResources().getString(R.string.yst_to) + (data.getSSSQ_Z() == null ? "" : data.getSSSQ_Z()));
        }
    }

    /**
     * Package-visible handler built around this fragment.
     */
    Handler handler = new AccompanyOneHandler(this);

    /**
     * Returns silently, with no dialog and no request, when the period start or end is missing.
     * accessid is nsrsbh followed by the start and end with hyphens removed and the fixed code
     * appended, so "a-b" becomes "ab".
     */
    private void requestSummary() {
        String nsrsbh = App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH();
        String sssq_z = App.getInstance().getTreeListBean() == null ? "" : App.getInstance().getTreeListBean().getSSSQ_Z();
        if (sssq_z == null || sssq_z.equals(""))
            return;
        String sssq_q = App.getInstance().getTreeListBean() == null ? "" : App.getInstance().getTreeListBean().getSSSQ_Q();
        if (sssq_q == null || sssq_q.equals(""))
            return;
        String accessid = nsrsbh + sssq_q.replaceAll("-", "")
                + sssq_z.replaceAll("-", "") + "101012002";
        String djxh = App.getInstance().getLoginListBean() == null ? "" : App.getInstance().getLoginListBean().getDJXH();
        String api = App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId();
        String url = TaxServiceApi.initXgmFb1Wssb(api, AppUtil.getMetaData(getActivity(), "api_key"), nsrsbh, sssq_z, accessid, "101012002", sssq_q, djxh);

        // The parsed response is delivered to AccompanyMessageCallback, which is given this
        // fragment.
        GsonGetRequest<MessageXGMOneList> request = new GsonGetRequest<MessageXGMOneList>(url, MessageXGMOneList.class, new AccompanyMessageCallback(this));

        // When offline, only a toast is shown; the dialog stays hidden and the request is never
        // queued.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.yst_loading));
            }
            loadingDialog.show();
            RequestManager.add(request, getActivity());
        } else {
            Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }

    public MessageXGMOneList getData() {
        return data;
    }
    /**
     * Stores the host's handler in parentHandler.
     */
    public void setHandler(Handler handler) {
        this.parentHandler = handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.accompany_tax,container,false);
        initViews(view);
        return view;
    }
}
