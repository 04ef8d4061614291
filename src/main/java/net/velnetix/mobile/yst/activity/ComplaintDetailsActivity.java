/*
 * Lets a user compose a complaint for the TaxComplaintBean passed in the launching intent, attach
 * images, audio, videos and documents, and upload them all in one request. Views are bound in
 * initScreenHeight and initData before initAdapters wires three grids to adapters that share the
 * activity's three File lists. Attachments arrive in onActivityResult, keyed by the request code
 * of the picker or camera that onClick launched. The adapters report deletions back through the
 * three listener callbacks. currentFile carries the camera's target file across the round trip and
 * across instance-state recreation, and the submit button validates the fields before
 * submitComplaint hands the upload to a background task that reports to handler.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.CountChangeListener;
import net.velnetix.mobile.yst.adapter.CustomPagerAdapter;
import net.velnetix.mobile.yst.adapter.GridViewFileAdapter;
import net.velnetix.mobile.yst.adapter.GridViewImageAdapter;
import net.velnetix.mobile.yst.adapter.GridViewVideoAdapter;
import net.velnetix.mobile.yst.adapter.IndexChangeListener;
import net.velnetix.mobile.yst.adapter.PositionChangeListener;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.TaxComplaintBean;
import net.velnetix.mobile.yst.camera.CameraAty;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.HttpUploadTask;
import net.velnetix.mobile.yst.util.ImageUtils;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.util.ScreenUtil;
import net.velnetix.mobile.yst.util.TaskExecutor;
import net.velnetix.mobile.yst.util.TaxDictionaries;
import net.velnetix.mobile.yst.util.UriUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MGridView;
import net.velnetix.mobile.yst.widget.MessageToast;
import net.velnetix.mobile.yst.widget.ViewPagerFixed;

@SuppressLint("NewApi")
public class ComplaintDetailsActivity extends BaseActivity implements OnClickListener, IndexChangeListener, CountChangeListener, PositionChangeListener {

	private Button leftButton, rightButton, callButton;
	private TextView titleView;

	private TaxComplaintBean complaint;
	private TextView swjgNameView, tsdhView;
	EditText titleEdit, detailEdit, telEdit;

	LoadingDialog loadingDialog;

	/**
	 * Target of the last capture or pick; UriUtil.takePhoto sets it before request 1000 and
	 * onActivityResult reads it back, which is why it is saved with the instance state.
	 */
	private File currentFile;

	/**
	 * Shared by reference with the grid adapters and with submitComplaint; docFiles also receives
	 * picked audio.
	 */
	ArrayList<File> imageFiles, docFiles, videoFiles;

	private Dialog pickerDialog;
	private Button cameraButton, albumButton, deleteButton, cancelButton;
	private MGridView imageGrid, docGrid, videoGrid;
	private LinearLayout audioLayout, cameraLayout, addDocLayout;
    private PopupWindow imagePopup;
	GridViewImageAdapter imageAdapter;

	GridViewVideoAdapter videoAdapter;
	GridViewFileAdapter fileAdapter;
	
	/**
	 * True only for a non-empty string whose trimmed length is not 11, so null or "" passes (the
	 * phone is optional) while " 1234 " fails.
	 */
	public static boolean isPhoneInvalid(String str) {
		return str != null && !str.equals("") && str.toString().trim().length() != 11;
	}
	
	/**
	 * Lists and adapters are created only on the first call, so a repeat call rebinds the same
	 * adapters to the same lists; the listener is set every time so each grid's delete callback
	 * reaches this activity.
	 */
	private void initAdapters() {
		initTitle();
		if (imageFiles == null)
			imageFiles = new ArrayList<File>();
		if (docFiles == null)
			docFiles = new ArrayList<File>();
		if (videoFiles == null)
			videoFiles = new ArrayList<File>();

		if (imageAdapter == null) {
			imageAdapter = new GridViewImageAdapter(this);
			imageAdapter.setFiles(imageFiles);
		}
		imageGrid.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();
		imageAdapter.setListener(this);
		if (videoAdapter == null) {
			videoAdapter = new GridViewVideoAdapter(this);
			videoAdapter.setFiles(videoFiles);
		}
		videoGrid.setAdapter(videoAdapter);
		videoAdapter.notifyDataSetChanged();
		videoAdapter.setListener(this);
		if (fileAdapter == null) {
			fileAdapter = new GridViewFileAdapter(this);
			fileAdapter.setFiles(docFiles);
		}
		docGrid.setAdapter(fileAdapter);
		fileAdapter.notifyDataSetChanged();
		fileAdapter.setListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complaints_detals);
		initTitle();
		initScreenHeight();
		initData();
		initAdapters();
	}

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_the_complaint_report));
	}

	/**
	 * Builds the form fields plus parallel keys/values lists in which every attachment path goes
	 * under the repeated key FILE, images first, then documents, then videos. With 2 images and 1
	 * video, keys is [FILE, FILE, FILE] and values holds the three absolute paths in that order.
	 * The upload runs on TaskExecutor and reports to handler; without a network only a toast is
	 * shown and nothing is queued.
	 */
	private void submitComplaint() {

		String url = TaxServiceApi.pingJkPortal();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("BEANID", "boTsjb");
		params.put("APPTYPE", "2");
		params.put("DEV_TOKEN", App.getInstance().getChannelId());
		params.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));
		params.put("TSJB_BT", titleEdit.getText().toString());
		params.put("TSJB_NR", detailEdit.getText().toString());
		// With no complaint target, an empty SWJG_DM is sent instead of failing.
		params.put("SWJG_DM", complaint == null ? "" : complaint.getSWJG_DM());
		params.put("TSR_TEL", telEdit.getText().toString());

		ArrayList<String> keys = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();

		for (int i = 0; i < imageFiles.size(); i++) {
			keys.add("FILE");
			values.add(imageFiles.get(i).getAbsolutePath());
		}
		for (int i = 0; i < docFiles.size(); i++) {
			keys.add("FILE");
			values.add(docFiles.get(i).getAbsolutePath());
		}
		for (int i = 0; i < videoFiles.size(); i++){
			keys.add("FILE");
			values.add(videoFiles.get(i).getAbsolutePath());
		}

		if (NetworkUtil.isNetworkAvailable(this)) {
			// The loading dialog is created once and reused for later submissions.
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(this, resources.getString(R.string.yst_loading));
			loadingDialog.show();
			TaskExecutor.getInstance().execute(new HttpUploadTask(handler, url, values, keys, params));
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
	}

	// 控件初始化
	protected void initScreenHeight() {
		// Must run before initData and initAdapters, which read the views bound here.
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(R.drawable.btn_done_selector);
		callButton = (Button) findViewById(R.id.call);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.title_letter);
		detailEdit = (EditText) findViewById(R.id.detail_edt);
		telEdit = (EditText) findViewById(R.id.tel_edt);
		swjgNameView = (TextView) findViewById(R.id.edit1);
		tsdhView = (TextView) findViewById(R.id.edit2);
		audioLayout = (LinearLayout) findViewById(R.id.audio_layout);
		audioLayout.setOnClickListener(this);
		cameraLayout = (LinearLayout) findViewById(R.id.camera_layout);
		cameraLayout.setOnClickListener(this);
		addDocLayout = (LinearLayout) findViewById(R.id.add_doc);
		addDocLayout.setOnClickListener(this);
		imageGrid = (MGridView) findViewById(R.id.gridView_img);
		// Image and video grid taps go to separate listener classes; the document grid gets no
		// item click listener.
		imageGrid.setOnItemClickListener(new ComplaintItemClickListener(this));
		videoGrid = (MGridView) findViewById(R.id.gridView_video);
		videoGrid.setOnItemClickListener(new VideoItemClickListener(this));
		docGrid = (MGridView) findViewById(R.id.gridView_text);
	}

	/**
	 * Registered on imageAdapter in initAdapters; removes the image at position, so position must
	 * index imageFiles in the order the adapter shows it.
	 */
	@Override
	public void onCountChanged(int position) {
		imageFiles.remove(position);
		imageAdapter.setFiles(imageFiles);
		imageAdapter.notifyDataSetChanged();
	}

	/**
	 * showImagePopup must run first because it builds a fresh imagePopup on each call; the popup
	 * is centred over the image grid.
	 */
	final void showImagePreview(int index) {
		showImagePopup(index);
		imagePopup.showAtLocation(imageGrid, Gravity.CENTER, 0, 0);
	}

	// 初始化数据
	protected void initData() {
		// With no "sj_swjg_dm" extra, both header fields show empty text.
		complaint = (TaxComplaintBean) getIntent().getSerializableExtra("sj_swjg_dm");
		
		swjgNameView.setText(complaint == null ? "" :complaint.getSWJG_MC());
		tsdhView.setText(complaint == null ? "" : complaint.getTSDH());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1000 is the system camera writing to currentFile. A file of 1024 bytes or less
		// counts as no photo and is deleted. Otherwise it is decoded downsampled to the screen
		// size and re-saved through ImageUtils.saveBitmap, and the new path, not the camera file,
		// is attached.
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			if (currentFile != null && currentFile.length() > 1 * 1024) {
				Bitmap bitmap = null;
				try {
					bitmap = ImageUtils.decodeSampledBitmap(currentFile.getAbsolutePath(),
							ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
				} catch (OutOfMemoryError e) {
				}
				// An OutOfMemoryError while decoding leaves bitmap null, so it is reported as a
				// damaged image.
				if (bitmap == null) {
					Toast.makeText(getApplication(), resources.getString(R.string.yst_the_image_has_been_damaged), Toast.LENGTH_SHORT).show();
				} else {
					String path = ImageUtils.saveBitmap(bitmap, null);
					currentFile = new File(path);
					imageFiles.add(currentFile);
					imageAdapter.setFiles(imageFiles);
					imageAdapter.notifyDataSetChanged();
				}
			} else {
				if (currentFile != null) {
					currentFile.delete();
				}
			}
		} else if (requestCode == 1300 && resultCode == Activity.RESULT_OK) {
			// Request 1300 is the CameraAty result; the returned Uri's path is attached as is,
			// with no decoding or resizing.
			if (data != null && data.getData() != null) {
				String path = data.getData().getPath();
				currentFile = new File(path);
				imageFiles.add(currentFile);
				imageAdapter.setFiles(imageFiles);
				imageAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
			// Request 1100 is picked audio, which goes into docFiles; files over 50 * 1024 * 1024
			// = 52,428,800 bytes are refused. If getFileSize throws, size stays 0 and the file is
			// accepted.
			String path = UriUtil.getPath(this, data.getData());
			currentFile = new File(path);

			long size = 0;
			try {
				size = getFileSize(currentFile);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (size > 50 * 1024 * 1024) {
				Toast.makeText(getApplication(), resources.getString(R.string.yst_please_upload_the_50M_following_the_recording_file), Toast.LENGTH_SHORT).show();
			} else {
				docFiles.add(currentFile);
				fileAdapter.setFiles(docFiles);
				fileAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
			// Request 101 is an album image, decoded and re-saved like a camera shot but with no
			// minimum-size check.
			Bitmap bitmap = null;
			try {
				bitmap = ImageUtils.decodeSampledBitmap(UriUtil.getPath(this, data.getData()),
						ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
			} catch (OutOfMemoryError e) {
			}
			if (bitmap == null) {
				Toast.makeText(getApplication(), resources.getString(R.string.yst_the_image_has_been_damaged), Toast.LENGTH_SHORT).show();
			} else {
				String path = ImageUtils.saveBitmap(bitmap, null);
				currentFile = new File(path);
				imageFiles.add(currentFile);
				imageAdapter.setFiles(imageFiles);
				imageAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
			// Request 102 is a generic file, routed by extension to images, videos or documents,
			// each capped at 52,428,800 bytes.
			String path = UriUtil.getPath(this, data.getData());
			currentFile = new File(path);
			long size = 0;
			try {
				size = getFileSize(currentFile);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The extension is the text after the last dot, upper-cased to match the dictionaries,
			// so "/sdcard/a.clip.mp4" gives "MP4". With no dot, lastIndexOf is -1 and the whole
			// path is used.
			String extention = path.substring(path.lastIndexOf(".") + 1, path.length()).toUpperCase();
			if (TaxDictionaries.getImageExtensions().contains(extention)) {
				try {
					// The decode only validates the image, and the original file rather than a
					// resampled copy is attached. Only a null result rejects it; a swallowed
					// OutOfMemoryError lets the file go on to the size check.
					Bitmap bitmap = ImageUtils.decodeSampledBitmap(UriUtil.getPath(this, data.getData()),
							ScreenUtil.getScreenWidth(this), ScreenUtil.getScreenHeight(this));
					if (bitmap == null) {
						Toast.makeText(getApplication(), resources.getString(R.string.yst_the_image_has_been_damaged),
								Toast.LENGTH_SHORT).show();
						return;
					}
				} catch (OutOfMemoryError e) {
				}
				if (size > 50 * 1024 * 1024) {
					MessageToast.showToast(getApplication(), resources.getString(R.string.yst_please_upload_the_50M_following_the_recording_file));
				} else {
					imageFiles.add(currentFile);
					imageAdapter.setFiles(imageFiles);
					imageAdapter.notifyDataSetChanged();
				}
			} else if (TaxDictionaries.getVideoExtensions().contains(extention)) {
				Bitmap videoThumbnail = null;
				try {
					// A 200 x 149 mini thumbnail checks that the video can be read; a null
					// thumbnail rejects it with a corrupted-video toast.
					videoThumbnail = videoAdapter.getVideoThumbnail(currentFile.getAbsolutePath(), 200, 149,
							MediaStore.Images.Thumbnails.MINI_KIND);
					if (videoThumbnail == null) {
						MessageToast.showToast(getApplication(), resources.getString(R.string.yst_the_video_file_is_corrupted));
						return;
					}
				} catch (OutOfMemoryError e) {
				}
				if (size > 50 * 1024 * 1024) {
					MessageToast.showToast(getApplication(), resources.getString(R.string.yst_please_upload_the_video_files_under_50M));
				} else {
					videoFiles.add(currentFile);
					videoAdapter.setFiles(videoFiles);
					videoAdapter.notifyDataSetChanged();
				}
			} else {
				// Any extension not listed as image or video is treated as a document.
				if (size > 50 * 1024 * 1024) {
					MessageToast.showToast(getApplication(), resources.getString(R.string.yst_please_upload_50M_the_following_documents));
				} else {
					docFiles.add(currentFile);
					fileAdapter.setFiles(docFiles);
					fileAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	private void showUploadDialog() {
		// The dialog and its buttons are built on the first call and reused; onClick compares
		// views against these button fields, so they stay null until the dialog has been shown
		// once.
		if (pickerDialog == null) {
			pickerDialog = new Dialog(this, R.style.bottom_dialog_style);
			View view = getLayoutInflater().inflate(R.layout.pop_uploadimg, null);
			cameraButton = (Button) view.findViewById(R.id.btn_camera);
			albumButton = (Button) view.findViewById(R.id.btn_album);
			cancelButton = (Button) view.findViewById(R.id.btn_cancel);
			deleteButton = (Button) view.findViewById(R.id.btn_delete);
			deleteButton.setVisibility(View.GONE);

			cameraButton.setOnClickListener(this);
			albumButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
			deleteButton.setOnClickListener(this);

			// Pins the sheet to the bottom of the window with a fixed minimum content width.
			WindowManager.LayoutParams lp = pickerDialog.getWindow().getAttributes();
			// to set position;
			lp.x = 0;
			lp.y = -1000;
			lp.gravity = Gravity.BOTTOM;
			view.setMinimumWidth(1000);
			pickerDialog.onWindowAttributesChanged(lp);
			pickerDialog.setCanceledOnTouchOutside(true);
			pickerDialog.setCancelable(true);
			pickerDialog.setContentView(view);
		}
		pickerDialog.show();
	}

	@Override
	public void onClick(View v) {
		// The id switch handles the screen's own controls. Dialog buttons and audioLayout are
		// matched by reference after it, so each click runs through both parts.
		switch (v.getId()) {
			case R.id.camera_layout:
				showUploadDialog();
				break;
			case R.id.btn_left:
				ComplaintDetailsActivity.this.finish();
				break;
			case R.id.btn_right:
				// Submit needs non-empty title and detail text and a phone that is empty or
				// exactly 11 characters after trimming; the first failing check shows its toast
				// and returns.
				if (TextUtils.isEmpty(titleEdit.getText().toString())) {
					Toast.makeText(this, resources.getString(R.string.yst_the_title_of_the_letter_can_not_be_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(detailEdit.getText().toString())) {
					Toast.makeText(this, resources.getString(R.string.yst_content_description_cannot_be_empty), Toast.LENGTH_SHORT).show();
					return;
				}
				if (isPhoneInvalid(telEdit.getText().toString())) {
					Toast.makeText(this, resources.getString(R.string.yst_please_enter_a_valid_mobile_phone_no), Toast.LENGTH_SHORT).show();
					return;
				}
				// An exception while building or queuing the upload is swallowed and the screen
				// stays as it is.
				try {
					submitComplaint();
				} catch (Exception e) {
					break;
				}
				break;
			case R.id.call:
				// Dialling needs a complaint with a non-blank TSDH; ACTION_DIAL opens the dialer
				// with the number filled in and does not place the call.
				if (complaint == null || complaint.getTSDH().trim().length() == 0) {
					Toast.makeText(this, resources.getString(R.string.yst_the_phone_number_is_not_normal), Toast.LENGTH_SHORT).show();
					break;
				}
				Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + complaint.getTSDH()));
				startActivity(callIntent);
				break;
			case R.id.add_doc:
				UriUtil.pickFile(this, 102);
				break;
		}
		// Samsung devices use the in-app CameraAty (result 1300). Others use UriUtil.takePhoto,
		// whose returned file becomes currentFile for result 1000.
		if (v == cameraButton) {
			if (Build.MANUFACTURER.toUpperCase().contains("SAMSUNG")) {
				startActivityForResult(new Intent(this, CameraAty.class), 1300);
			} else {
				currentFile = UriUtil.takePhoto(this, 1000);
			}
			pickerDialog.dismiss();
		} else if (v == audioLayout) {
			UriUtil.pickAudio(this, 1100);
		} else if (v == albumButton) {
			UriUtil.pickImage(this, 101);
			pickerDialog.dismiss();
		} else if (v == cancelButton)
			pickerDialog.dismiss();
	}

	private Handler handler = new ComplaintDetailsHandler(this);

	/**
	 * Returns 0 for a missing file; otherwise it returns available() on a freshly opened local
	 * stream, which is the bytes left to read, i.e. the whole file. The stream is closed even if
	 * available() throws.
	 */
	public long getFileSize(File file) throws IOException {
		long size = 0;
		if (file.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(file);
			try {
				size = fis.available();
			} finally {
				fis.close();
			}
		}
		return size;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the camera target across recreation so a request-1000 result can still find and
		// check the photo.
		outState.putSerializable("File", currentFile);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if(savedInstanceState!=null)
			currentFile = (File)savedInstanceState.get("File");
	}

	/**
	 * Registered on fileAdapter; removes the document or audio entry at index from docFiles.
	 */
	@Override
	public void onIndexChanged(int index) {
		docFiles.remove(index);
		fileAdapter.setFiles(docFiles);
		fileAdapter.notifyDataSetChanged();
	}

	/**
	 * Registered on videoAdapter; removes the video at index from videoFiles.
	 */
	@Override
	public void onPositionChanged(int index) {
		videoFiles.remove(index);
		videoAdapter.setFiles(videoFiles);
		videoAdapter.notifyDataSetChanged();
	}
	/**
	 * Builds a full-screen, focusable popup whose pager pages through imageFiles starting at
	 * index; each call makes a new popup and pager, and ComplaintDismissListener handles
	 * dismissal.
	 */
	private void showImagePopup(int index) {
		View view = getLayoutInflater().inflate(R.layout.image_detail,
				null);
		ViewPagerFixed viewpager = (ViewPagerFixed) view.findViewById(R.id.imageView);
		CustomPagerAdapter adapter = new CustomPagerAdapter(this);
		viewpager.setAdapter(adapter);
		adapter.updateFiles(this.imageFiles);
		viewpager.setCurrentItem(index);

		imagePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		imagePopup.setFocusable(true);
		imagePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		imagePopup.setBackgroundDrawable(new BitmapDrawable());
		imagePopup.setOnDismissListener(new ComplaintDismissListener(this));
	}
}
