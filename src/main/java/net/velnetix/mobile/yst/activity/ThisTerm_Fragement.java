/*
 * Shows the current period's declaration form: a header with one editable amount, a list of
 * selected rows, and a report button in the footer. onCreateView builds the views first.
 * setMessageList then stores the MessageList, and refreshTaxData copies YMKZ and HEAD values into
 * fields, computes tax figures, writes them back into BODY rows, sets the report button and hands
 * a filtered row list to the adapter. A report click copies the edited amount into BODY row 0 and
 * signals the host through the Handler with message 3. The fragment changes the caller's
 * MessageList in place.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.TaxMessageAdapter;
import net.velnetix.mobile.yst.bean.MessageBody;
import net.velnetix.mobile.yst.bean.MessageList;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.TaxDictionaries;

/**
 * 本期申报信息界面
 *
 */
public class ThisTerm_Fragement extends Fragment implements View.OnClickListener {

	private PTRListView ptrListView;
	private ListView listView;
	TaxMessageAdapter adapter;
	/**
	 * Set by setMessageList; BODY rows are rewritten in place, so the host holding the same list
	 * sees every change.
	 */
	private MessageList messageList=null;
	private List<MessageBody> items;
	private Button report=null;
	/**
	 * Supplied by the host through setHandler; it gets empty message 3 each time the report button
	 * is pressed.
	 */
	private Handler handler=null;
	private String goodsSalesAmount="0.00";
	private String line15Amount="0";
	private String declareStatus="";
	private TextView taxTypeView=null;
	private String serviceRefund="0";
	private String goodsRefund="0";
	private String serviceSalesAmount="0";
	String deductibleInvoiceAmount="0.0";
	String totalSalesAmount="0.0";
	private String yqwrdybnsrFlag="0";
	private String taxpayerTypeCode="0";
	String assessedSalesAmount="0.0";
	private String sdhbzCode="";
	String assessedTaxAmount="0.0";
	private String presetRate="0.0";
	private String taxPeriodText="";
	/**
	 * "-1" when NSQX is missing; the value "1" disables the report button whatever declareStatus
	 * holds.
	 */
	private String taxPeriod="-1";
	private String serviceAssessed="0.0";
	private String serviceAssessedTax="0.0";
	private String goodsAssessed="0.0";
	private String goodsAssessedTax="0.0";
	/**
	 * True only when ISGTGR is exactly "Y"; it makes the remaining assessed amount go to BODY row
	 * 7 instead of row 6.
	 */
	private boolean gtgrFlag;
	private boolean yhyFlag;
	/**
	 * Decimal strings that refreshTaxData replaces before multiplying the row 0 amounts by them.
	 */
	String serviceRate="0.03";
	String goodsRate="0.03";
	/**
	 * Row 0 amount times rate, read before refreshTaxData may rewrite row 0.
	 */
	private double serviceComputed=0;
	private double goodsComputed=0;
	double serviceLine14Amount=0;
	double goodsLine14Amount=0;
	double serviceLine3Tax=0;
	double goodsLine3Tax=0;
	double serviceLine19Amount=0;
	double goodsLine19Amount=0;
	private TextView taxNameView;
	private EditText taxAmountEdit;
	private MessageBody line12Body;
	private MessageBody line14Body;
	private MessageBody line20Body;

	/**
	 * Null or empty text counts as 0.0; any other non-numeric text makes Double.parseDouble throw
	 * NumberFormatException.
	 */
	double parseAmount(String value) {
		if (value == null || value.equals("")) {
			return 0.0;
		}
		return Double.parseDouble(value);
	}

	private void initViews(View parentView, MessageList msgList) {
		ptrListView = (PTRListView) parentView.findViewById(R.id.ptr_listview);
		// Pull-to-refresh is off, so the list only shows data pushed in through setMessageList.
		ptrListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
		listView = (ListView) ptrListView.getRefreshableView();
		// The header holds the row-1 label and the editable amount that onClick later writes into
		// BODY row 0.
		View headerView = (View) getActivity().getLayoutInflater().inflate(R.layout.item_taxs, null);
		listView.addHeaderView(headerView);
		taxNameView = (TextView) headerView.findViewById(R.id.edt_add_tax1);
		taxNameView.setTextColor(Color.BLACK);
		taxNameView.setTextSize(16);
		taxAmountEdit = (EditText) headerView.findViewById(R.id.edt_add_tax2);
		taxAmountEdit.setTextColor(getActivity().getResources().getColor(R.color.tab_blue));
		taxAmountEdit.setTextSize(16);
		taxAmountEdit.setBackgroundResource(R.drawable.survey_shape_edittext);
		taxAmountEdit.addTextChangedListener(new AmountTextWatcher(this));
		View footerView = (View) getActivity().getLayoutInflater().inflate(R.layout.addtax1, null);
		report = (Button) footerView.findViewById(R.id.report);
		report.setOnClickListener(this);
		listView.addFooterView(footerView);
		items =new  ArrayList<MessageBody>();
		// The adapter is created once and starts with an empty list; a recreated view reuses it
		// with the rows it last received.
		if (adapter == null) {
			adapter = new TaxMessageAdapter(getActivity());
			adapter.setMessages("", items);
		}
		listView.setAdapter(adapter);
	}
	private void showTaxTypeLabel() {
		if (taxTypeView != null) {
			if ("10".equals(messageList.getYGZNSRLX_DM())) {
				taxTypeView.setText(getResources().getString(R.string.yst_taxable_goods_and_services));
			} else if ("20".equals(messageList.getYGZNSRLX_DM())) {
				taxTypeView.setText(getResources().getString(R.string.yst_taxable_services));
			}
		}
	}
	/**
	 * 加载页面数据
	 */
	private void refreshTaxData() {
		// Uses report, taxNameView and adapter from initViews, so it must run after onCreateView;
		// the host is cast to ValueAddedTaxTable_Activity to set the period and report texts.
		ValueAddedTaxTable_Activity activity = (ValueAddedTaxTable_Activity) getActivity();
        if (messageList != null && messageList.getSSSQ_Q() != null) {
			if (activity != null) {
				activity.setTimeText(new StringBuilder(String.valueOf(messageList.getSSSQ_Q())).append(getResources().getString(R.string.yst_to)).append(messageList.getSSSQ_Z()).toString());
			}
		}
		if (messageList!=null&&messageList.getYMKZ()!=null) {
			// Each YMKZ value falls back to a default when null or empty, so the later
			// Double.parseDouble calls see "0.0" or "0.00" instead of empty text; without YMKZ the
			// fields keep their earlier values.
			serviceRefund="0";
			goodsRefund="0";
			serviceSalesAmount=messageList.getYMKZ().getYSFWZSL() == null || messageList.getYMKZ().getYSFWZSL().equals("") ? "0.00" : messageList.getYMKZ().getYSFWZSL();
			goodsSalesAmount=messageList.getYMKZ().getYSHWLWZSL()== null || messageList.getYMKZ().getYSHWLWZSL().equals("") ? "0.00" : messageList.getYMKZ().getYSHWLWZSL();
			deductibleInvoiceAmount=messageList.getYMKZ().getYDKZYFPJE()== null || messageList.getYMKZ().getYDKZYFPJE().equals("") ? "0.00" : messageList.getYMKZ().getYDKZYFPJE();
			totalSalesAmount=messageList.getYMKZ().getJE()== null || messageList.getYMKZ().getJE().equals("") ? "0.00" : messageList.getYMKZ().getJE();
			yqwrdybnsrFlag = messageList.getYMKZ().getISYQWRDYBNSR() == null || messageList.getYMKZ().getISYQWRDYBNSR().equals("") ? "0" : messageList.getYMKZ().getISYQWRDYBNSR();
			taxpayerTypeCode = messageList.getYMKZ().getYGZNSRLX_DM() == null || messageList.getYMKZ().getYGZNSRLX_DM().equals("") ? "0" : messageList.getYMKZ().getYGZNSRLX_DM();
			sdhbzCode = messageList.getYMKZ().getSDHBZ() == null || messageList.getYMKZ().getSDHBZ().equals("") ? "" : messageList.getYMKZ().getSDHBZ();
			assessedSalesAmount = messageList.getYMKZ().getHDXSE() == null || messageList.getYMKZ().getHDXSE().equals("") ? "0.0" : messageList.getYMKZ().getHDXSE();
			assessedTaxAmount = messageList.getYMKZ().getHDYNSE() == null || messageList.getYMKZ().getHDYNSE().equals("") ? "0.0" : messageList.getYMKZ().getHDYNSE();
			taxPeriod = messageList.getYMKZ().getNSQX() == null || messageList.getYMKZ().getNSQX().equals("") ? "-1" : messageList.getYMKZ().getNSQX();
			presetRate = "0.03";
			taxPeriodText = messageList.getYMKZ().getNSQX() == null || messageList.getYMKZ().getNSQX().equals("") ? "" : messageList.getYMKZ().getNSQX();
			gtgrFlag = messageList.getYMKZ().getISGTGR() == null || !messageList.getYMKZ().getISGTGR().equals("Y") ? false : true;
			yhyFlag = messageList.getYMKZ().getISYHY() == null || !messageList.getYMKZ().getISYHY().equals("Y") ? false : true;
			serviceFlag = messageList.getYMKZ().getYSFWHDBZ() == null || !messageList.getYMKZ().getYSFWHDBZ().equals("Y") ? false : true;
			// Rates are 0.005 for both columns when yhyFlag is set, the two refund fields (both
			// "0" here) when yqwrdybnsrFlag is "1", and otherwise the YSFWZSL and YSHWLWZSL
			// values.
			if (yhyFlag) {
				serviceRate = "0.005";
				goodsRate = "0.005";
			} else if (yqwrdybnsrFlag.equals("1")) {
				serviceRate = goodsRefund;
				goodsRate = serviceRefund;
			} else {
				serviceRate = serviceSalesAmount;
				goodsRate = goodsSalesAmount;
			}
		}
		
	    if (messageList!=null) {
		   // A missing HEAD or SBBZT counts as "0", which enables the recalculation block below.
		   declareStatus=messageList.getHEAD()==null || messageList.getHEAD().getSBBZT()==null ? "0" : messageList.getHEAD().getSBBZT();
		}
	    // Only one column's assessed pair is overwritten; the other keeps its value from an
	    // earlier call or its initial "0.0".
	    if (serviceFlag) {
	    	serviceAssessed = assessedSalesAmount;
	    	serviceAssessedTax = assessedTaxAmount;
		}else{
			goodsAssessed = assessedSalesAmount;
	        goodsAssessedTax = assessedTaxAmount;
		}
	    if (messageList.getBODY()!=null && messageList.getBODY().size() > 0) {
	    	// Example: a row 0 service amount of 10000 at rate 0.03 gives serviceComputed 300.
	    	serviceComputed=parseAmount(messageList.getBODY().get(0).getBQS_YSFW())*parseAmount(serviceRate);
		    goodsComputed=parseAmount(messageList.getBODY().get(0).getBQS_YSHWJLW())*parseAmount(goodsRate);
	    }
		if (messageList.getBODY() != null && messageList.getBODY().size() > 3) {
			// Row 3 adds a fixed 3% to the computed tax of its column.
			serviceLine3Tax = parseAmount(messageList.getBODY().get(3).getBQS_YSFW()) * 0.03;
			goodsLine3Tax = parseAmount(messageList.getBODY().get(3).getBQS_YSHWJLW()) * 0.03;
		}
		if (messageList.getBODY() != null && messageList.getBODY().size() > 14) {
			// Rows 14 and 19 are subtracted from the declared tax further down; a list too short
			// for a row leaves that field at its previous value.
			serviceLine14Amount = parseAmount(messageList.getBODY().get(14).getBQS_YSFW());
			goodsLine14Amount = parseAmount(messageList.getBODY().get(14).getBQS_YSHWJLW());
		}
		if (messageList.getBODY() != null && messageList.getBODY().size() > 19) {
			serviceLine19Amount = parseAmount(messageList.getBODY().get(19).getBQS_YSFW());
			goodsLine19Amount = parseAmount(messageList.getBODY().get(19).getBQS_YSHWJLW());
		}
        if (declareStatus.equals("0") && messageList.getBODY()!=null) {
        	// Case one: assessed sales above total sales, with deductible invoices not above
        	// total. Row 0 of the active column becomes the assessed sales. Example: assessed
        	// 50000, total 40000 and deductible 10000 put 50000 in row 0.
        	if(Double.parseDouble(assessedSalesAmount) > Double.parseDouble(totalSalesAmount) && Double.parseDouble(deductibleInvoiceAmount) <= Double.parseDouble(totalSalesAmount)){
     			if (serviceFlag) {
     				if (messageList.getBODY().size() > 0) {
 						messageList.getBODY().get(0).setBQS_YSFW(assessedSalesAmount);
 					}
				}else{
					if (messageList.getBODY().size() > 0) {
						messageList.getBODY().get(0).setBQS_YSHWJLW(assessedSalesAmount);
					}
				}
    		}else if(Double.parseDouble(assessedSalesAmount) <= Double.parseDouble(totalSalesAmount) && Double.parseDouble(deductibleInvoiceAmount) <= Double.parseDouble(totalSalesAmount) && Double.parseDouble(deductibleInvoiceAmount) > 0){
    			if (serviceFlag) {
    				if (messageList.getBODY().size() > 0) {
     					messageList.getBODY().get(0).setBQS_YSFW(deductibleInvoiceAmount);
 					}
    			}else{
    				if (messageList.getBODY().size() > 0) {
     					messageList.getBODY().get(0).setBQS_YSHWJLW(deductibleInvoiceAmount);
 					}
    			}
    			if (serviceFlag) {
    				if (gtgrFlag) {
    					if (messageList.getBODY().size() > 7) {
     						messageList.getBODY().get(7).setBQS_YSFW((Double.parseDouble(assessedSalesAmount)-Double.parseDouble(deductibleInvoiceAmount))+"");
    			    	}
					}else{
						if (messageList.getBODY().size() > 6) {
	     					messageList.getBODY().get(6).setBQS_YSFW((Double.parseDouble(assessedSalesAmount)-Double.parseDouble(deductibleInvoiceAmount))+"");
    			    	}
					}
    			}else{
    				if (gtgrFlag) {
    					if (messageList.getBODY().size() > 7) {
     						messageList.getBODY().get(7).setBQS_YSHWJLW((Double.parseDouble(assessedSalesAmount)-Double.parseDouble(deductibleInvoiceAmount))+"");
    			    	}
					}else{
						if (messageList.getBODY().size() > 6) {
	     					messageList.getBODY().get(6).setBQS_YSHWJLW((Double.parseDouble(assessedSalesAmount)-Double.parseDouble(deductibleInvoiceAmount))+"");
    			    	}
					}
    			}
    		}
         	// Checked apart from the two cases above: with no deductible invoices and assessed
         	// sales not above total, the whole assessed sales goes to row 6, or to row 7 when
         	// gtgrFlag is set.
         	if(Double.parseDouble(assessedSalesAmount) <= Double.parseDouble(totalSalesAmount) && Double.parseDouble(deductibleInvoiceAmount) == 0){
         		if (serviceFlag) {
         			if (gtgrFlag) {
                     	if (messageList.getBODY()!=null&&messageList.getBODY().size() > 7) {
                     		messageList.getBODY().get(7).setBQS_YSFW(assessedSalesAmount);
                  		}
         			}else {
         			    if (messageList.getBODY()!=null&&messageList.getBODY().size() > 6) {
                        	messageList.getBODY().get(6).setBQS_YSFW(assessedSalesAmount);
                  		}
         			}
    			}else{
    				if (gtgrFlag) {
                     	if (messageList.getBODY()!=null&&messageList.getBODY().size() > 7) {
                     		messageList.getBODY().get(7).setBQS_YSHWJLW(assessedSalesAmount);
                  		}
    				}else {
                    	if (messageList.getBODY()!=null&&messageList.getBODY().size() > 6) {
                    		messageList.getBODY().get(6).setBQS_YSHWJLW(assessedSalesAmount);
    					}
					}
    			}
    		}
            if (serviceFlag) {
				double declareTax;
				// The declared tax is the computed amount when it exceeds the assessed tax or when
				// case two applied. Otherwise it is the assessed tax when anything was computed or
				// assessed sales exceed total, else 0. Example: 300 computed plus 0 row-3 tax
				// against assessed tax 200 gives "300.0" in row 12; row 14 at 100 makes row 18
				// 200, and row 19 at 50 makes row 20 150.
				if ((serviceComputed + serviceLine3Tax) > Double.parseDouble(assessedTaxAmount)||(Double.parseDouble(assessedSalesAmount) <= Double.parseDouble(totalSalesAmount) && Double.parseDouble(deductibleInvoiceAmount) > 0)) {
					declareTax = (serviceComputed + serviceLine3Tax);
				} else if(serviceComputed + serviceLine3Tax > 0 || Double.parseDouble(assessedSalesAmount) > Double.parseDouble(totalSalesAmount)){
					declareTax = Double.parseDouble(assessedTaxAmount);
				}else{
					declareTax = 0.0;
				}
				if (messageList.getBODY().size() > 12) {
					messageList.getBODY().get(12).setBQS_YSFW((declareTax) + "");
				}
				double accumulateFw = declareTax - serviceLine14Amount;
				if (messageList.getBODY().size() > 18) {
					messageList.getBODY().get(18).setBQS_YSFW((accumulateFw) + "");
				}
				double increaseFw = accumulateFw - serviceLine19Amount;
				if (messageList.getBODY().size() > 20) {
					messageList.getBODY().get(20).setBQS_YSFW((increaseFw)+ "");
				}
			}else {
				double declareTax;
				// Same rule as the service branch, applied to the goods column.
				if ((goodsComputed + goodsLine3Tax) > Double.parseDouble(assessedTaxAmount)||(Double.parseDouble(assessedSalesAmount) <= Double.parseDouble(totalSalesAmount) && Double.parseDouble(deductibleInvoiceAmount) > 0)) {
					declareTax = (goodsComputed + goodsLine3Tax);
				} else if(goodsComputed + goodsLine3Tax > 0 || Double.parseDouble(assessedSalesAmount) > Double.parseDouble(totalSalesAmount)){
					declareTax = Double.parseDouble(assessedTaxAmount);
				}else{
					declareTax = 0.0;
				}
				if (messageList.getBODY().size() > 12) {
					messageList.getBODY().get(12).setBQS_YSHWJLW((declareTax)+"");
				}
				double accumulateHw = declareTax - goodsLine14Amount;
				if (messageList.getBODY().size() > 18) {
					messageList.getBODY().get(18).setBQS_YSHWJLW((accumulateHw)+"");
				}
				double increaseHw = accumulateHw - goodsLine19Amount;
				if (messageList.getBODY().size() > 20) {
					messageList.getBODY().get(20).setBQS_YSHWJLW((increaseHw)+"");
				}
			}
        }
	    // Rows 11 and 13 get both columns' assessed sales and tax whenever BODY is long enough,
	    // even outside the declareStatus check.
	    if (messageList.getBODY()!=null &&messageList.getBODY().size() > 11 ) {
	    	messageList.getBODY().get(11).setBQS_YSHWJLW(goodsAssessed);
	    	messageList.getBODY().get(11).setBQS_YSFW(serviceAssessed);
	    }
	    if (messageList.getBODY()!=null &&messageList.getBODY().size() > 13) {
	    	messageList.getBODY().get(13).setBQS_YSHWJLW(goodsAssessedTax);
	    	messageList.getBODY().get(13).setBQS_YSFW(serviceAssessedTax);
	    }
		
		
		// The report text follows the top-level YGZNSRLX_DM, not the YMKZ copy held in
		// taxpayerTypeCode.
		if (messageList != null && "10".equals(messageList.getYGZNSRLX_DM())) {
			activity.setReportText(getResources().getString(R.string.yst_text1));
		}else{
			activity.setReportText(getResources().getString(R.string.yst_text2));
		}
		// NSQX "1" is tested first; otherwise status "", "0" or "1" enables the button and any
		// other status shows it as already declared.
		if (taxPeriod.equals("1")) {
			report.setEnabled(false);
			report.setText(getResources().getString(R.string.yst_declaration_already));
			report.setBackgroundResource(R.drawable.gray_btn_s_2x);
		}else if(declareStatus.equals("")||declareStatus.equals("0")||declareStatus.equals("1")){
			report.setEnabled(true);
			report.setText(getResources().getString(R.string.yst_declaration));
			report.setBackgroundResource(R.drawable.btn_tax_selector);
		}else {
			report.setEnabled(false);
			report.setText(getResources().getString(R.string.yst_declaration_already));
			report.setBackgroundResource(R.drawable.gray_btn_s_2x);
		}
		if (messageList != null && messageList.getBODY() != null) {
			ArrayList<MessageBody> mlist = messageList.getBODY();
			ArrayList<MessageBody> mitems = new ArrayList<MessageBody>();
			// Rows here are matched by their HC label, not by list position as in the updates
			// above.
			for (MessageBody b : mlist) {
				if (b.getHC() != null && b.getHC().equals("15")) {
					line15Amount = b.getBQS_YSHWJLW() == null || b.getBQS_YSHWJLW().equals("") ? "0.00" : b.getBQS_YSHWJLW();
				}
				if (b.getHC() != null && b.getHC().equals("1")) {
					taxNameView.setText((CharSequence) TaxDictionaries.getInvoiceLabels().get(b.getHC()));
					if (messageList.getYGZNSRLX_DM() != null && messageList.getYGZNSRLX_DM().equals("10")) {
						// For type "10" the header shows the goods column, otherwise the service
						// column, with two decimals in Locale.US so the decimal separator is a dot
						// on every device.
						taxAmountEdit.setText(String.format(Locale.US, "%.2f", Double.parseDouble(b.getBQS_YSHWJLW() == null || b.getBQS_YSHWJLW().equals("") ? "0.00" : b.getBQS_YSHWJLW())));
					}else {
						taxAmountEdit.setText(String.format(Locale.US, "%.2f", Double.parseDouble(b.getBQS_YSFW() == null || b.getBQS_YSFW().equals("") ? "0.00" : b.getBQS_YSFW())));
					}
				}
				if (b.getHC() != null && (b.getHC().equals("12"))) {
					line12Body = b;
				}
				if (b.getHC() != null && (b.getHC().equals("14"))) {
					line14Body = b;
				}
				if (b.getHC() != null && (b.getHC().equals("20"))) {
					line20Body = b;
				}
				// Only rows labelled 2, 12, 13, 19 and 21 are listed, in BODY order.
				if (b.getHC() != null && (b.getHC().equals("2") || b.getHC().equals("12") || b.getHC().equals("13") || b.getHC().equals("19") || b.getHC().equals("21"))) {
					mitems.add(b);
				}
			}
			// String.valueOf turns a null type code into "null" before it reaches the adapter.
			adapter.setMessages(new StringBuilder(String.valueOf(messageList.getYGZNSRLX_DM())).toString(), mitems);
			adapter.notifyDataSetChanged();
		}
	}

	public void disableDeclare() {
		// Gives the same disabled, already-declared look as refreshTaxData; the null check allows
		// a call before onCreateView.
		if (report != null) {
			report.setEnabled(false);
			report.setText(getResources().getString(R.string.yst_declaration_already));
			report.setBackgroundResource(R.drawable.gray_btn_s_2x);
		}
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	public void setMessageList(MessageList messageList) {
		this.messageList = messageList;
		// Each call reruns the full recalculation, so passing the same list again recomputes from
		// rows that were already rewritten.
		refreshTaxData();
		showTaxTypeLabel();
	}

	boolean serviceFlag;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.report:// 防止重复点击
			// Blocks repeat taps on the button for 600 ms.
			AppUtil.disableClickFor(v, 600L);
			if (messageList != null && messageList.getBODY() != null && messageList.getBODY().size() > 0) {
				// Uses the YMKZ type code: "10" stores the edited text in the goods column of row
				// 0 and any other code in the service column, without parsing it.
				if (taxpayerTypeCode.equals("10")) {
					messageList.getBODY().get(0).setBQS_YSHWJLW(taxAmountEdit.getText().toString());
				}else {
					messageList.getBODY().get(0).setBQS_YSFW(taxAmountEdit.getText().toString());
				}
			}
			if (handler!=null) {
				handler.sendEmptyMessage(3);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_add_tax1, container, false);
		initViews(rootView, messageList);
		return rootView;
	}
}
