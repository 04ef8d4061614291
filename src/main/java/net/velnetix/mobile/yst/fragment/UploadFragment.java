/*
 * Shows a change registration's material rows, collects images into them and submits the
 * application. Loading starts in onActivityCreated and replies go to OnlineUploadCallback;
 * handleActivityResult adds returned images to the row at adapter.getSelectedCount(); the host's
 * right button triggers onClick, which validates checked rows into selectedBeans before
 * submitApplication posts the form to BasicInfoUploadCallback. uploadItemFiles sends one row's
 * files on TaskExecutor with uploadHandler. All requests share one LoadingDialog.
 */
package net.velnetix.mobile.yst.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.Change_registrationBasicActivity;
import net.velnetix.mobile.yst.activity.OnlineApplicationActivity;
import net.velnetix.mobile.yst.adapter.OnlineQueryAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.OnlineUploadBean;
import net.velnetix.mobile.yst.bean.OnlineUploadBeanList;
import net.velnetix.mobile.yst.bean.ProgectContentBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.HttpUploadTask;
import net.velnetix.mobile.yst.util.ImageUtils;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.util.ScreenUtil;
import net.velnetix.mobile.yst.util.TaskExecutor;
import net.velnetix.mobile.yst.util.UriUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 变更登记上传资料的界面
 */
public class UploadFragment extends Fragment implements View.OnClickListener {
	/**
	 * Rows shown by the adapter; a retained instance keeps them, and onClick and uploadItemFiles
	 * read them by the adapter's row index.
	 */
	ArrayList<OnlineUploadBean> uploadBeans;
	/**
	 * Checked rows with real files, rebuilt on each submit click and read by submitApplication.
	 */
	private ArrayList<OnlineUploadBean> selectedBeans;
	private Button submitButton;
	private boolean hasSelection = false;
	/**
	 * Both counters are reset to 0 on each submit click; selectedCount then grows by one per row
	 * added to selectedBeans.
	 */
	int selectedCount = 0;
	int pendingCount = 0;
	String applicationId = "";
	OnlineQueryAdapter adapter;
	LoadingDialog loadingDialog;
	private PTRListView refreshListView;
	private ListView innerListView;
	private File photoFile;
	/**
	 * Handed to each HttpUploadTask started by uploadItemFiles.
	 */
	private Handler uploadHandler = new UploadHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.nptr_listview, null);
		initViews(view);
		return view;
	}

	/**
	 * Any exception while building or queuing the request is logged and reported; the list stays
	 * as it was.
	 */
	private void tryLoadUploadList() {
		try {
			loadUploadList();
		} catch (Exception e) {
			Log.e("----列表---", "load failed", e);
			Toast.makeText(getActivity(), R.string.data_fail, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here because loading needs getActivity() for the api key, the network check and the
		// dialog.
		tryLoadUploadList();
	}

	/**
	 * Sends row index's files through an HttpUploadTask on TaskExecutor, with a form naming the
	 * material code, page counts and YWSQ_ID.
	 */
	void uploadItemFiles(int index) {
		final String url = TaxServiceApi.pingJkPortal();
		HashMap<String, String> map = new HashMap<String, String>();
		ArrayList<String> typeList = new ArrayList<>();
		ArrayList<String> fileList = new ArrayList<>();
		map.put("BEANID", "boUpLoadDazlWssq");
		map.put("APPTYPE", "2");
		map.put("NSRSBH",
				App.getInstance().getUserBean() == null ? "" : App
						.getInstance().getUserBean().getNSRSBH());
		map.put("DAZL_DM", uploadBeans.get(index).getDAZL_DM());
		// The two entries at the end of a row's list are placeholders (handleActivityResult
		// inserts before them), so a list of 5 entries reports 3 pages.
		map.put("DAZL_YS", uploadBeans.get(index).getFile().size() - 2 + "");
		map.put("ZYS", uploadBeans.get(index).getFile().size() - 2 + "");
		map.put("YWSQ_ID", applicationId);

		// 跳过列表中的占位文件
		for (File file : uploadBeans.get(index).getFile()) {
			// Each kept path gets a "FILE" type entry, so both lists stay the same length.
			if (!file.getAbsolutePath().equals("/net.velnetix.cream") && !file.getAbsolutePath().equals("/net.velnetix.add")) {
				typeList.add("FILE");
				fileList.add(file.getAbsolutePath());
			}
		}

		if (NetworkUtil.isNetworkAvailable(getActivity())) {//网络可用执行操作
			// The dialog is created once and reused by every request this fragment makes for the same activity.
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(getActivity(), getResources().getString(R.string.atonce_loading));
			}
			loadingDialog.show();
			// The upload runs on TaskExecutor, so this method returns as soon as it is queued.
			TaskExecutor.getInstance().execute(new HttpUploadTask(uploadHandler, url, fileList, typeList, map));
		} else {
			Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_your_net), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 初始化控件
	 *
	 * @category 初始化控件
	 */
	private void initViews(View view) {
		// setRetainInstance keeps uploadBeans and adapter across recreation, so they are built
		// only once and later views reuse the loaded rows.
		if (uploadBeans == null) {
			uploadBeans = new ArrayList<OnlineUploadBean>();
		}

		// The host must be Change_registrationBasicActivity; its right button serves as submit and
		// is handled in onClick.
		submitButton = ((Change_registrationBasicActivity) getActivity()).getRightButton();
		submitButton.setOnClickListener(this);
		refreshListView = (PTRListView) view.findViewById(R.id.ptr_listview);
		refreshListView.setMode(RefreshMode.DISABLED);

		innerListView = (ListView) refreshListView.getRefreshableView();
		View header = getActivity().getLayoutInflater().inflate(R.layout.online_query, null);
		// Added before setAdapter, which ListView requires on older Android versions.
		innerListView.addHeaderView(header);

		if (adapter == null) {
			adapter = new OnlineQueryAdapter(getActivity());
			adapter.setItems(uploadBeans);
		}
		innerListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}


	/**
	 * 加载已上传资料项目
	 *
	 * @category 加载已上传资料项目
	 */
	@SuppressWarnings("unchecked")
	private void loadUploadList() {
		// Without a selected bean from OnlineApplicationActivity, nothing is requested.
		if (OnlineApplicationActivity.selectedBean != null) {
			// The URL takes the channel id (empty when null), the api_key meta-data, business code
			// "010005" and the bean's GSZGSWJG_J_DM.
			String url = TaxServiceApi
					.queryDazl(
							App.getInstance().getChannelId() == null ? "" : App
									.getInstance().getChannelId(),
							AppUtil.getMetaData(getActivity(), "api_key"),
							"010005",
							OnlineApplicationActivity.selectedBean
									.getGSZGSWJG_J_DM());
			Log.e("----列表---", url);

			GsonGetRequest<OnlineUploadBeanList> request = new GsonGetRequest<OnlineUploadBeanList>(
					url, OnlineUploadBeanList.class,
					new OnlineUploadCallback(this));
			// 20 000 ms timeout, one retry, backoff multiplier 1.0.
			request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
			// The request is built first but queued only when a network is available.
			if (NetworkUtil.isNetworkAvailable(getActivity())) {//网络可用执行操作
				if (loadingDialog == null) {
					loadingDialog = new LoadingDialog(getActivity(),
							getResources().getString(R.string.atonce_loading));
				}
				loadingDialog.show();
				RequestManager.add(request, this);
			} else {
				Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_your_net), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Posts the application form. It relies on onClick having filled selectedBeans first, and
	 * reads the changed items from BasicFragment.contentAdapter.
	 */
	@SuppressWarnings("unchecked")
	private void submitApplication() {
		String url = TaxServiceApi.pingJkMirror();
		Log.e("----网上申请---", url);
		GsonPostRequest<BasicInfoBean> request = new GsonPostRequest<BasicInfoBean>(
				url, BasicInfoBean.class, new BasicInfoUploadCallback(this));
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("BEANID", "boSaveWssqDataWssq");
		map.put("APPTYPE", "2");
		map.put("DEV_TOKEN", App.getInstance().getChannelId());
		map.put("ACCESSID", AppUtil.getMetaData(getActivity(), "api_key"));
		// An UnsupportedEncodingException stops filling the map at that point; the request is
		// still sent with the entries already put.
		try {
			if (App.getInstance().getUserBean() != null) {
				map.put("NSRSBH", App.getInstance().getUserBean().getNSRSBH());
			}
			if (OnlineApplicationActivity.selectedBean != null) {
				map.put("NSRMC", URLEncoder.encode(
						OnlineApplicationActivity.selectedBean.getNSRMC(),
						"UTF-8"));
				map.put("SWJG_DM",
						OnlineApplicationActivity.selectedBean
								.getGSZGSWJG_J_DM());
			}
			map.put("OPRT_TYPE", "ADD");
			map.put("YWDM", "010005");
			map.put("YWLB_DM", "01");
			if (OnlineApplicationActivity.selectedBean != null) {
				map.put("FDDBR", URLEncoder.encode(
						OnlineApplicationActivity.selectedBean.getFDDBRMC(),
						"UTF-8"));
				map.put("BSRY", URLEncoder.encode(
						OnlineApplicationActivity.selectedBean.getBSRMC(),
						"UTF-8"));
			}
			String xm_dm = "";
			String bghz = "";
			String bgqz = "";
			// Only items with a non-null XM_DM count, and each adds one slot to all three strings,
			// a null content giving an empty slot: items (A, "x", null) and (B, null, "y") give
			// XM_DM "A,B", BGQZ "x," and BGHZ ",y".
			for (ProgectContentBean bean : BasicFragment.contentAdapter
					.getItems()) {
				if (bean.getXM_DM() != null) {
					xm_dm += bean.getXM_DM() + ",";
					bgqz += (bean.getProgectContent() == null ? "," : (bean
							.getProgectContent() + ","));
					bghz += (bean.getEditContnet() == null ? "," : (bean
							.getEditContnet() + ","));
				}

			}
			// Drops the trailing comma; with nothing appended, length − 1 is −1 and the result is
			// the empty string.
			map.put("XM_DM",
					xm_dm.substring(0,
							xm_dm.length() - 1 == -1 ? 0 : xm_dm.length() - 1));
			map.put("BGQZ", URLEncoder.encode(bgqz.substring(0, bgqz.length()
							- 1 == -1 ? 0 : bgqz.length() - 1),
					"UTF-8"));
			map.put("BGHZ", URLEncoder.encode(bghz.substring(0, bghz.length()
							- 1 == -1 ? 0 : bghz.length() - 1),
					"UTF-8"));
			String dazl_dm = "";
			 // Joins the material codes of the rows onClick collected, in row order.
			 for (OnlineUploadBean bean:selectedBeans){
				 dazl_dm += bean.getDAZL_DM() + ",";
			 }
			map.put("DAZL_DM",
					dazl_dm.substring(
							0,
							dazl_dm.length() - 1 == -1 ? 0 : dazl_dm.length() - 1));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		request.setParams(map);
		request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
		request.setCookie("");
		if (NetworkUtil.isNetworkAvailable(getActivity())) {//网络可用执行操作
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(getActivity(), "正在加载");
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.check_your_net), Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_right:
				// Each click rescans all rows, so selection state and counters start over.
				hasSelection = false;
				selectedCount = 0;
				pendingCount = 0;
				selectedBeans = new ArrayList<OnlineUploadBean>();
				Boolean isUpLoad = false;    //文件没传完
				// adapter.getBean(i) and uploadBeans.get(i) share the index, so both must hold the
				// same rows in the same order.
				for (int i = 0; i < adapter.getCount(); i++) {
					// A checked row holding only its two placeholders aborts the whole submit and
					// names the 1-based item: a checked third row of size 2 reports item 3.
					if (adapter.getBean(i).isClick() && uploadBeans.get(i).getFile().size() <= 2) {
						isUpLoad = true;
						Toast.makeText(getActivity(), "第" + (i + 1) + "项未添加资料", Toast.LENGTH_SHORT).show();
						break;
					}
					if (adapter.getBean(i).isClick() && uploadBeans.get(i).getFile().size() > 2) {

						selectedBeans.add(adapter.getBean(i));
						hasSelection = true;
						selectedCount++;
					}
				}

				if (isUpLoad) {
					break;
				}
				if (!hasSelection) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.post_files), Toast.LENGTH_SHORT).show();
				}
				// Failures while building or sending the form become a toast instead of a crash.
				try {
					submitApplication();
				} catch (Exception e) {
					Log.e("----网上申请---", "submit failed", e);
					Toast.makeText(getActivity(), "提交失败", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * Adds an image returned by another activity to the row at adapter.getSelectedCount(). Code
	 * 1020 uses the file the adapter holds, 1030 takes the returned URI's path as it is, and 1010
	 * resolves the URI through UriUtil; 1020 and 1010 decode the image at screen size and save a
	 * new copy. Other codes or results change nothing.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (adapter != null) {
			if (requestCode == 1020 && resultCode == Activity.RESULT_OK) {
				// A file of 1024 bytes or less is not used and is deleted in the else branch.
				if (adapter != null && adapter.getFile() != null && adapter.getFile().length() > 1024) {
					Bitmap bitmap = null;
					try {
						// An OutOfMemoryError while decoding leaves bitmap null, so the
						// damaged-image toast is shown.
						bitmap = ImageUtils.decodeSampledBitmap(adapter.getFile().getAbsolutePath(), ScreenUtil.getScreenWidth(getActivity()),
								ScreenUtil.getScreenHeight(getActivity()));
					} catch (OutOfMemoryError e) {
					}

					if (bitmap == null) {
						Toast.makeText(
								getActivity(),
								getActivity().getResources().getString(R.string.yst_the_image_has_been_damaged),
								Toast.LENGTH_SHORT).show();
					} else {
						String path = ImageUtils.saveBitmap(bitmap, null);
						photoFile = new File(path);

						// Inserting at size − 2 keeps the two placeholders last: [a, p1, p2]
						// becomes [a, new, p1, p2].
						adapter.getBean(adapter.getSelectedCount()).getFile()
								.add(adapter.getBean(adapter.getSelectedCount()).getFile().size() - 2, photoFile);

						adapter.setItems(adapter.getItems());
						adapter.notifyDataSetChanged();
					}
				} else if (adapter.getFile() != null) {//拍摄的图片没有保存
					adapter.getFile().delete();
				}
			} else if (requestCode == 1030 && resultCode == Activity.RESULT_OK) {

				if (data != null && data.getData() != null) {
					// The file is used without decoding, resizing or copying.
					String path = data.getData().getPath();
					photoFile = new File(path);

					adapter.getBean(adapter.getSelectedCount()).getFile()
							.add(adapter.getBean(adapter.getSelectedCount()).getFile().size() - 2, photoFile);
					adapter.setItems(adapter.getItems());
					adapter.notifyDataSetChanged();
				}
			} else if (requestCode == 1010 && resultCode == Activity.RESULT_OK) {
				Bitmap bitmap = null;
				try {
					bitmap = ImageUtils.decodeSampledBitmap(UriUtil.getPathFromUri(getActivity(), data.getData()),
							ScreenUtil.getScreenWidth(getActivity()), ScreenUtil.getScreenHeight(getActivity()));
				} catch (OutOfMemoryError e) {
				}

				if (bitmap == null) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.wrong_photos),
							Toast.LENGTH_SHORT).show();
				} else {
					String path = ImageUtils.saveBitmap(bitmap, null);
					// A null or empty path from saveBitmap adds nothing to the row.
					if (path == null || "".equals(path)) {
						Toast.makeText(getActivity(), "没找到该图片", Toast.LENGTH_SHORT)
								.show();
					} else {
						photoFile = new File(path);

						adapter.getBean(adapter.getSelectedCount()).getFile()
								.add(adapter.getBean(adapter.getSelectedCount()).getFile().size() - 2, photoFile);
						adapter.setItems(adapter.getItems());
						adapter.notifyDataSetChanged();
					}

				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//设置Fragment被销毁再创建的时候不要调用onCreate()了
		this.setRetainInstance(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The dialog belongs to the activity being left, so a new one is built for the next.
		loadingDialog = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the selected row index and the adapter's file; File is Serializable, so it fits in
		// the Bundle.
		outState.putInt("position", adapter.getSelectedCount());
		outState.putSerializable("file", adapter.getFile());

	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

	}
}
