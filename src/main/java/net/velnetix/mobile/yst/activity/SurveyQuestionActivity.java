/*
 * Online survey screen. readIntentExtras takes the survey id, title, description and type from the
 * launching intent. initScreenHeight builds a list whose header shows the title and description.
 * bindAdapter attaches a SurveyAnswerAdapter and requests the questions, with SurveyLoadCallback
 * handling the reply. The send button collects the adapter's answers, refuses to submit while any
 * question in questionOptions lacks an answer key, then sends them with SurveyCommitCallback. A
 * single lazily created LoadingDialog serves both requests and is closed in onDestroy.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.SurveyAnswerAdapter;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.BackQuestionBeanList;
import net.velnetix.mobile.yst.bean.QuestionOptionBean;
import net.velnetix.mobile.yst.bean.SurveyQuestionBeanList;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.LoadingDialog;
import net.velnetix.mobile.yst.widget.MessageToast;

@SuppressLint("NewApi")
public class SurveyQuestionActivity extends BaseActivity implements
        View.OnClickListener {
    private PTRListView pullListView;
    private ListView listView;

    private TextView titleText;// 标题
    private Button leftButton, rightButton;// 左右按钮

    private String wsdcId;
    private String wsdcTitle;
    private String wsdcDescription;
    private int surveyType;//问卷类型,2为不可编辑问卷

    //dialog
    LoadingDialog loadingDialog;

    //问题数据
    ArrayList<QuestionOptionBean> questionOptions;
    SurveyAnswerAdapter answerAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                submitAnswers(answerAdapter.getAnswers());
                break;
        }
    }

    /**
     * Each answer key is cut at its first '-', so "WTXX_SX3-1" counts as "WTXX_SX3". A question
     * with WT_XH n passes when either "WTXX_SX"+n or "WSDC_WJYJ"+n is present. The first question
     * that fails shows a toast with its number and returns, so nothing is sent. With an empty
     * questionOptions every check passes and params are submitted as they are.
     */
    private void submitAnswers(HashMap<String, String> params){

        Set<String> keys=params.keySet();

        ArrayList<String> ids=new ArrayList<String>();
        for(String key: keys){
            String id=stripKeySuffix(key);
            ids.add(id);
        }

        for(QuestionOptionBean qob: questionOptions){
            if(!ids.contains("WTXX_SX"+qob.getWT_XH())&&!ids.contains("WSDC_WJYJ"+qob.getWT_XH())){
                MessageToast.showToast(getApplication(), "第"+qob.getWT_XH()+"题还没填写");
                return;
            }
        }
        // The URL is built from the original params map with its suffixed keys, not from the cut
        // ids used for the check above.
        String url= TaxServiceApi.submitWsdcSurvey(params);
        GsonGetRequest<BackQuestionBeanList> request=new GsonGetRequest<BackQuestionBeanList>(url,BackQuestionBeanList.class,new SurveyCommitCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在加载");
            }
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
                    .show();
        }

    }

    /**
     * Returns the text before the first '-'. For example, "a-b-c" gives "a", "-x" gives "", and a
     * key without '-' comes back unchanged.
     */
    private static String stripKeySuffix(String s){
        if(s.contains("-"))
            return s.substring(0, s.indexOf("-"));
        else
            return s;
    }

    /**
     * Must run before initScreenHeight, which reads wsdcTitle, wsdcDescription and surveyType.
     */
    private void readIntentExtras(){
        wsdcId=getIntent().getStringExtra("WSDC_ID");
        wsdcTitle=getIntent().getExtras().getString("WSDC_BT");
        wsdcDescription=getIntent().getExtras().getString("WSDC_MS");
        // A missing "type" extra reads as 0 from the Bundle, so the send button stays visible.
        surveyType=getIntent().getExtras().getInt("type");

        // 标题
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(resources.getString(R.string.yst_online_survey));//"在线调查"
    }

    private void loadQuestions(){

        String url=TaxServiceApi.queryWsdcWtxx(App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId(), AppUtil.getMetaData(SurveyQuestionActivity.this, "api_key"), wsdcId);
        GsonGetRequest<SurveyQuestionBeanList> request=new GsonGetRequest<SurveyQuestionBeanList>(url,SurveyQuestionBeanList.class,new SurveyLoadCallback(this));
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在加载");
            }
            loadingDialog.show();
            RequestManager.add(request, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT)
                    .show();
        }
    }


    protected void initScreenHeight() {
        if(questionOptions==null)
            questionOptions=new ArrayList<QuestionOptionBean>();

        leftButton = (Button) findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);
        rightButton = (Button) findViewById(R.id.btn_right);
        rightButton.setBackgroundResource(R.drawable.btn_send_selector);
        // Type 2 surveys are read-only here only by hiding the send button. INVISIBLE rather than
        // GONE keeps the button's place in the layout.
        if(surveyType==2)
            rightButton.setVisibility(View.INVISIBLE);
        else
            rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        pullListView = (PTRListView) findViewById(R.id.ptr_listview);
        listView = (ListView) pullListView.getRefreshableView();

        View headerView=LayoutInflater.from(this).inflate(R.layout.survey_headerview, null);
        ((TextView)headerView.findViewById(R.id.txt_title)).setText(wsdcTitle);
        ((TextView)headerView.findViewById(R.id.txt_info)).setText(wsdcDescription);
        // The header is added here, before bindAdapter calls setAdapter. ListView on Android
        // versions before 4.4 throws if addHeaderView comes after setAdapter.
        listView.addHeaderView(headerView);

        // Pull-to-refresh is switched off, so the view works as a plain list.
        pullListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
    }

    protected void bindAdapter() {
        if(answerAdapter==null)
            answerAdapter=new SurveyAnswerAdapter(this);
        listView.setAdapter(answerAdapter);
        // Any exception thrown while building or queuing the question request is caught and
        // dropped, and the list keeps only its header.
        try{
            loadQuestions();
        }catch (Exception e){}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey_question);

        readIntentExtras();
        initScreenHeight();
        bindAdapter();
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the activity goes away keeps a still-showing dialog from
        // leaking its window.
        if(loadingDialog!=null){
            loadingDialog.cancel();
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
