/*
 * Lets the user browse device files in five views chosen by a radio group: a grid of scanned
 * items, video, audio and plain-text lists read from MediaStore, and a folder listing of storage.
 * onCreate binds views and listeners, attaches the adapters, then starts a background scan when
 * external storage is mounted. Each radio selection shows one of three containers and reloads that
 * view's data on the main thread. The grid shows allItems, the three media views share one adapter
 * whose list is swapped per tab, and the folder view lists whatever directory rootPath names.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;
import com.dance.ptrlib.RefreshMode;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.FileAdapter;
import net.velnetix.mobile.yst.adapter.DirectoryFileAdapter;
import net.velnetix.mobile.yst.adapter.MediaFileAdapter;
import net.velnetix.mobile.yst.bean.FileBean;

@SuppressLint("NewApi")
public class FileManagerActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private Button leftButton;

	private TextView titleView;

	private RadioGroup filterGroup;

	FileAdapter imageAdapter;

	private MediaFileAdapter mediaAdapter;
	DirectoryFileAdapter otherAdapter;

	private GridView imageGrid;

	private ArrayList<FileBean> mediaItems;

	private RelativeLayout filterView;

	private RelativeLayout otherView;

	private LinearLayout contentLayout;

	private ListView mediaList;

	private PTRListView mediaListView;

	private ListView otherList;

	private PTRListView otherListView;
	/**
	 * Backs the grid; onCreate replaces it with a fresh list before the adapters are built, and
	 * the image tab rebinds it on each selection.
	 */
	ArrayList<FileBean> allItems;
	/**
	 * Folder the other tab lists, starting at the parent of the external storage directory;
	 * listDirectory compares against that same start to decide whether to add a parent row.
	 */
	String rootPath = Environment.getExternalStorageDirectory().getParent();
	public final int zero = 0;
	Handler handler = new FileListHandler(this);

	private void initTitle() {
		titleView = (TextView) findViewById(R.id.txt_title);
		titleView.setText("文件管理");
	}

	private void initAdapters() {
		// Each list and adapter is created only once; later calls reuse them and only rebind them
		// to their views.
		if (allItems == null) {
			allItems = new ArrayList<FileBean>();
		}
		if (imageAdapter == null) {
			imageAdapter = new FileAdapter(this);
			imageAdapter.setFiles(allItems);
		}
		imageGrid.setAdapter(imageAdapter);
		imageAdapter.notifyDataSetChanged();

		if (mediaItems == null) {
			mediaItems = new ArrayList<FileBean>();
		}
		if (mediaAdapter == null) {
			mediaAdapter = new MediaFileAdapter(this);
			mediaAdapter.setFiles(mediaItems);
		}

		mediaList.setAdapter(mediaAdapter);
		mediaAdapter.notifyDataSetChanged();

		// The folder adapter starts with no list; the other tab supplies one from listDirectory
		// when it is selected.
		if (otherAdapter == null) {
			otherAdapter = new DirectoryFileAdapter(this);
		}

		otherList.setAdapter(otherAdapter);
		otherAdapter.notifyDataSetChanged();

		// Runs after every adapter exists, because changing the selection can fire
		// onCheckedChanged, which reads these adapters.
		filterGroup.check(R.id.image);
	}

	private void scanStorage() {
		// Without mounted external storage the scan is skipped and only a toast is shown; the grid
		// keeps whatever allItems holds.
		if (!Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
			return;
		}

		// The scan runs on its own thread, so onCreate returns without waiting for it.
		new Thread(new ImageScanTask(this)).start();
	}

	/**
	 * Reads every row of the external video table, sorted by title, into beans holding path,
	 * display name and formatted size.
	 */
	private ArrayList<FileBean> queryVideos() {
		ArrayList<FileBean> fileBeans = new ArrayList<FileBean>();
		Cursor c = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				null, null, null, MediaStore.Video.VideoColumns.TITLE);
		try {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				FileBean fileBean = new FileBean();
				// Audio.Media.DATA and the video constant both come from MediaColumns, so this
				// reads the video row's file path.
				String path = c.getString(c
						.getColumnIndex(MediaStore.Audio.Media.DATA));
				// 文件名称
				String fileName = c.getString(c
						.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
				// 文件大小
				long fileSize = c.getLong(c
						.getColumnIndex(MediaStore.Video.Media.SIZE));
				fileBean.setName(fileName);
				fileBean.setPath(path);
				fileBean.setSize(formatSize(fileSize));
				// The time field carries the kind tag "video" instead of a date.
				fileBean.setTime("video");
				fileBeans.add(fileBean);
				c.moveToNext();
			}
		} catch (Exception e) {
			// A failure while walking the cursor is printed, and the rows read so far are still
			// returned.
			e.printStackTrace();
		}
		// managedQuery leaves the cursor to the activity's lifecycle, so it is closed by hand only
		// below Ice Cream Sandwich.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			c.close();
		}
		return fileBeans;
	}

	/**
	 * Same walk as queryVideos over the audio table, sorted by TITLE_KEY and tagged "audio"; the
	 * cursor is left to the activity.
	 */
	private ArrayList<FileBean> queryAudios() {
		ArrayList<FileBean> fileBeans = new ArrayList<FileBean>();
		Cursor c = managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				null, null, null, MediaStore.Audio.AudioColumns.TITLE_KEY);
		try {
			c.moveToFirst();
			while (!c.isAfterLast()) {
				FileBean fileBean = new FileBean();
				String path = c.getString(c
						.getColumnIndex(MediaStore.Audio.Media.DATA));
				// 文件名称
				String fileName = c.getString(c
						.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
				// 文件大小
				long fileSize = c.getLong(c
						.getColumnIndex(MediaStore.Audio.Media.SIZE));
				fileBean.setName(fileName);
				fileBean.setPath(path);
				fileBean.setSize(formatSize(fileSize));
				fileBean.setTime("audio");
				fileBeans.add(fileBean);
				c.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return fileBeans;

	}

	/**
	 * Asks the external Files table for title, path and size of rows whose mime_type is
	 * text/plain, tagged "file"; with no catch here, a cursor error reaches onCheckedChanged.
	 */
	private ArrayList<FileBean> queryDocuments() {
		ArrayList<FileBean> fileBeans = new ArrayList<FileBean>();
		String[] columns = new String[] { MediaStore.Files.FileColumns.TITLE,
				MediaStore.Files.FileColumns.DATA,
				MediaStore.Files.FileColumns.SIZE, };
		Cursor c = managedQuery(
				MediaStore.Files.getContentUri("external"),
				columns,
				// 只检索纯文本文件
				"(mime_type=='text/plain')",
				null, null);
		c.moveToFirst();
		while (!c.isAfterLast()) {
			FileBean fileBean = new FileBean();
			String path = c.getString(c
					.getColumnIndex(MediaStore.Files.FileColumns.DATA));
			// 文件名称
			String fileName = c.getString(c
					.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
			// 文件大小
			long fileSize = c.getLong(c
					.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
			fileBean.setName(fileName);
			fileBean.setPath(path);
			fileBean.setSize(formatSize(fileSize));
			fileBean.setTime("file");
			fileBeans.add(fileBean);
			c.moveToNext();
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			c.close();
		}
		return fileBeans;
	}

	// 列出当前目录下所有文件夹和文件
	final ArrayList<FileBean> listDirectory() {
		ArrayList<FileBean> fileBeans = new ArrayList<FileBean>();
		File root = new File(rootPath);
		// 当前路径下所有文件
		File[] files = root.listFiles();
		// Away from the starting folder, a first row points back to root's parent; at the start no
		// such row is added.
		if (!rootPath.equals(Environment.getExternalStorageDirectory()
				.getParent())) {
			FileBean fileBean = new FileBean();
			fileBean.setName("返回上级目录");
			fileBean.setPath(root.getParent());
			fileBean.setSize("");
			fileBean.setImgId(R.drawable.ept);
			fileBeans.add(fileBean);
		}
		// listFiles gives null when rootPath is not a readable directory, and then the result
		// holds at most the parent row.
		if (files != null) {

			for (int i = 0; i < files.length; i++) {
				FileBean fileBean = new FileBean();
				fileBean.setName(files[i].getName());
				fileBean.setPath(files[i].getPath());

				// 判断是文件夹还是文件
				if (files[i].isDirectory()) {
					// A directory's size text is its direct child count, files and folders
					// together, with 0 when its own listing fails.
					if (files[i].listFiles() == null) {
						fileBean.setSize("文件:" + 0);
					} else {
						fileBean.setSize("文件:"
								+ files[i].listFiles().length);// 获取文件和文件夹的数量
					}
					fileBean.setImgId(R.drawable.ept);
				} else {
					// 文件大小计算
					long fileSize = files[i].length();
					// Files show their byte length through formatSize, so 2048 bytes becomes
					// "2.00K".
					fileBean.setSize("文件大小:" + formatSize(fileSize));
					fileBean.setImgId(R.drawable.fcv);
				}
				fileBeans.add(fileBean);
			}

		}

		return fileBeans;
	}

	/**
	 * Picks the largest binary unit the size reaches and keeps two decimals: 512 gives "512.00B",
	 * 1536 is 1536/1024 = 1.5 and gives "1.50K", and 3221225472 is 3 × 1073741824, giving "3.00G".
	 */
	public String formatSize(long size) {
		String suffix = null;
		double fSize = 0;
		DecimalFormat format = new DecimalFormat("#.00");
		// Zero returns early because the "#.00" pattern would print it as ".00".
		if (size == 0) {
			return "0B";
		} else if (size < 1024) {
			suffix = "B";
			fSize = size;
			return new StringBuilder(String.valueOf(format.format(fSize)))
					.append(suffix).toString();
		} else if (size < 1048576) {
			suffix = "K";
			fSize = (double) size / 1024;
		} else if (size < 1073741824) {
			suffix = "M";
			fSize = (double) size / 1048576;
		} else {
			suffix = "G";
			fSize = (double) size / 1073741824;
		}

		return new StringBuilder(String.valueOf(format.format(fSize)))
				.append(suffix).toString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filemanager);
		allItems = new ArrayList<FileBean>();
		initTitle();
		// Views and listeners are bound before initAdapters, which attaches adapters to these
		// views and selects a tab.
		initScreenHeight();
		initAdapters();
		scanStorage();

	}

	/**
	 * Binds the back button, tab group and the three containers, and sets both pull-to-refresh
	 * lists to DISABLED so they act as plain lists.
	 */
	protected void initScreenHeight() {
		leftButton = (Button) findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		filterGroup = (RadioGroup) findViewById(R.id.filter_group);
		filterGroup.setOnCheckedChangeListener(this);
		filterView = (RelativeLayout) findViewById(R.id.filter_view);
		otherView = (RelativeLayout) findViewById(R.id.other_view);
		contentLayout = (LinearLayout) findViewById(R.id.lin_content);
		/******************* 查询其他文件 *******************************/
		otherListView = (PTRListView) findViewById(R.id.ptr_listviews);
		otherList = (ListView) otherListView.getRefreshableView();
		otherListView.setMode(RefreshMode.DISABLED);
		otherList.setOnItemClickListener(new ImageItemClickListener(this));
		/******************* 查询mediaview *******************************/
		mediaListView = (PTRListView) findViewById(R.id.ptr_listview);
		mediaList = (ListView) mediaListView.getRefreshableView();
		mediaListView.setMode(RefreshMode.DISABLED);
		mediaList.setOnItemClickListener(new FileReturnItemClickListener(this));

		/******************* 查询所有 *******************************/
		imageGrid = (GridView) findViewById(R.id.mImgGrid);
		imageGrid.setOnItemClickListener(new FileReturnItemListener(this));
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Exactly one of contentLayout, filterView and otherView stays visible per tab; video,
		// audio and file share filterView and mediaAdapter.
		switch (checkedId) {
		case R.id.image:
			contentLayout.setVisibility(View.VISIBLE);
			filterView.setVisibility(View.GONE);
			otherView.setVisibility(View.GONE);
			imageAdapter.setFiles(allItems);
			imageAdapter.notifyDataSetChanged();
			break;
		case R.id.video:
			contentLayout.setVisibility(View.GONE);
			otherView.setVisibility(View.GONE);
			filterView.setVisibility(View.VISIBLE);
			// Each selection queries MediaStore again on the main thread and replaces the
			// adapter's list.
			mediaAdapter.setFiles(queryVideos());
			mediaAdapter.notifyDataSetChanged();
			break;
		case R.id.audio:
			contentLayout.setVisibility(View.GONE);
			otherView.setVisibility(View.GONE);
			filterView.setVisibility(View.VISIBLE);
			mediaAdapter.setFiles(queryAudios());
			mediaAdapter.notifyDataSetChanged();
			break;
		case R.id.file:
			contentLayout.setVisibility(View.GONE);
			otherView.setVisibility(View.GONE);
			filterView.setVisibility(View.VISIBLE);
			mediaAdapter.setFiles(queryDocuments());
			mediaAdapter.notifyDataSetChanged();
			break;
		case R.id.other:
			contentLayout.setVisibility(View.GONE);
			filterView.setVisibility(View.GONE);
			otherView.setVisibility(View.VISIBLE);
			// The directory is listed again on every selection, so it reflects rootPath as it
			// stands at that moment.
			otherAdapter.setFiles(listDirectory());
			otherAdapter.notifyDataSetChanged();
			break;

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
