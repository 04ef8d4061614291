/*
 * Lets the user edit the stored list of GridViewBean items. initScreenHeight reads the list from
 * the file "gridBeans" in the app's files directory and initAdapter shows it through a
 * GridViewAdapter in a list with refresh turned off. The right button writes the adapter's current
 * items back to the same file and finishes with RESULT_OK; the left button finishes without
 * saving.
 */
package net.velnetix.mobile.yst.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dance.ptrlib.PTRListView;

import java.util.ArrayList;

import net.velnetix.mobile.yst.BaseActivity;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.adapter.GridViewAdapter;
import net.velnetix.mobile.yst.bean.GridViewBean;
import net.velnetix.mobile.yst.util.FileUtils;

@SuppressLint("NewApi")
public class AppManagerActivity extends BaseActivity implements View.OnClickListener {
    private Button leftButton, rightButton;
    private TextView titleText;
    private PTRListView refreshListView;
    private ListView listView;
    private ArrayList<GridViewBean> gridBeans;
    private GridViewAdapter gridAdapter;

    private void initTitle() {
        titleText = (TextView) findViewById(R.id.txt_title);
        titleText.setText(resources.getString(R.string.yst_add_application));
    }

    protected void initScreenHeight() {
        // A null result from loadObject becomes an empty list, so the adapter always receives a
        // list.
        gridBeans = (ArrayList<GridViewBean>) FileUtils.loadObject(getFilesDir() + "/gridBeans");
        if (gridBeans == null)
            gridBeans = new ArrayList<>();

        leftButton = (Button) findViewById(R.id.btn_left);
        leftButton.setOnClickListener(this);

        rightButton = (Button) findViewById(R.id.btn_right);
        rightButton.setBackgroundResource(R.drawable.btn_send_selector);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        refreshListView = (PTRListView) findViewById(R.id.ptr_listview);
        listView = refreshListView.getRefreshableView();
        refreshListView.setMode(com.dance.ptrlib.RefreshMode.DISABLED);
    }

    protected void initAdapter() {
        gridAdapter = new GridViewAdapter(this);
        listView.setAdapter(gridAdapter);
        gridAdapter.setItems(gridBeans);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_right:
                // Takes the adapter's current items, so the edits made in the list are what gets
                // saved, to the same path it was read from.
                gridBeans = gridAdapter.getItems();
                FileUtils.saveObject(gridBeans, getFilesDir() + "/gridBeans");
                // Only this path sets RESULT_OK; leaving with the left button keeps the default
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manager);
        initTitle();
        initScreenHeight();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
