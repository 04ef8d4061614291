package net.velnetix.mobile.yst.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import net.velnetix.mobile.yst.App;
import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.MainActivity;
import net.velnetix.mobile.yst.PushMessageNumService;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;
import net.velnetix.mobile.yst.activity.AppManagerActivity;
import net.velnetix.mobile.yst.activity.LoadingActivity;
import net.velnetix.mobile.yst.activity.LoginDriver;
import net.velnetix.mobile.yst.activity.Relief_Activity;
import net.velnetix.mobile.yst.activity.Setting_Activity;
import net.velnetix.mobile.yst.bean.GridViewBean;
import net.velnetix.mobile.yst.update.CheckUpdateService;
import net.velnetix.mobile.yst.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: first-run guide, tabs and title bar, home tiles, avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceShadows.SystemInfoShadow.class, DeviceShadows.MediaScannerShadow.class}, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class HomeTest {
    private App app;

    @Before
    public void setUp() {
        TestSupport.freshServer();
        app = (App) RuntimeEnvironment.getApplication();
    }

    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tag_home");
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.txt_title)).getText().toString();
    }

    /** Lays out a grid page and returns its cell at the position. */
    private static View cell(GridView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        return grid.getChildAt(position);
    }

    private static void tap(GridView grid, int position) {
        grid.performItemClick(cell(grid, position), position, grid.getItemIdAtPosition(position));
    }

    @SuppressWarnings("unchecked")
    private ArrayList<GridViewBean> savedTiles() {
        return (ArrayList<GridViewBean>) FileUtils.loadObject(app.getFilesDir() + "/gridBeans");
    }

    /** The list's own rows, without the pull-to-refresh header. */
    private static android.widget.ListAdapter rows(ListView list) {
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void firstRunShowsTheGuideUntilItsButtonIsPressed() {
        MainActivity main = TestSupport.launch();
        Relief_Activity guide = TestSupport.next(main, Relief_Activity.class);
        guide.findViewById(R.id.btn_submit).performClick();
        assertTrue(guide.isFinishing());
        assertFalse(app.isFirstRunForVersion());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void tabsTakeOverTheTitleBarAndShowTheUnreadCount() {
        app.clearVersionFlag();
        MainActivity main = TestSupport.launch();
        assertEquals(main.getString(R.string.app_name), title(main));
        Intent service;
        do {
            service = shadowOf(app).getNextStartedService();
        } while (!CheckUpdateService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildService(CheckUpdateService.class, service).create().startCommand(0, 1);
        TextView updateBadge = main.findViewById(R.id.hot_right_txt);
        TestSupport.waitFor(() -> updateBadge.getVisibility() == View.VISIBLE);
        assertEquals("1", updateBadge.getText().toString());
        int[] tabs = {R.id.radio_server, R.id.radio_query, R.id.radio_handle};
        int[] titles = {R.string.service, R.string.about_tax, R.string.about_taxservice};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(main.getString(titles[i]), title(main));
            main.getLeftButton().performClick();
            TestSupport.next(main, LoadingActivity.class);
            main.getRightButton().performClick();
            TestSupport.next(main, Setting_Activity.class);
        }
        main.findViewById(R.id.radio_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.app_name), title(main));
        main.getRightButton().performClick();
        TestSupport.next(main, Setting_Activity.class);
        assertEquals(View.GONE, updateBadge.getVisibility());

        LoginDriver.logIn();
        Robolectric.buildService(PushMessageNumService.class).create().startCommand(0, 1);
        TestSupport.waitFor(() -> main.findViewById(R.id.hot_txt).getVisibility() == View.VISIBLE);
        long unread = TestSupport.server().table("messages").stream()
                .filter(m -> "".equals(m.get("_nsrsbh")) || LoginDriver.ID.equals(m.get("_nsrsbh"))).count();
        assertEquals(String.valueOf(unread), ((TextView) main.findViewById(R.id.hot_txt)).getText().toString());
    }

    @Test
    public void addTileChoosesTheHomeTilesInPagesOfSix() {
        app.clearVersionFlag();
        MainActivity main = TestSupport.launch();
        HomeFragment home = home(main);
        assertEquals(1, home.pagerAdapter.getCount());
        GridView first = (GridView) home.pageViews.get(0);
        assertEquals(6, first.getAdapter().getCount());
        tap(first, 5);
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(AppManagerActivity.class.getName(), request.getComponent().getClassName());

        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class, request).setup().get();
        ListView list = ((com.dance.ptrlib.PTRListView) manager.findViewById(R.id.ptr_listview)).getRefreshableView();
        assertEquals(18, rows(list).getCount());
        for (int i = 5; i < 18; i++) {
            rows(list).getView(i, null, list).findViewById(R.id.mcheckBox).performClick();
        }
        manager.findViewById(R.id.btn_right).performClick();
        assertTrue(manager.isFinishing());
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);

        assertEquals(19, home.displayBeans.size());
        assertEquals(4, home.adDotGroup.getChildCount());
        assertEquals(2, home.pagerAdapter.getCount());
        pager(home).setCurrentItem(1);
        TestSupport.waitFor(() -> home.pagerAdapter.getCount() == 3);
        assertEquals(1, home.adDotGroup.getCheckedRadioButtonId());
        GridView third = (GridView) home.pageViews.get(2);
        assertEquals(6, third.getAdapter().getCount());
        assertEquals("政策解读", ((GridViewBean) third.getAdapter().getItem(0)).getTxt());
        for (GridViewBean bean : savedTiles()) {
            assertTrue(bean.isSelect());
        }
    }

    private static ViewPager pager(HomeFragment home) {
        return (ViewPager) home.getView().findViewById(R.id.ad_pager);
    }

    @Test
    public void longPressThenDeleteRemovesATileOnTheSecondPage() {
        app.clearVersionFlag();
        TestSupport.launch();
        ArrayList<GridViewBean> tiles = savedTiles();
        for (int i = 5; i < 9; i++) {
            tiles.get(i).setSelect(true);
        }
        FileUtils.saveObject(tiles, app.getFilesDir() + "/gridBeans");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        assertEquals(2, home.pagerAdapter.getCount());
        pager(home).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        GridView second = (GridView) home.pageViews.get(1);
        View tile = cell(second, 1);
        assertEquals("投诉举报", ((TextView) tile.findViewById(R.id.ItemText)).getText().toString());
        second.getOnItemLongClickListener().onItemLongClick(second, tile, 1, 1);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.del_sel).getVisibility());
        shadowOf(main).clearNextStartedActivities();
        tap(second, 0);
        assertNull(shadowOf(main).getNextStartedActivity());

        tile.findViewById(R.id.del_sel).performClick();
        assertFalse(savedTiles().get(7).isSelect());
        assertTrue(savedTiles().get(6).isSelect());
        assertEquals(9, home.displayBeans.size());
        for (GridViewBean bean : home.displayBeans) {
            assertNotEquals(7, bean.getId());
        }
    }

    @Test
    public void uncheckingEveryTileLeavesOnlyTheAddTileAndBackDiscards() {
        app.clearVersionFlag();
        MainActivity main = TestSupport.launch();
        HomeFragment home = home(main);
        Intent request = new Intent(main, AppManagerActivity.class);
        main.startActivityForResult(request, 2201);
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class, request).setup().get();
        ListView list = ((com.dance.ptrlib.PTRListView) manager.findViewById(R.id.ptr_listview)).getRefreshableView();
        rows(list).getView(0, null, list).findViewById(R.id.mcheckBox).performClick();
        manager.findViewById(R.id.btn_left).performClick();
        assertTrue(manager.isFinishing());
        assertTrue(savedTiles().get(0).isSelect());

        manager = Robolectric.buildActivity(AppManagerActivity.class, request).setup().get();
        list = ((com.dance.ptrlib.PTRListView) manager.findViewById(R.id.ptr_listview)).getRefreshableView();
        for (int i = 0; i < 5; i++) {
            rows(list).getView(i, null, list).findViewById(R.id.mcheckBox).performClick();
        }
        manager.findViewById(R.id.btn_right).performClick();
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(1, home.displayBeans.size());
        assertEquals(-1, home.displayBeans.get(0).getId());
        assertEquals(1, home.adDotGroup.getChildCount());
    }

    private static void choose(HomeFragment home, int button) {
        home.avatarView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // the user spends a moment in the album or camera (cache files are named by the clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndShownAgainFromTheServer() throws Exception {
        app.clearVersionFlag();
        LoginDriver.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        choose(home, R.id.btn_album);
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        try (FileOutputStream out = new FileOutputStream(home.imageFile)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> !"".equals(app.getUserBean().getTXID()));
        String txid = app.getUserBean().getTXID();
        Map<String, Object> user = TestSupport.server().table("users").get(0);
        assertEquals(LoginDriver.ID, user.get("DLMC"));
        assertEquals(txid, user.get("TXID"));
        assertFalse(home.loadingDialog.isShowing());
        TestSupport.waitFor(() -> home.avatarView.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView avatar = home(again).avatarView;
        TestSupport.waitFor(() -> avatar.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
        LoginDriver.logIn();
        assertEquals(txid, app.getUserBean().getTXID());
    }

    @Test
    public void unusablePicturesAreNotUploaded() throws Exception {
        app.clearVersionFlag();
        LoginDriver.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        choose(home, R.id.btn_album);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(main.getString(R.string.phopto_null), ShadowToast.getTextOfLatestToast());

        choose(home, R.id.btn_camera);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        assertFalse(home.imageFile.exists());
        assertNull(home.loadingDialog);
        assertEquals("", app.getUserBean().getTXID());
    }
}
