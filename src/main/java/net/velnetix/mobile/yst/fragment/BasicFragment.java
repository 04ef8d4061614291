/*
 * Hosts the change-registration form: a list of rows, each pairing a project title and its current
 * value with an edited value, which the user fills by picking from a project popup and then sends
 * to the server. onCreateView runs bindViews, which wires the header, the footer and the
 * activity's send button and seeds the starting rows; onActivityCreated then runs setupAdapter,
 * which needs those views. Rows live in the static contentAdapter, which stays shared across
 * instances until onDestroy clears it. Choosing a row reports its index through onIndexChanged,
 * which remembers it and opens the popup; picking, cancelling or sending then acts on that index
 * or on all rows.
 */
package net.velnetix.mobile.yst.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.activity.ChangeRegistration_Activity;
import net.velnetix.mobile.yst.activity.Change_registrationBasicActivity;
import net.velnetix.mobile.yst.activity.OnlineApplicationActivity;
import net.velnetix.mobile.yst.adapter.ChangeProgectContentAdapter;
import net.velnetix.mobile.yst.adapter.OnIndexChangeListener;
import net.velnetix.mobile.yst.adapter.ProjectAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.ChangeProgectBean;
import net.velnetix.mobile.yst.bean.MProgectBeanList;
import net.velnetix.mobile.yst.bean.ProgectContentBean;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DialogUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.ConfirmDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.NoScrollViewPager;

public class BasicFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnIndexChangeListener {
    /**
     * The row list made in bindViews; the add button appends to it and hands it back to the
     * adapter as that adapter's items.
     */
    private ArrayList<ProgectContentBean> contentList;
    /**
     * Static, so it outlives a single view. setupAdapter either creates it from contentList or
     * replaces it with a new adapter that keeps the previous adapter's items, and onDestroy sets
     * it back to null.
     */
    public static ChangeProgectContentAdapter contentAdapter;
    private ProjectAdapter popupAdapter;
    /**
     * The index of the row whose popup was last opened through onIndexChanged; cancel removes that
     * row and onItemClick replaces it.
     */
    private int selectedPosition = 0;
    private PTRListView refreshListView;
    private View headerView, footerView;
    private TextView taxpayerNameView, taxpayerNumberView;
    // 变更增收项目
    private TextView addView, instructionsView;
    private ListView contentListView;
    Button sendButton;
    Change_registrationBasicActivity activity;
    ConfirmDialog confirmDialog;

    LoadingDialog loadingDialog;

    private Handler handler = new BasicFragmentHandler(BasicFragment.this);

    // 弹出增收项目
    private PopupWindow popupWindow;

    /**
     * The latest project catalogue from MProgectBeanList; createPopup applies it if it was loaded
     * before the popup existed.
     */
    private ArrayList<ChangeProgectBean> popupData;
    NoScrollViewPager viewPager = null;

    /**
     * Creates a fresh adapter on each call, carrying over the rows of any earlier adapter so that
     * entered rows survive a rebuilt view. It must run after bindViews, because it uses
     * contentListView and activity.
     */
    private void setupAdapter() {
        if (null == contentAdapter) {
            contentAdapter = new ChangeProgectContentAdapter(getActivity());
            contentAdapter.setItems(contentList);
        } else {
            ChangeProgectContentAdapter previous = contentAdapter;
            contentAdapter = new ChangeProgectContentAdapter(getActivity());
            contentAdapter.setItems(previous.getItems());
        }

        contentAdapter.setListener(this);
        contentListView.setAdapter(contentAdapter);
        contentAdapter.notifyDataSetChanged();

        // 判断是否自动添加项目
        if (activity.getDyzd() != null && !activity.getDyzd().equals("")) {
            // This overwrites row 0 with the project that matches the activity's DYZD value.
            fillFromProjectList();
        }

    }

    /**
     * Casts the host to Change_registrationBasicActivity and takes over its send button, so
     * btn_send clicks land in onClick here. The header shows the taxpayer name and number from the
     * static selectedBean, or blank text when that is null, and the footer holds the add link.
     */
    private void bindViews(View view) {
        activity = (Change_registrationBasicActivity) getActivity();
        sendButton = activity.getSendButton();
        sendButton.setOnClickListener(this);
        refreshListView = (PTRListView) view.findViewById(R.id.ptr_listview);
        contentListView = (ListView) refreshListView.getRefreshableView();
        refreshListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);

        headerView = getActivity().getLayoutInflater().inflate(
                R.layout.change_progect_helder, null);
        instructionsView = (TextView) headerView.findViewById(R.id.instructions);
        instructionsView.setOnClickListener(this);
        taxpayerNameView = (TextView) headerView
                .findViewById(R.id.taxpayer_name);
        taxpayerNameView
                .setText(OnlineApplicationActivity.selectedBean == null ? ""
                        : OnlineApplicationActivity.selectedBean.getNSRMC());

        taxpayerNumberView = (TextView) headerView
                .findViewById(R.id.taxpayer_nnmber);
        taxpayerNumberView
                .setText(OnlineApplicationActivity.selectedBean == null ? ""
                        : OnlineApplicationActivity.selectedBean.getNSRSBH());

        contentListView.addHeaderView(headerView);

        footerView = getActivity().getLayoutInflater().inflate(
                R.layout.change_progect_foolder, null);
        addView = (TextView) footerView.findViewById(R.id.change_add);
        addView.setOnClickListener(this);
        contentListView.addFooterView(footerView);

        // Rows are created only when none exist; setRetainInstance keeps this field, so a rebuilt
        // view reuses the rows already entered. The form starts with two rows whose strings are
        // empty.
        if (null == contentList) {
            contentList = new ArrayList<ProgectContentBean>();
            ProgectContentBean bean = new ProgectContentBean();
            bean.setProgectContent("");
            bean.setProgectTitle("");
            bean.setEditContnet("");
            bean.setXM_DM("");
            contentList.add(bean);

            ProgectContentBean bean2 = new ProgectContentBean();
            bean2.setProgectContent("");
            bean2.setProgectTitle("");
            bean.setEditContnet("");
            bean.setXM_DM("");
            contentList.add(bean2);
        }

    }

    /**
     * Sends every row to the server as one form post; BasicInfoPostCallback receives the reply.
     * Fixed business codes go in as they stand, while taxpayer text from selectedBean is
     * URL-encoded as UTF-8. The request is queued through RequestManager with this fragment as its
     * tag, and only when the network is available.
     */
    private void submitData() {
        String path = TaxServiceApi.pingJkMirror();
        GsonPostRequest<BasicInfoBean> request = new GsonPostRequest<BasicInfoBean>(
                path, BasicInfoBean.class, new BasicInfoPostCallback(
                BasicFragment.this));

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("BEANID", "boSaveWssqDataWssq");
        params.put("APPTYPE", "2");
        params.put("DEV_TOKEN", App.getInstance().getChannelId());
        params.put("ACCESSID", AppUtil.getMetaData(getActivity(), "api_key"));
        try {
            if (App.getInstance().getUserBean() != null)
                params.put("NSRSBH", App.getInstance().getUserBean().getNSRSBH());
            if (OnlineApplicationActivity.selectedBean != null) {
                params.put("NSRMC", URLEncoder.encode(
                        OnlineApplicationActivity.selectedBean.getNSRMC(),
                        "UTF-8"));
                params.put("SWJG_DM",
                        OnlineApplicationActivity.selectedBean
                                .getGSZGSWJG_J_DM());
            }
            params.put("OPRT_TYPE", "ADD");
            params.put("YWDM", "010005");
            params.put("YWLB_DM", "01");
            if (OnlineApplicationActivity.selectedBean != null) {
                params.put("FDDBR", URLEncoder.encode(
                        OnlineApplicationActivity.selectedBean.getFDDBRMC(),
                        "UTF-8"));
                params.put("BSRY", URLEncoder.encode(
                        OnlineApplicationActivity.selectedBean.getBSRMC(),
                        "UTF-8"));
            }
            // Rows are joined with commas and the last comma is then cut. A row with a null value
            // still adds a bare comma, so BGQZ and BGHZ stay aligned, position by position, with
            // XM_DM.
            String xc_dm = "",
                    bgqz = "",
                    bghz = "";
            for (ProgectContentBean str : contentAdapter.getItems()) {
                if (str.getXM_DM() != null) {
                    xc_dm += str.getXM_DM() + ",";
                    bgqz += (str.getProgectContent() == null) ? "," : (str.getProgectContent() + ",");
                    bghz += (str.getEditContnet() == null) ? "," : (str.getEditContnet() + ",");
                }
            }
            // The guard turns substring(0, -1) on an empty string into substring(0, 0), which is
            // "". Example: codes "01" and "02" build "01,02,", which is sent as "01,02".
            params.put("XM_DM", xc_dm.substring(0, (xc_dm.length() - 1) == -1 ? 0 : xc_dm.length() - 1));
            params.put("BGQZ", URLEncoder.encode(bgqz.substring(0, (bgqz.length() - 1) == -1 ? 0 : bgqz.length() - 1), "UTF-8"));
            params.put("BGHZ", URLEncoder.encode(bghz.substring(0, (bghz.length() - 1) == -1 ? 0 : bghz.length() - 1), "UTF-8"));
            params.put("DAZL_DM", "");

        } catch (UnsupportedEncodingException e) {
            // The Java platform must support UTF-8, and if this catch ever runs, the parameters
            // set so far are still sent.
            e.printStackTrace();
        }

        request.setParams(params);
        // Volley retry settings: a 20 s timeout, one retry, and a backoff multiplier of 1, so the
        // retry also waits 20 s.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(20000, 1, 1.0f));
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // The loading dialog is created for each send unless one is already showing.
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new LoadingDialog(getActivity(), getResources()
                        .getString(R.string.atonce_loading));
            }
            loadingDialog.show();
            RequestManager.add(request, BasicFragment.this);
        } else {
            Toast.makeText(getActivity(), R.string.check_your_net,
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The popup is built once and then reused. It drops down below the activity's title bar, and
     * its data is reloaded on every show.
     */
    private void showPopup() {
        if (null == popupWindow) {
            createPopup();
        }

        Change_registrationBasicActivity activity = (Change_registrationBasicActivity) getActivity();
        popupWindow.showAsDropDown(activity.getTitleBar());
        reloadPopupData();
    }

    /**
     * The list header holds the cancel control, whose click reaches onClick as R.id.cancel and
     * removes the row at selectedPosition; item clicks go to onItemClick.
     */
    private void createPopup() {
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.nptr_listview, null);
        PTRListView popupListView = (PTRListView) view
                .findViewById(R.id.ptr_listview);
        popupListView.setBackgroundResource(R.color.white);
        popupListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);

        ListView listView = (ListView) popupListView.getRefreshableView();
        View headerView = getActivity().getLayoutInflater().inflate(
                R.layout.change_project, null);
        TextView cancelView = (TextView) headerView.findViewById(R.id.cancel);
        headerView.setFocusable(true);
        headerView.setClickable(true);
        cancelView.setOnClickListener(this);

        listView.addHeaderView(headerView);
        popupAdapter = new ProjectAdapter(getActivity());
        listView.setAdapter(popupAdapter);
        if (null != popupData) {
            popupAdapter.setProjects(popupData);
        }
        popupAdapter.notifyDataSetChanged();
        listView.setOnItemClickListener(this);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A focusable PopupWindow needs a background drawable for outside touches and the back key
        // to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    // 自动添加项目
    private void fillFromProjectList() {
        MProgectBeanList beans = new MProgectBeanList();
        for (ChangeProgectBean bean : beans.getData()) {
            if (OnlineApplicationActivity.selectedBean != null) {
                if (bean.getDYZD() != null
                        && bean.getDYZD().toUpperCase()
                        .equals(activity.getDyzd())) {

                    ProgectContentBean cb = new ProgectContentBean();

                    cb.setProgectContent(OnlineApplicationActivity.selectedBean
                            .getDYZD(bean.getDYZD().toUpperCase()));
                    cb.setProgectTitle(bean.getXM_MC());
                    cb.setXM_DM(bean.getXM_DM());
                    contentAdapter.getItems().set(0, cb);
                    contentAdapter.setItems(contentAdapter.getItems());
                    contentAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    /**
     * Builds a new MProgectBeanList on each call and pushes its data into the popup adapter.
     */
    private void reloadPopupData() {
        MProgectBeanList beans = new MProgectBeanList();

        popupData = beans.getData();
        popupAdapter.setProjects(popupData);
        popupAdapter.notifyDataSetChanged();
    }

    public BasicFragment() {
    }

    /**
     * The adapter reports which row was chosen; the index has to be stored before showing the
     * popup, because cancel and onItemClick read it.
     */
    @Override
    public void onIndexChanged(int newIndex) {
        selectedPosition = newIndex;
        showPopup();
    }

    public void setViewPager(NoScrollViewPager view) {
        viewPager = view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_add:
                // The check is on contentList, so the form allows at most 8 rows: at 7 a blank row
                // is added, and at 8 a toast is shown instead.
                if (contentList.size() < 8) {
                    ProgectContentBean cb = new ProgectContentBean();
                    cb.setProgectContent("");
                    cb.setProgectTitle("");
                    cb.setEditContnet("");
                    cb.setXM_DM("");
                    contentList.add(cb);
                    contentAdapter.setItems(contentList);
                    contentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), R.string.change_max,
                            Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.instructions:

                Intent intent = new Intent();
                intent.setClass(getActivity(), ChangeRegistration_Activity.class);
                intent.putExtra("titleName", "变更登记");
                intent.putExtra("YWDM", "010005");
                startActivity(intent);

                break;
            case R.id.cancel:

                // The range check keeps a stale index, for example one left after an earlier
                // removal, from throwing.
                if (selectedPosition < contentAdapter.getItems().size()) {
                    contentAdapter.getItems().remove(selectedPosition);
                }

                contentAdapter.setItems(contentAdapter.getItems());
                contentAdapter.notifyDataSetChanged();

                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                break;
            case R.id.btn_send:
                // Each row with a non-empty title must also have non-empty edited content. The
                // first row that fails shows a toast with its title and stops the send. If no row
                // has a title, the user is asked to fill one in, and only after that is submitData
                // called.
                boolean iscontent_null = true;
                for (ProgectContentBean bean : contentAdapter.getItems()) {
                    if (bean.getProgectTitle() != null
                            && !bean.getProgectTitle().equals("")) {
                        iscontent_null = false;
                        if (bean.getEditContnet() == null
                                || bean.getEditContnet().equals("")) {
                            Toast.makeText(
                                    getActivity(),
                                    bean.getProgectTitle()
                                            + getActivity().getResources()
                                            .getString(R.string.cannot_null),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                if (iscontent_null) {
                    Toast.makeText(getActivity(), R.string.please_write,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                submitData();

                break;

            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This keeps the instance and fields such as contentList across configuration changes,
        // while views are still rebuilt through onCreateView and bindViews.
        this.setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_change_registrationbasic,
                null);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static adapter makes the next instance's setupAdapter start from its own
        // contentList instead of the old rows.
        contentAdapter = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The popup is dismissed before the pick is applied, including when the pick is later
        // rejected as a duplicate.
        if (null != popupWindow && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        // The popup list has a header view, and getItemAtPosition returns null for that header
        // row, which the null check skips.
        ChangeProgectBean bean = (ChangeProgectBean) parent
                .getItemAtPosition(position);
        if (bean != null) {

            // A project whose title is already in any row is rejected with a dialog, and the rows
            // are left as they were.
            for (ProgectContentBean b : contentAdapter.getItems()) {
                if (null != bean.getXM_MC()
                        && bean.getXM_MC().equals(b.getProgectTitle())) {
                    confirmDialog = DialogUtil.showUpdateDialog(getActivity(),
                            getActivity().getString(R.string.question_num2),
                            "您选择的增收项目名称重复了！", "", new BasicDismissListener(
                                    BasicFragment.this));
                    return;
                }
            }

            // The row at selectedPosition is replaced with the picked project's title and code,
            // and its current value is looked up in selectedBean by the upper-cased DYZD key; its
            // edited value is left unset. Nothing changes when selectedBean is null.
            if (OnlineApplicationActivity.selectedBean != null) {
                ProgectContentBean cb = new ProgectContentBean();
                cb.setProgectContent(OnlineApplicationActivity.selectedBean
                        .getDYZD(bean.getDYZD().toUpperCase()));
                cb.setProgectTitle(bean.getXM_MC());
                cb.setXM_DM(bean.getXM_DM());
                contentAdapter.getItems().set(selectedPosition, cb);
                contentAdapter.setItems(contentAdapter.getItems());
                contentAdapter.notifyDataSetChanged();
            }

        }

    }

}
