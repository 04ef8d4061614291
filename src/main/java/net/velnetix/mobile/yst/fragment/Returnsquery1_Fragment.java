package net.velnetix.mobile.yst.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.OnIndexChangeListener;

/**
 * The search button only reveals the results layout; no query is made here. The date inputs are
 * read-only.
 */
public class Returnsquery1_Fragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
		OnIndexChangeListener {

	// 搜索按鈕
	private Button searchButton;
	// 搜索结果
	private LinearLayout resultsLayout;
	// 开始/结束 日期
	private EditText startDateInput;
	private EditText endDateInput;




	private void initData() {

	}

	private void initViews(View rootView) {
		resultsLayout = (LinearLayout) rootView
				.findViewById(R.id.search_results);

		searchButton = (Button) rootView.findViewById(R.id.btn_search);
		searchButton.setOnClickListener(this);

		startDateInput = (EditText) rootView.findViewById(R.id.edit1);
		// Disabled and given no key listener, so the date cannot be typed into the field.
		startDateInput.setEnabled(false);
		startDateInput.setKeyListener(null);
		endDateInput = (EditText) rootView.findViewById(R.id.edit2);
		endDateInput.setEnabled(false);
		endDateInput.setKeyListener(null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initData();
	}

	/*
	 * Index change listener.
	 * 
	 * @param newIndex - The new index.
	 */
	@Override
	public void onIndexChanged(int newIndex) {

	}

	/*
	 * Click event.
	 * 
	 * @param v - Event source.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			resultsLayout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/*
	 * List item click listener.
	 * 
	 * @param parent - The list view which triggers this event.
	 * 
	 * @param view - The item view which is clicked.
	 * 
	 * @param position - The index of clicked item.
	 * 
	 * @param id - Id
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is retained, but its view is not cached.
		this.setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Unlike the other fragments, the view is inflated fresh on every call, so results shown
		// before a re-creation are not kept.
		View view = inflater.inflate(R.layout.returns_query1, null);
		initViews(view);
		return view;
	}

}
