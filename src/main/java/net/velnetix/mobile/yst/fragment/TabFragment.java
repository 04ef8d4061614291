/*
 * Switches among four content tabs using a radio group in place of the visible tab strip.
 * initViews sets up a FragmentTabHost whose tab widget is hidden, with each of the four tags
 * loading HomeFragment. onCheckedChanged maps each checked radio id to a tag. The tags used there
 * must match the ones registered in initViews.
 */
package net.velnetix.mobile.yst.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.velnetix.mobile.yst.R;

public class TabFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

	private FragmentTabHost tabHost;
	private RadioGroup radioGroup;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Any checked id other than these four leaves the current tab unchanged.
		if (checkedId == R.id.radio_home) {
			tabHost.setCurrentTabByTag("home");

		} else if (checkedId == R.id.radio_service) {
			tabHost.setCurrentTabByTag("server");

		} else if (checkedId == R.id.radio_query) {

			tabHost.setCurrentTabByTag("query");

		} else if (checkedId == R.id.radio_handle) {
			tabHost.setCurrentTabByTag("handle");

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tab, null);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		tabHost = (FragmentTabHost) view.findViewById(android.R.id.tabhost);
		// The real tab content goes into R.id.realtabcontent through the activity's fragment
		// manager.
		tabHost.setup(getActivity(), getActivity().getSupportFragmentManager(), R.id.realtabcontent);
		tabHost.getTabWidget().setVisibility(View.GONE);
		tabHost.addTab(tabHost.newTabSpec("home").setIndicator("home"), HomeFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("server").setIndicator("server"), HomeFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("query").setIndicator("query"), HomeFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("handle").setIndicator("handle"), HomeFragment.class, null);
		tabHost.setCurrentTabByTag("home");
		((RadioButton) view.findViewById(R.id.radio_home)).setChecked(true);
		radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup);
		radioGroup.setOnCheckedChangeListener(this);

	}

}
