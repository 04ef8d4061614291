/*
 * Builds the service home screen: a set of tiles, each opening its own activity, plus the left and
 * right buttons of the host's top bar. onCreateView inflates the tile layout once and wires every
 * tile to onClick. onActivityCreated then takes the two buttons from MainActivity, so the host
 * must be a MainActivity. onClick tells sources apart by comparing the view with the stored
 * fields. Two entries depend on whether App holds a user bean: the appointment tile and the notice
 * button.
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
import net.velnetix.mobile.yst.activity.AnnouncementActivity;
import net.velnetix.mobile.yst.activity.LoadingActivity;
import net.velnetix.mobile.yst.activity.OnlineSurveyActivity;
import net.velnetix.mobile.yst.activity.PushNotificationActivity;
import net.velnetix.mobile.yst.activity.ReservationService_Activity;
import net.velnetix.mobile.yst.activity.Setting_Activity;
import net.velnetix.mobile.yst.activity.TaxComplaintActivity;
import net.velnetix.mobile.yst.activity.TaxConsultationActivity;
import net.velnetix.mobile.yst.activity.TaxnavigationActivity;
import net.velnetix.mobile.yst.calendar.CalendarActivity;
import net.velnetix.mobile.yst.invoice.TaxInvoiceActivity;
import net.velnetix.mobile.yst.util.DialogUtil;

public class PublicFragment extends Fragment implements View.OnClickListener {


	// 通知
	private RelativeLayout noticeLayout;
	// 综合日历
	private RelativeLayout syndromeCalendarLayout;
	// 办税咨询
	private RelativeLayout taxConsultationLayout;
	// 纳税导航
	private RelativeLayout taxNavigationLayout;
	// 预约服务
	private RelativeLayout appointmentServiceLayout;
	// 发票查询
	private RelativeLayout invoiceInquiryLayout;
	// 投诉举报
	private RelativeLayout complaintReportLayout;
	// 问卷调查
	private RelativeLayout onlineSurveyLayout;

	// 设置
	private Button settingButton;
	// 通知
	private Button noticeButton;

	/**
	 * Inflated once and reused for as long as the retained instance lives.
	 */
	private View rootView;
	
	
	private void setupBottomBar() {
	}

	/*
	 * Top bar.
	 */
	private void setupTopBar() {
		// The cast throws ClassCastException if any other activity hosts this fragment. The right
		// button opens settings; the left button gets the notice selector background and opens
		// notices. Both are fetched again on each onActivityCreated, so after a recreation the
		// listeners sit on the new activity's buttons.
		MainActivity activity = ((MainActivity) getActivity());
		activity.setTitle(getActivity().getResources().getString(
				R.string.service));
		settingButton = activity.getRightButton();
		settingButton.setOnClickListener(this);

		noticeButton = activity.getLeftButton();
		noticeButton.setBackgroundResource(R.drawable.btn_notice_selector);
		noticeButton.setOnClickListener(this);
	}

	private void setupOthers() {
				
	}

	/**
	 * Only the tiles are wired here. The two top-bar buttons are wired in setupTopBar, because
	 * they belong to the activity rather than to this layout.
	 */
	private void initViews(View rootView) {
		noticeLayout = (RelativeLayout) rootView.findViewById(R.id.notice);
		syndromeCalendarLayout = (RelativeLayout) rootView
				.findViewById(R.id.syndrome_calendar);
		taxConsultationLayout = (RelativeLayout) rootView
				.findViewById(R.id.tax_consultation);
		taxNavigationLayout = (RelativeLayout) rootView
				.findViewById(R.id.tax_navigation);
		appointmentServiceLayout = (RelativeLayout) rootView
				.findViewById(R.id.appointment_service);
		invoiceInquiryLayout = (RelativeLayout) rootView
				.findViewById(R.id.invoice_inquiry);
		complaintReportLayout = (RelativeLayout) rootView
				.findViewById(R.id.complaint_report);
		onlineSurveyLayout = (RelativeLayout) rootView
				.findViewById(R.id.online_survey);


		noticeLayout.setOnClickListener(this);
		syndromeCalendarLayout.setOnClickListener(this);
		taxConsultationLayout.setOnClickListener(this);
		taxNavigationLayout.setOnClickListener(this);
		appointmentServiceLayout.setOnClickListener(this);
		invoiceInquiryLayout.setOnClickListener(this);
		complaintReportLayout.setOnClickListener(this);
		onlineSurveyLayout.setOnClickListener(this);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setupBottomBar();
		setupTopBar();
		setupOthers();
	}

	public void onActivityResultHandle(int requestCode, int resultCode,
                                       Intent data) {
	}

	/*
	 * Click event.
	 * 
	 * @param v - Event source.
	 */
	@Override
	public void onClick(View v) {
		// Comparing by identity works because each listener was registered on exactly these view
		// objects. A view that matches no field is ignored.
		if (v == noticeLayout) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), AnnouncementActivity.class);
			getActivity().startActivity(intent);
		} else if (v == syndromeCalendarLayout) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), CalendarActivity.class);
			getActivity().startActivity(intent);
		} else if (v == taxConsultationLayout) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), TaxConsultationActivity.class);
			getActivity().startActivity(intent);
		} else if (v == taxNavigationLayout) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), TaxnavigationActivity.class);
			getActivity().startActivity(intent);
		} else if (v == appointmentServiceLayout) {
			// With no user bean, a DialogUtil dialog is shown and given an NsrsbhSelectAdapter.
			// Otherwise the user's NSRSBH goes to the reservation screen as the "nsrsbh" extra.
			if (App.getInstance().getUserBean() == null) {
				DialogUtil
						.showLoadingDialog(
								getActivity(),
								getActivity().getResources().getString(R.string.taxpayer_num),
								false, new NsrsbhSelectAdapter(this));
			} else {
				Intent intent = new Intent();
				intent.setClass(getActivity(), ReservationService_Activity.class);
				intent.putExtra("nsrsbh", App.getInstance().getUserBean().getNSRSBH());
				getActivity().startActivity(intent);
			}
		} else if (v == invoiceInquiryLayout) {

			Intent intent = new Intent();
			intent.setClass(getActivity(), TaxInvoiceActivity.class);
			getActivity().startActivity(intent);
		} else if (v == complaintReportLayout) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), TaxComplaintActivity.class);
			getActivity().startActivity(intent);
		} else if (v == settingButton) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), Setting_Activity.class);
			getActivity().startActivity(intent);
		} else if (v == onlineSurveyLayout) {// 在线问卷
			Intent intent = new Intent();
			intent.setClass(getActivity(), OnlineSurveyActivity.class);
			getActivity().startActivity(intent);
		} else if (v == noticeButton) {
			// Without a user bean the notice button opens LoadingActivity. With one, it starts
			// PushNotificationActivity through the fragment's own startActivityForResult with
			// request code 1003, so the result comes back to this fragment's onActivityResult.
			if (App.getInstance().getUserBean() == null) {
				Intent tent = new Intent();
				tent.setClass(getActivity(), LoadingActivity.class);
				getActivity().startActivity(tent);
			} else {
				Intent intent = new Intent();
				intent.setClass(getActivity(), PushNotificationActivity.class);
				startActivityForResult(intent, 1003);
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Retaining the instance keeps rootView and the layout fields across configuration
		// changes.
		this.setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reuses the single inflated view, removing it from any previous parent first, since
		// Android allows a view only one parent.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_public, null);
			initViews(rootView);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
