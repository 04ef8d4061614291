package net.velnetix.mobile.yst.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.c.a.a_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.api.TaxServiceApi;
import net.velnetix.mobile.yst.bean.LoadingBean;
import net.velnetix.mobile.yst.bean.LoadingBeanList;
import net.velnetix.mobile.yst.bean.LoginListBean;
import net.velnetix.mobile.yst.bean.ThreedesBean;
import net.velnetix.mobile.yst.bean.TreeListBean;
import net.velnetix.mobile.yst.db.LocalTableDao;
import net.velnetix.mobile.yst.net.GsonGetRequest;
import net.velnetix.mobile.yst.net.GsonPostRequest;
import net.velnetix.mobile.yst.net.RequestManager;
import net.velnetix.mobile.yst.net.ResponseListener;
import net.velnetix.mobile.yst.util.AppUtil;
import net.velnetix.mobile.yst.util.DensityUtil;
import net.velnetix.mobile.yst.util.NetworkUtil;
import net.velnetix.mobile.yst.widget.ConfirmDialog;
import net.velnetix.mobile.yst.widget.LoadingDialog;

/**
 * 用户登录：纳税人识别号、密码和验证码，登录结果由 LoadingLoginCallback 处理。
 * When the taxpayer needs a soft certificate (the 安装软证书 box is ticked), the certificate chosen
 * in KeyChain is checked by LoadingCertTask; without a match the certificate is fetched from the
 * server and installed (LoadingCertCallback, or CertInstallCallback before SDK 18).
 * The views are built in code: there is no login layout among the app's resources.
 */
public class LoadingActivity extends BaseActivity implements View.OnClickListener,
		KeyChainAliasCallback {

	/** 初始密码：用它登录后打开修改密码页（ChangePwdActivity 以它作旧密码）。 */
	private static final String INITIAL_PASSWORD = "111111";

	EditText userNameInput;
	EditText passwordInput;
	EditText captchaInput;
	CheckBox certCheck;
	Button loginButton;
	/** 用户名一行（输入框和历史用户名按钮），历史用户名下拉框与它同宽。 */
	View containerView;
	int containerWidth;
	int containerHeight;
	boolean layoutReady;
	CaptchaView captchaView;
	String captchaText;
	Bitmap captchaBitmap;
	private PopupWindow namePopup;

	boolean loginInProgress;
	/** 本次登录输入的用户名 */
	String userName;
	boolean needCert;
	int sdkVersion = Build.VERSION.SDK_INT;
	String taxpayerNo;
	String taxpayerName;
	boolean certMatched;
	a_2 threeDesHelper;
	CertManager certManager;
	private LoadingDialog loadingDialog;
	private final Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(buildViews());
		containerView.getViewTreeObserver().addOnPreDrawListener(new LoadingPreDrawListener(this));
		captchaView.setOnTouchListener(new LoadingTouchListener(this));
		refreshCaptcha();
	}

	private View buildViews() {
		int pad = DensityUtil.dip2px(this, 16.0F);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		TextView title = new TextView(this);
		title.setText("用户登录");
		title.setTextSize(20f);
		root.addView(title);

		LinearLayout nameRow = new LinearLayout(this);
		userNameInput = new EditText(this);
		userNameInput.setHint("请输入纳税人识别号");
		userNameInput.setSingleLine(true);
		nameRow.addView(userNameInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button nameListButton = new Button(this);
		nameListButton.setText("▼");
		nameListButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNamePopup();
			}
		});
		nameRow.addView(nameListButton);
		containerView = nameRow;
		root.addView(nameRow);

		passwordInput = new EditText(this);
		passwordInput.setHint("请输入密码");
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		root.addView(passwordInput);

		LinearLayout codeRow = new LinearLayout(this);
		captchaInput = new EditText(this);
		captchaInput.setHint("请输入验证码");
		captchaInput.setSingleLine(true);
		codeRow.addView(captchaInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		captchaView = new CaptchaView(this);
		codeRow.addView(captchaView, new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 60.0F),
				DensityUtil.dip2px(this, 25.0F)));
		root.addView(codeRow);

		certCheck = new CheckBox(this);
		certCheck.setText("安装软证书");
		root.addView(certCheck);

		loginButton = new Button(this);
		loginButton.setText("登录");
		loginButton.setOnClickListener(this);
		root.addView(loginButton);

		TextView forgetText = new TextView(this);
		forgetText.setText("忘记密码?");
		forgetText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ConfirmDialog dialog = new ConfirmDialog(LoadingActivity.this, "忘记密码",
						"请拨打纳税服务热线 4000000000 重置密码", "", new LoadingCallPhoneListener(LoadingActivity.this));
				dialog.show();
				dialog.setConfirmText("拨打");
			}
		});
		root.addView(forgetText);
		return root;
	}

	@Override
	public void onClick(View v) {
		login();
	}

	/**
	 * Checks run in order and the first failure toasts. A wrong captcha draws a new one.
	 */
	private void login() {
		if (loginInProgress) {
			return;
		}
		String name = userNameInput.getText().toString();
		String password = passwordInput.getText().toString();
		if (name.trim().equals("")) {
			showToast("纳税人识别号不能为空!");
			return;
		}
		if (password.equals("")) {
			showToast("密码不能为空!");
			return;
		}
		if (!captchaText.equals(captchaInput.getText().toString().trim())) {
			showToast("验证码错误!");
			refreshCaptcha();
			return;
		}
		if (!NetworkUtil.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.check_your_net, Toast.LENGTH_SHORT).show();
			return;
		}
		userName = name;
		needCert = certCheck.isChecked();
		String url = TaxServiceApi.login(App.getInstance().getChannelId() == null ? ""
				: App.getInstance().getChannelId(), AppUtil.getMetaData(this, "api_key"), name, password);
		GsonGetRequest<LoadingBeanList> request = new GsonGetRequest<LoadingBeanList>(url,
				LoadingBeanList.class, new LoadingLoginCallback(this));
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
		loginInProgress = true;
		RequestManager.add(request, this);
	}

	private void refreshCaptcha() {
		captchaText = String.valueOf(1000 + random.nextInt(9000));
		captchaBitmap = drawableToBitmap(captchaView.createCode(captchaText,
				DensityUtil.dip2px(this, 60.0F), DensityUtil.dip2px(this, 25.0F)));
		captchaView.postInvalidate();
	}

	Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * 历史用户名下拉框：列出登录成功过的用户名，选中后填入。Shown once LoadingPreDrawListener has
	 * measured the row; the list is at most four rows tall.
	 */
	private void showNamePopup() {
		final ArrayList<String> names = LocalTableDao.getUsernames();
		if (!layoutReady || names == null || names.isEmpty()) {
			return;
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				userNameInput.setText(names.get(position));
				namePopup.dismiss();
			}
		});
		namePopup = new PopupWindow(listView, containerWidth,
				containerHeight * Math.min(names.size(), 4), true);
		namePopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		namePopup.setOnDismissListener(new LoadingDismissListener(this));
		namePopup.showAsDropDown(containerView);
	}

	/** 登录成功后回到主页；用初始密码登录的先打开修改密码页。 */
	void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		if (INITIAL_PASSWORD.equals(passwordInput.getText().toString())) {
			startActivity(new Intent(this, ChangePwdActivity.class));
		}
		finish();
	}

	/** SDK 18 及以上：让用户选出已装的证书，交给 LoadingCertTask 核对。 */
	void installCertificate() {
		KeyChain.choosePrivateKeyAlias(this, this, new String[] { "RSA" }, null, null, -1,
				"CN=" + taxpayerNo);
	}

	/** Called by KeyChain off the main thread; a null alias means none was chosen. */
	@Override
	public void alias(String alias) {
		runOnUiThread(new LoadingCertRunnable(this, this, alias));
	}

	/** SDK 18 以下：下载未加密的证书，由 certManager 导入本应用。 */
	void installCertificateLegacy() {
		certManager = new CertManager(getFilesDir());
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this, "正在安装软证书…");
		}
		loadingDialog.show();
		requestCert(new CertInstallCallback(this), null);
	}

	/** 3DES 密钥文件已就绪：下载用它加密的证书，由 LoadingCertCallback 解密安装。 */
	void setKeyPath(String keyPath) {
		String key;
		try {
			key = new String(readFile(keyPath), "US-ASCII").trim();
		} catch (IOException e) {
			Toast.makeText(getApplication(), "软证书安装失败,请重新登陆!", Toast.LENGTH_SHORT).show();
			resetLoginState();
			finish();
			return;
		}
		requestCert(new LoadingCertCallback(this), key);
	}

	private static byte[] readFile(String path) throws IOException {
		RandomAccessFile file = new RandomAccessFile(path, "r");
		try {
			byte[] data = new byte[(int) file.length()];
			file.readFully(data);
			return data;
		} finally {
			file.close();
		}
	}

	/**
	 * POST BEANID boDownloadRzs with the taxpayer number; with KEY (the key file's Base64 text) the
	 * server answers the certificate 3DES-encrypted with that key, without it as plain Base64.
	 */
	private void requestCert(ResponseListener<ThreedesBean> listener, String key) {
		GsonPostRequest<ThreedesBean> request = new GsonPostRequest<ThreedesBean>(
				TaxServiceApi.pingJkPortal(), ThreedesBean.class, listener);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("BEANID", "boDownloadRzs");
		params.put("APPTYPE", "2");
		params.put("DEV_TOKEN", App.getInstance().getChannelId() == null ? ""
				: App.getInstance().getChannelId());
		params.put("ACCESSID", AppUtil.getMetaData(this, "api_key"));
		params.put("NSRSBH", taxpayerNo);
		if (key != null) {
			params.put("KEY", key);
		}
		request.setParams(params);
		RequestManager.add(request, this);
	}

	/** The KeyChain install screen (request code 0) reports whether the certificate went in. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				Toast.makeText(getApplication(), "软证书安装成功!", Toast.LENGTH_SHORT).show();
				goToMain();
			} else {
				Toast.makeText(getApplication(), "软证书安装失败,请重新登陆!", Toast.LENGTH_SHORT).show();
				resetLoginState();
				finish();
			}
		}
	}

	/** 证书未装好：退出刚登录的用户，与设置页的注销相同。 */
	void resetLoginState() {
		loginInProgress = false;
		App.getInstance().saveUserBean((LoadingBean) null);
		App.getInstance().saveUserInfo("", "");
		App.getInstance().saveUserNsid("");
		App.getInstance().saveLoginList((LoginListBean) null);
		App.getInstance().saveTreeList((TreeListBean) null);
		Intent intent = new Intent("net.velnetix.mobile.yst");
		intent.putExtra("state", 1);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	void stopLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	void proceed() {
		stopLoading();
		goToMain();
	}

	@Override
	protected void onDestroy() {
		stopLoading();
		if (namePopup != null && namePopup.isShowing()) {
			namePopup.dismiss();
		}
		super.onDestroy();
	}

	/** 验证码图片：createCode 画出验证码，界面显示 captchaBitmap。 */
	class CaptchaView extends View {
		CaptchaView(Context context) {
			super(context);
		}

		Drawable createCode(String code, int width, int height) {
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.drawColor(Color.rgb(230, 230, 230));
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setTextSize(height * 3 / 4f);
			paint.setFakeBoldText(true);
			float step = width / (code.length() + 0.5f);
			for (int i = 0; i < code.length(); i++) {
				paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
				canvas.drawText(code.substring(i, i + 1), step * (i + 0.25f), height * 3 / 4f, paint);
			}
			// 干扰线
			for (int i = 0; i < 6; i++) {
				paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
				canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width),
						random.nextInt(height), paint);
			}
			return new BitmapDrawable(getResources(), bitmap);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			if (captchaBitmap != null) {
				canvas.drawBitmap(captchaBitmap, 0, 0, null);
			}
		}
	}

	/** 软证书管理（SDK 18 以下）：导入服务器下发的 PKCS12 证书，以 CN=用户名 为名存入本应用目录。 */
	static class CertManager {
		private final File dir;
		private byte[] certData;
		private String alias;
		private String errorMessage;

		CertManager(File dir) {
			this.dir = dir;
		}

		boolean importCert(String pfx, String commName) {
			try {
				byte[] data = Base64.decode(pfx, Base64.NO_WRAP);
				KeyStore.getInstance("PKCS12").load(new ByteArrayInputStream(data), new char[0]);
				certData = data;
				alias = commName;
				return true;
			} catch (Exception e) {
				errorMessage = "软证书导入失败!";
				return false;
			}
		}

		void saveCert() {
			try {
				FileOutputStream out = new FileOutputStream(new File(dir, alias + ".p12"));
				try {
					out.write(certData);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				errorMessage = "软证书保存失败!";
			}
		}

		String getErrorMessage() {
			return errorMessage;
		}
	}
}
