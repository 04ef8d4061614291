package net.velnetix.mobile.yst.activity;

import static net.velnetix.mobile.yst.activity.OnlineApplicationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import net.velnetix.mobile.yst.DeviceShadows;
import net.velnetix.mobile.yst.R;
import net.velnetix.mobile.yst.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Online applications on filed declarations: a repeat deduction, deleting a declaration. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceShadows.SystemInfoShadow.class, instrumentedPackages = "net.velnetix.mobile.yst.util")
public class DeclarationApplicationTest {
    @Before
    public void setUp() {
        TestSupport.freshServer();
        OnlineApplicationActivity.selectedBean = null;
    }

    @Test
    public void repeatDeductionPicksAnUnpaidDeclaration() {
        AgainDeduction_Activity form = open(menu("410100000000002", "111111"), R.id.debit_again, AgainDeduction_Activity.class);
        click(form, R.id.send_txt);
        assertEquals("税种名称不能为空", toast());
        touch(form.findViewById(R.id.cxsz_txt));
        TestSupport.waitFor(() -> form.debitAdapter.getCount() == 1);
        pick(null, 2);
        assertEquals("---增值税---", text(form, R.id.cxsz_txt));
        assertTrue(text(form, R.id.sssq_txt).matches("\\d{4}-\\d{2}-01"));
        // this taxpayer has signed no deduction agreement
        assertEquals("未签订委托划缴协议,不能扣款", answer(form, R.id.send_txt));
    }

    @Test
    public void filedDeclarationIsDeletedBeforeTheDeadline() {
        OnlineApplicationActivity menu = menu("410100000000003", "test888");
        click(menu, R.id.delete_rfp);
        if (java.time.LocalDate.now().plusDays(1).getDayOfMonth() == 1) {
            // the VAT deadline is the month's last day, and the deadline day itself is refused
            assertEquals("过申报日期或申报日期当天，不能删除申报表!", TestSupport.waitForToast());
            return;
        }
        TestSupport.waitFor(() -> shadowOf(menu).peekNextStartedActivity().getComponent().getClassName().endsWith("Delete_declarationActivity"));
        Delete_declarationActivity list = TestSupport.next(menu, Delete_declarationActivity.class);
        assertEquals("删除申报表", text(list, R.id.txt_title));
        DeleteDeclarationTableActivity form = open(list, R.id.editor_txt, DeleteDeclarationTableActivity.class);
        TestSupport.waitFor(() -> form.queryBeans.size() == 2);
        View send = row(form, 3).findViewById(R.id.send_txt);
        send.performClick();
        assertEquals("您未填写不能提交!", toast());
        form.contentAdapter.getView(0, null, null).findViewById(R.id.change_after).performClick();
        confirmDate();
        assertEquals("请先选择所属期起日期!", toast());
        form.contentAdapter.getView(0, null, null).findViewById(R.id.change_project).performClick();
        pick(null, 3); // 增值税一般纳税人
        form.contentAdapter.getView(0, null, null).findViewById(R.id.change_prior).performClick();
        confirmDate(); // starting today: no such declaration, the server refuses
        ShadowToast.reset();
        send.performClick();
        assertEquals("删除申报表失败!", TestSupport.waitForToast());
        assertFalse(form.isFinishing());
        form.contentAdapter.getView(0, null, null).findViewById(R.id.change_project).performClick();
        pick(null, 2); // 财务报表
        send.performClick();
        assertEquals("财务报表不允许网报端删除！如需更正，请前往大厅办理！", toast());
        form.contentAdapter.getView(0, null, null).findViewById(R.id.change_project).performClick();
        pick(null, 3); // 增值税一般纳税人, in place of the first pick
        ShadowToast.reset();
        send.performClick();
        assertEquals("申报表删除成功", TestSupport.waitForToast());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertFalse(TestSupport.server().table("filings").stream().anyMatch(f -> "YZ80004".equals(f.get("YZPZXH"))));
        assertEquals("10101", lastApplication().get("ZSXM_DM"));
        assertEquals("101010202", lastApplication().get("NSRLX_DM"));
    }
}
