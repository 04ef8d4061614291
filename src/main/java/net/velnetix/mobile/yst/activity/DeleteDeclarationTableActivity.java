/*
 * Lets the user build a list of declaration rows to delete, each holding a tax-type name plus
 * period start and end values, then validates them and posts a delete request. onCreate sets up
 * the title bar, the list with its date-and-name header and submit footer, and the adapter, which
 * then issues a GET for the current month's declarations. Row callbacks from the adapter store
 * selectedIndex before opening the tax-type popup or the date picker, and a popup click replaces
 * the row at that index. The submit tap checks every row and then calls submitDeclaration.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.DeleteProgectContentAdapter;
import net.velnetix.mobile.yst.adapter.ItemActionListener;
import net.velnetix.mobile.yst.adapter.TaxTypeAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.ProgectContentBean;
import net.velnetix.mobile.yst.bean.Tax_queryBean;
import net.velnetix.mobile.yst.bean.Tax_queryBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DateHelper;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

public class DeleteDeclarationTableActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ItemActionListener
{
	private Button leftButton, rightButton;
	private TextView titleText,dateText;
	private LinearLayout dateLayout;
	private TextView instructionsView, taxpayerNameView;

	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private Resources appResources;
	private View titleView, headerView, footerView;
	private PTRListView ptrListView;
	private ListView listView;

	private TaxTypeAdapter taxQueryAdapter;
	/**
	 * Tax types listed in the popup; showTaxPopup refuses to open while this list is empty.
	 */
	ArrayList<Tax_queryBean> queryBeans;
	DeleteProgectContentAdapter contentAdapter;
	private ArrayList<ProgectContentBean> contentBeans;

	private PopupWindow popupWindow;
	LoadingDialog loadingDialog;

	/**
	 * The tax type most recently picked in the popup; submitDeclaration takes NSRLX_DM, DJXH and
	 * ZSPM_DM from it alone.
	 */
	Tax_queryBean selectedBean;
	/**
	 * Row position that the popup, the date picker and the cancel action act on; each adapter row
	 * callback sets it first.
	 */
	int selectedIndex = 0;

	private DatePickerDialog datePickerDialog;
	boolean isStartDate = true;

	/**
	 * The dialog is created once and reused, so the start-or-end choice is kept in the isStartDate
	 * field, where the listener's activity reference can reach it.
	 */
	private void showDatePicker(boolean isStartDate)
	{
		this.isStartDate = isStartDate;
		if (datePickerDialog == null) {
			datePickerDialog = new DatePickerDialog(this, new DeleteDeclarationDateListener(this));
		}
		datePickerDialog.show();
	}

	String pendingText ="";
	/**
	 * Reset on every submit tap and set when any row has at least one filled field.
	 */
	private boolean hasContent = false;

	/**
	 * Builds the list header and footer and seeds the data lists; initAdapter depends on listView
	 * and contentBeans set here.
	 */
	@SuppressWarnings("deprecation")
	private void initListViews()
	{
		appResources = getResources();
		titleView = findViewById(R.id.inc_title);
		titleView.setVisibility(View.VISIBLE);

		ptrListView = (PTRListView) findViewById(R.id.ptr_listview);
		listView = (ListView) ptrListView.getRefreshableView();
		ptrListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);

		headerView = getLayoutInflater().inflate(R.layout.change_progect_helder, null);

		dateLayout = (LinearLayout) headerView.findViewById(R.id.layout_date);
		dateLayout.setVisibility(View.VISIBLE);
		dateText = (TextView) headerView.findViewById(R.id.txt_date);
		dateText.setText(DateHelper.currentDate());

		instructionsView = (TextView) headerView.findViewById(R.id.instructions);
		instructionsView.setVisibility(View.GONE);

		taxpayerNameView = (TextView) headerView.findViewById(R.id.taxpayer_name);
		// OnlineApplicationActivity.selectedBean is read statically; when it is null the name is
		// left blank.
		taxpayerNameView.setText(OnlineApplicationActivity.selectedBean == null ? ""
				: OnlineApplicationActivity.selectedBean.getNSRMC());

		listView.addHeaderView(headerView);

		footerView = getLayoutInflater().inflate(R.layout.change_progect_submit, null);
		Button submitButton = (Button) footerView.findViewById(R.id.send_txt);
		submitButton.setOnClickListener(this);
		listView.addFooterView(footerView);

		if (queryBeans == null)
		{
			queryBeans = new ArrayList<Tax_queryBean>();
		}

		// Starts with one blank row so the list shows one editable entry before anything is added;
		// the null check keeps existing rows if this runs again.
		if (contentBeans == null)
		{
			contentBeans = new ArrayList<ProgectContentBean>();
			ProgectContentBean contentBean = new ProgectContentBean();
			contentBean.setProgectContent("");
			contentBean.setProgectTitle("");
			contentBean.setEditContnet("");
			contentBean.setXM_DM("");
			contentBeans.add(contentBean);
		}
	}

	private void initTitleBar()
	{
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText("删除申报表");

		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_conditions_selector);
		rightButton.setOnClickListener(this);
	}

	/**
	 * The adapter is created once, but the listener and list adapter are set each time; the
	 * declaration query is started only after the list can show results.
	 */
	private void initAdapter()
	{
		if (contentAdapter == null)
		{
			contentAdapter = new DeleteProgectContentAdapter(this);
			contentAdapter.setBeans(contentBeans);
		}
		contentAdapter.setListener(this);
		listView.setAdapter(contentAdapter);
		contentAdapter.notifyDataSetChanged();
		queryDeclarationList();
	}

	private void showTaxPopup()
	{
		// Guards against opening an empty picker, for example before the declaration query has
		// returned any tax types.
		if (queryBeans == null || queryBeans.size() <= 0)
		{
			Toast.makeText(getApplication(), "未查到可删除的申报表!", Toast.LENGTH_SHORT).show();
			return;
		}

		// The popup is built once and reused; its adapter keeps the queryBeans list it was given
		// at creation.
		if (popupWindow == null)
		{
			createTaxPopup();
		}
		popupWindow.showAsDropDown(titleView);
	}

	private void createTaxPopup()
	{
		View contentView = getLayoutInflater().inflate(R.layout.nptr_listview, null);
		PTRListView ptrListView = (PTRListView) contentView.findViewById(R.id.ptr_listview);
		ptrListView.setBackgroundResource(R.color.white);
		ptrListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
		ListView listView = (ListView) ptrListView.getRefreshableView();

		View headerView = getLayoutInflater().inflate(R.layout.change_project, null);
		TextView cancelView = (TextView) headerView.findViewById(R.id.cancel);
		cancelView.setVisibility(View.GONE);
		TextView titleView = (TextView) headerView.findViewById(R.id.zhengce_title);
		titleView.setText("请选择税种");
		headerView.setFocusable(true);
		headerView.setClickable(true);
		// The header takes list position 0, so tapping it gives null from getItemAtPosition, which
		// onItemClick skips.
		listView.addHeaderView(headerView);

		if (taxQueryAdapter == null)
		{
			taxQueryAdapter = new TaxTypeAdapter(this);
			listView.setAdapter(taxQueryAdapter);
		}

		taxQueryAdapter.setItems(queryBeans);
		taxQueryAdapter.notifyDataSetChanged();

		listView.setOnItemClickListener(this);

		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		BitmapDrawable bmpDraw = new BitmapDrawable();

		popupWindow.setBackgroundDrawable(bmpDraw);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// getItemAtPosition accounts for the header row, so position 1 maps to the first tax type.
		selectedBean = (Tax_queryBean) adapterView.getItemAtPosition(position);

		if (popupWindow != null && popupWindow.isShowing())
		{
			popupWindow.dismiss();
		}

		if (selectedBean != null)
		{
			// The check covers every row, including the one being replaced, so picking the same
			// tax type again for that row is also rejected.
			for (ProgectContentBean bean : contentAdapter.getBeans())
			{
				if (bean != null && bean.getProgectTitle().equals(selectedBean.getNSRLX_MC()))
				{
					showDialog(resources.getString(R.string.question_num2), "您选择的税种名称重复了！", "");
					return;
				}
			}

			// The new row takes SSSQ_Q as its content, NSRLX_MC as its title and SSSQ_Z as its
			// edit text; XM_DM is not set.
			ProgectContentBean cBean = new ProgectContentBean();
			cBean.setProgectContent(selectedBean.getSSSQ_Q());
			cBean.setProgectTitle(selectedBean.getNSRLX_MC());
			cBean.setEditContnet(selectedBean.getSSSQ_Z());
			// Replaces rather than inserts, so the row count does not change; selectedIndex comes
			// from the last row callback.
			contentAdapter.getBeans().set(selectedIndex, cBean);
			contentAdapter.setBeans(contentAdapter.getBeans());
			contentAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Queries declarations for the whole current month.
	 */
	private void queryDeclarationList()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		Date startDate = calendar.getTime();

		// getActualMaximum gives the month's real length, so in a 30-day month the range runs from
		// day 01 to day 30 in yyyy-MM-dd form.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		Date endDate = calendar.getTime();

		// A missing channel id or user bean is sent as an empty string.
		String url = TaxServiceApi.querySbjgcx(App.getInstance().getChannelId() == null ? "" : App
				.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"),
				App.getInstance().getUserBean()== null ? "" :App.getInstance().getUserBean()
				.getNSRSBH(), dateFormat.format(startDate), dateFormat.format(endDate));
		GsonGetRequest<Tax_queryBeanList> getRequest = new GsonGetRequest<Tax_queryBeanList>(url,
				Tax_queryBeanList.class, new DeleteDeclarationListCallback(this));

		// The request is built either way but queued only when the network is available.
		if (NetworkUtil.isNetworkAvailable(this))
		{
			if (loadingDialog == null)
			{
				loadingDialog = new LoadingDialog(this, getResources().getString(R.string.atonce_loading));
			}

			loadingDialog.show();
			RequestManager.add(getRequest, this);
		}
		else
		{
			// 提示网络不可用
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds the form parameters for the delete request from the last picked tax type and from
	 * every row's period values.
	 */
	private void submitDeclaration()
	{
		String url = TaxServiceApi.pingJkBackup();
		GsonPostRequest<BasicInfoBean> ggRequest = new GsonPostRequest<BasicInfoBean>(url, BasicInfoBean.class,
				new DeleteDeclarationCallback(this));
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("BEANID", "boSBZFWssb");
		map.put("APPTYPE", "2");
		map.put("DEV_TOKEN", App.getInstance().getChannelId());
		map.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));
		String nsrlxDm = selectedBean == null ? "" : selectedBean.getNSRLX_DM();
		String zspmDm = "";
		String zsxmDm = "";

		// NSRLX_DM sets ZSXM_DM: the three listed codes stop with a message, two codes map to
		// fixed values, and any other code uses its first five characters.
		if (nsrlxDm != null && !nsrlxDm.equals(""))
		{
			if ("10104001002010".equals(nsrlxDm) || "10104001002020".equals(nsrlxDm)
					|| "10104001002030".equals(nsrlxDm))
			{
				Toast.makeText(getApplication(), "由于所得税年报表样近期会发生变更、网上申报系统需进行调整，暂时停止办理所得税年报网上申报业务。若您需要注销，请前往大厅办理所得税年报业务！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			else if ("1030126".equals(nsrlxDm))
			{
				zsxmDm = "30217";
			}
			else if ("1030175".equals(nsrlxDm))
			{
				zsxmDm = "30175";
			}
			else
			{
				// For example, a code starting "10106" gives ZSXM_DM "10106", which also takes
				// ZSPM_DM from the selected bean; a prefix of "50100" stops the submit.
				zsxmDm = nsrlxDm.substring(0, 5);

				if ("50100".equals(zsxmDm))
				{
					Toast.makeText(getApplication(), "财务报表不允许网报端删除！如需更正，请前往大厅办理！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				else if ("10106".equals(zsxmDm))
				{
					zspmDm = (selectedBean == null ? "" : selectedBean.getZSPM_DM());
				}
			}
		}

		// NSRSBH is left out of the map entirely when there is no user bean.
		if (App.getInstance().getUserBean()!= null)
		{
			map.put("NSRSBH", App.getInstance().getUserBean().getNSRSBH());	
		}
		map.put("NSRLX_DM", nsrlxDm);
		map.put("DJXH", selectedBean == null ? "" : selectedBean.getDJXH());
		map.put("ZSXM_DM", zsxmDm);
		String sssqQ = "";
		String sssqZ = "";
		/**
		 * 一个单子时，删去需要去掉最后的','
		 */
		for (int i = 0; i < contentAdapter.getBeans().size(); i++)
		{
			// Every non-empty value gets a trailing comma, and a null or empty value adds nothing.
			// For example, "a" and "b" give "a,b,", which becomes "a,b" below.
			sssqQ +=  (contentAdapter.getBeans().get(i).getProgectContent() == null
					|| contentAdapter.getBeans().get(i).getProgectContent().equals("") ? ""
			        : contentAdapter.getBeans().get(i).getProgectContent()
					+ ",");
			// Same rule as for the start values; because the send check requires both values on
			// any non-empty row, the two lists stay aligned row for row.
			sssqZ +=  contentAdapter
					.getBeans()
					.get(i)
					.getEditContnet() == null || contentAdapter.getBeans().get(i).getEditContnet().equals("") ? "" : 
				contentAdapter.getBeans()
							.get(i)
							.getEditContnet()
							+ ",";
		}
		map.put("ZSPM_DM", zspmDm);
		// When every row is empty the string has length 0, so length minus 1 is -1 and
		// substring(0, 0) keeps it empty instead of throwing.
		map.put("SSSQ_Q",sssqQ.substring(0, sssqQ.length() - 1 == -1 ? 0 : sssqQ.length() - 1));
		map.put("SSSQ_Z", sssqZ.substring(0, sssqZ.length() - 1 == -1 ? 0 : sssqZ.length() - 1));
		ggRequest.setParams(map);
		// 10-second timeout, one retry, backoff multiplier 1.0.
		ggRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10*1000, 1, 1.0f));

		if (NetworkUtil.isNetworkAvailable(this))
		{
			if (loadingDialog == null)
			{
				// The dialog is shared with the query, so when it already exists its earlier
				// loading text is kept.
				loadingDialog = new LoadingDialog(this, "正在加载");
			}

			loadingDialog.show();
			RequestManager.add(ggRequest, this);
		}
		else
		{
			// 提示网络不可用
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Remembers the row, then opens the tax-type popup whose click fills that row.
	 */
	@Override
	public void onItemEdit(int position)
	{
		selectedIndex = position;
		showTaxPopup();
	}

	/**
	 * Remembers the row and opens the date picker with the start flag true; onItemSelect does the
	 * same with the flag false.
	 */
	@Override
	public void onItemDelete(int position)
	{
		selectedIndex = position;
		showDatePicker(true);
	}

	@Override
	public void onItemSelect(int position)
	{
		selectedIndex = position;
		showDatePicker(false);
	}

	/**
	 * The content view is set before super.onCreate, and the three init calls run in this order
	 * because initAdapter uses the listView and contentBeans that initListViews creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		this.setContentView(R.layout.activity_change_registrationbasic);
		super.onCreate(savedInstanceState);

		initTitleBar();
		initListViews();
		initAdapter();
	}

	/**
	 * Closes the loading dialog so its window does not outlive the activity.
	 */
	@Override
	protected void onDestroy()
	{
		if (loadingDialog != null)
		{
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_left:
				finish();
				break;
			// Opens ChangeRegistration_Activity with this screen's title and the business code
			// 050014.
			case R.id.btn_right:
				Intent intent = new Intent();
				intent.setClass(this, ChangeRegistration_Activity.class);
				intent.putExtra("titleName", "删除申报表");
				intent.putExtra("YWDM", "050014");
				startActivity(intent);
				break;
			case R.id.change_add:
				// At most eight rows; each added row starts with all fields empty.
				if (contentBeans.size() < 8)
				{
					ProgectContentBean progectContentBean = new ProgectContentBean();
					progectContentBean.setProgectContent("");
					progectContentBean.setProgectTitle("");
					progectContentBean.setEditContnet("");
					progectContentBean.setXM_DM("");
					contentBeans.add(progectContentBean);
					contentAdapter.setBeans(contentBeans);
					contentAdapter.notifyDataSetChanged();
				}
				else
				{
					Toast.makeText(getApplication(), "征收项已添加到最大值", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.cancel:
				// The bounds check keeps a stale selectedIndex, for example after rows were
				// removed, from throwing.
				if (selectedIndex < contentAdapter.getBeans().size())
				{
					contentAdapter.getBeans().remove(selectedIndex);
				}
				contentAdapter.setBeans(contentAdapter.getBeans());
				contentAdapter.notifyDataSetChanged();
				if (popupWindow != null && popupWindow.isShowing())
				{
					popupWindow.dismiss();
				}
				break;
			// A row with no fields filled is skipped, but a row with any field filled must have
			// all three; at least one such row is needed.
			case R.id.send_txt:
				AppUtil.disableClickFor(v, 600L);
				hasContent =false;
				for (int i = 0; i < contentAdapter.getBeans().size(); i++)
				{
					if ((contentAdapter.getBeans().get(i).getProgectTitle() != null && !contentAdapter.getBeans()
							.get(i).getProgectTitle().equals("")) 
							|| (contentAdapter.getBeans().get(i).getProgectContent() != null && !contentAdapter
									.getBeans().get(i).getProgectContent().equals("")) 
									|| (contentAdapter.getBeans().get(i).getEditContnet() != null && !contentAdapter
											.getBeans().get(i).getEditContnet().equals(""))) {
						hasContent = true;
						// For example, a row with a tax type but no start value stops at the
						// second check, and no request is sent.
						if (contentAdapter.getBeans().get(i).getProgectTitle() == null
								|| contentAdapter.getBeans().get(i).getProgectTitle().equals("")) {
							Toast.makeText(getApplication(), "税种不能为空!", Toast.LENGTH_SHORT).show();
							return;
						}
						if (contentAdapter.getBeans().get(i).getProgectContent() == null
								|| contentAdapter.getBeans().get(i).getProgectContent().equals("")) {
							Toast.makeText(getApplication(), "税种属期起不能为空!", Toast.LENGTH_SHORT).show();
							return;
						}
						if (contentAdapter.getBeans().get(i).getEditContnet() == null
								|| contentAdapter.getBeans().get(i).getEditContnet().equals("")) {
							Toast.makeText(getApplication(), "税种所属期止不能为空!", Toast.LENGTH_SHORT).show();
							return;
						}
					}
				}
				if(!hasContent){
					Toast.makeText(getApplication(), "您未填写不能提交!", Toast.LENGTH_SHORT).show();
						return;	
				}
				
				submitDeclaration();
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}
}
