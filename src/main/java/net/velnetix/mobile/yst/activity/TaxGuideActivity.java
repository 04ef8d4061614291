/*
 * Shows the top-level tax-guide categories and acts as the entry point into GuideListActivity.
 * onCreate sets the title, finds the views and then calls setupAdapter, which binds the adapter
 * and immediately calls loadGuideNodes. There is no separate load step and no pull-to-refresh, so
 * the categories load once per onCreate. The search box does not filter this list. The search
 * button opens GuideListActivity with the typed text and an empty category, while tapping a
 * category opens it with that category's code and name. Results of the load go to
 * GuideNodeCallback.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.GuideNodeAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.GuideNodeBeanList;
import net.velnetix.mobile.yst.bean.GuideNodeBeanList.GuideNodeBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 纳税指南
 */
@SuppressLint("NewApi")
public class TaxGuideActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Button leftButton;
	private TextView titleView;
	Button searchButton;
	Button clearButton;
	private EditText searchEdit;
	private PTRListView refreshListView;
	private ListView listView;
	LoadingDialog loadingDialog;
	private LinearLayout noDataLayout;
	GuideNodeAdapter adapter;
	/**
	 * 列表数据
	 */
	ArrayList<GuideNodeBean> guideNodes;


	private void initTitle() {
		titleView = (TextView) this.findViewById(R.id.txt_title);
		titleView.setText(resources.getString(R.string.yst_tax_guide));
	}
	/**
	 * 加载纳税指南的节点
	 */
	private void loadGuideNodes() {
		// The two trailing string arguments are fixed for this screen, so the request never
		// depends on user input.
		String url = TaxServiceApi.queryBsznJdcxList((App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId()), 
				AppUtil.getMetaData(this, "api_key"), 
								"0", 
								"1");
		GsonGetRequest<GuideNodeBeanList> request = new GsonGetRequest<GuideNodeBeanList>(url, GuideNodeBeanList.class,
					new GuideNodeCallback(this));
		 // Allows a 20000 ms first timeout and one retry. The 1.0 multiplier doubles the timeout
		 // to 40000 ms on the retry.
		 request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0F));
		if (NetworkUtil.isNetworkAvailable(this)) {
			// Every call shows the loading dialog, which is created lazily and reused. Dismissing
			// it is left to code outside this class.
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,"正在加载");
			}// 加载此消息框
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
		}
		
	}
	protected void initScreenHeight() {
		searchButton = (Button) this.findViewById(R.id.search);
		searchButton.setOnClickListener(this);

		leftButton = (Button) this.findViewById(R.id.btn_left);
		
		searchEdit = (EditText)this.findViewById(R.id.edit);

		leftButton.setOnClickListener(this);

		clearButton = (Button) this.findViewById(R.id.ser_del);
		clearButton.setOnClickListener(this);
		searchEdit.addTextChangedListener(new TaxGuideSearchWatcher(this));
		
		if (guideNodes == null) {
			guideNodes = new ArrayList<GuideNodeBean>();
		}
		refreshListView = (PTRListView) this.findViewById(R.id.ptr_listview);
		listView = (ListView) refreshListView.getRefreshableView();
		// DISABLED and no refresh listener means the list cannot be pulled to reload; only a new
		// onCreate fetches again.
		refreshListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
		listView.setOnItemClickListener(this);
		
	}
	/**
	 * Must run after initScreenHeight, which creates guideNodes and finds listView. Any exception
	 * from the load is printed and otherwise ignored.
	 */
	protected void setupAdapter() {
		if (adapter == null) {
			adapter = new GuideNodeAdapter(this);
			adapter.setItems(guideNodes);
		}
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		try {
			loadGuideNodes();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 显示空布局
	 */
	public void showEmpty(){
		// noDataLayout is not assigned anywhere in this class, so here only the list's visibility
		// changes.
		if (noDataLayout != null) {
			noDataLayout.setVisibility(View.VISIBLE);
		}
		if (refreshListView != null) {
			refreshListView.setVisibility(View.GONE);
		}
	}
	/**
	 * 显示列表
	 */
	public void showList(){
		if (noDataLayout != null) {
			noDataLayout.setVisibility(View.GONE);
		}
		if (refreshListView != null) {
			refreshListView.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:// 返回
			this.finish();
			break;
			
		case R.id.ser_del: // 清空搜索
			// Only empties the box. Unlike the consultation and complaint screens, no reload
			// follows because the category list does not depend on the search text.
			searchEdit.getText().clear();
			
			break;
		case R.id.search: // 搜索
			// The search runs in GuideListActivity. It receives code "2", an empty "class_dm" and
			// the trimmed text, so it searches across all categories.
			Intent intent = new Intent();
			intent.setClass(this, GuideListActivity.class);
			intent.putExtra("code", "2"); // 根据这个参数查询
			intent.putExtra("class_dm", "");// 纳税指南分类代码
			intent.putExtra("taxName", resources.getString(R.string.yst_tax_guide));
			intent.putExtra("editName", searchEdit.getText().toString().trim());
			startActivity(intent);
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tax_question);

		// 初始化控件
		// 初始化标题栏
		initTitle();
		// 初始化布局
		initScreenHeight();
		// 初始化列表适配器
		setupAdapter();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GuideNodeBean nodeBean = (GuideNodeBean) parent
				.getItemAtPosition(position);
		// Skips positions that yield no GuideNodeBean, so no Intent is built from a null node.
		if (nodeBean != null) {
			// 跳转到纳税指南列表界面
			Intent intent = new Intent();
			intent.setClass(this, GuideListActivity.class);
			intent.putExtra("class_dm", nodeBean.getCLASS_DM());
			// A category tap sends code "0" with the node's class code and name. The current
			// trimmed search text is passed along as well.
			intent.putExtra("code", "0"); // 根据这个参数查询
			intent.putExtra("taxName", nodeBean.getCLASS_NAME());
			intent.putExtra("editName", searchEdit.getText().toString().trim());
			startActivity(intent);
		}
	}
}
