/*
 * Shows the tax-service menu, with eight entry rows from fragment_server and the host activity's
 * left and right toolbar buttons. All of them report to one onClick, which tells the sources apart
 * by object identity. Each entry opens a screen, or the tax-declaration row loads the current
 * month's declaration calendar through loadCalendar. The instance is retained, and its view is
 * inflated once and reused. initToolbar needs a MainActivity host and re-binds that host's buttons
 * each time onActivityCreated runs.
 */
package net.velnetix.mobile.yst.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.BasicMessageActivity;
import net.velnetix.mobile.yst.activity.Declaration_information_queryActivity;
import net.velnetix.mobile.yst.activity.Iovice_Activity;
import net.velnetix.mobile.yst.activity.LoadingActivity;
import net.velnetix.mobile.yst.activity.OnlineApplicationActivity;
import net.velnetix.mobile.yst.activity.OpenBallot_Activity;
import net.velnetix.mobile.yst.activity.PushNotificationActivity;
import net.velnetix.mobile.yst.activity.Related_ApplicationActivity;
import net.velnetix.mobile.yst.activity.Setting_Activity;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.CalendarBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * 税务信息
 *
 */
public class ServiceFragment extends Fragment implements View.OnClickListener {

    /**
     * These belong to MainActivity's toolbar, not to this fragment's layout, and are assigned in
     * initToolbar.
     */
    private Button settingButton;
    private Button noticeButton;

    /**
     * The entry rows are bound in initViews, and onClick matches them with ==, so they must be the
     * objects found in rootView.
     */
    private RelativeLayout basicInfoLayout;
    private RelativeLayout declarationLayout;
    private RelativeLayout taxApplicationLayout;
    private RelativeLayout quasiInvoiceLayout;
    private RelativeLayout taxDeclarationLayout;
    private RelativeLayout onlineApplicationLayout;
    private RelativeLayout onlineTicketLayout;
    private RelativeLayout phoneBillingLayout;
    /**
     * Shown while the calendar request runs; loadCalendar creates it when it is still null.
     */
    LoadingDialog loadingDialog;

    /**
     * Formats the first day of the current month for the declaration calendar query. The
     * annotation silences lint's warning about the default locale.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Holds the last yyyy-MM-dd string passed to loadCalendar, and is overwritten on each
     * tax-declaration click.
     */
    String selectedMonth;
    /**
     * Inflated once in onCreateView and kept by the retained instance, so later calls return the
     * same view.
     */
    private View rootView;
    Handler handler = new ServiceFragmentHandler(this);

    /**
     * Has an empty body, so any arguments passed in have no effect.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (loadingDialog != null) {
            loadingDialog = new LoadingDialog(getActivity(), getActivity().getResources()
                    .getString(R.string.atonce_loading));
        }
        // Runs on every onActivityCreated, so after the activity is recreated the new host's
        // toolbar buttons point at this retained fragment again.
        initToolbar();
    }

    @Override
    public void onClick(View v) {
        // Every entry except settings first checks for a logged-in user. With no user bean, it
        // opens LoadingActivity instead. When logged in, online ticket does
        // nothing.
        if (v == basicInfoLayout) {// 基本信息
            if (App.getInstance().getUserBean() == null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadingActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BasicMessageActivity.class);
                getActivity().startActivity(intent);
            }

        } else if (v == declarationLayout) {// 申报信息

            if (App.getInstance().getUserBean() == null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadingActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), Declaration_information_queryActivity.class);
                getActivity().startActivity(intent);
            }
        } else if (v == taxApplicationLayout) {// 税务申请

            if (App.getInstance().getUserBean() == null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadingActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), Related_ApplicationActivity.class);
                getActivity().startActivity(intent);
            }
        } else if (v == quasiInvoiceLayout) {// 领用准购票
            if (App.getInstance().getUserBean() == null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadingActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), Iovice_Activity.class);
                getActivity().startActivity(intent);
            }
        } else if (v == taxDeclarationLayout) {// 纳税申报
            if (App.getInstance().getUserBean() == null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadingActivity.class);
                startActivity(intent);
            } else {
                // 本月第一天
                Calendar now = Calendar.getInstance();
                // Adding zero months leaves the calendar in the current month. Setting day 1 then
                // gives, for a click anywhere in the month, that month's date with day 01 in
                // yyyy-MM-dd form.
                now.add(Calendar.MONTH, 0 );
                now.set(Calendar.DAY_OF_MONTH, 1);
                selectedMonth = dateFormat.format(now.getTime());
                // Unlike the other entries, this starts a network load instead of an activity;
                // what happens next depends on DeclarePeriodCallback.
                loadCalendar(selectedMonth);
            }
        } else if (v == onlineApplicationLayout) {// 网上申请
            if (App.getInstance().getUserBean() == null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadingActivity.class);
                startActivity(intent);
            } else {
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), OnlineApplicationActivity.class);
                getActivity().startActivity(intent1);
            }

        } else if (v == onlineTicketLayout) {// 网票追踪
            if (App.getInstance().getUserBean() == null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadingActivity.class);
                startActivity(intent);
            }

        } else if (v == phoneBillingLayout) {// 手机开票
            if (App.getInstance().getUserBean() == null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadingActivity.class);
                startActivity(intent);
            } else {
                // The two-argument Intent constructor is equivalent to the setClass form used by
                // the other branches.
                startActivity(new Intent(getActivity(), OpenBallot_Activity.class));
            }

        } else if (v == settingButton) {// 设置
            Intent intent = new Intent();
            intent.setClass(getActivity(), Setting_Activity.class);
            getActivity().startActivity(intent);
        } else if (v == noticeButton) {// 公告
            if (App.getInstance().getUserBean() == null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoadingActivity.class);
                startActivity(intent);
            } else {
                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), PushNotificationActivity.class);
                // Because the fragment's own startActivityForResult is used, the result for
                // request code 1003 goes to this fragment's onActivityResult, which this class
                // does not override.
                startActivityForResult(intent2, 1003);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retention keeps rootView and the other fields alive across configuration changes, which
        // the view reuse in onCreateView depends on.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initViews runs only on first inflation, so the row listeners are attached once and then
        // stay on the reused view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_server, null);
            initViews(rootView);
        }
        // 复用已创建的视图，先从原父布局中移除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A View can have only one parent, and returning one that is still attached makes the
        // framework throw IllegalStateException when it adds it again.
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
    public void onResume() {
        super.onResume();
    }

    private void initToolbar() {
        // The cast fails with ClassCastException if the host is not a MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        activity.setTitle(getActivity().getResources().getString(R.string.about_taxservice));
        // The right button acts as settings and the left button as the notice entry, matching the
        // two branches at the end of onClick.
        settingButton = activity.getRightButton();
        settingButton.setOnClickListener(this);
        noticeButton = activity.getLeftButton();
        // Replaces the left button's background with the notice selector on the shared toolbar
        // button, not a copy.
        noticeButton.setBackgroundResource(R.drawable.btn_notice_selector);
        noticeButton.setOnClickListener(this);

    }

    private void initViews(View view) {
        // Every id must exist in fragment_server; a missing one yields null and setOnClickListener
        // throws NullPointerException.
        basicInfoLayout = (RelativeLayout) view.findViewById(R.id.basic_information);
        basicInfoLayout.setOnClickListener(this);
        declarationLayout = (RelativeLayout) view.findViewById(R.id.declaration_information);
        declarationLayout.setOnClickListener(this);

        taxApplicationLayout = (RelativeLayout) view.findViewById(R.id.tax_application);
        taxApplicationLayout.setOnClickListener(this);
        quasiInvoiceLayout = (RelativeLayout) view.findViewById(R.id.quasi_invoice);
        quasiInvoiceLayout.setOnClickListener(this);
        taxDeclarationLayout = (RelativeLayout) view.findViewById(R.id.tax_declaration);
        taxDeclarationLayout.setOnClickListener(this);
        onlineApplicationLayout = (RelativeLayout) view.findViewById(R.id.online_application);
        onlineApplicationLayout.setOnClickListener(this);
        onlineTicketLayout = (RelativeLayout) view.findViewById(R.id.online_ticket);
        onlineTicketLayout.setOnClickListener(this);
        phoneBillingLayout = (RelativeLayout) view.findViewById(R.id.phone_billing);
        phoneBillingLayout.setOnClickListener(this);

    }

    private void loadCalendar(String date) {
        // A null channel id is sent as an empty string. The API key is read from the manifest
        // meta-data entry "api_key".
        String url = TaxServiceApi.queryZqrl((App.getInstance().getChannelId() == null) ? "" : App
                        .getInstance().getChannelId(),
                AppUtil.getMetaData(getActivity(), "api_key"), date, "01");
        // The request is built before the network check, so offline clicks still construct it but
        // never queue it.
        GsonGetRequest<CalendarBeanList> request = new GsonGetRequest<>(url, CalendarBeanList.class,
                new DeclarePeriodCallback(this));
        // When offline, the only feedback is a toast; no dialog is shown and no request is sent.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // The dialog is created on the first online load and reused until the activity is recreated.
            if (loadingDialog == null && this != null) {
                loadingDialog = new LoadingDialog(getActivity(), getActivity().getResources()
                        .getString(R.string.atonce_loading));
            }
            // The dialog is shown before the request is handed to RequestManager, so it is visible
            // for the whole load.
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            MessageToast.showToast(getActivity(), R.string.check_your_net);
        }
    }

}
