/*
 * Shows a search form whose results area is revealed when the search button is tapped. The view is
 * bound in onCreateView, the button reports to onClick, and setRetainInstance keeps the instance
 * across activity recreation. Index changes, list item clicks and initData have empty bodies.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.OnIndexChangeListener;

/**
 * 申报信息
 * 
 */
public class Returnsquery2_Fragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnIndexChangeListener {

	private LinearLayout resultsLayout;

	private Button searchButton;

	@Override
	public void onIndexChanged(int index) {

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initData();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_search2:
			// The search button only makes the results area visible. It does not load or filter
			// anything here.
			resultsLayout.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The retained instance outlives activity recreation, but onCreateView still inflates a
		// fresh view each time.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null root, the layout_* attributes on the root element of returns_query2 are not
		// applied.
		View view = inflater.inflate(R.layout.returns_query2, null);
		initViews(view);
		return view;
	}

	private void initData() {

	}

	private void initViews(View view) {

		resultsLayout = (LinearLayout) view.findViewById(R.id.search_results2);
		searchButton = (Button) view.findViewById(R.id.btn_search2);
		searchButton.setOnClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
