/*
 * Shows a read-only list of MessageBody sales amounts for one tax type at a time, each under a
 * label looked up by line code. setMessages sets the type and replaces the list contents. getView
 * picks a layout per position: header rows for positions in selectedPositions, normal rows
 * otherwise. It fills normal rows with a formatted amount whose source column depends on the tax
 * type, and line code "21" gets a highlighted style.
 */
package net.velnetix.mobile.yst.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.bean.MessageBody;
import net.velnetix.mobile.yst.util.TaxDictionaries;

/**
 * 税种信息的填写
 */
public class TaxMessageAdapter extends BaseAdapter {

    private Activity activity;
    private List<MessageBody> messages;
    /**
     * "10" selects the BQS_YSHWJLW column in getView; any other value, including the default "0",
     * selects BQS_YSFW.
     */
    private String taxType;
    // 使用标题行布局的位置
    private TreeSet<Integer> selectedPositions = new TreeSet<>();

    public TaxMessageAdapter(Activity activity) {
        taxType = "0";
        this.activity = activity;
        messages = new ArrayList<>();
    }

    public List<MessageBody> getMessages() {
        return messages;
    }

    public MessageBody getMessage(int position) {
        return messages.get(position);
    }

    public void setMessages(String taxType, List<MessageBody> messages) {
        this.taxType = taxType;
        this.messages.clear();
        // The adapter keeps its own list and copies into it, so later changes to the caller's list
        // do not show until setMessages is called again. A null list makes addAll throw
        // NullPointerException.
        this.messages.addAll(messages);
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 根据表中位置来确定当前行采用何种类型布局，在selectedPositions里为1（标题行布局），否则为0（普通行布局）
     */
    @Override
    public int getItemViewType(int position) {
        if (selectedPositions.contains(position))
            return 1;
        else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageBody messageBody;
        int type = getItemViewType(position);
        // A new holder and a freshly inflated row are made on every call, ignoring convertView, so
        // no style from an earlier row carries over and the gray branch needs no reset of size or
        // background.
        final TaxViewHolder holder = new TaxViewHolder();
        switch (type) {
            case 0:
                convertView = View.inflate(activity, R.layout.item_tax, null);
                holder.label = (TextView) convertView.findViewById(R.id.edt_add_tax1);
                holder.input = (EditText) convertView.findViewById(R.id.edt_add_tax2);
                break;
            case 1:
                convertView = View.inflate(activity, R.layout.item_top_tax, null);
                holder.label = (TextView) convertView.findViewById(R.id.name);
                break;
        }
        convertView.setTag(holder);
        // 设置数据源进去
        messageBody = messages.get(position);
        switch (type) {
            case 0:
                // 不同的类型进不同的
                if ("10".equals(taxType)) {
                    // Null or empty amounts show as 0.00. Otherwise the text is parsed and shown
                    // with two decimals in the default locale, so "1234.5" becomes "1234.50". Text
                    // that is not a number throws NumberFormatException.
                    holder.input.setText(String.format("%.2f", Double.parseDouble(messageBody
                            .getBQS_YSHWJLW() == null
                            || messageBody.getBQS_YSHWJLW().equals("") ? "0.00" : messageBody
                            .getBQS_YSHWJLW())));
                } else {
                    holder.input.setText(String.format("%.2f", Double.parseDouble(messageBody
                            .getBQS_YSFW() == null
                            || messageBody.getBQS_YSFW().equals("") ? "0.00" : messageBody
                            .getBQS_YSFW())));
                }
                // The label comes from the shared invoice label map keyed by the line code, and a
                // null code is looked up as "0".
                holder.label.setText((CharSequence) TaxDictionaries.getInvoiceLabels().get(
                        messageBody.getHC() == null ? "0" : messageBody.getHC()));
                // 销售额不可以编辑
                holder.input.setEnabled(false);
                if (messageBody.getHC() != null && messageBody.getHC().equals("21")) {
                    holder.label.setTextColor(Color.BLACK);
                    holder.label.setTextSize(16);
                    holder.label.setBackgroundColor(activity.getResources().getColor(R.color.tax_bg));
                    holder.input.setTextColor(Color.RED);
                    holder.input.setTextSize(16);
                    holder.input.setBackgroundColor(activity.getResources().getColor(
                            R.color.tax_bg));
                } else {
                    holder.label.setTextColor(Color.GRAY);
                    holder.input.setTextColor(Color.GRAY);
                }
                break;
            case 1:
                // Header rows show an empty name.
                holder.label.setText("");
                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two types returned by getItemViewType: 0 for normal rows and 1 for header
        // rows.
        return 2;
    }
}
