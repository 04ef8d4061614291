/*
 * Tax-regulations menu with a search box and eighteen category rows. Each one opens
 * CodeListActivity with four string extras: code, FL, taxName and editName. The search button
 * sends code "1", an empty FL, the fixed title "税收法规" and the trimmed search text. Each row sends
 * code "0", its own FL value, its on-screen label and the same trimmed search text, so a row tap
 * also carries whatever is typed. onCreate sets the title, binds views and listeners, then calls
 * initData, whose body is empty.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;

@SuppressLint("NewApi")
public class TaxCodeActivity extends BaseActivity implements
        View.OnClickListener {

    Button searchButton, clearButton;
    private Button leftButton;// 左按钮
    private TextView titleText;// 标题
    private EditText searchEdit;// 搜索输入框
    /**
     * These are the eighteen category rows, ids tax1 to tax18 in tax_code. onClick reads each
     * row's text when it builds that row's intent.
     */
    private TextView taxItem1, taxItem2, taxItem3, taxItem4, taxItem5,
            taxItem6, taxItem7, taxItem8, taxItem9, taxItem10, taxItem11,
            taxItem12, taxItem13, taxItem14, taxItem15, taxItem16, taxItem17,
            taxItem18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tax_code);
        // Each of these calls looks up views, so all of them need the layout that setContentView
        // installs first.
        initTitle();
        initScreenHeight();
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Only sets the title text from the string resource.
     */
    private void initTitle() {
        // 标题
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(resources.getString(R.string.yst_the_tax_laws_and_regulations));//"税收法规"
    }

    /**
     * Binds the search, clear and back buttons, attaches TaxCodeSearchWatcher to the input, and
     * makes this activity the click listener for all eighteen rows, so every tap ends up in
     * onClick's switch.
     */
    protected void initScreenHeight() {
        searchButton = (Button) findViewById(R.id.search);
        searchButton.setOnClickListener(this);
        leftButton = (Button) findViewById(R.id.btn_left);
        // 输入文本框
        searchEdit = (EditText) findViewById(R.id.edit);
        leftButton.setOnClickListener(this);
        clearButton = (Button) findViewById(R.id.ser_del);
        clearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TaxCodeSearchWatcher(this));
        // Each row id must exist in tax_code. If an id is missing, findViewById returns null and
        // the following setOnClickListener throws.
        taxItem1 = (TextView) findViewById(R.id.tax1);
        taxItem1.setOnClickListener(this);
        taxItem2 = (TextView) findViewById(R.id.tax2);
        taxItem2.setOnClickListener(this);
        taxItem3 = (TextView) findViewById(R.id.tax3);
        taxItem3.setOnClickListener(this);
        taxItem4 = (TextView) findViewById(R.id.tax4);
        taxItem4.setOnClickListener(this);
        taxItem5 = (TextView) findViewById(R.id.tax5);
        taxItem5.setOnClickListener(this);
        taxItem6 = (TextView) findViewById(R.id.tax6);
        taxItem6.setOnClickListener(this);
        taxItem7 = (TextView) findViewById(R.id.tax7);
        taxItem7.setOnClickListener(this);
        taxItem8 = (TextView) findViewById(R.id.tax8);
        taxItem8.setOnClickListener(this);
        taxItem9 = (TextView) findViewById(R.id.tax9);
        taxItem9.setOnClickListener(this);
        taxItem10 = (TextView) findViewById(R.id.tax10);
        taxItem10.setOnClickListener(this);
        taxItem11 = (TextView) findViewById(R.id.tax11);
        taxItem11.setOnClickListener(this);
        taxItem12 = (TextView) findViewById(R.id.tax12);
        taxItem12.setOnClickListener(this);
        taxItem13 = (TextView) findViewById(R.id.tax13);
        taxItem13.setOnClickListener(this);
        taxItem14 = (TextView) findViewById(R.id.tax14);
        taxItem14.setOnClickListener(this);
        taxItem15 = (TextView) findViewById(R.id.tax15);
        taxItem15.setOnClickListener(this);
        taxItem16 = (TextView) findViewById(R.id.tax16);
        taxItem16.setOnClickListener(this);
        taxItem17 = (TextView) findViewById(R.id.tax17);
        taxItem17.setOnClickListener(this);
        taxItem18 = (TextView) findViewById(R.id.tax18);
        taxItem18.setOnClickListener(this);
    }

    protected void initData() {

    }

    /**
     * All cases share the switch's single scope, so every local Intent needs a distinct name.
     * intent9 belongs to the search case, which is why the tax9 case uses intent8 and the tax10
     * case continues at intent10.
     */
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ser_del:
                // Empties the text in place, and the watcher on searchEdit sees this change like
                // any typed edit.
                searchEdit.getText().clear();
                break;
            case R.id.search:
                // The search case differs from the rows by code "1" and an empty FL. The typed
                // text is trimmed, so "  vat " arrives as "vat", and an empty box sends "".
                Intent intent9 = new Intent();
                intent9.setClass(this, CodeListActivity.class);
                intent9.putExtra("code", "1");
                intent9.putExtra("FL", "");
                // Here taxName is the fixed title, not a row label as in the cases below.
                intent9.putExtra("taxName",  "税收法规");
                intent9.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent9);
                break;
            // 点击跳转到列表页面
            case R.id.tax1:
                // Rows tax1 to tax14 send an FL equal to 358 plus the row number. For example,
                // tax1 gives 359, tax9 gives 367 and tax14 gives 372.
                Intent intent = new Intent();
                intent.setClass(this, CodeListActivity.class);
                intent.putExtra("code", "0");
                intent.putExtra("FL", "359");
                // taxName comes from the row's displayed text, so changing that label in the
                // layout changes what CodeListActivity receives.
                intent.putExtra("taxName", taxItem1.getText().toString());
                // The typed text goes along with the category. An empty box sends "".
                intent.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent);
                break;
            // tax2 follows the same pattern with 358 + 2 = 360. Only the FL value, the label
            // source and the local name differ from tax1.
            case R.id.tax2:
                Intent intent1 = new Intent();
                intent1.setClass(this, CodeListActivity.class);
                intent1.putExtra("code", "0");
                intent1.putExtra("FL", "360");
                intent1.putExtra("taxName", taxItem2.getText().toString());
                intent1.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent1);
                break;
            case R.id.tax3:
                Intent intent2 = new Intent();
                intent2.setClass(this, CodeListActivity.class);
                intent2.putExtra("code", "0");
                intent2.putExtra("FL", "361");
                intent2.putExtra("taxName", taxItem3.getText().toString());
                intent2.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent2);
                break;
            // tax4 sends 358 + 4 = 362.
            case R.id.tax4:
                Intent intent3 = new Intent();
                intent3.setClass(this, CodeListActivity.class);
                intent3.putExtra("code", "0");
                intent3.putExtra("FL", "362");
                intent3.putExtra("taxName", taxItem4.getText().toString());
                intent3.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent3);
                break;
            // tax5 sends 358 + 5 = 363.
            case R.id.tax5:
                Intent intent4 = new Intent();
                intent4.setClass(this, CodeListActivity.class);
                intent4.putExtra("code", "0");
                intent4.putExtra("FL", "363");
                intent4.putExtra("taxName", taxItem5.getText().toString());
                intent4.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent4);
                break;
            case R.id.tax6:
                Intent intent5 = new Intent();
                intent5.setClass(this, CodeListActivity.class);
                intent5.putExtra("code", "0");
                intent5.putExtra("FL", "364");
                intent5.putExtra("taxName", taxItem6.getText().toString());
                intent5.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent5);
                break;
            case R.id.tax7:
                Intent intent6 = new Intent();
                intent6.setClass(this, CodeListActivity.class);
                intent6.putExtra("code", "0");
                intent6.putExtra("FL", "365");
                intent6.putExtra("taxName", taxItem7.getText().toString());
                intent6.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent6);
                break;
            case R.id.tax8:
                Intent intent7 = new Intent();
                intent7.setClass(this, CodeListActivity.class);
                intent7.putExtra("code", "0");
                intent7.putExtra("FL", "366");
                intent7.putExtra("taxName", taxItem8.getText().toString());
                intent7.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent7);
                break;
            // This case uses intent8 because the search case already holds the name intent9. Its
            // FL is 358 + 9 = 367.
            case R.id.tax9:
                Intent intent8 = new Intent();
                intent8.setClass(this, CodeListActivity.class);
                intent8.putExtra("code", "0");
                intent8.putExtra("FL", "367");
                intent8.putExtra("taxName", taxItem9.getText().toString());
                intent8.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent8);
                break;
            // tax10 sends 368, still 358 plus the row number.
            case R.id.tax10:
                Intent intent10 = new Intent();
                intent10.setClass(this, CodeListActivity.class);
                intent10.putExtra("code", "0");
                intent10.putExtra("FL", "368");
                intent10.putExtra("taxName", taxItem10.getText().toString());
                intent10.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent10);
                break;
            case R.id.tax11:
                Intent intent11 = new Intent();
                intent11.setClass(this, CodeListActivity.class);
                intent11.putExtra("code", "0");
                intent11.putExtra("FL", "369");
                intent11.putExtra("taxName", taxItem11.getText().toString());
                intent11.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent11);
                break;
            case R.id.tax12:
                Intent intent12 = new Intent();
                intent12.setClass(this, CodeListActivity.class);
                intent12.putExtra("code", "0");
                intent12.putExtra("FL", "370");
                intent12.putExtra("taxName", taxItem12.getText().toString());
                intent12.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent12);
                break;
            case R.id.tax13:
                Intent intent13 = new Intent();
                intent13.setClass(this, CodeListActivity.class);
                intent13.putExtra("code", "0");
                intent13.putExtra("FL", "371");
                intent13.putExtra("taxName", taxItem13.getText().toString());
                intent13.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent13);
                break;
            // tax14 sends 372, the last row that follows the 358 + n pattern.
            case R.id.tax14:
                Intent intent14 = new Intent();
                intent14.setClass(this, CodeListActivity.class);
                intent14.putExtra("code", "0");
                intent14.putExtra("FL", "372");
                intent14.putExtra("taxName", taxItem14.getText().toString());
                intent14.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent14);
                break;
            // From here the values jump: tax15 sends 374, not 373. FL therefore cannot be computed
            // from the row index, and each value has to be kept in its own case.
            case R.id.tax15:
                Intent intent15 = new Intent();
                intent15.setClass(this, CodeListActivity.class);
                intent15.putExtra("code", "0");
                intent15.putExtra("FL", "374");
                intent15.putExtra("taxName", taxItem15.getText().toString());
                intent15.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent15);
                break;
            // tax16 sends 375, one more than tax15.
            case R.id.tax16:
                Intent intent16 = new Intent();
                intent16.setClass(this, CodeListActivity.class);
                intent16.putExtra("code", "0");
                intent16.putExtra("FL", "375");
                intent16.putExtra("taxName", taxItem16.getText().toString());
                intent16.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent16);
                break;
            // Another jump: tax17 sends 377, leaving out 376, and tax18 then sends 378.
            case R.id.tax17:
                Intent intent17 = new Intent();
                intent17.setClass(this, CodeListActivity.class);
                intent17.putExtra("code", "0");
                intent17.putExtra("FL", "377");
                intent17.putExtra("taxName", taxItem17.getText().toString());
                intent17.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                startActivity(intent17);
                break;
            case R.id.tax18:
                Intent intent18 = new Intent();
                intent18.setClass(this, CodeListActivity.class);
                intent18.putExtra("code", "0");
                intent18.putExtra("FL", "378");
                // If the rows are reordered in the layout, each label and its FL value here must
                // still belong to the same row.
                intent18.putExtra("taxName", taxItem18.getText().toString());
                intent18.putExtra("editName", searchEdit.getText().toString()
                        .trim());
                // startActivity is called without flags, so every tap opens a new CodeListActivity
                // on top of this screen, which stays below it on the back stack.
                startActivity(intent18);
                break;
            default:
                break;
        }
    }

}
