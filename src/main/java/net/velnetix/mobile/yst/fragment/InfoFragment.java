/*
 * Tax-information screen. Four entry rows and the two title-bar buttons share one click listener,
 * which matches the clicked view by identity and starts the matching activity. The root view is
 * inflated once and reused, and the retained instance keeps the fields across activity recreation.
 * initTitleBar runs in onActivityCreated because it needs the MainActivity's buttons.
 */
package net.velnetix.mobile.yst.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.LoadingActivity;
import net.velnetix.mobile.yst.activity.PushNotificationActivity;
import net.velnetix.mobile.yst.activity.ReDianWenTi_Activity;
import net.velnetix.mobile.yst.activity.Setting_Activity;
import net.velnetix.mobile.yst.activity.TaxCodeActivity;
import net.velnetix.mobile.yst.activity.TaxGuideActivity;
import net.velnetix.mobile.yst.activity.ZhengCeJiedu_Activity;

/**
 * 了解税务界面
 *
 */
public class InfoFragment extends Fragment implements View.OnClickListener{
	
	/**
	 * Inflated on the first onCreateView and kept, since nothing here clears it; initViews
	 * therefore runs once per instance.
	 */
	private View rootView;
	
	/**
	 * Both buttons belong to MainActivity's title bar and are also used by the home fragment, so
	 * this fragment sets its own listener on them each time onActivityCreated runs.
	 */
	private Button settingButton,noticeButton;
	
	private RelativeLayout taxRegulationsLayout;
	private RelativeLayout policyLayout;
	private RelativeLayout taxGuideLayout;
	private RelativeLayout hotspotLayout;
	
	
	private void initTitleBar() {
		// The host must be MainActivity, or this cast fails.
		MainActivity mainActivity = (MainActivity) getActivity();
		mainActivity.setTitle(getActivity().getResources().getString(R.string.about_tax));
		settingButton = mainActivity.getRightButton();
		settingButton.setOnClickListener(this);
		noticeButton = mainActivity.getLeftButton();
		noticeButton.setBackgroundResource(R.drawable.btn_notice_selector);
		noticeButton.setOnClickListener(this);
	}
	
	/**
	 * Keeps each row in a field so onClick can compare the clicked view against it.
	 */
	private void initViews(View rootView) {
		taxRegulationsLayout  = (RelativeLayout) rootView.findViewById(R.id.tax_regulations);
		policyLayout = (RelativeLayout) rootView.findViewById(R.id.policy_interpretation);
		taxGuideLayout = (RelativeLayout) rootView.findViewById(R.id.tax_guide);
		hotspotLayout = (RelativeLayout) rootView.findViewById(R.id.hotspot_issues);
		taxRegulationsLayout.setOnClickListener(this);
		policyLayout.setOnClickListener(this);
		taxGuideLayout.setOnClickListener(this);
		hotspotLayout.setOnClickListener(this);
	}
	
	private void initData() {
		
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initTitleBar();
		initData();
	}
	
	@Override
	public void onClick(View v) {
		// Identity checks work because each field holds the exact view the listener was set on;
		// any other view falls through and does nothing.
		if (v == taxRegulationsLayout) {
			Intent taxRegulationIntent = new Intent();
			taxRegulationIntent.setClass(getActivity(), TaxCodeActivity.class);
			getActivity().startActivity(taxRegulationIntent);
		} else if (v == policyLayout) {
			Intent policyIntent = new Intent();
			policyIntent.setClass(getActivity(), ZhengCeJiedu_Activity.class);
			getActivity().startActivity(policyIntent);
		} else if (v == taxGuideLayout) {
			Intent taxGuideIntent = new Intent();
			taxGuideIntent.setClass(getActivity(), TaxGuideActivity.class);
			getActivity().startActivity(taxGuideIntent);
		} else if (v == hotspotLayout) {
			Intent hotspotIntent = new Intent();
			hotspotIntent.setClass(getActivity(), ReDianWenTi_Activity.class);
			getActivity().startActivity(hotspotIntent);
		} else if (v == settingButton) {
			Intent settingIntent = new Intent();
			settingIntent.setClass(getActivity(), Setting_Activity.class);
			getActivity().startActivity(settingIntent);
		} else if (v == noticeButton) {
			// Without a logged-in user, the notice button opens LoadingActivity. Otherwise the
			// notification list opens with request code 1003 on this fragment.
			if (App.getInstance().getUserBean() == null) {
				Intent loginIntent = new Intent();
				loginIntent.setClass(getActivity(), LoadingActivity.class);
				getActivity().startActivity(loginIntent);
			} else {
				Intent pushIntent = new Intent();
				pushIntent.setClass(getActivity(), PushNotificationActivity.class);
				startActivityForResult(pushIntent, 1003);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained, so rootView and the row fields survive activity recreation and the saved view
		// is reused.
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//根视图只创建一次
		if(rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_info, null);
			initViews(rootView);
		}
		//去除parent
		ViewGroup parent = (ViewGroup)rootView.getParent();
		// The kept view may still be attached to the previous container, and adding a view that
		// already has a parent throws, so it is detached first.
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
}
