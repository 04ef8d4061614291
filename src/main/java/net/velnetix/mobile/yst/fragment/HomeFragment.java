/*
 * Home screen fragment that shows a paged grid of shortcut tiles, a login banner and an avatar the
 * user can replace with a camera or album photo. initView builds the tile list from a saved object
 * file, or on first run from the parallel icon, target, flag and string arrays. refreshGrid then
 * turns the selected tiles plus a trailing add tile into grid pages and dots for the ViewPager.
 * The host must call handleActivityResult to pass photo and edit results back, which leads to
 * uploadImage or another refreshGrid. The instance is retained, so fields outlive activity
 * recreation while the view and dialogs are rebuilt.
 */
package net.velnetix.mobile.yst.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.AnnouncementActivity;
import net.velnetix.mobile.yst.activity.AppManagerActivity;
import net.velnetix.mobile.yst.activity.BasicMessageActivity;
import net.velnetix.mobile.yst.activity.Declaration_information_queryActivity;
import net.velnetix.mobile.yst.activity.Iovice_Activity;
import net.velnetix.mobile.yst.activity.LoadingActivity;
import net.velnetix.mobile.yst.activity.OnlineApplicationActivity;
import net.velnetix.mobile.yst.activity.OnlineSurveyActivity;
import net.velnetix.mobile.yst.activity.PushNotificationActivity;
import net.velnetix.mobile.yst.activity.ReDianWenTi_Activity;
import net.velnetix.mobile.yst.activity.Related_ApplicationActivity;
import net.velnetix.mobile.yst.activity.ReservationService_Activity;
import net.velnetix.mobile.yst.activity.Setting_Activity;
import net.velnetix.mobile.yst.activity.TaxCodeActivity;
import net.velnetix.mobile.yst.activity.TaxComplaintActivity;
import net.velnetix.mobile.yst.activity.TaxConsultationActivity;
import net.velnetix.mobile.yst.activity.TaxGuideActivity;
import net.velnetix.mobile.yst.activity.TaxnavigationActivity;
import net.velnetix.mobile.yst.activity.ValueAddedTaxTable_Activity;
import net.velnetix.mobile.yst.activity.ZhengCeJiedu_Activity;
import net.velnetix.mobile.yst.adapter.GridPagerAdapter;
import net.velnetix.mobile.yst.adapter.GridItemListener;
import net.velnetix.mobile.yst.adapter.HomeGridAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.GridViewBean;
import net.velnetix.mobile.yst.calendar.CalendarActivity;
import net.velnetix.mobile.yst.camera.CameraAty;
import net.velnetix.mobile.yst.invoice.TaxInvoiceActivity;
import net.velnetix.mobile.yst.util.DensityUtil;
import net.velnetix.mobile.yst.util.FileUtils;
import net.velnetix.mobile.yst.util.HttpUploadTask;
import net.velnetix.mobile.yst.util.ImageOptions;
import net.velnetix.mobile.yst.util.ImageUtils;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.util.ScreenUtil;
import net.velnetix.mobile.yst.util.TaskExecutor;
import net.velnetix.mobile.yst.util.UriUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MGridView;

/**
 * 主界面
 *
 */
public class HomeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, GridItemListener {
	/**
	 * The root view is built on onCreateView and reused until onDestroyView; see onCreate and
	 * onCreateView.
	 */
	private View rootView;
	/**
	 * Set in initTitleBar; onClick checks it for null before hiding the badge.
	 */
	MainActivity mainActivity = null;
	/**
	 * Static, so each registerLocalReceiver call replaces the stored manager and receiver, and
	 * onDestroyView unregisters whichever receiver was stored last.
	 */
	public static LocalBroadcastManager localBroadcastManager;
	public static BroadcastReceiver receiver;
	/**
	 * Full tile list, selected or not, loaded from or saved to the gridBeans file under the app's
	 * files directory.
	 */
	private ArrayList<GridViewBean> gridBeans;
	private int screenWidth;
	private ImageView loginBackground;
	private Button settingButton, noticeButton;
	private String[] titles;
	private String[] contents;
	GridPagerAdapter pagerAdapter;
	private ViewPager adPager;
	RadioGroup adDotGroup;
	// 首页滚动列表项
	private int[] gridIcons = { R.drawable.btn_inv_ser_selector,
			R.drawable.btn_booking_selector, R.drawable.btn_calendar_selector,
			R.drawable.btn_online_app_selector,
			R.drawable.btn_tax_dec_selector,
			R.drawable.btn_notice_ico_selector,
			R.drawable.btn_tax_nav_selector, R.drawable.btn_complain_selector,
			R.drawable.btn_tax_reg_selector,
			R.drawable.btn_basic_info_inquiry_selector,
			R.drawable.btn_hot_issues_selector, R.drawable.btn_survey_selector,
			R.drawable.btn_policy_selector, R.drawable.btn_pro_pur_selector,
			R.drawable.btn_reporting_info_inquiry_selector,
			R.drawable.btn_tax_adv_selector,
			R.drawable.btn_tax_app_query_selector,
			R.drawable.btn_tax_guide_selector };
	/**
	 * Parallel to gridIcons, loginRequired and the homeTitle/homeContent string arrays. initView
	 * reads all of them with the same index for each of the 18 tiles, so they must stay the same
	 * length and order.
	 */
	private Class[] gridTargets = { TaxInvoiceActivity.class,// 智能开票
			ReservationService_Activity.class,// 纳税服务
			CalendarActivity.class, // 纳税日历
			OnlineApplicationActivity.class, // 网上申请
			ValueAddedTaxTable_Activity.class, // 申报表下载
			AnnouncementActivity.class, // 公告
			TaxnavigationActivity.class, // 纳税指南
			TaxComplaintActivity.class, // 举报投诉
			TaxCodeActivity.class, // 税收法规
			BasicMessageActivity.class, // 基础信息查询
			ReDianWenTi_Activity.class, // 热点问题
			OnlineSurveyActivity.class, // 在线调查
			ZhengCeJiedu_Activity.class, // 政策解读
			Iovice_Activity.class, // 产品购销查询
			Declaration_information_queryActivity.class, // 申报信息查询
			TaxConsultationActivity.class, // 在线咨询
			Related_ApplicationActivity.class, // 相关申报
			TaxGuideActivity.class
	};

	/**
	 * Copied into each default bean's login flag, in the same index order as gridTargets.
	 */
	private boolean[] loginRequired = { false, false, false, true, true, false,
			false, false, false, true, false, false, false, true, true, false,
			true, false };
	// 按钮数目
	public static int itemCount;
	// 每页显示2行，每行3个按钮，6个/每页
	private HomeGridAdapter gridAdapter;
	/**
	 * Used as tiles per page; with 3 grid columns that gives two rows. refreshGrid divides
	 * itemCount by it, rounding up.
	 */
	public static int columnsPerPage = 6;
	/**
	 * Written by refreshGrid and shared statically; it feeds the dot count.
	 */
	public static int pageCount = 0;
	Handler mainHandler;
	/**
	 * Passed to every HttpUploadTask started by uploadImage.
	 */
	private Handler netHandler;
	/**
	 * Photo to upload. It is set by the camera or album launch in onClick and replaced by the
	 * scaled copy in handleActivityResult.
	 */
	File imageFile;
	private Button albumButton, cameraButton, cancelButton;// 弹窗内容
	private LinearLayout scaleLayout;
	private Dialog popupDialog;
	public static Button loginButton;
	LoadingDialog loadingDialog;
	ArrayList<GridViewBean> displayBeans;
	/**
	 * Grid views given to the pager; the page-change listener compares the selected index with its
	 * size.
	 */
	List<View> pageViews;
	ImageView avatarView;

	/**
	 * Both handlers get this fragment at construction, before any view exists.
	 */
	public HomeFragment() {
		mainHandler = new HomeHandler(this);
		netHandler = new HomeImageHandler(this);
	}

	/**
	 * Runs only from onCreateView when a new root view is inflated, so the receiver registration
	 * and grid build happen once per view.
	 */
	private void initView() {
		registerLocalReceiver();
		adPager = rootView.findViewById(R.id.ad_pager);
		adDotGroup = rootView.findViewById(R.id.ad_dot);
		loginBackground = rootView.findViewById(R.id.login_bg);
		titles = getResources().getStringArray(R.array.homeTitle);
		contents = getResources().getStringArray(R.array.homeContent);
		// 计算屏幕宽度
		DisplayMetrics dM = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dM);
		screenWidth = dM.widthPixels;
		loginBackground.getLayoutParams().width = screenWidth;
		// Banner height is 11/20 of the screen width; for example, 1080 px wide gives 594 px.
		loginBackground.getLayoutParams().height = screenWidth * 11 / 20;
		loginBackground.setBackgroundResource(R.drawable.home_bg2x);
		// 读取手机中保存的gridBeans
		if (!App.getInstance().getDbWritableFlag()) {
			// The saved list is read only when App reports its db-writable flag as false.
			// Otherwise gridBeans keeps its current value, which is null on first creation, and
			// that value decides whether defaults are rebuilt.
			gridBeans = (ArrayList<GridViewBean>) FileUtils
					.loadObject(getActivity().getFilesDir() + "/gridBeans");
		}
		// When there is no list, defaults are built. Tiles 0 to 4 are selected, and the list is
		// saved at once so later loads find it.
		if (gridBeans == null) {
			// 对gridBeans初始化
			gridBeans = new ArrayList<GridViewBean>();
			for (int i = 0; i < gridIcons.length; i++) {
				GridViewBean gridViewBean = new GridViewBean();
				// In defaults, each id equals its list index; onItemDelete relies on this to
				// replace a bean in place.
				gridViewBean.setId(i);
				gridViewBean.setLogin(loginRequired[i]);
				gridViewBean.setTxt(titles[i]);
				gridViewBean.setTxt_detail(contents[i]);
				if (i < 5) {
					gridViewBean.setSelect(true);
				} else {
					gridViewBean.setSelect(false);
				}
				gridViewBean.setImg(gridIcons[i]);
				gridViewBean.setCls(gridTargets[i]);
				gridBeans.add(gridViewBean);
			}
			// 更新文件
			FileUtils.saveObject(gridBeans, getActivity().getFilesDir()
					+ "/gridBeans");
		}
		refreshGrid(gridBeans);
	}

	/**
	 * Rebuilds the display list, page views, adapter and dots from scratch on every call,
	 * including after a delete and after the edit screen returns; a null list changes nothing.
	 */
	private void refreshGrid(List<GridViewBean> gridBeans) {
		if (gridBeans != null) {
			// 准备展示的基础数据
			displayBeans = new ArrayList<>();
			for (GridViewBean gridViewBean : gridBeans) {
				if (gridViewBean.isSelect()) {
					displayBeans.add(gridViewBean);
				}
			}
			// The add tile, with id -1, always goes last, so itemCount is at least 1 and the
			// itemCount > 0 branch always runs.
			GridViewBean gridViewBean = new GridViewBean();
			gridViewBean.setId(-1);
			gridViewBean.setTxt(getActivity().getResources().getString(R.string.add_use));
			gridViewBean.setImg(R.drawable.btn_add_selector);
			gridViewBean.setCls(AppManagerActivity.class);
			displayBeans.add(gridViewBean);
			// 清空
			pageViews = new ArrayList<>();
			itemCount = displayBeans.size();
			// Ceiling division: 6 items give 1 page, 7 give 2, and 13 give 3.
			if (itemCount % columnsPerPage == 0) {
				pageCount = itemCount / columnsPerPage;
			} else {
				pageCount = (itemCount / columnsPerPage + 1);
			}
			if (itemCount > 0) {
				// Up to six items fit on one grid page.
				if (itemCount <= columnsPerPage) {
					MGridView gridView = new MGridView(getActivity());
					gridAdapter = new HomeGridAdapter(getActivity(), 0,
							displayBeans);
					gridAdapter.setListener(HomeFragment.this);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					gridView.setLayoutParams(params);
					gridView.setAdapter(gridAdapter);
					gridView.setNumColumns(3);
					gridView.setHorizontalSpacing(1);
					gridView.setVerticalSpacing(40);
					gridView.setSelector(new ColorDrawable(
							Color.TRANSPARENT));
					gridView.setColumnWidth(90);
					gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
					pageViews.add(gridView);
				} else {
					MGridView gridView = new MGridView(getActivity());
					gridAdapter = new HomeGridAdapter(getActivity(), 0,
							displayBeans);
					gridAdapter.setListener(HomeFragment.this);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					gridView.setLayoutParams(params);
					gridView.setAdapter(gridAdapter);
					gridView.setNumColumns(3);
					gridView.setHorizontalSpacing(1);
					gridView.setVerticalSpacing(40);
					gridView.setSelector(new ColorDrawable(
							Color.TRANSPARENT));
					gridView.setColumnWidth(90);
					gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
					pageViews.add(gridView);
					// The second page's adapter gets 1 where the first got 0. No third page is
					// built here even when pageCount is larger; the page-change listener reacts
					// once index 1 is selected.
					MGridView gridView1 = new MGridView(getActivity());
					HomeGridAdapter adapter = new HomeGridAdapter(getActivity(),
							1, displayBeans);
					adapter.setListener(HomeFragment.this);
					LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					gridView1.setLayoutParams(params1);
					gridView1.setAdapter(adapter);
					gridView1.setNumColumns(3);
					gridView1.setHorizontalSpacing(1);
					gridView1.setVerticalSpacing(40);
					gridView1.setSelector(new ColorDrawable(
							Color.TRANSPARENT));
					gridView1.setColumnWidth(90);
					gridView1.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
					pageViews.add(gridView1);
				}
			}
			//pageView切换中的事件
			adPager.setOnPageChangeListener(new HomeFragment$viewPagerChange(this));
			pagerAdapter = new GridPagerAdapter(getActivity());
			pagerAdapter.setPages(pageViews);
			adPager.setAdapter(pagerAdapter);
			// One dot per page in pageCount, checked at the pager's current item.
			initDots(adDotGroup, pageCount, adPager.getCurrentItem());
		}
	}

	/**
	 * Needs getActivity() to be a MainActivity and rootView to exist, so it runs from
	 * onActivityCreated after onCreateView. Its listeners replace any that other fragments set on
	 * the shared title-bar buttons.
	 */
	private void initTitleBar() {
		mainActivity = (MainActivity) getActivity();
		mainActivity.setTitle(getActivity().getResources().getString(R.string.app_name));
		noticeButton = mainActivity.getLeftButton();
		noticeButton.setBackgroundResource(R.drawable.btn_notice_selector);
		noticeButton.setOnClickListener(this);
		settingButton = mainActivity.getRightButton();
		settingButton.setVisibility(View.VISIBLE);
		settingButton.setBackgroundResource(R.drawable.btn_set_selector);
		settingButton.setOnClickListener(this);
		loginButton = rootView.findViewById(R.id.denglu);
		loginButton.setOnClickListener(this);
		avatarView = rootView.findViewById(R.id.img_tag_denglu);
		avatarView.setOnClickListener(this);
	}

	/**
	 * 根据是否登录来更新首页UI
	 */
	@SuppressWarnings("deprecation")
	private void updateLoginState() {
		// Both branches reload the avatar, so it follows the current user after login state
		// changes.
		if (App.getInstance().getUserBean() != null) {
			loginButton.setText("欢迎您:" + App.getInstance().getUserBean().getNSRMC());
			loginButton.setBackgroundDrawable(null);
			loadAvatar();
		} else {
			loginButton.setText("请登录");
			loginButton.setBackgroundResource(R.drawable.home_btn_select2x);
			loadAvatar();
		}
	}

	/**
	 * 根据user数据中的TXID来下载头像
	 */
	final void loadAvatar() {
		// The URL stays empty when there is no user or no TXID.
		String avatarUrl = "";
		if (App.getInstance().getUserBean() != null
				&& App.getInstance().getUserBean().getTXID() != null
				&& !App.getInstance().getUserBean().getTXID().equals("")) {
			avatarUrl = TaxServiceApi.downloadFile(App.getInstance()
					.getUserBean().getTXID());
		}
		ImageLoader.getInstance().displayImage(avatarUrl, avatarView,
				ImageOptions.homeLogoOptions);
	}

	private void showPhotoPopup() {
		// Built once and reused until onDestroyView clears it.
		if (popupDialog == null) {			
			popupDialog = new Dialog(getActivity(), R.style.bottom_dialog_style);
			View popupView = getLayoutInflater(this.getArguments()).inflate(R.layout.pop_uploadimg, null);

			cameraButton = popupView.findViewById(R.id.btn_camera);
			albumButton = popupView.findViewById(R.id.btn_album);
			cancelButton = popupView.findViewById(R.id.btn_cancel);
			scaleLayout = popupView.findViewById(R.id.lay_scale);

			cameraButton.setOnClickListener(this);
			albumButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			scaleLayout.setOnClickListener(this);

			Window window = popupDialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.x = 0;
			lp.y = -1000;
			// The window is anchored at the bottom. The attributes are applied through
			// onWindowAttributesChanged before the content view is set.
			lp.gravity = Gravity.BOTTOM;
			popupView.setMinimumWidth(10);
			popupDialog.onWindowAttributesChanged(lp);
			popupDialog.setCanceledOnTouchOutside(true);
			popupDialog.setCancelable(true);
			popupDialog.setContentView(popupView);
		}
		popupDialog.show();

	}

	/**
	 * Sends imageFile as the FILE field, with BEANID, APPTYPE and the user's DLMC (empty without a
	 * user), to the portal URL on TaskExecutor. The result goes to netHandler. imageFile must be
	 * set before this call.
	 */
	private void uploadImage() {
		String spUrl = TaxServiceApi.pingJkPortal();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("BEANID", "boLoginSctx");
		params.put("APPTYPE", "2");
		params.put("USERNAME", App.getInstance().getUserBean() == null ? ""
				: App.getInstance().getUserBean().getDLMC());
		// Without network, it only cancels a dialog that is showing and shows a toast; no task
		// starts.
		if (NetworkUtil.isNetworkAvailable(getActivity())) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(getActivity(), getActivity().getResources().getString(R.string.atonce_loading));
			}
			loadingDialog.show();
			TaskExecutor.getInstance().execute(
					new HttpUploadTask(netHandler, spUrl, imageFile
							.getAbsolutePath(), "FILE", params));
		} else {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.cancel();
			}
			Toast.makeText(getActivity(), R.string.check_your_net,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Registers a receiver that holds this fragment, for the package-named action; it is paired
	 * with the unregister in onDestroyView.
	 */
	private void registerLocalReceiver() {
		localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("net.velnetix.mobile.yst");
		receiver = new HomeLoginReceiver(this);
		localBroadcastManager.registerReceiver(receiver, intentFilter);
	}
	

	/**
	 * This is public and not an override of onActivityResult, so it runs only when the host passes
	 * results in. Results for 1000, 101 and 1300 end in uploadImage, and 2201 reloads the saved
	 * tiles.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// 1000-拍照 101-相册 1300－三星相机 2201-首页模块编辑返回
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			// 如果文件大于1KB
			if (imageFile != null && imageFile.length() > 1024) {
				// 缩放图片大小
				Bitmap mapCompressed = null;
				// Decoding is sampled to the screen size. An OutOfMemoryError leaves mapCompressed
				// null, which leads to the damaged-image toast.
				try {
					mapCompressed = ImageUtils.decodeSampledBitmap(imageFile
							.getAbsolutePath(), ScreenUtil
							.getScreenWidth(getActivity()), ScreenUtil
							.getScreenHeight(getActivity()));
				} catch (OutOfMemoryError e) {
				}
				if (mapCompressed == null) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.yst_the_image_has_been_damaged),
							Toast.LENGTH_SHORT).show();
				} else {
					// The scaled bitmap is saved to a new file, and imageFile points to it before
					// upload.
					String outputFile = ImageUtils.saveBitmap(mapCompressed,
							null);
					imageFile = new File(outputFile);
					// 上传
					try {
						uploadImage();
					} catch (Exception e) {

					}
				}
			} else {
				// A capture of 1024 bytes or less is dropped, and its file is deleted.
				if (imageFile != null) {
					imageFile.delete();
				}
			}
		} else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			// 如果是相册
			// 缩放图片大小
			Bitmap mapCompressed = null;
			try {
				// The path comes from imageFile as returned by UriUtil.openAlbum in onClick.
				mapCompressed = ImageUtils.decodeSampledBitmap(UriUtil
						.getPath(getActivity(), Uri
								.fromFile(imageFile)), ScreenUtil
						.getScreenWidth(getActivity()), ScreenUtil
						.getScreenHeight(getActivity()));
			} catch (OutOfMemoryError e) {
			}
			if (mapCompressed == null) {
				Toast.makeText(getActivity(),
						R.string.phopto_null,
						Toast.LENGTH_SHORT).show();
			} else {
				String outputFile = ImageUtils.saveBitmap(mapCompressed, null);
				imageFile = new File(outputFile);
				// 上传
				uploadImage();
			}
		} else if (requestCode == 1300 && resultCode == Activity.RESULT_OK) {
			// 如果是三星相机
			if (data != null && data.getData() != null) {
				// The result Uri's path is uploaded as is, without rescaling.
				String path = data.getData().getPath();
				imageFile = new File(path);
				uploadImage();
			}
		} else if (requestCode == 2201 && resultCode == Activity.RESULT_OK) {
			// 编辑首页模块返回
			gridBeans = (ArrayList<GridViewBean>) FileUtils.loadObject(getActivity().getFilesDir() + "/gridBeans");
			refreshGrid(gridBeans);
		}
	}

	/**
	 * 设置点点按钮
	 * 
	 * @param dotRadioGroup
	 * @param count
	 * @param curPosition
	 */
	public void initDots(RadioGroup dotRadioGroup, int count, int curPosition) {
		// Clears old dots first so repeated refreshes don't add to them.
		dotRadioGroup.clearCheck();
		dotRadioGroup.removeAllViews();
		// 数字转换为相应数值的单选按钮
		int w = dotRadioGroup.getContext().getResources()
				.getDrawable(R.drawable.home_dot_normal2x)
				.getIntrinsicWidth();
		// 2dp转换为px
		int px = DensityUtil.dip2px(dotRadioGroup.getContext(), 2.0F);
		for (int i = 0; i < count; i++) {
			RadioButton dot = new RadioButton(dotRadioGroup.getContext());
			// Ids 0 to count-1 let check(position) pick the dot for that page.
			dot.setId(i);
			dot.setButtonDrawable(R.drawable.ad_dot);
			// Disabled so taps cannot change the selection; only page changes do.
			dot.setEnabled(false);
			RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(w, w);
			// 距离左右的px
			lp.leftMargin = lp.rightMargin = px + 10;
			dot.setLayoutParams(lp);
			dotRadioGroup.addView(dot);
		}
		dotRadioGroup.check(curPosition);
	}

	@Override
	public void onClick(View v) {
		// One listener serves the title-bar, login, avatar and photo-dialog buttons, dispatched by
		// view id.
		switch (v.getId()) {
		// 标题栏左边的消息按钮
		case R.id.btn_left:
			// Without a user, the notice button opens LoadingActivity instead of the notification
			// list.
			if (App.getInstance().getUserBean() == null) {
				// 提示先登录
				Intent intent = new Intent();
				intent.setClass(getActivity(), LoadingActivity.class);
				getActivity().startActivity(
						intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(getActivity(),
						PushNotificationActivity.class);
				startActivityForResult(intent, 1003);
			}
			break;
		// 标题栏右边的设置按钮
		case R.id.btn_right:
			// 清空提示条
			if (mainActivity != null) {
				mainActivity.hideHotBadge();
			}
			Intent intent = new Intent();
			intent.setClass(getActivity(), Setting_Activity.class);
			startActivity(intent);
			break;
		// 首页登录按钮
		case R.id.denglu:
			if (App.getInstance().getUserBean() == null) {
				// Disabled so repeated taps don't start LoadingActivity twice.
				loginButton.setEnabled(false);
				Intent intent2 = new Intent();
				intent2.setClass(getActivity(), LoadingActivity.class);
				getActivity().startActivity(
						intent2);
			}
			break;
		case R.id.img_tag_denglu:
			if (App.getInstance().getUserBean() == null) {
				Intent intent2 = new Intent();
				intent2.setClass(getActivity(), LoadingActivity.class);
				getActivity().startActivity(
						intent2);
			} else {
				// With a user, tapping the avatar offers a new photo.
				showPhotoPopup();
			}
			break;
		// 拍照
		case R.id.btn_camera:
			// On Samsung devices, CameraAty is started through the activity with code 1300, so the
			// result reaches the activity. Other devices get back a file to capture into, which is
			// checked later under code 1000.
			if (Build.MANUFACTURER.toUpperCase().contains("SAMSUNG")) {
				Intent intent1 = new Intent(getActivity(),
						CameraAty.class);
				getActivity().startActivityForResult(
						intent1,
						1300);
			} else {
				imageFile = UriUtil.startCamera(getActivity(), 1000);
			}
			// These buttons exist only inside the popup, so popupDialog is set whenever they are
			// clicked.
			popupDialog.dismiss();
			break;
		// 相册
		case R.id.btn_album:
			imageFile = UriUtil.openAlbum(getActivity(), 101);
			popupDialog.dismiss();
			break;
		// 取消
		case R.id.btn_cancel:
			popupDialog.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 必须在activity创建下生效
		initTitleBar();
		// 更新UI
		updateLoginState();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fields survive activity recreation; rootView is cleared in onDestroyView, so initView runs again.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 根视图在onDestroyView前只创建一次
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_home, null);
			initView();
		}
		// 去除parent
		ViewGroup parent = (ViewGroup) rootView.getParent();
		// A reused root view may still be attached to the old container, and adding a view that
		// has a parent throws, so it is detached first.
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the registration from initView; the next onCreateView registers again.
		if (localBroadcastManager != null && receiver != null) {
			localBroadcastManager.unregisterReceiver(receiver);
		}
		rootView = null;
		// The dialogs may belong to an activity being left, so new ones are built on next use.
		loadingDialog = null;
		popupDialog = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	/**
	 * Hides the tile by clearing its select flag and replaces it at its id. Then it writes the
	 * whole list to the file initView and the 2201 result read, and rebuilds the pager.
	 */
	@Override
	public void onItemDelete(GridViewBean gridViewBean) {
		gridViewBean.setSelect(false);
		// 在gridBeans中更新
		gridBeans.set(gridViewBean.getId(), gridViewBean);
		// 保存gridbeans用于下次跳转
		FileUtils.saveObject(gridBeans, getActivity().getFilesDir()
				+ "/gridBeans");
		// 更新滚动条
		refreshGrid(gridBeans);
	}

	@Override
	public void onResume() {
		// Refreshes the adapter held in gridAdapter, the first page's, before super.onResume.
		gridAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
