/*
 * Loads a declaration table of tax-reduction and exemption rows, lets the user edit the rows and
 * posts the table back. initViews builds the list, the footer buttons and the radio-group
 * listener, then loadScaleTaxReport fetches the saved report with a GET request that
 * ScaleTaxCallback handles. Tapping a row's code reports its position through onItemChanged, which
 * stores selectedPosition and opens a search popup, and onItemClick then writes the chosen code
 * into that row. submitItems copies taxItems and exemptItems into report and calls saveReport,
 * which posts it through executeRequest. taxType picks which list and adapter the add, delete and
 * code-picking steps act on.
 */
package net.velnetix.mobile.yst.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.LineItemAdapter;
import net.velnetix.mobile.yst.adapter.MessageScaleTaxAdapter;
import net.velnetix.mobile.yst.adapter.PositionCallback;
import net.velnetix.mobile.yst.adapter.ReliefBillAdapter;
import net.velnetix.mobile.yst.adapter.ReliefItemListener;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.LineItemList;
import net.velnetix.mobile.yst.bean.MessageScaleTaxList;
import net.velnetix.mobile.yst.db.LocalTableDao;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DateHelper;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 减免事项申报
 * 
 */
public class ScaleTaxFragment extends Fragment implements OnClickListener, OnItemClickListener, PositionCallback,
		ReliefItemListener {

	RadioGroup auditRadioGroup;
	TextView dateText;
	private PTRListView pullListView;
	ListView listView;
	MessageScaleTaxAdapter exemptAdapter;
	ReliefBillAdapter taxAdapter;
	/**
	 * Rows used when taxType is 0; the list view shows them through taxAdapter, and submitItems
	 * sends them first.
	 */
	ArrayList<MessageScaleTaxList.Body> taxItems;
	/**
	 * Rows used for any other taxType, held by exemptAdapter; submitItems sends them after
	 * taxItems.
	 */
	ArrayList<MessageScaleTaxList.Body> exemptItems;
	/**
	 * 0 selects the reduction rows and adapter, and any other value the exempt ones, in
	 * onItemClick and onClick; showSearchPopup sets a title only for 0 and 1.
	 */
	int taxType = 0;

	/**
	 * Created by the first network request and reused by every later one.
	 */
	LoadingDialog loadingDialog;

	Handler callbackHandler = null;
	Handler handler = new ScaleTaxHandler(this);

	private PopupWindow popupWindow;
	private EditText searchEdit;
	Button searchButton;
	private View footerView;
	LineItemAdapter searchAdapter;
	Button clearButton;
	/**
	 * Kept list that the clear button puts back into searchAdapter; in this class only that button
	 * reads it.
	 */
	ArrayList<LineItemList.MessageBody> searchResults;

	/**
	 * Report for this form: saveReport takes its identifiers from the HEAD when one is present,
	 * and submitItems rebuilds the BODY.
	 */
	MessageScaleTaxList report = null;
	private TextView popupTitle;
	/**
	 * Row index set by onItemChanged before the popup opens; onItemClick writes the chosen code
	 * into the row at this index.
	 */
	private int selectedPosition;

	/**
	 * The null checks keep rows and adapters from an earlier view of this same fragment instance,
	 * so a recreated view shows the same data.
	 */
	private void initViews(View v) {
		if (taxItems == null) {
			taxItems = new ArrayList<MessageScaleTaxList.Body>();
		}

		if (exemptItems == null) {
			exemptItems = new ArrayList<MessageScaleTaxList.Body>();
		}

		auditRadioGroup = (RadioGroup) v.findViewById(R.id.radio_audit_collection);
		dateText = (TextView) v.findViewById(R.id.tv_time);
		pullListView = (PTRListView) v.findViewById(R.id.ptr_listview);
		listView = (ListView) pullListView.getRefreshableView();
		// Pull-to-refresh is turned off, so the wrapper serves only as a plain list.
		pullListView.setMode(RefreshMode.DISABLED); 
		
		if (exemptAdapter == null) {
			exemptAdapter = new MessageScaleTaxAdapter(getActivity());
		}
		exemptAdapter.setListener(this);
		
		if (taxAdapter == null) {
			taxAdapter = new ReliefBillAdapter(getActivity());
			taxAdapter.setBeans(taxItems, taxType);
		}
		// taxAdapter is the adapter attached to the list here; in this method exemptAdapter only
		// gets the listener.
		listView.setAdapter(taxAdapter);
		taxAdapter.notifyDataSetChanged();
		taxAdapter.setListener(this);
		
		// The footer holds the add and delete buttons that onClick handles, and it sits below the
		// last row.
		footerView = getActivity().getLayoutInflater().inflate(R.layout.relief_bottom, null);

		Button addTxt = (Button) footerView.findViewById(R.id.add_txt);
		addTxt.setOnClickListener(this);
		
		Button deleteTxt = (Button) footerView.findViewById(R.id.delete_txt);
		deleteTxt.setOnClickListener(this);
		
		listView.addFooterView(footerView);
		
		auditRadioGroup.setOnCheckedChangeListener(new ScaleTaxCheckListener(this));

		// Runs last, so the list and adapters exist before the response arrives.
		loadScaleTaxReport();
	}

	/**
	 * Used by saveReport; it shows the loading dialog and queues the request only when a network
	 * is present, and otherwise shows a toast and drops the request.
	 */
	private void executeRequest(com.android.volley.Request request) {
		if (NetworkUtil.isNetworkAvailable(getActivity())) {// 有网络的情况事件执行
			if (loadingDialog == null && getActivity() != null)
				loadingDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.yst_loading));
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			if (getActivity() != null) {
				Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * The popup and its first code-list load are built once; later calls only retitle and reshow
	 * it.
	 */
	private void showSearchPopup() {
		if (popupWindow == null) {
			createSearchPopup();
			
			loadLineItems();
		}
		
		// The title says which kind of code the row needs; for any other taxType the previous text
		// stays.
		if(taxType == 0) {
			if(popupTitle != null) {
				popupTitle.setText("请选择减税性质代码及名称");
			}
		} else if(taxType == 1) {
			if(popupTitle != null) {
				popupTitle.setText("请选择免税性质代码及名称");
			}
		}
		
		popupWindow.showAsDropDown(auditRadioGroup);
	}

	/**
	 * Builds the code-search popup: a search box with search and clear buttons, over a list fed by
	 * searchAdapter whose taps go to onItemClick.
	 */
	private void createSearchPopup() {

		View searchView = getActivity().getLayoutInflater().inflate(R.layout.search_project, null);

		PTRListView searchListView = (PTRListView) searchView.findViewById(R.id.ptr_listview);
		searchListView.setBackgroundResource(R.color.white);
		searchListView.setMode(RefreshMode.DISABLED); 
		
		ListView lv = (ListView) searchListView.getRefreshableView();
		
		popupTitle = (TextView) searchView.findViewById(R.id.zhengce_title);
		
		LinearLayout searchLayout = (LinearLayout) searchView.findViewById(R.id.lay_search);
		searchLayout.setVisibility(View.VISIBLE);
		
		searchButton = (Button) searchView.findViewById(R.id.search);
		searchButton.setOnClickListener(this);
		
		searchEdit = (EditText) searchView.findViewById(R.id.edit);
		
		clearButton = (Button) searchView.findViewById(R.id.ser_del);
		clearButton.setOnClickListener(this); // 添加按钮事件
		
		searchEdit.addTextChangedListener(new ScaleTaxSearchWatcher(this));
		
		searchAdapter = new LineItemAdapter(getActivity());
		lv.setAdapter(searchAdapter);
		
		if(searchResults != null) {
			searchResults = new ArrayList<LineItemList.MessageBody>();
			searchAdapter.setItems(searchResults);
		}
		
		searchAdapter.notifyDataSetChanged();
		
		lv.setOnItemClickListener(this);
		
		// Focusable so the search EditText takes keyboard input, the resize mode lets the list
		// shrink above the keyboard, and the non-null background lets outside taps dismiss the
		// popup.
		popupWindow = new PopupWindow(searchView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Requests the selectable codes for the current taxpayer; a missing user or channel ID becomes
	 * an empty string in the URL, and ScaleTaxLineItemCallback receives the reply.
	 */
	private void loadLineItems() {
		String nsrsbh = "";
		if (App.getInstance().getUserBean() != null) {
			// 获取纳税人识别号
			nsrsbh = App.getInstance().getUserBean().getNSRSBH();
		}

		String DEV_TOKEN = "";
		if (App.getInstance().getChannelId() == null) {
			DEV_TOKEN = "";
		} else {
			// 获取DEV_TOKEN
			DEV_TOKEN = App.getInstance().getChannelId();
		}

		String ACCESSID = AppUtil.getMetaData(getActivity(), "api_key");

		String url = TaxServiceApi.queryJmxmWssb(DEV_TOKEN, ACCESSID, nsrsbh);
		GsonGetRequest<LineItemList> request = new GsonGetRequest<>(url, LineItemList.class,
				new ScaleTaxLineItemCallback(this));
		if (NetworkUtil.isNetworkAvailable(getActivity())) {// 有网络的情况事件执行
			if (loadingDialog == null && getActivity() != null)
				loadingDialog = new LoadingDialog(getActivity(),
						getResources().getString(R.string.yst_loading));
			loadingDialog.show();
			RequestManager.add(request, getActivity());
		} else {
			if (getActivity() != null) {
				Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Needs both period bounds from the tree-list bean; if either is null or empty, it returns
	 * with no request and no toast.
	 */
	private void loadScaleTaxReport() {
		String nsrsbh = "";
		if (App.getInstance().getUserBean() != null) {
			// 获取纳税人识别号
			nsrsbh = App.getInstance().getUserBean().getNSRSBH();
		}
		
		String sssqZ = "";
		if (App.getInstance().getTreeListBean() != null) {
			sssqZ = App.getInstance().getTreeListBean().getSSSQ_Z();
		}
		
		if (sssqZ == null || sssqZ.equals("")) {
			return;
		}
		
		String sssqQ = "";
		if (App.getInstance().getTreeListBean() != null) {
			sssqQ = App.getInstance().getTreeListBean().getSSSQ_Q();
		}
		
		if (sssqQ == null || sssqQ.equals("")) {
			return;
		}
		
		String ygznsrlxDm = "";
		if (App.getInstance().getLoginListBean() != null) {
			ygznsrlxDm = App.getInstance().getLoginListBean().getYGZNSRLX_DM();
		}
		
		String djxh = "";
		if (App.getInstance().getLoginListBean() != null) {
			djxh = App.getInstance().getLoginListBean().getDJXH();
		}
		
		String sbbzlDm = "101012005";
		
		// Report key: nsrsbh, then sssqQ and sssqZ with their hyphens removed, then the form code,
		// so a period written as digits and hyphens contributes only its digits; saveReport builds
		// the same key when report has no HEAD.
		String sbbxh = nsrsbh + sssqQ.replaceAll("-", "") + sssqZ.replaceAll("-", "") + sbbzlDm;

		String DEV_TOKEN = "";
		if (App.getInstance().getChannelId() == null) {
			DEV_TOKEN = "";
		} else {
			// 获取DEV_TOKEN
			DEV_TOKEN = App.getInstance().getChannelId();
		}

		String ACCESSID = AppUtil.getMetaData(getActivity(), "api_key");
		String SJQXFA = null;
		
		String url = TaxServiceApi.initXgmJmmxWssb(DEV_TOKEN, ACCESSID, nsrsbh, sssqZ, sbbxh, ygznsrlxDm, sbbzlDm, sssqQ, djxh, SJQXFA);
		GsonGetRequest<MessageScaleTaxList> request = new GsonGetRequest<>(url, MessageScaleTaxList.class,
				new ScaleTaxCallback(this));
		if (NetworkUtil.isNetworkAvailable(getActivity())) {// 有网络的情况事件执行
			if (loadingDialog == null && getActivity() != null)
				loadingDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.yst_loading));

			loadingDialog.show();
			RequestManager.add(request, getActivity());
		} else {
			if (getActivity() != null) {
				Toast.makeText(getActivity(), R.string.check_your_net, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Posts the edited report. Identifiers come from report's HEAD when it exists, and otherwise
	 * from the app's user, tree-list and login beans, as in loadScaleTaxReport; with no nsrsbh or
	 * a missing period bound it returns and sends nothing.
	 */
	private void saveReport() {
		String url = TaxServiceApi.pingJkMirror();
		String nsrsbh = "";
		String sssqZ = "";
		String sssqQ = "";
		String sbbzlDm = null;
		String sbbxh = null;
		String djxh = "";
		
		if(report == null || report.getHEAD() == null) {
			if (App.getInstance().getUserBean() != null) {
				// 获取纳税人识别号
				nsrsbh = App.getInstance().getUserBean().getNSRSBH();
			}
			
			if (App.getInstance().getTreeListBean() != null) {
				sssqZ = App.getInstance().getTreeListBean().getSSSQ_Z();
			}
			
			if (App.getInstance().getTreeListBean() != null) {
				sssqQ = App.getInstance().getTreeListBean().getSSSQ_Q();
			}
			
			sbbzlDm = "101012005";
			
			sbbxh = nsrsbh + sssqQ.replaceAll("-", "") + sssqZ.replaceAll("-", "") + sbbzlDm;
			
			if (App.getInstance().getLoginListBean() != null) {
				djxh = App.getInstance().getLoginListBean().getDJXH();
			}
		} else {
			nsrsbh = report.getHEAD().getNSRSBH();
			sssqZ = report.getHEAD().getSSSQ_Z();
			sssqQ = report.getHEAD().getSSSQ_Q();
			sbbzlDm = report.getHEAD().getSBBZL_DM();
			sbbxh = report.getHEAD().getSBBXH();
			djxh = report.getHEAD().getDJXH();
		}
		
		if(nsrsbh == null || nsrsbh.equals("")) {
			return;
		}
		
		if(sssqZ == null || sssqZ.equals("")) {
			return;
		}
		
		if(sssqQ == null || sssqQ.equals("")) {
			return;
		}
		
		String ygznsrlxDm = "";
		if (App.getInstance().getLoginListBean() != null) {
			ygznsrlxDm = App.getInstance().getLoginListBean().getYGZNSRLX_DM();
		}
		
		String nsrlxDm = "";
		if (App.getInstance().getTreeListBean() != null) {
			nsrlxDm = App.getInstance().getTreeListBean().getNSRLX_DM();
		}
		
		String sdhbz = "";
		if (App.getInstance().getLoginListBean() != null) {
			sdhbz = App.getInstance().getLoginListBean().getSDHBZ();
		}
		
		GsonPostRequest<BasicInfoBean> request = new GsonPostRequest<BasicInfoBean>(
				url, 
				BasicInfoBean.class,
				new ScaleTaxSaveCallback(this));
		
		HashMap<String, String> params = new HashMap<>();
		params.put("BEANID", "boXgmJmmxSaveWssb");
		params.put("APPTYPE", "2");
		params.put("DEV_TOKEN", App.getInstance().getChannelId());
		params.put("ACCESSID", AppUtil.getMetaData(getActivity(), "api_key"));
		params.put("CUR_USERID", App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getUSERID());
		
		params.put("SBBXH", sbbxh);
		
		params.put("SBBZL_DM", sbbzlDm);
		
		// This and several later fields carry the four-letter text "null", not an empty or absent
		// value.
		params.put("ACCOUNTID", "null");
		
		params.put("LOG_CZRY_DM", "null");
		
		// 纳税人识别号
		params.put("NSRSBH", nsrsbh);
		
		params.put("LOG_ZZJG_DM", "null");
		
		// 税款所属日期(止)
		params.put("SSSQ_Z", sssqZ);
		
		params.put("bodyCheck", "noCheck");
		
		params.put("NSRLX_DM", nsrlxDm);
		
		params.put("LOG_USERID", "null");
		
		// 税款所属日期(起)
		params.put("SSSQ_Q", sssqQ);
		
		// Request Body (DATA)
		try {
			// If building DATA throws, the stack trace is printed and the request still goes out,
			// without DATA and SJQXFA.
			params.put("DATA", buildReportXml(sbbxh, ygznsrlxDm, sbbzlDm, nsrsbh, sssqZ, sssqQ, nsrlxDm, djxh));
			params.put("SJQXFA", "null");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		request.setParams(params);
		// Volley policy with a 10 s first timeout, one retry and multiplier 1.0: the timeout grows
		// by itself times 1.0, so the retry waits 20 s.
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, 1, 1.0F));

		executeRequest(request);
	}
	
	/**
	 * Returns a JSON string: Gson serialises a fresh report whose HEAD holds the given identifiers
	 * and today's fill date from DateHelper, and whose BODY copies HC, LM, COL1 to COL5 and XZDM
	 * from each row of report.
	 */
	public String buildReportXml(String sbbxh, String ygznsrlxDm, String sbbzlDm, String nsrsbh, String sssqZ, String sssqQ,
			String nsrlxDm, String djxh) {
		com.google.gson.Gson gson = new com.google.gson.Gson();

		MessageScaleTaxList m = new MessageScaleTaxList();
		
		MessageScaleTaxList.HEAD head = m.new HEAD();
		// A default Gson leaves null fields out, so these two do not appear in the output.
		head.setIsPrint(null);
		head.setSBBXH(sbbxh);
		head.setSBBZL_DM(sbbzlDm);
		head.setTBRQ(DateHelper.currentDate());
		head.setNSRSBH(nsrsbh); // 纳税人识别号
		head.setSSSQ_Z(sssqZ);
		head.setSSSQ_Q(sssqQ);
		head.setYGZNSRLX_DM(ygznsrlxDm);
		head.setNRSZG_DM(null);

		head.setDJXH(djxh);
		
		
		ArrayList<MessageScaleTaxList.Body> bodies = new ArrayList<MessageScaleTaxList.Body>();
		
		// With no report or an empty body, the payload carries an empty BODY array.
		if(report != null && report.getBODY() != null && report.getBODY().size() > 0) {
			for(Iterator<MessageScaleTaxList.Body> iter = report.getBODY().iterator(); iter.hasNext();) {
				MessageScaleTaxList.Body b = iter.next();
				MessageScaleTaxList.Body body = m.new Body();
				body.setHC(b.getHC());
				body.setLM(b.getLM());
				body.setCOL5(b.getCOL5());
				body.setCOL4(b.getCOL4());
				body.setCOL3(b.getCOL3());
				body.setCOL2(b.getCOL2());
				body.setCOL1(b.getCOL1());
				body.setXZDM(b.getXZDM());
				bodies.add(body);
			}
		}
		
		m.setHEAD(head);
		m.setBODY(bodies);
		return gson.toJson(m);
	}

	/**
	 * Rebuilds report's BODY from both row lists and saves. The rows go in as the same objects,
	 * not copies. A row whose XZDM is still the add placeholder or empty shows a toast and stops
	 * before saveReport; the rows added so far stay until the next call clears them.
	 */
	public void submitItems() {
		if(report == null) {
			report = new MessageScaleTaxList();
			report.setBODY(new ArrayList<MessageScaleTaxList.Body>());
		}
		report.getBODY().clear();
		for(Iterator<MessageScaleTaxList.Body> iter = taxItems.iterator(); iter.hasNext();) {
			MessageScaleTaxList.Body b = iter.next();
			
			// This placeholder text matches what the add button puts in a new reduction row.
			if(b.getXZDM().equals("---请选择减税性质代码---") || b.getXZDM().equals("")) {
				Toast.makeText(getActivity(),"减税性质代码不能为空!",Toast.LENGTH_SHORT).show();
				return;
			}
			
			report.getBODY().add(b);
		}
		
		for(Iterator<MessageScaleTaxList.Body> iter = exemptItems.iterator(); iter.hasNext();) {
			MessageScaleTaxList.Body b = iter.next();
			
			if(b.getXZDM().equals("---请选择免税性质代码---") || b.getXZDM().equals("")) {
				Toast.makeText(getActivity(),"免税性质代码不能为空!",Toast.LENGTH_SHORT).show();
				return;
			}
			
			report.getBODY().add(b);
		}
		
		saveReport();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.scale_tax, container, false);
		initViews(v);

		return v;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped item's XLH becomes the code; a missing item or XLH gives an empty code, which
		// submitItems later rejects.
		LineItemList.MessageBody bean = (LineItemList.MessageBody) parent.getItemAtPosition(position);
		String xzdm = "";
		if(bean != null && bean.getXLH() != null) {
			xzdm = bean.getXLH();
		}
		
		if(taxType == 0) {
			MessageScaleTaxList.Body body = taxAdapter.getBean(selectedPosition);
			body.setXZDM(xzdm);
			taxAdapter.notifyDataSetChanged();
		} else {
			MessageScaleTaxList.Body body = exemptAdapter.getBody(selectedPosition);
			body.setXZDM(xzdm);
			exemptAdapter.notifyDataSetChanged();
		}
		
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onItemChanged(int position) {
		selectedPosition = position;
		showSearchPopup();
	}

	public void setCallbackHandler(Handler callbackHandler) {
		this.callbackHandler = callbackHandler;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ser_del:
			// Clears the query and, when a kept list exists, restores it in the popup list.
			searchEdit.getText().clear();
			if(searchResults != null) {
				searchAdapter.setItems(searchResults);
				searchAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.search:
			// Queries the local table twice with the same text; the results replace the list only
			// when non-null, so a null result keeps the current items.
			if(LocalTableDao.searchScales(searchEdit.getText() == null ? "" : searchEdit.getText().toString()) != null) {
				searchAdapter.setItems(LocalTableDao.searchScales(searchEdit.getText() == null ? "" : searchEdit.getText().toString()));
				searchAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.add_txt:
			// Each new row is numbered one past the current count, so two rows give HC "3". LM is
			// "1" for reduction rows and "2" for exempt rows, all amounts are "0.00", and XZDM
			// holds the placeholder that submitItems rejects until a code is picked.
			if(taxType == 0) {
				if(taxItems == null) {
					taxItems = new ArrayList<MessageScaleTaxList.Body>();
				}
				
				MessageScaleTaxList m = new MessageScaleTaxList();
				MessageScaleTaxList.Body body = m.new Body();
				body.setXZDM("---请选择减税性质代码---");
				body.setHC(new StringBuilder().append(taxItems.size() + 1).toString());
				body.setLM("1");
				body.setCOL1("0.00");
				body.setCOL2("0.00");
				body.setCOL3("0.00");
				body.setCOL4("0.00");
				body.setCOL5("0.00");
				taxItems.add(body);
				taxAdapter.setBeans(taxItems, taxType);
				taxAdapter.notifyDataSetChanged();
			} else {
				if(exemptItems == null) {
					exemptItems = new ArrayList<MessageScaleTaxList.Body>();
				}
				
				MessageScaleTaxList m = new MessageScaleTaxList();
				MessageScaleTaxList.Body body = m.new Body();
				body.setXZDM("---请选择免税性质代码---");
				body.setHC(new StringBuilder().append(exemptItems.size() + 1).toString());
				body.setLM("2");
				body.setCOL1("0.00");
				body.setCOL2("0.00");
				body.setCOL3("0.00");
				body.setCOL4("0.00");
				body.setCOL5("0.00");
				exemptItems.add(body);
				exemptAdapter.setBodies(exemptItems);
				exemptAdapter.notifyDataSetChanged();
			}
			break;
		// Removes only the last row and does nothing on an empty list; HC of the remaining rows is
		// not renumbered.
		case R.id.delete_txt:
			if(taxType == 0) {
				if(taxItems != null && taxItems.size() > 0) {
					taxItems.remove(taxItems.size() - 1);
					taxAdapter.setBeans(taxItems, taxType);
					taxAdapter.notifyDataSetChanged();
				}
			} else {
				if(exemptItems != null && exemptItems.size() > 0) {
					exemptItems.remove(exemptItems.size() - 1);
					exemptAdapter.setBodies(exemptItems);
					exemptAdapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			break;
		}
	}

}
