/*
 * Shows the about screen: it sets the title from a string resource, shows a fixed prefix followed
 * by the app's version name, and closes the screen when the left button is tapped.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

/**
 * 关于我们
 */
@SuppressLint("NewApi")
public class About_Activity extends BaseActivity implements View.OnClickListener {

    private Button titleAndVersionText;
    private TextView titleText;
    private TextView versionText;


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_about);
        // The layout must be set on the line above before either init method runs, because both
        // look up views in it with findViewById.
        initTitleAndVersion();
        initScreenHeight();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化返回按钮
     */
    protected void initScreenHeight() {
        titleAndVersionText = (Button) findViewById(R.id.btn_left);
        titleAndVersionText.setOnClickListener(this);
    }

    private void initTitleAndVersion() {
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(resources.getString(R.string.yst_about_our));
        versionText = (TextView) findViewById(R.id.version_txt);
        String version = App.getInstance().getVersionName();
        // The version name comes from App and is appended straight after the prefix, with no
        // separator.
        versionText.setText("豫税通" + version);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // Closing this activity returns the user to the screen that opened it.
                finish();
                break;

            default:
                break;
        }
    }
}
