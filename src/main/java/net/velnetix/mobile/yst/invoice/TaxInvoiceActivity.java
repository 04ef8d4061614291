/*
 * Screen for checking a value-added tax invoice. The user types or photographs an invoice code and
 * number, adds an identifier and a captcha, and submits a GET request through RequestManager;
 * certain codes also need a billing date, an amount and a contact. The flags invoiceCodeMatched,
 * isSpecialCode and isTaxiInvoice decide which rows show and which checks run. They are set by
 * updateInvoiceCodeState, which the focus listener and the photo result call, and again by the
 * search click. When inResultMode is true the search button sends the lottery request instead.
 * initScreenHeight must run before any listener fires, since every listener uses the views and
 * arrays it binds.
 */
package net.velnetix.mobile.yst.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.InvoiceBean;
import net.velnetix.mobile.yst.bean.InvoiceBeanList;
import net.velnetix.mobile.yst.bean.InvoiceLotteryBean;
import net.velnetix.mobile.yst.camera.CameraAty;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.AsynImageLoader;
import net.velnetix.mobile.yst.util.ImageUtils;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.util.ScreenUtil;
import net.velnetix.mobile.yst.util.UriUtil;
import net.velnetix.mobile.yst.widget.DatePickerDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * @Description: 增值税发票
 */
@SuppressLint("NewApi")
public class TaxInvoiceActivity extends BaseActivity implements View.OnClickListener {


    EditText verifyCodeEdit;
    ImageView verifyCodeImage;
    LinearLayout radioLayout;
    LinearLayout codeLayout;
    ImageView selectImage;
    ImageView codeImage2;
    AsynImageLoader imageLoader;

    /**
     * Full invoice codes from R.array.invoiceCode; an exact match with the trimmed entered code
     * makes the date, amount and contact fields required.
     */
    private String[] invoiceCodes;
    /**
     * Five-character endings compared with the last five characters of the entered code; a match
     * hides the identifier row and skips the identifier check.
     */
    private String[] taxiInvoiceSuffixes;
    String[] taxiNInvoiceSuffixes;

    /**
     * 是否在刮奖模式
     */
    boolean inResultMode = false;


    /**
     * 验证码随机标识
     */
    String verifyCode = "";

    /* 开票日期 */
    String invoiceDate;
    /**
     * Built on the first showDatePicker call and reused after that, so the dialog and its callback
     * are created once.
     */
    private DatePickerDialog datePickerDialog;


	/*
     * 查询结果布局
	 */
    LinearLayout fapiaoLayout;

    /*
     * 查奖布局
	 */
    LinearLayout selectLayout;
    LinearLayout searchLayout;
    private TextView titleText;
    TextView taxpayerIdLabel, statusLabel, dateLabel, fapiaoLabel,
            fpmcLabel;
    TextView taxpayerNameLabel;
    TextView taxpayerIdText, taxpayerNameText, invoiceNameText, taxpayerStatusText, dateText, invoiceText;
    Button searchButton;
    private ImageButton photoButton;


    private Button leftButton, rightButton;

    /**
     * Replaced in onActivityResult by the path of the resized copy or of the picked photo, and
     * saved across recreation under "File".
     */
    private File photoFile; // 拍照的临时文件

    EditText invoiceCodeEdit; // 增值税发票代码
    private EditText invoiceNumberEdit; // 发票号码
    private EditText identifyEdit; // 识别号或机器编号


    EditText billingTimeEdit;
    private EditText totalAmountEdit, contactEdit;
    private LinearLayout codeImageLayout;

    /**
     * Set to "1" when the extra fields are sent and "0" otherwise, just before queryInvoice; the
     * lottery submit passes on the value left here.
     */
    private String queryType = "";
    /**
     * Y offset for showToast2, taken at each search click in query mode. A button at screen y 900
     * whose bottom edge is 120 gives (900 + 120) / 2 = 510.
     */
    int toastOffsetY;

    ImageView fpLine;

    /**
     * True when the code ends in "20033"; like invoiceCodeMatched, it makes the extra fields
     * required.
     */
    boolean isSpecialCode;

    /**
     * Created on the first request and shown before each request is queued.
     */
    LoadingDialog loadingDialog;
    private ArrayList<InvoiceBean> invoiceList;
    /**
     * True when the trimmed code equals an entry of invoiceCodes; set both by
     * updateInvoiceCodeState and by the search click.
     */
    boolean invoiceCodeMatched;

    private void initTitleBar() {
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(resources
                .getString(R.string.invoice_inquiry));
    }


    /**
     * 是否是8位数字
     */
    public static boolean isEightDigits(String value) {
        // Needs exactly eight digits with no spaces, and the caller does not trim: "12345678"
        // passes, while "1234567" and " 12345678" fail.
        Pattern pattern = Pattern.compile("^\\d{8}$");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }


    /**
     * Shows the identifier row first, then sets the flags in this order: exact code match, then
     * special ending, then taxi ending.
     */
    final void updateInvoiceCodeState() {
        codeImageLayout.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.img_code)).setVisibility(View.VISIBLE);

        // Stops at the first exact match and returns at once, so isSpecialCode and isTaxiInvoice
        // keep their previous values. Each non-matching entry before that hides the extra fields
        // and clears them. An empty array leaves invoiceCodeMatched unchanged.
        for (String invoiceCode : invoiceCodes) {
            if (invoiceCode.equals(invoiceCodeEdit.getText().toString().trim())) {
                invoiceCodeMatched = true;
                selectLayout.setVisibility(View.VISIBLE);
                return;
            } else {
                selectLayout.setVisibility(View.GONE);
                billingTimeEdit.getText().clear();
                totalAmountEdit.getText().clear();
                contactEdit.getText().clear();
                invoiceCodeMatched = false;
            }
        }

        int length = invoiceCodeEdit.getText().toString().trim().length();
        // Takes the last five characters of the trimmed code, or "" when it is shorter:
        // "011002000111" gives "00111" and "1234" gives "".
        String code = invoiceCodeEdit.getText().toString().trim().length() >= 5 ? invoiceCodeEdit.getText().toString().trim().substring(length - 5, length) : "";
        // This returns before the taxi check, so isTaxiInvoice keeps whatever it held before.
        if (code.equals("20033")) {
            // 特殊发票代码
            isSpecialCode = true;
            selectLayout.setVisibility(View.VISIBLE);
            return;
        }
        // If neither rule matched, the extra fields are hidden and emptied so stale values are not
        // sent with a plain query.
        selectLayout.setVisibility(View.GONE);
        billingTimeEdit.getText().clear();
        totalAmountEdit.getText().clear();
        contactEdit.getText().clear();
        isSpecialCode = false;

        // Breaks at the first taxi ending, which hides the identifier row and clears the
        // identifier. Each earlier miss shows the row again and clears the flag; an empty array
        // leaves isTaxiInvoice as it was.
        for (String taxiInvoiceSuffix : taxiInvoiceSuffixes) {
            if (code.equals(taxiInvoiceSuffix)) {
                isTaxiInvoice = true;
                codeImageLayout.setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.img_code)).setVisibility(View.GONE);
                identifyEdit.getText().clear();
                break;
            } else {
                codeImageLayout.setVisibility(View.VISIBLE);
                ((ImageView) findViewById(R.id.img_code)).setVisibility(View.VISIBLE);
                isTaxiInvoice = false;
            }
        }
    }

    /**
     * When true, the search click skips identifier validation.
     */
    private boolean isTaxiInvoice;

    private boolean isValidIdentifier(String identify) {
        // Accepts 15 to 20 characters made of letters, digits, '|' and '-'. Fifteen digits pass;
        // fourteen fail, and so does a string with a space.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9|-]{15,20}$");
        Matcher matcher = pattern.matcher(identify);
        return matcher.matches();
    }

    // 合计金额
    public static boolean isDecimalAmount(String value) {
        // Optional minus sign, then digits, then an optional fraction with at least one digit:
        // "12.50" and "-3" pass; ".5", "12." and "1,000" fail.
        Pattern pattern = Pattern.compile("^(-?\\d+)(\\.\\d+)?$");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }

    /**
     * Leaves result mode and restores the query layout. It clears the identifier, date, amount,
     * contact and captcha, but keeps the code and number; the right button clears those first.
     */
    final void resetForm() {
        identifyEdit.getText().clear();
        inResultMode = false;
        codeLayout.setVisibility(View.VISIBLE);
        radioLayout.setVisibility(View.VISIBLE);
        selectImage.setVisibility(View.VISIBLE);
        codeImage2.setVisibility(View.VISIBLE);
        searchButton.setText("查询");
        selectLayout.setVisibility(View.GONE);
        billingTimeEdit.getText().clear();
        totalAmountEdit.getText().clear();
        contactEdit.getText().clear();
        verifyCodeEdit.getText().clear();
        searchLayout.setVisibility(View.GONE);
    }

    /**
     * DatePickCallback writes the chosen date into invoiceDate and billingTimeEdit.
     */
    final void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, new DatePickCallback(this));
        }
        datePickerDialog.show();
    }

    /**
     * Shows an inflated toast_view at the top of the screen, offset by toastOffsetY; that offset
     * is 0 until the first search click in query mode sets it.
     */
    final void showToast2(String title) {
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.TOP, 0, toastOffsetY);
        View view = getLayoutInflater().inflate(R.layout.toast_view, null);
        TextView toastTitle = (TextView) view.findViewById(R.id.toast_title);
        toastTitle.setText(title);
        toast.setView(view);
        toast.setDuration(1000);
        toast.show();
    }


    /**
     * Builds the query URL from the channel id ("" when null), the api_key meta-data, every form
     * field, queryType, the typed captcha and the verifyCode that loaded the captcha image.
     * InvoiceQueryCallback receives the parsed InvoiceBeanList together with queryType.
     */
    private void queryInvoice(String queryType) {
        String deviceId = App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId();
        String _url = TaxServiceApi.queryFpcx(deviceId, AppUtil.getMetaData(this, "api_key"), invoiceCodeEdit.getText().toString(), invoiceNumberEdit.getText().toString(), identifyEdit.getText().toString(),
                billingTimeEdit.getText().toString(), totalAmountEdit.getText().toString(), contactEdit.getText().toString(), queryType, verifyCodeEdit.getText().toString(), verifyCode);
        GsonGetRequest<InvoiceBeanList> _request = new GsonGetRequest<InvoiceBeanList>(_url, InvoiceBeanList.class, new InvoiceQueryCallback(this, queryType));
        // Volley starts at 10 s and retries once, with the timeout grown by the 1.0 multiplier to
        // 20 s.
        _request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f)); // 设置超时
        // The stored cookie is attached only when it is neither null nor empty.
        if (App.getInstance().getCookie() != null && !App.getInstance().getCookie().equals("")) {
            _request.setCookie(App.getInstance().getCookie());
        }

        // The request is built either way but queued only with a network; without one, a toast
        // shows and no loading dialog appears.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在连接");
            }
            loadingDialog.show();
            RequestManager.add(_request, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }


    private void queryLottery(String queryType) {
        String deviceId = App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId();
        // Note the argument order: the total amount comes before the billing time here, the
        // reverse of queryInvoice, and the final argument is the fixed "0".
        String _url = TaxServiceApi.queryFpcxCjlr(deviceId, AppUtil.getMetaData(this, "api_key"), invoiceCodeEdit.getText().toString(), invoiceNumberEdit.getText().toString(), identifyEdit.getText().toString(),
                totalAmountEdit.getText().toString(), billingTimeEdit.getText().toString(), contactEdit.getText().toString(), "0");
        GsonGetRequest<InvoiceLotteryBean> _request = new GsonGetRequest<InvoiceLotteryBean>(_url, InvoiceLotteryBean.class, new LotteryResultCallback(this));
        // One minute for the first attempt and two minutes for the single retry; no cookie is
        // attached to this request.
        _request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f)); // 设置超时

        if (NetworkUtil.isNetworkAvailable(this)) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, "正在连接");
            }
            loadingDialog.show();
            RequestManager.add(_request, this);
        } else {
            Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds every view, loads the three code arrays, attaches the field listeners and loads the
     * first captcha image.
     */
    protected void initScreenHeight() {

        codeLayout = (LinearLayout) findViewById(R.id.code_layout);
        radioLayout = (LinearLayout) findViewById(R.id.radio_layout);
        selectImage = (ImageView) findViewById(R.id.img_select);
        codeImage2 = (ImageView) findViewById(R.id.img_code2);

        imageLoader = new AsynImageLoader();

        // The lookup arrays must be loaded before a focus change or a photo result reaches
        // updateInvoiceCodeState, which loops over them.
        invoiceCodes = getResources().getStringArray(R.array.invoiceCode);
        taxiInvoiceSuffixes = getResources().getStringArray(R.array.taxiInvoice);
        taxiNInvoiceSuffixes = getResources().getStringArray(R.array.taxiNInvoice);
        // The list is created only if it is still null.
        if (invoiceList == null) {
            invoiceList = new ArrayList<>();
        }

        codeImageLayout = (LinearLayout) findViewById(R.id.layout_code);
        searchLayout = (LinearLayout) findViewById(R.id.fp_search);
        selectLayout = (LinearLayout) findViewById(R.id.layout_select);
        taxpayerIdLabel = (TextView) findViewById(R.id.lgnsrsbh_txt);
        taxpayerIdText = (TextView) findViewById(R.id.lgnsrsbh);
        taxpayerNameLabel = (TextView) findViewById(R.id.lgnsrmc_txt);
        taxpayerNameText = (TextView) findViewById(R.id.lgnsrmc);
        fpmcLabel = (TextView) findViewById(R.id.fpmc_txt);
        invoiceNameText = (TextView) findViewById(R.id.fpmc);
        statusLabel = (TextView) findViewById(R.id.lgnsrzt_txt);
        taxpayerStatusText = (TextView) findViewById(R.id.lgnsrzt);
        dateLabel = (TextView) findViewById(R.id.lgnsrzxhzfrq_txt);
        dateText = (TextView) findViewById(R.id.lgnsrzxhzfrq);
        fapiaoLabel = (TextView) findViewById(R.id.fapiao_txt);
        invoiceText = (TextView) findViewById(R.id.fapiao);
        fapiaoLayout = (LinearLayout) findViewById(R.id.fapiao_lay);

        searchButton = (Button) findViewById(R.id.search_txt);

        fpLine = (ImageView) findViewById(R.id.fpline);
        leftButton = (Button) findViewById(R.id.btn_left);
        rightButton = (Button) findViewById(R.id.btn_right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.drawable.btn_empty_selector);

        billingTimeEdit = ((EditText) findViewById(R.id.billing_time_edit));
        // Touching the date field opens the date picker.
        billingTimeEdit.setOnTouchListener(new BillingTimeTouchListener(this));
        totalAmountEdit = ((EditText) findViewById(R.id.total_amount_edit));
        contactEdit = (EditText) findViewById(R.id.contact_edit);

        invoiceCodeEdit = ((EditText) findViewById(R.id.edit1));
        // Losing focus on the code field leaves result mode and re-evaluates the code.
        invoiceCodeEdit.setOnFocusChangeListener(new InvoiceCodeFocusListener(this));

        invoiceNumberEdit = ((EditText) findViewById(R.id.edit2));
        // Losing focus on the number field only leaves result mode.
        invoiceNumberEdit.setOnFocusChangeListener(new ResultResetFocusListener(this));

        identifyEdit = ((EditText) findViewById(R.id.edit3));
        identifyEdit.setKeyListener(new IdentifyKeyListener(this));

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        photoButton = (ImageButton) findViewById(R.id.fp_photo);
        photoButton.setOnClickListener(this);

        verifyCodeEdit = (EditText) findViewById(R.id.yanzhengma);
        verifyCodeImage = (ImageView) findViewById(R.id.verification_code);
        verifyCodeImage.setOnClickListener(this);
        // Appends five random digits to verifyCode, which starts as "". Leading zeros are kept
        // because this is string concatenation, so "04719" is possible.
        for (int i = 0; i < 5; i++) {
            verifyCode += new Random().nextInt(10);
        }
        String deviceId = App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId();
        String _url = TaxServiceApi.queryFpcxYzm(deviceId, AppUtil.getMetaData(this, "api_key"), verifyCode);
        // The same verifyCode goes into the captcha image URL and later into the query, so
        // refreshing the image must also change this value.
        imageLoader.display(verifyCodeImage, _url, R.drawable.default_loading_pic2x);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brings back the pending camera file saved under "File", so a 1000 result arriving after
        // the activity was recreated still knows where the photo went.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("File");
        }
        // The layout must be set before initTitleBar and initScreenHeight look up views.
        setContentView(R.layout.invoice);
        initTitleBar();
        initScreenHeight();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The value may be null; onCreate then restores null.
        outState.putSerializable("File", photoFile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request-1000 photo is accepted only if its file exceeds 1024 bytes. It is decoded at
        // roughly screen size and saved as a new file, and that copy goes to InvoicePhotoActivity
        // with request 1100.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            if (photoFile != null && photoFile.length() > 1024) {
                int screenWidth = ScreenUtil.getScreenWidth(this);
                int screenHeight = ScreenUtil.getScreenHeight(this);
                Bitmap rawBitmap = ImageUtils.decodeSampledBitmap(photoFile.getAbsolutePath(),
                        screenWidth, screenHeight);
                String photoPath = ImageUtils.saveBitmap(rawBitmap, null);
                photoFile = new File(photoPath);
                Intent intent = new Intent();
                intent.putExtra("imagePath", photoPath);
                intent.setClass(this, InvoicePhotoActivity.class);
                startActivityForResult(intent, 1100);
            } else if (photoFile != null) {
                // A missing or tiny capture file of 1024 bytes or less is deleted and nothing else
                // happens.
                photoFile.delete();
            }
        } else if (requestCode == 1200 && resultCode == Activity.RESULT_OK) {
            // A CameraAty result (request 1200) gives its photo path through the data URI's path,
            // and that path is sent on to InvoicePhotoActivity.
            if (data != null && data.getData() != null) {
                String photoPath = data.getData().getPath();
                photoFile = new File(photoPath);
                Intent intent = new Intent();
                intent.putExtra("imagePath", photoPath);
                intent.setClass(this, InvoicePhotoActivity.class);
                startActivityForResult(intent, 1100);
            }
        } else if (requestCode == 1100 && resultCode == Activity.RESULT_OK) {
            // Request 1100 returns the recognised code and number, which may be empty strings.
            // Setting the text causes no focus loss, so updateInvoiceCodeState is called directly.
            String fpdm = data.getExtras().getString("fpdm");
            String fphm = data.getExtras().getString("fphm");
            invoiceCodeEdit.setText(fpdm);
            invoiceNumberEdit.setText(fphm);
            updateInvoiceCodeState();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                // Clears the code and number here, since resetForm keeps them.
                invoiceCodeEdit.getText().clear();
                invoiceNumberEdit.getText().clear();
                resetForm();
                break;
            case R.id.fp_photo:
                // Clears every input field before a new photo; Samsung devices take the photo
                // through CameraAty (request 1200), and other devices through UriUtil with request
                // 1000.
                invoiceCodeEdit.getText().clear();
                invoiceNumberEdit.getText().clear();
                identifyEdit.getText().clear();
                billingTimeEdit.getText().clear();
                totalAmountEdit.getText().clear();
                contactEdit.getText().clear();
                searchLayout.setVisibility(View.GONE);
                if (Build.MANUFACTURER.toUpperCase().contains("SAMSUNG")) {
                    startActivityForResult(new Intent(this, CameraAty.class), 1200);
                } else {
                    photoFile = UriUtil.createPhotoFile(this, 1000);
                }

                break;
            case R.id.verification_code:
                // verifyCode must be emptied first, or each tap would add five more digits to the
                // old value.
                verifyCode = "";
                for (int i = 0; i < 5; i++) {
                    verifyCode += new Random().nextInt(10);
                }
                String deviceId1 = App.getInstance().getChannelId() == null ? "" : App.getInstance().getChannelId();
                String _url = TaxServiceApi.queryFpcxYzm(deviceId1, AppUtil.getMetaData(this, "api_key"), verifyCode);
                imageLoader.display(verifyCodeImage, _url, R.drawable.default_loading_pic2x);
                break;
            case R.id.search_txt:

                // In query mode the flags are worked out again here, without clearing fields or
                // returning early. The fields are then checked in order, and the first failure
                // focuses its field and shows a toast.
                if (!inResultMode) { // 非刮奖模式
                    int[] mLocation = new int[2];

                    searchButton.getLocationOnScreen(mLocation);
                    int locationY = mLocation[1];
                    int buttonH = searchButton.getBottom();
                    toastOffsetY = (locationY + buttonH) / 2;

                    searchLayout.setVisibility(View.GONE);
                    int length = 0;
                    String code = "";
                    // Breaks at the first exact match; with an empty array, invoiceCodeMatched
                    // keeps its last value.
                    for (String invoiceCode : invoiceCodes) {
                        if (invoiceCode.equals(invoiceCodeEdit.getText().toString().trim())) {
                            invoiceCodeMatched = true;
                            selectLayout.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            selectLayout.setVisibility(View.GONE);
                            invoiceCodeMatched = false;
                        }
                    }
                    // The special-ending check runs only without an exact match, so a matched code
                    // leaves isSpecialCode as it was. Either flag alone requires the extra fields.
                    if (!invoiceCodeMatched) {
                        length = invoiceCodeEdit.getText().toString().trim().length();
                        code = invoiceCodeEdit.getText().toString().trim().length() >= 5 ? invoiceCodeEdit.getText().toString().trim().substring(length - 5, length) : "";
                        if (code.equals("20033")) {
                            // 特殊发票代码
                            isSpecialCode = true;
                            selectLayout.setVisibility(View.VISIBLE);
                        } else {
                            selectLayout.setVisibility(View.GONE);
                            isSpecialCode = false;
                        }
                    }
                    // Unlike updateInvoiceCodeState, the taxi check always runs here, and it
                    // recomputes the five-character ending for each entry.
                    for (String taxiInvoiceSuffix : taxiInvoiceSuffixes) {
                        length = invoiceCodeEdit.getText().toString().trim().length();
                        code = invoiceCodeEdit.getText().toString().trim().length() >= 5 ? invoiceCodeEdit.getText().toString().trim().substring(length - 5, length) : "";
                        if (code.equals(taxiInvoiceSuffix)) {
                            isTaxiInvoice = true;
                            codeImageLayout.setVisibility(View.GONE);
                            ((ImageView) findViewById(R.id.img_code)).setVisibility(View.GONE);
                            identifyEdit.getText().clear();
                            break;
                        } else {
                            codeImageLayout.setVisibility(View.VISIBLE);
                            ((ImageView) findViewById(R.id.img_code)).setVisibility(View.VISIBLE);
                            isTaxiInvoice = false;
                        }
                    }

                    // The empty-code check uses the untrimmed text, so a code of only spaces gets
                    // past this point.
                    if (TextUtils.isEmpty(invoiceCodeEdit.getText().toString())) {
                        invoiceCodeEdit.requestFocus();
                        showToast2("发票代码不能为空");

                    } else if (TextUtils.isEmpty(verifyCodeEdit.getText().toString())) {
                        verifyCodeEdit.requestFocus();
                        showToast2("验证码不能为空");

                    } else if (!isEightDigits(invoiceNumberEdit.getText()
                            .toString())) {
                        invoiceNumberEdit.requestFocus();
                        showToast2("请输入8位有效数字");

                    } else if (!isTaxiInvoice && !isValidIdentifier(identifyEdit.getText().toString().trim())) {
                        identifyEdit.requestFocus();
                        showToast2("识别号不正确");


                    } else if ((invoiceCodeMatched || isSpecialCode) && TextUtils.isEmpty((billingTimeEdit.getText().toString().trim()))) {
                        selectLayout.requestFocus();
                        billingTimeEdit.requestFocus();
                        showToast2("开票日期不能为空");

                    } else if ((invoiceCodeMatched || isSpecialCode) && !isDecimalAmount((totalAmountEdit.getText().toString().trim()))) {
                        selectLayout.requestFocus();
                        totalAmountEdit.requestFocus();
                        showToast2("合计金额不正确");

                    } else if ((invoiceCodeMatched || isSpecialCode) && TextUtils.isEmpty((contactEdit.getText().toString().trim()))) {
                        selectLayout.requestFocus();
                        contactEdit.requestFocus();
                        showToast2("联系方式不能为空");

                    } else {
                        // The query type follows the same rule as the extra-field checks: "1" when
                        // they were required, "0" otherwise.
                        if (invoiceCodeMatched || isSpecialCode) {
                            queryType = "1";
                        } else {
                            queryType = "0";
                        }
                        queryInvoice(queryType);
                    }
                } else {
                    // In result mode only the date, amount and contact are checked. Each failure
                    // breaks out of the switch, so the lottery request is sent only when all three
                    // pass.
                    if (TextUtils.isEmpty((billingTimeEdit.getText().toString().trim()))) {
                        selectLayout.requestFocus();
                        billingTimeEdit.requestFocus();
                        showToast2("开票日期不能为空");
                        break;
                    } else if (!isDecimalAmount((totalAmountEdit.getText().toString().trim()))) {
                        selectLayout.requestFocus();
                        totalAmountEdit.requestFocus();
                        showToast2("合计金额不正确");
                        break;
                    } else if (TextUtils.isEmpty((contactEdit.getText().toString().trim()))) {
                        selectLayout.requestFocus();
                        contactEdit.requestFocus();
                        showToast2("联系方式不能为空");
                        break;
                    }
                    // 提交刮奖
                    queryLottery(queryType);
                }
                break;
        }
    }

}
