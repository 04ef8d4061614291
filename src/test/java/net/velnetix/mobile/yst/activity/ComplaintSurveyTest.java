package net.velnetix.mobile.yst.activity;

import static net.velnetix.mobile.yst.activity.InfoScreensTest.list;
import static net.velnetix.mobile.yst.activity.InfoScreensTest.open;
import static net.velnetix.mobile.yst.activity.InfoScreensTest.rows;
import static net.velnetix.mobile.yst.activity.InfoScreensTest.tap;
import static net.velnetix.mobile.yst.activity.InfoScreensTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.dance.ptrlib.PTRListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Complaints, consultations, questions and surveys. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceShadows.SystemInfoShadow.class, DeviceShadows.MediaScannerShadow.class}, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class ComplaintSurveyTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
        ShadowToast.reset();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static String toastAfterClick(Activity screen, int id) {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A real JPEG of noise (well over 1 KB), written where the camera or gallery would put it. */
    static File jpeg(File file) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, random.nextInt());
        }
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The camera or picker the screen opened; the user takes a moment there. */
    static ShadowActivity.IntentForResult nextForResult(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void complaintWithPhotosIsSentAndKept() throws Exception {
        TaxComplaintActivity offices = open(R.id.radio_server, R.id.complaint_report, TaxComplaintActivity.class);
        rows(offices, 4);
        type(offices, R.id.edit, "分局");
        offices.findViewById(R.id.search).performClick();
        assertTrue(rows(offices, 2).contains("示例区税务局第二分局"));
        tap(offices, 1);
        ComplaintDetailsActivity form = TestSupport.next(offices, ComplaintDetailsActivity.class);
        assertEquals("示例区税务局第二分局", text(form, R.id.edit1));
        form.findViewById(R.id.call).performClick();
        assertEquals(Uri.parse("tel:0371-61000006"), shadowOf(form).getNextStartedActivity().getData());

        // camera: the photo is written to the file the camera was given
        form.findViewById(R.id.camera_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult camera = nextForResult(form);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        jpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // album: the gallery answers with the picked image
        form.findViewById(R.id.camera_layout).performClick();
        picker.findViewById(R.id.btn_album).performClick();
        ShadowActivity.IntentForResult album = nextForResult(form);
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        File picked = jpeg(File.createTempFile("picked", ".jpg"));
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(2, form.imageFiles.size());

        type(form, R.id.title_letter, "办税厅排队时间过长");
        type(form, R.id.detail_edt, "上午等候超过两小时。");
        type(form, R.id.tel_edt, "13900000099");
        form.findViewById(R.id.btn_right).performClick();
        assertEquals(form.getString(R.string.yst_added_successfully), TestSupport.waitForToast());
        assertEquals("", text(form, R.id.title_letter));
        assertTrue(form.imageFiles.isEmpty());
        List<Map<String, Object>> kept = TestSupport.server().table("complaints");
        assertEquals(1, kept.size());
        assertEquals("办税厅排队时间过长", kept.get(0).get("TSJB_BT"));
        assertEquals("14101060000", kept.get(0).get("SWJG_DM"));
        assertEquals(2, ((List<?>) kept.get(0).get("_files")).size());
    }

    @Test
    public void complaintFormChecksItsFieldsAndDropsEmptyPhotos() {
        ComplaintDetailsActivity form = Robolectric.buildActivity(ComplaintDetailsActivity.class).setup().get();
        assertEquals(form.getString(R.string.yst_the_phone_number_is_not_normal), toastAfterClick(form, R.id.call));
        assertEquals(form.getString(R.string.yst_the_title_of_the_letter_can_not_be_empty), toastAfterClick(form, R.id.btn_right));
        type(form, R.id.title_letter, "标题");
        assertEquals(form.getString(R.string.yst_content_description_cannot_be_empty), toastAfterClick(form, R.id.btn_right));
        type(form, R.id.detail_edt, "内容");
        type(form, R.id.tel_edt, "1390000");
        assertEquals(form.getString(R.string.yst_please_enter_a_valid_mobile_phone_no), toastAfterClick(form, R.id.btn_right));
        assertTrue(TestSupport.server().table("complaints").isEmpty());

        // a camera that wrote nothing: no attachment
        form.findViewById(R.id.camera_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult camera = nextForResult(form);
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(form.imageFiles.isEmpty());
    }

    @Test
    public void consultationsSearchAndOpenOne() {
        TaxConsultationActivity screen = open(R.id.radio_server, R.id.tax_consultation, TaxConsultationActivity.class);
        rows(screen, 2);
        EditText edit = screen.findViewById(R.id.edit);
        edit.setText("个体");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rows(screen, 1);
        tap(screen, 0);
        ConsultationDetailsActivity detail = TestSupport.next(screen, ConsultationDetailsActivity.class);
        TestSupport.waitFor(() -> text(detail, R.id.title_txt).length() > 0);
        assertEquals("个体户月销售额多少可以免征增值税？", text(detail, R.id.title_txt));
        assertEquals("我是个体工商户，请问销售额多少以内免税？", text(detail, R.id.details_txt));
        assertEquals("咨询时间：" + LocalDate.now().minusDays(15), text(detail, R.id.zxtime_txt));
        assertEquals("月销售额未超过规定标准的，免征增值税。", text(detail, R.id.replay_txt));
        assertEquals("回复单位：示例区税务局第一分局   回复时间：" + LocalDate.now().minusDays(14), text(detail, R.id.replay_time));
    }

    @Test
    public void questionIsCheckedSentAndListed() {
        TaxConsultationActivity consultations = open(R.id.radio_server, R.id.tax_consultation, TaxConsultationActivity.class);
        rows(consultations, 2);
        consultations.findViewById(R.id.btn_right).performClick();
        Zixun_Activity form = TestSupport.next(consultations, Zixun_Activity.class);
        TestSupport.waitFor(() -> form.datas != null);

        assertEquals(form.getString(R.string.yst_title_is_not_null), toastAfterClick(form, R.id.btn_right));
        type(form, R.id.zixun_quesion_edt, "发票遗失如何处理？");
        assertEquals(form.getString(R.string.yst_company_is_not_null), toastAfterClick(form, R.id.btn_right));
        long t = SystemClock.uptimeMillis();
        form.findViewById(R.id.zixun_com_edt).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView units = ((PTRListView) popup.getContentView().findViewById(R.id.ptr_listview)).getRefreshableView();
        units.performItemClick(null, 3, 3);
        assertEquals("示例区税务局第二分局", text(form, R.id.zixun_com_edt));
        type(form, R.id.zixun_detail_edt, "   ");
        assertEquals(form.getString(R.string.yst_content_is_not_null), toastAfterClick(form, R.id.btn_right));
        type(form, R.id.zixun_detail_edt, "专用发票遗失了，需要办理什么手续？");
        type(form, R.id.zixun_tel_edt, "139000000991");
        assertEquals(form.getString(R.string.yst_please_enter_a_valid_mobile_phone_no), toastAfterClick(form, R.id.btn_right));
        type(form, R.id.zixun_tel_edt, "13900000099");
        form.findViewById(R.id.btn_right).performClick();

        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof net.velnetix.mobile.yst.widget.ConfirmDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        String id = (String) TestSupport.server().table("consultations").get(0).get("NSZX_ID");
        assertTrue(TestSupport.texts(done.getWindow().getDecorView()).contains(id));
        done.findViewById(R.id.yes).performClick();
        assertTrue(form.isFinishing());
        assertEquals("14101060000", TestSupport.server().table("consultations").get(0).get("SWJG_ZX"));

        TaxConsultationActivity again = open(R.id.radio_server, R.id.tax_consultation, TaxConsultationActivity.class);
        assertTrue(rows(again, 3).startsWith("发票遗失如何处理？"));
    }

    /** The answer widgets of question row i (its RadioButtons, CheckBoxes or EditText). */
    private static View answer(ListView list, int row, Class<? extends View> kind, int n) {
        View view = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return find((ViewGroup) view, kind, new int[] {n});
    }

    private static View find(ViewGroup group, Class<? extends View> kind, int[] n) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (kind.isInstance(child) && n[0]-- == 0) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = find((ViewGroup) child, kind, n);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static SurveyQuestionActivity openSurvey(OnlineSurveyActivity surveys, int position) {
        tap(surveys, position);
        SurveyQuestionActivity survey = TestSupport.next(surveys, SurveyQuestionActivity.class);
        TestSupport.waitFor(() -> survey.answerAdapter.getCount() > 0);
        return survey;
    }

    @Test
    public void surveyIsAnsweredOnceAndPastOnesAreReadOnly() {
        OnlineSurveyActivity surveys = open(R.id.radio_server, R.id.online_survey, OnlineSurveyActivity.class);
        String shown = rows(surveys, 4);
        assertTrue(shown, shown.startsWith(surveys.getString(R.string.yst_under_investigation) + "\n办税服务满意度调查"));
        assertEquals(View.GONE, surveys.findViewById(R.id.no_data).getVisibility());

        SurveyQuestionActivity survey = openSurvey(surveys, 1);
        ListView list = list(survey);
        assertEquals(3, survey.answerAdapter.getCount());
        answer(list, 0, RadioButton.class, 1).performClick();
        answer(list, 1, CheckBox.class, 0).performClick();
        answer(list, 1, CheckBox.class, 2).performClick();
        assertEquals("第3题还没填写", toastAfterClick(survey, R.id.btn_right));
        ((EditText) answer(list, 2, EditText.class, 0)).setText("希望延长服务时间");
        ShadowToast.reset();
        survey.findViewById(R.id.btn_right).performClick();
        assertEquals("提交成功", TestSupport.waitForToast());
        assertTrue(survey.isFinishing());
        List<Map<String, Object>> answers = TestSupport.server().table("answers");
        assertEquals(3, answers.size());
        Map<Object, Object> chosen = new java.util.HashMap<>();
        for (Map<String, Object> row : answers) {
            chosen.put(row.get("WT_ID"), row.get("WTXX_SX"));
        }
        assertEquals("2", chosen.get("Q1"));
        assertTrue(chosen.get("Q2").equals("1,3") || chosen.get("Q2").equals("3,1"));
        assertTrue(answers.toString(), answers.toString().contains("希望延长服务时间"));

        // the same device again, with a blank free text (still counts as answered): refused
        SurveyQuestionActivity again = openSurvey(surveys, 1);
        ListView list2 = list(again);
        answer(list2, 0, RadioButton.class, 0).performClick();
        answer(list2, 1, CheckBox.class, 1).performClick();
        ((EditText) answer(list2, 2, EditText.class, 0)).setText("  ");
        ShadowToast.reset();
        again.findViewById(R.id.btn_right).performClick();
        assertEquals("你已经提交过该问卷，请不要重复提交", TestSupport.waitForToast());
        assertFalse(again.isFinishing());

        SurveyQuestionActivity past = openSurvey(surveys, 3);
        assertEquals(View.INVISIBLE, past.findViewById(R.id.btn_right).getVisibility());
        ListView pastList = list(past);
        assertTrue(TestSupport.texts(pastList.getAdapter().getView(1, null, pastList)).contains("发票管理工作问卷"));
    }
}
