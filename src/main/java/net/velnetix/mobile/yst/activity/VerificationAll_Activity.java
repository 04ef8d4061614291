/*
 * Shows a list of invoice records for the calendar quarter before the current one and submits them
 * as one JSON save request. onCreate lays out a list with a header (taxpayer name, today's date)
 * and a footer send button, then requests the records for the date range given by
 * getQuarterStartDate and getQuarterEndDate. When the send button is pressed and mortemReturns is
 * not empty, submitVerification calls buildSubmitJson and posts the result through sendRequest.
 * buildSubmitJson splits each record's invoices into 50-invoice books and spreads them over the
 * quarter's three months, using per-type counts from the typeCounts field and the taxpayer held
 * statically in OnlineApplicationActivity.selectedBean.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dance.ptrlib.PTRListView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.MortemAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BasicInfoBean;
import net.velnetix.mobile.yst.bean.FPYanJiuMessageXGMOneSaveList;
import net.velnetix.mobile.yst.bean.FPYanJiuMessageXGMOneSaveList.Mx;
import net.velnetix.mobile.yst.bean.FPYanJiuSaveDataBean;
import net.velnetix.mobile.yst.bean.FPYanJiuSaveDataBean.SaveData;
import net.velnetix.mobile.yst.bean.MortemBeanList;
import net.velnetix.mobile.yst.bean.MortemBeanList.MortemBean.MortemReturn;
import net.velnetix.mobile.yst.bean.ScoreBean;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

/**
 * Activity that is its own click listener for the back button, the header's right button and the
 * footer's send button; onClick dispatches on view id.
 */
@SuppressLint("NewApi")
public class VerificationAll_Activity extends BaseActivity implements View.OnClickListener  {
	private View titleBar;
	private TextView titleText,companyNameText, applyDateText,ceilingText;
	private Button leftButton,rightButton;
	private ListView listView;
	MortemAdapter verifyAdapter;
	FPYanJiuSaveDataBean saveData=null;
	private String ywDm;
	/**
	 * Records that buildSubmitJson turns into detail rows; initScreenHeight creates it empty if
	 * null, and onClick refuses to submit while it is empty.
	 */
	ArrayList<MortemReturn> mortemReturns;
	LoadingDialog loadingDialog;
	private PTRListView pullListView;
	/**
	 * Per invoice type name (FPZLMC), three book counts in the layout addCount produces: index 0
	 * for the quarter's last month, 1 for its second month, 2 for its first month. buildSubmitJson
	 * reads it for every record without a null check, so each record's type must be present.
	 */
	HashMap<String ,int[]> typeCounts;
	double amountA=0;
	double amountB=0;
	double amountC=0;
	/**
	 * Full-day format used to parse record dates and to format every date range sent to the
	 * server.
	 */
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd"); 
	/**
	 * Month-only format for buildTypeKey; parse reads just the leading year and month of a longer
	 * date string.
	 */
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM"); 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verifications);
		
		// Starts saveData with an empty list so it is never null.
		saveData=new FPYanJiuSaveDataBean();
		ArrayList<SaveData> mxs=new ArrayList<FPYanJiuSaveDataBean.SaveData>();
		saveData.setSaveList(mxs);

		// initScreenHeight must run before loadMortemList: it reads ywDm from the Intent and
		// attaches the adapter the loaded list is shown in.
		initTitle();
		initScreenHeight();
		try {
			loadMortemList();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Key that groups records by invoice type and month: FPZLMC followed by the year-month of
	 * LRRQ. An empty, null or unparsable LRRQ leaves the key as the type name alone, so such
	 * records of one type all share one key.
	 */
	private String buildTypeKey(MortemReturn bean) {
	    String key = bean.getFPZLMC();
	    if (bean.getLRRQ() != null && !bean.getLRRQ().equals("")) {
	        try {
	            java.util.Date date = monthFormat.parse(bean.getLRRQ());
	            key += monthFormat.format(date);
	        } catch (ParseException e) {
	            e.printStackTrace();
	        }
	    }
	    return key;
	}
	
	/**
	 * Shared send path: creates the loading dialog once, shows it, and queues the request; without
	 * a network it only shows a toast and the request is dropped.
	 */
	private void sendRequest(Request<?> request){
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, getResources().getString(R.string.yst_loading));
            }
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
	}
	/**
	 * Returns a new array; the input is not changed. getMonthInQuarter's value picks the slot: 1
	 * (last month) adds to index 0, 2 to index 1, and anything else, including a date that fails
	 * to parse, to index 2. Example: count {1,2,3}, a date in the quarter's second month, add 4
	 * gives {1,6,3}.
	 */
	int[] addCount(int[] count,String date,int add ){
		int[] result=new int[3];
		int month=getMonthInQuarter(date);
		if(month==1){
			result[0]=count[0]+add;
			result[1]=count[1]+0;
			result[2]=count[2]+0;
		}else if(month==2){
			result[0]=count[0]+0;
			result[1]=count[1]+add;
			result[2]=count[2]+0;
		}else{
			result[0]=count[0]+0;
			result[1]=count[1]+0;
			result[2]=count[2]+add;
		}
		return result;
	}
	private void initTitle() {
		titleBar = findViewById( R.id.inc_title );
		titleBar.setVisibility( View.VISIBLE );
		titleText = (TextView)findViewById( R.id.txt_title );
		titleText.setText("定额发票验旧");
	}

	/**
	 * Fetches the records for the previous quarter; the query reuses the channel id and the user's
	 * NSRSBH, with an empty string when either is missing.
	 */
	private void loadMortemList() {
		String yhid = App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId();
		String api_key = AppUtil.getMetaData(this, "api_key");
		String nsrsbh = App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH();
		String url = TaxServiceApi.queryFpyjJdcx(yhid,
				api_key,
				nsrsbh,
				getQuarterStartDate(),
				getQuarterEndDate());
		GsonGetRequest<MortemBeanList> request = new GsonGetRequest<MortemBeanList>(url, MortemBeanList.class, new MortemListCallback(this));
		// Volley retry policy: 10-second timeout, one retry, backoff multiplier 1.0 so the retry
		// keeps the same timeout.
		request.setRetryPolicy(new DefaultRetryPolicy(10*1000, 1, 1.0F));
		if (NetworkUtil.isNetworkAvailable(this)) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this,resources.getString(R.string.yst_loading));
			}
			loadingDialog.show();
			RequestManager.add(request, this);
		} else {
			MessageToast.showToast(this, resources.getString(R.string.check_your_net));
		}
	}

	/**
	 * Collects header fields for the save request and posts it; the response is handled by
	 * SaveDataCallback.
	 */
	private void submitVerification(){
		String url = TaxServiceApi.pingJkMirror();
		// Tax office code, name and applicant come from the statically selected taxpayer and
		// become empty strings when none is selected.
		String result= OnlineApplicationActivity.selectedBean == null ? "" : OnlineApplicationActivity.selectedBean.getGSZGSWJG_J_DM();
		String nsrsbh=App.getInstance().getUserBean() == null ? "" : App.getInstance().getUserBean().getNSRSBH();
		String nsrmc=OnlineApplicationActivity.selectedBean == null ? "" : OnlineApplicationActivity.selectedBean.getNSRMC();
		String sqr=OnlineApplicationActivity.selectedBean == null ? "" : OnlineApplicationActivity.selectedBean.getFDDBRMC();
		
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd"); 
		// The application date is always today, formatted like every other date in the payload.
		String sqrq=df.format(new Date());
		String oprt_type="ADD";
		String ywdm=ywDm;
		GsonPostRequest<BasicInfoBean> postRequest = new GsonPostRequest<BasicInfoBean>(url, BasicInfoBean.class, new SaveDataCallback(this));

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("BEANID", "boFpyjSaveWssqDataWssq");
		params.put("APPTYPE", "2");
		// If building the JSON throws, the request is not sent.
		try {
			// A non-numeric FS, FPME or FPQH makes Integer.parseInt throw inside buildSubmitJson,
			// which is caught below.
			String json=buildSubmitJson(nsrsbh, result, nsrmc, oprt_type, ywdm, sqr, sqrq);
			params.put("DATA", json);
		} catch (Exception e) {
			e.printStackTrace();
			MessageToast.showToast(this, "保存数据错误!");
			return;
		}

		postRequest.setParams(params);
		postRequest.setRetryPolicy(new DefaultRetryPolicy(10*1000, 1, 1.0F));
		sendRequest(postRequest);
	}
	  
	/**
	 * Builds the save payload. For each record it works out how many 50-invoice books fall into
	 * each month of the quarter (head = first, center = second, foot = third month, the month
	 * index passed to getDateRange). It then emits one detail row per month span, with start and
	 * end numbers, count, amount JE = count × FPME and tax SE = JE / 1.03 × 0.03. ORDER_ goes up
	 * by one per record and by one more per extra split row, so rows stay numbered in sequence.
	 */
	public String buildSubmitJson(String nsrsbh,String sWJG_DM,String MNSRMC,String oPRT_TYPE,String yWDM,String SQR,String SQRQ){
		String json="";
		
		Gson gson=new Gson();
		FPYanJiuMessageXGMOneSaveList messageXGMOneSaveList=new FPYanJiuMessageXGMOneSaveList();
		ArrayList<Mx> mxList=new ArrayList<FPYanJiuMessageXGMOneSaveList.Mx>();
		messageXGMOneSaveList.setNSRSBH(nsrsbh);
		messageXGMOneSaveList.setSWJG_DM(sWJG_DM);
		messageXGMOneSaveList.setNSRMC(MNSRMC);
		messageXGMOneSaveList.setOPRT_TYPE(oPRT_TYPE);
		messageXGMOneSaveList.setYWDM(yWDM);
		messageXGMOneSaveList.setSQR(SQR);
		messageXGMOneSaveList.setSQRQ(SQRQ);
		int order = 0;
		// Local map that shadows the field: per buildTypeKey value it keeps the books still
		// unassigned in each month, so later records of the same type and month use up what
		// earlier ones left.
		HashMap<String, ScoreBean> typeCounts = new HashMap<String, ScoreBean>();
		FPYanJiuMessageXGMOneSaveList.Mx mx;
		for (MortemReturn mreturn : mortemReturns) {
			order++;
			Set<String> keySet=typeCounts.keySet();
			String lrrq= mreturn.getLRRQ();
			// Null or empty numeric fields count as 0; FS 0 gives zero books.
			int fs = Integer.parseInt((mreturn.getFS() == null||mreturn.getFS().equals("")) ? "0" : mreturn.getFS());
			int fpme = Integer.parseInt((mreturn.getFPME() == null||mreturn.getFPME().equals("")) ? "0" : mreturn.getFPME());
			int fpqh =  Integer.parseInt((mreturn.getFPQH() == null||mreturn.getFPQH().equals("")) ? "0" : mreturn.getFPQH());
			int head=0,center=0,foot=0;
			// books of 50 invoices, rounded up
			int all_books=(fs%50==0)?fs/50 : fs/50+1;
			// Derives head/center/foot from the type's count for the record's month position. Last
			// month: all books go to foot. Second month: the count is halved with the odd book to
			// center, e.g. 5 gives center 3, foot 2. First month: the count is split three ways
			// with extra books going to head, then center, e.g. 7 gives 3/2/2 and 8 gives 3/3/2.
			if (this.getMonthInQuarter(mreturn.getLRRQ()) == 1) {
				foot=this.typeCounts.get(mreturn.getFPZLMC())[0];
			} else if (this.getMonthInQuarter(mreturn.getLRRQ()) == 2) {
				if(this.typeCounts.get(mreturn.getFPZLMC())[1]%2==0){
					center=this.typeCounts.get(mreturn.getFPZLMC())[1] / 2;
					foot=this.typeCounts.get(mreturn.getFPZLMC())[1] / 2;
				}else{
					center=this.typeCounts.get(mreturn.getFPZLMC())[1] / 2+1;
					foot=this.typeCounts.get(mreturn.getFPZLMC())[1] / 2;
				}
				
			} else if (this.getMonthInQuarter(mreturn.getLRRQ()) == 3) {
				if(this.typeCounts.get(mreturn.getFPZLMC())[2]%3==0){
					head=this.typeCounts.get(mreturn.getFPZLMC())[2] / 3;
					center=this.typeCounts.get(mreturn.getFPZLMC())[2] / 3;
					foot=this.typeCounts.get(mreturn.getFPZLMC())[2] / 3;
				}else if(this.typeCounts.get(mreturn.getFPZLMC())[2]%3==1){
					head=this.typeCounts.get(mreturn.getFPZLMC())[2] / 3+1;
					center=this.typeCounts.get(mreturn.getFPZLMC())[2] / 3;
					foot=this.typeCounts.get(mreturn.getFPZLMC())[2] / 3;
				}else{
					head=this.typeCounts.get(mreturn.getFPZLMC())[2] / 3+1;
					center=this.typeCounts.get(mreturn.getFPZLMC())[2] / 3+1;
					foot=this.typeCounts.get(mreturn.getFPZLMC())[2] / 3;
				}
				
			}
			// Existing key: continue from whichever month still has capacity, first-month capacity
			// before second, second before third.
			if (keySet.contains(buildTypeKey(mreturn))) {
				ScoreBean score=(ScoreBean) typeCounts.get(buildTypeKey(mreturn));
				if(score.getHeaderfs()>0){
					// Both flags are taken before the score is changed below, so the later
					// branches see the situation as it was on arrival.
					boolean overHead=all_books>score.getHeaderfs();
					boolean intoFoot=all_books>score.getHeaderfs()+score.getCenterfs()&&all_books<=score.getHeaderfs()+score.getCenterfs()+score.getFooderfs();
					if(all_books>score.getHeaderfs()){
						mx=new Mx(messageXGMOneSaveList);
						// When the record needs more books than the first month has left, the
						// first row ends at the last invoice of those books: start number +
						// headerfs × 50 − 1, zero-padded to eight digits.
						mx.setZZHM(String.format("%08d", score.getHeaderfs()*50+fpqh-1));
						mx.setFS(String.valueOf(score.getHeaderfs()*50));
						// Tax share of a 3%-inclusive amount; for example an amount of 1500 gives
						// 1500 / 1.03 × 0.03 = 43.69.
						mx.setSE(String.format("%.2f", (score.getHeaderfs()*50*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(0, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.valueOf(mreturn.getFPQH()));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(score.getHeaderfs()*50*fpme));
						mx.setKPRQ_Z(getDateRange(0, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
					}else if(all_books<=score.getHeaderfs()){
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(String.valueOf(mreturn.getFPZH()));
						mx.setFS(String.valueOf(mreturn.getFS()));
						mx.setSE(String.format("%.2f", (fs*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(0, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.valueOf(mreturn.getFPQH()));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(fs*fpme));
						mx.setKPRQ_Z(getDateRange(0, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
						score.setHeaderfs(score.getHeaderfs()-all_books);
						score.setCenterfs(center);
						score.setFooderfs(foot);
					}
					
					// Spill-over rows for the second month start one past the first-month books:
					// start number + headerfs × 50.
					if(overHead&&all_books>score.getHeaderfs()+score.getCenterfs()){
						order+=1;
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(String.format("%08d", (score.getHeaderfs()+score.getCenterfs())*50+fpqh-1));
						mx.setFS(String.valueOf(center*50));
						mx.setSE(String.format("%.2f", (score.getCenterfs()*50*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(1, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.format("%08d", score.getHeaderfs()*50+fpqh));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(score.getCenterfs()*50*fpme));
						mx.setKPRQ_Z(getDateRange(1, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
					}else if(overHead&&all_books>score.getHeaderfs()&&all_books<=score.getHeaderfs()+score.getCenterfs()){
						order+=1;
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(mreturn.getFPZH());
						mx.setFS(String.valueOf((fs-score.getHeaderfs()*50)));
						mx.setSE(String.format("%.2f", ((fs-score.getHeaderfs()*50)*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(1, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.format("%08d", score.getHeaderfs()*50+fpqh));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(((fs-score.getHeaderfs()*50)*fpme)));
						mx.setKPRQ_Z(getDateRange(1, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
						
						score.setCenterfs(score.getHeaderfs()+score.getCenterfs()-all_books);
						score.setHeaderfs(0);
						score.setFooderfs(foot);
					}
					// The record reaches into the third month: the last row takes whatever
					// invoices the first two months did not cover and then clears their capacity.
					if(intoFoot){
						order+=1;
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(mreturn.getFPZH());
						mx.setFS(String.valueOf((fs-(score.getHeaderfs()+score.getCenterfs())*50)));
						mx.setSE(String.format("%.2f", ((fs-(score.getHeaderfs()+score.getCenterfs())*50)*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(2, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.format("%08d", fpqh+(score.getHeaderfs()+score.getCenterfs())*50));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(((fs-(score.getHeaderfs()+score.getCenterfs())*50)*fpme)));
						mx.setKPRQ_Z(getDateRange(2, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
						score.setFooderfs(score.getHeaderfs()+score.getCenterfs()+score.getFooderfs()-all_books);
						score.setHeaderfs(0);
						score.setCenterfs(0);
					}
				}else if(score.getHeaderfs()==0&&score.getCenterfs()>0){
					boolean overCenter=all_books>score.getCenterfs();
					if(all_books> score.getCenterfs()){
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(String.format("%08d", score.getCenterfs()*50+fpqh-1));
						mx.setFS(String.valueOf(score.getCenterfs()*50));
						mx.setSE(String.format("%.2f", (score.getCenterfs()*50*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(1, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.valueOf(mreturn.getFPQH()));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(score.getCenterfs()*50*fpme));
						mx.setKPRQ_Z(getDateRange(1, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
					}else if(all_books<=score.getCenterfs()){
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(String.valueOf(mreturn.getFPZH()));
						mx.setFS(String.valueOf(mreturn.getFS()));
						mx.setSE(String.format("%.2f", (fs*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(1, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.valueOf(mreturn.getFPQH()));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(fs*fpme));
						mx.setKPRQ_Z(getDateRange(1, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
						score.setHeaderfs(0);
						score.setCenterfs(score.getCenterfs()-all_books);
						score.setFooderfs(foot);
					}
					if(overCenter&&all_books> score.getCenterfs()&&all_books<=score.getCenterfs()+score.getFooderfs()){
						order+=1;
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(mreturn.getFPZH());
						mx.setFS(String.valueOf((fs-score.getCenterfs()*50)));
						mx.setSE(String.format("%.2f", ((fs-score.getCenterfs()*50)*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(2, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.format("%08d", fpqh+score.getCenterfs()*50));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(((fs-score.getCenterfs()*50)*fpme)));
						mx.setKPRQ_Z(getDateRange(2, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
						score.setFooderfs(score.getCenterfs()+score.getFooderfs()-all_books);
						score.setHeaderfs(0);
						score.setCenterfs(0);
					}
				}else if(score.getHeaderfs()==0&&score.getCenterfs()==0&&score.getFooderfs()>0){
					mx=new Mx(messageXGMOneSaveList);
					mx.setZZHM(String.valueOf(mreturn.getFPZH()));
					mx.setFS(String.valueOf(mreturn.getFS()));
					mx.setSE(String.format("%.2f", (fs*fpme /1.03) * 0.03));
					mx.setKPRQ_Q(getDateRange(2, lrrq)[0]);
					mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
					mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
					mx.setQSHM(String.valueOf(mreturn.getFPQH()));
					mx.setFPKJQK("10__正常填开");
					mx.setJE(String.valueOf(fs*fpme));
					mx.setKPRQ_Z(getDateRange(2, lrrq)[1]);
					mx.setORDER_(String.valueOf(order));
					mxList.add(mx);
					score.setHeaderfs(0);
					score.setCenterfs(0);
					score.setFooderfs(score.getFooderfs()-all_books);
				}
			} else {
				// First record for this key: capacity starts from the head/center/foot just
				// computed. Trace: head 3, center 2, foot 2, FS 220, FPQH 1001. 220 invoices make
				// 5 books, more than head, so the first row covers 150 invoices ending at
				// 00001150. 5 is within head + center, so the second row covers the other 70 from
				// 00001151, and the score becomes 0/0/2.
				ScoreBean score=new ScoreBean();
				if(head>0){
					if (all_books > head) {
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(String.format("%08d", head*50+fpqh-1));
						mx.setFS(String.valueOf(head*50));
						mx.setSE(String.format("%.2f", (head*50*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(0, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.valueOf(mreturn.getFPQH()));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(head*50*fpme));
						mx.setKPRQ_Z(getDateRange(0, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
					} else {
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(String.valueOf(mreturn.getFPZH()));
						mx.setFS(String.valueOf(mreturn.getFS()));
						mx.setSE(String.format("%.2f", (fs*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(0, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.valueOf(mreturn.getFPQH()));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(fs*fpme));
						mx.setKPRQ_Z(getDateRange(0, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
						score.setHeaderfs(head-all_books);
						score.setCenterfs(center);
						score.setFooderfs(foot);
					}
				}
				// Second-month handling, only when the first two months together have any
				// capacity.
				if((head+center)>0){
					if(all_books>head+center){
						order+=1;
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(String.format("%08d", (head+center)*50+fpqh-1));
						mx.setFS(String.valueOf(center*50));
						mx.setSE(String.format("%.2f", (center*50*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(1, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.format("%08d", head*50+fpqh));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(center*50*fpme));
						mx.setKPRQ_Z(getDateRange(1, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
					}else if(all_books>head&&all_books<=head+center){
						order+=1;
						mx=new Mx(messageXGMOneSaveList);
						mx.setZZHM(mreturn.getFPZH());
						mx.setFS(String.valueOf((fs-head*50)));
						mx.setSE(String.format("%.2f", ((fs-head*50)*fpme /1.03) * 0.03));
						mx.setKPRQ_Q(getDateRange(1, lrrq)[0]);
						mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
						mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
						mx.setQSHM(String.format("%08d", head*50+fpqh));
						mx.setFPKJQK("10__正常填开");
						mx.setJE(String.valueOf(((fs-head*50)*fpme)));
						mx.setKPRQ_Z(getDateRange(1, lrrq)[1]);
						mx.setORDER_(String.valueOf(order));
						mxList.add(mx);
						
						score.setHeaderfs(0);
						score.setCenterfs(head+center-all_books);
						score.setFooderfs(foot);
					}
				}
				
				// Third-month row only when the books pass the first two months but still fit
				// within all three.
				if(all_books>head+center&&all_books<=head+center+foot ){
					order+=1;
					mx=new Mx(messageXGMOneSaveList);
					mx.setZZHM(mreturn.getFPZH());
					mx.setFS(String.valueOf((fs-(head+center)*50)));
					mx.setSE(String.format("%.2f", ((fs-(head+center)*50)*fpme /1.03) * 0.03));
					mx.setKPRQ_Q(getDateRange(2, lrrq)[0]);
					mx.setFPZL_DM(mreturn.getFPZL_DM()+"__"+mreturn.getFPZLMC());
					mx.setFP_DM(mreturn.getFP_DM()+"__"+mreturn.getFP_MC());
					mx.setQSHM(String.format("%08d", fpqh+(head+center)*50));
					mx.setFPKJQK("10__正常填开");
					mx.setJE(String.valueOf(((fs-(head+center)*50)*fpme)));
					mx.setKPRQ_Z(getDateRange(2, lrrq)[1]);
					mx.setORDER_(String.valueOf(order));
					mxList.add(mx);
					score.setHeaderfs(0);
					score.setCenterfs(0);
					score.setFooderfs(head+center+foot-all_books);
				}
				// Stored even when no branch set its fields, so the next record with the same key
				// continues from this score.
				typeCounts.put(buildTypeKey(mreturn), score);
			}
			
		}

		messageXGMOneSaveList.setMx(mxList);
		json = gson.toJson(messageXGMOneSaveList);
		return json;
	}
	/**
	 * Returns the first and last day of one month of the previous quarter: number 0, 1 or 2 is the
	 * first, second or third month of that quarter. Any other number keeps the current month. Each
	 * bound is replaced by the record date when that date is later. Example: called in any month
	 * from April to June with number 1, it returns the first and last days of February of the same
	 * year.
	 */
	public String[] getDateRange(int number, String date) {
		String[] result = new String[2];
		Calendar cal = Calendar.getInstance();
		// Moving to day 1 before changing the month keeps a lenient Calendar from rolling over, as
		// it would when switching from the 31st into a shorter month.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		int n = (cal.get(Calendar.MONTH))+1;
		try {
			// In January to March the previous quarter is October to December of the previous
			// year, so the year is also decremented.
			if (n >= 1 && n <= 3) {
				if (number == 0) {
					cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
					cal.set(Calendar.MONTH, 9);
				} else if (number == 1) {
					cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
					cal.set(Calendar.MONTH, 10);
				} else if (number == 2) {
					cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
					cal.set(Calendar.MONTH, 11);
				}
			} else if (n >= 4 && n <= 6) {
				if (number == 0) {
					cal.set(Calendar.MONTH, 0);
				} else if (number == 1) {
					cal.set(Calendar.MONTH, 1);
				} else if (number == 2) {
					cal.set(Calendar.MONTH, 2);
				}
			} else if (n >= 7 && n <= 9) {
				if (number == 0) {
					cal.set(Calendar.MONTH, 3);
				} else if (number == 1) {
					cal.set(Calendar.MONTH, 4);
				} else if (number == 2) {
					cal.set(Calendar.MONTH, 5);
				}
			} else if (n >= 10 && n <= 12) {
				if (number == 0) {
					cal.set(Calendar.MONTH, 6);
				} else if (number == 1) {
					cal.set(Calendar.MONTH, 7);
				} else if (number == 2) {
					cal.set(Calendar.MONTH, 8);
				}
			}
			cal.set(Calendar.DAY_OF_MONTH, 1);
			result[0] = dayFormat.format(cal.getTime());
			// A date that fails to parse throws here; the catch then leaves result[1] null.
			if (date != null && !date.equals("") && dayFormat.parse(date).after(cal.getTime())) {
				result[0] = date;
			}

			// getActualMaximum is read after the month has been set, so the end date is that
			// month's last day, leap years included.
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			result[1] =dayFormat.format(cal.getTime());
			if (date != null && !date.equals("") && dayFormat.parse(date).after(cal.getTime())) {
				result[1] = date;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * Reads the business code from the launching Intent and builds the list with its header and
	 * footer; the Intent must carry extras, and ywDm is null if "yw_dm" is absent.
	 */
	protected void initScreenHeight() {
		ywDm = getIntent().getExtras().getString("yw_dm");
		leftButton = (Button)findViewById( R.id.btn_left );
		leftButton.setOnClickListener( this );
		
		rightButton = (Button)findViewById( R.id.btn_right );
		rightButton.setOnClickListener( this );		
		rightButton.setVisibility( View.VISIBLE );	
		rightButton.setBackgroundResource(R.drawable.btn_conditions_selector);

		if (mortemReturns == null) {
			mortemReturns = new ArrayList<MortemReturn>();
		}
		pullListView = (PTRListView) findViewById(R.id.ptr_listview);
		listView = (ListView) pullListView.getRefreshableView();
		// Pull-to-refresh is turned off; this list is filled only by loadMortemList.
		pullListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
		View headView = getLayoutInflater().inflate(R.layout.addheader, null);
		companyNameText = (TextView) headView.findViewById(R.id.title_txt);
		companyNameText.setText(OnlineApplicationActivity.selectedBean == null ? "" : OnlineApplicationActivity.selectedBean.getNSRMC());
		applyDateText = (TextView) headView.findViewById(R.id.apply_date);

		applyDateText.setText("申请日期：" + dayFormat.format(new Date()));
		ceilingText = (TextView) headView.findViewById(R.id.ceiling_txt);
		
		// Header and footer are added before setAdapter, the order that older Android ListView
		// versions require.
		listView.addHeaderView(headView);

		View footerView = getLayoutInflater().inflate(R.layout.addfooler, null);
		Button sendButton = (Button) footerView.findViewById(R.id.send_txt);

		sendButton.setOnClickListener(this);

		listView.addFooterView(footerView);
		if (verifyAdapter == null) {
			verifyAdapter = new MortemAdapter(this);
		}

		listView.setAdapter(verifyAdapter);
	}
	
	// 3 for the first month of a quarter, 2 for the second, 1 for the last
	public int getMonthInQuarter(String date) {
		int updMonth=1;
		Calendar c = Calendar.getInstance();
		try {
			// A null date makes parse throw NullPointerException; it is caught by the second
			// handler, so both bad and missing dates count as a first month (3). A month outside
			// the two lists falls through to the default 1, the quarter's last month.
			c.setTime(dayFormat.parse(date));
			int month = c.get(Calendar.MONTH) + 1;
			if (month == 1 || month == 4 || month == 7 || month == 10) {
				updMonth = 3;
			} else if (month == 2 || month == 5 || month == 8 || month == 11) {
				updMonth = 2;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			updMonth = 3;
		} catch (Exception e) {
			e.printStackTrace();
			updMonth = 3;
		}
		return updMonth;
	}
	/**
	 * First day of the previous calendar quarter; in January to March that is October 1 of the
	 * previous year.
	 */
	public String getQuarterStartDate() {
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH) + 1;
		cal.set(Calendar.DAY_OF_MONTH, 1);
		String dayFirst = "";
		try {
			if (month >= 1 && month <= 3) {
				cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
				cal.set(Calendar.MONTH,9);
			} else if (month >= 4 && month <= 6) {
				cal.set(Calendar.MONTH, 0);
			} else if (month >= 7 && month <= 9) {
				cal.set(Calendar.MONTH, 3);
			} else if (month >= 10 && month <=12 ) {
				cal.set(Calendar.MONTH, 6);
			}
			
			dayFirst = dayFormat.format(cal.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dayFirst;
	}

	/**
	 * Last day of the previous calendar quarter; day 1 is set before the month changes so the
	 * month can change without rolling over.
	 */
	public String getQuarterEndDate() {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, 1);
		int month = cal.get(Calendar.MONTH) + 1;
		String dayLast = "";
		try {
			if (month >= 1 && month <= 3) {
				cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
				cal.set(Calendar.MONTH,11);
			} else if (month >= 4 && month <= 6) {
				cal.set(Calendar.MONTH, 2);
			} else if (month >= 7 && month <= 9) {
				cal.set(Calendar.MONTH, 5);
			} else if (month >= 10 && month <=12 ) {
				cal.set(Calendar.MONTH, 8);
			}
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			dayLast = dayFormat.format(cal.getTime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dayLast;
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches the three click targets registered in initScreenHeight.
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.send_txt:
			// Disables the send view for 600 ms so a double tap does not post the request twice.
			AppUtil.disableClickFor(v, 600L);
			try {
				// Submitting needs at least one record; any exception from building or sending is
				// only printed.
				if (mortemReturns != null && mortemReturns.size() > 0) {
					submitVerification();
				} else {
					Toast.makeText(this.getApplication(), "验旧不能为空!", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_right:
			// Opens ChangeRegistration_Activity with a fixed title and the same business code this
			// screen received.
			Intent intent = new Intent();// 创建Intent对象
			intent.setClass(VerificationAll_Activity.this,ChangeRegistration_Activity.class); // 指定Intent对象的启动类
			intent.putExtra("titleName", "发票验旧");
			intent.putExtra("YWDM", ywDm);
			startActivity(intent);
			break;

		default:
			break;
		}
	}	
	

	
}
