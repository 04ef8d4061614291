/*
 * Screen that lists document entries fetched from the server, lets the user attach images to each
 * entry, and uploads the chosen entries. onCreate reads nsId and yw_dm from the launching intent,
 * builds the title bar and list, then queues the list request whose response goes to
 * OnlineUploadCallback. Images returned through onActivityResult are inserted into the selected
 * bean's file list ahead of its last two entries. The submit button uploads each clicked entry as
 * a separate HttpUploadTask that is given mHandler, an UploadHandler.
 */
package net.velnetix.mobile.yst.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.OnlineQueryAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.OnlineUploadBean;
import net.velnetix.mobile.yst.bean.OnlineUploadBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.HttpUploadTask;
import net.velnetix.mobile.yst.util.ImageUtils;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.util.ScreenUtil;
import net.velnetix.mobile.yst.util.TaskExecutor;
import net.velnetix.mobile.yst.util.UriUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

public class UploadDeclarationTableActivity extends BaseActivity implements View.OnClickListener {

	private PTRListView ptrListView;
	private Button leftButton;
	OnlineQueryAdapter adapter;
	private View inc_title;
	private LinearLayout lay_search;
	private TextView txtTitle;
	// 拍照所生成的文件路径
	private File photoFile;
	private ListView listView;
	Button rightSubmit;
	/**
	 * Handed to the adapter in initList. onClick indexes it with the same positions it passes to
	 * adapter.getBean.
	 */
	ArrayList<OnlineUploadBean> uplolabeans;
	/**
	 * onClick sets count to the number of clicked entries that have files and resets countNo to 0
	 * before any upload starts.
	 */
	int count = 0;
	int countNo = 0;

	private String nsId = "";
	private String yw_dm = "";

	private LinearLayout no_data;
	TextView noDataTxt;

	private Handler mHandler = new UploadHandler(this);

	private void initTitle() {
		no_data = (LinearLayout) findViewById(R.id.no_data);
		no_data.setVisibility(View.GONE);
		inc_title = findViewById(R.id.inc_title);
		inc_title.setVisibility(View.VISIBLE);
		txtTitle = (TextView) findViewById(R.id.txt_title);
		txtTitle.setText(resources.getString(R.string.basemessage_post));
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		rightSubmit = (Button) findViewById(R.id.btn_right);
		rightSubmit.setVisibility(View.VISIBLE);
		rightSubmit.setBackgroundResource(R.drawable.btn_preservation_selector);
		rightSubmit.setOnClickListener(this);
		lay_search = (LinearLayout) findViewById(R.id.lay_search);
		lay_search.setVisibility(View.GONE);
	}

	LoadingDialog loadingDialog;

	/**
	 * Returns silently when OnlineApplicationActivity.selectedBean is null, because its
	 * GSZGSWJG_J_DM is part of the query. A null channel id is sent as an empty string.
	 */
	private void requestDeclarations() {
		if (null == OnlineApplicationActivity.selectedBean)
			return;

		String url = TaxServiceApi.queryDazl((App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId()), AppUtil.getMetaData(UploadDeclarationTableActivity.this, "api_key"), yw_dm, OnlineApplicationActivity.selectedBean.getGSZGSWJG_J_DM());
		GsonGetRequest<OnlineUploadBeanList> request = new GsonGetRequest(url, OnlineUploadBeanList.class, new OnlineUploadCallback(UploadDeclarationTableActivity.this));
		// Volley waits 20 s on the first attempt, and the single retry grows that by 20 s × 1.0 to
		// 40 s.
		request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, // 指定读取数据超时时间
				1, // 指定失败重试次数
				1.0f));
		// The dialog is created once and then reused. Without a network only a toast is shown and
		// no request is queued.
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(UploadDeclarationTableActivity.this, resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, UploadDeclarationTableActivity.this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Builds one multipart upload for the entry at cli_position. Each file that is not a
	 * placeholder goes under the field name FILE. DAZL_YS and ZYS both carry the file count minus
	 * the two placeholder entries, so 5 entries give "3".
	 */
	private void submitDeclaration(int cli_position) {
		String URL = TaxServiceApi.uploadPortal();

		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("BEANID", "boUpLoadDazlWssq");
		paramsMap.put("APPTYPE", "2");
		paramsMap.put("NSRSBH", App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH());
		paramsMap.put("DAZL_DM", uplolabeans.get(cli_position).getDAZL_DM());
		paramsMap.put("DAZL_YS", (uplolabeans.get(cli_position).getFile().size() - 2) + "");
		paramsMap.put("ZYS", (uplolabeans.get(cli_position).getFile().size() - 2) + "");
		paramsMap.put("YWSQ_ID", nsId);
		ArrayList<String> fieldNameList = new ArrayList<String>();
		ArrayList<String> filePath = new ArrayList<String>();
		for (File item : uplolabeans.get(cli_position).getFile()) {
			// Skips the two fixed placeholder paths, so only real image files are sent.
			if (!(item.getAbsolutePath().equals("/net.velnetix.cream") || item.getAbsolutePath().equals("/net.velnetix.add"))) {
				fieldNameList.add("FILE");
				filePath.add(item.getAbsolutePath());
			}
		}
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(UploadDeclarationTableActivity.this, resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			// The upload runs on TaskExecutor rather than the main thread, with mHandler passed in
			// for its result.
			TaskExecutor.getInstance().execute(new HttpUploadTask(mHandler, URL, filePath, fieldNameList, paramsMap));
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Reads nsId and yw_dm from the intent. yw_dm is used by requestDeclarations, so this must run
	 * before loadDeclarations.
	 */
	private void initList() {
		if (uplolabeans == null)
			uplolabeans = new ArrayList<OnlineUploadBean>();
		Intent intent = getIntent();
		nsId = intent.getStringExtra("nsId");
		yw_dm = intent.getStringExtra("yw_dm");
		ptrListView = (PTRListView) findViewById(R.id.ptr_listview);
		// Refreshing is disabled, so the list is loaded only once, from onCreate.
		ptrListView.setMode(RefreshMode.DISABLED);
		listView = ptrListView.getRefreshableView();
		View head = getLayoutInflater().inflate(R.layout.online_query, null);
		listView.addHeaderView(head);
		if (adapter == null) {
			adapter = new OnlineQueryAdapter(UploadDeclarationTableActivity.this);
			adapter.setItems(uplolabeans);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		no_data = (LinearLayout) findViewById(R.id.no_data);
		noDataTxt = (TextView) findViewById(R.id.noDataTxt);
		no_data.setVisibility(View.GONE);
	}

	/**
	 * Swallows any exception from building or queuing the request.
	 */
	private void loadDeclarations() {

		try {
			requestDeclarations();
		} catch (Exception e) {
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters because loadDeclarations needs yw_dm, which initList sets.
		setContentView(R.layout.activity_zhengcejiedu);
		super.onCreate(savedInstanceState);
		initTitle();
		initList();
		loadDeclarations();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Shows the empty-state panel in place of the list; hideNoData reverses this.
	 */
	public void initScreenHeight() {
		if (no_data != null) {
			no_data.setVisibility(View.VISIBLE);
		}
		if (ptrListView != null) {
			ptrListView.setVisibility(View.GONE);
		}
	}

	public void hideNoData() {
		if (no_data != null) {
			no_data.setVisibility(View.GONE);
		}
		if (ptrListView != null) {
			ptrListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Request 1010 carries an image URI in the returned intent, and 1020 uses the file the adapter
	 * holds. Either way the image is decoded at screen size, saved again, and inserted before the
	 * last two entries of the bean at adapter.getSelectedCount(). For example, [a, p1, p2] becomes
	 * [a, new, p1, p2].
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnIntent) {
		// Without an adapter there is no row to attach the image to, so only an error toast is
		// shown.
		if (adapter == null) {
			MessageToast.showToast(getApplication(), resources.getString(R.string.wrong_photo));
		} else {
			if (requestCode == 1010 && resultCode == RESULT_OK) {
				Bitmap mBitmap = ImageUtils.decodeSampledBitmap(UriUtil.getPathFromUri(UploadDeclarationTableActivity.this, imageReturnIntent.getData()), ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
				if (mBitmap == null) {
					Toast.makeText(UploadDeclarationTableActivity.this, resources.getString(R.string.wrong_photos), Toast.LENGTH_SHORT).show();
				} else {
					String imageFile = ImageUtils.saveBitmap(mBitmap, null);
					photoFile = new File(imageFile);
					adapter.getBean(adapter.getSelectedCount()).getFile().add((adapter.getBean(adapter.getSelectedCount()).getFile().size() - 2), photoFile);
					// Setting the same list again and notifying redraws the rows so the added file
					// appears.
					adapter.setItems(adapter.getItems());
					adapter.notifyDataSetChanged();
				}
			} else if (requestCode == 1020 && resultCode == RESULT_OK) {
				// A missing file, or one of 1024 bytes or less, is not added, and an existing
				// small file is deleted.
				if (adapter.getFile() != null && adapter.getFile().length() > 1024) {
					Bitmap mBitmap = ImageUtils.decodeSampledBitmap(adapter.getFile().getAbsolutePath(), ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
					String imageFile = ImageUtils.saveBitmap(mBitmap, null);
					photoFile = new File(imageFile);
					adapter.getBean(adapter.getSelectedCount()).getFile().add((adapter.getBean(adapter.getSelectedCount()).getFile().size() - 2), photoFile);
					adapter.setItems(adapter.getItems());
					adapter.notifyDataSetChanged();
				} else {
					if (adapter.getFile() != null)
						adapter.getFile().delete();
				}
			}
		}

	}

	private boolean isTiJiao = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_left:
				// The left button and the back key both return RESULT_OK to the caller.
				setResult(RESULT_OK);
				finish();
				break;
			case R.id.btn_right:
				isTiJiao = false;
				count = 0;
				countNo = 0;
				// First pass validates the entries. Any clicked entry holding only its two
				// placeholders aborts the whole submit with a toast naming its 1-based row, so
				// index 2 is shown as 3. Otherwise count tallies the clicked entries that have
				// files.
				for (int num = 0; num < adapter.getCount(); num++) {
					if (adapter.getBean(num).isClick() && uplolabeans.get(num).getFile().size() <= 2) {
						MessageToast.showToast(getApplication(), resources.getString(R.string.yst_per) + (num + 1) + resources.getString(R.string.yst_without_the_addition_of_data));
						return;
					} else if (adapter.getBean(num).isClick() && uplolabeans.get(num).getFile().size() > 2) {
						count++;
					}
				}

				// Second pass starts a separate upload for each qualifying entry.
				for (int num = 0; num < adapter.getCount(); num++) {
					if (adapter.getBean(num).isClick() && uplolabeans.get(num).getFile().size() > 2) {
						isTiJiao = true;
						submitDeclaration(num);
					}
				}
				// No clicked entry had files, so nothing was sent.
				if (!isTiJiao) {
					MessageToast.showToast(getApplication(), resources.getString(R.string.post_files));
				}
				break;
			default:
				break;
		}

	}

	@Override
	protected void onDestroy() {
		// Closes the dialog before the window goes away so it does not outlive the activity.
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key event still goes to the superclass after finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
