/*
 * Drives the OA, cost and Bluetooth screens under Robolectric as the account logged in before each
 * test. Screens are chained by hand: a tap leaves the next started intent on the shadow, that
 * intent is opened as its own activity, and an answer goes back to the caller through
 * receiveResult. Lists filled from the network are awaited before their rows are read or tapped.
 * Refusals are read from the latest toast or dialog. Several tests reset FastClickUtil's static
 * lastClickTime before the first tap, because that value carries over from test to test.
 */
package com.branelix.yimengzhilian;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.activity.AddEducationActivity;
import com.branelix.yimengzhilian.activity.BlueToothActivity;
import com.branelix.yimengzhilian.activity.CostAddActivity;
import com.branelix.yimengzhilian.activity.CostDetailsActivity;
import com.branelix.yimengzhilian.activity.CostFillActivity;
import com.branelix.yimengzhilian.activity.CostInformationActivity;
import com.branelix.yimengzhilian.activity.OaStaffListActivity;
import com.branelix.yimengzhilian.activity.StaffListActivity;
import com.branelix.yimengzhilian.utils.FastClickUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OA, finance and devices: cost forms, staff, Bluetooth device search. */
@RunWith(RobolectricTestRunner.class)
public class OaTest extends AreaTestBase {

    @Before
    public void setUp() throws Exception {
        // JUnit runs this before every test, so every test here works as the account 13800000001.
        loginOnPage("13800000001", "123456");
    }

    /** The cost form's "staff" row opens the staff list; the staff tapped there fills the form. */
    static CostFillActivity costFormWithStaff() throws Exception {
        // Shared by the staff and receipt tests, so a test starts from a form whose staff row is
        // already filled.
        CostFillActivity form = open(CostFillActivity.class, intent(CostFillActivity.class));
        // the form ignores taps closer than half a second; its last tap time (a static) outlives a test
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        form.findViewById(R.id.cardLayout1).performClick();
        // The staff row does not open the list itself here: it leaves the intent on the shadow,
        // and the test opens it next.
        Intent choose = shadowOf(form).getNextStartedActivity();
        assertEquals(StaffListActivity.class.getName(), choose.getComponent().getClassName());
        StaffListActivity staff = open(StaffListActivity.class, choose);
        RecyclerView list = staff.findViewById(R.id.Oa_RecyclerView);
        // Rows only exist once the network answer has filled the adapter.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The message argument is evaluated first, so layOut(list) has run before the right-hand
        // side reads the list's first child.
        assertTrue(texts(layOut(list).getChildAt(0)), texts(list.getChildAt(0)).contains("Li Lei"));
        list.getChildAt(0).performClick();
        // Tapping a row ends the staff list, and that gives it the result code and intent that are
        // passed back below.
        assertTrue(staff.isFinishing());
        // The result is delivered against the same intent the form started, so the form's
        // onActivityResult matches it to the staff request.
        shadowOf(form).receiveResult(choose, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        return form;
    }

    @Test
    public void choosingTheStaffOfACostFillsTheForm() throws Exception {
        CostFillActivity form = costFormWithStaff();
        assertEquals("Li Lei", ((TextView) form.findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void aStaffWhosePhoneEndsInASpaceIsListed() throws Exception {
        // This repeats costFormWithStaff up to the list, but it looks at the second row instead of
        // tapping the first.
        CostFillActivity form = open(CostFillActivity.class, intent(CostFillActivity.class));
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        form.findViewById(R.id.cardLayout1).performClick();
        StaffListActivity staff = open(StaffListActivity.class, shadowOf(form).getNextStartedActivity());
        RecyclerView list = staff.findViewById(R.id.Oa_RecyclerView);
        // The test needs at least two rows, because the staff it checks is the second one.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertTrue(texts(layOut(list).getChildAt(1)), texts(list.getChildAt(1)).contains("Wang Fang"));   // seed staff 32401
    }

    @Test
    public void aCostWithoutAReceiptIsRefused() throws Exception {
        CostFillActivity form = costFormWithStaff();
        ((TextView) form.findViewById(R.id.text_time)).setText("2024-05-01 00:00");
        ((TextView) form.findViewById(R.id.text_money)).setText("120");
        ((TextView) form.findViewById(R.id.text_use)).setText("taxi");
        // The staff row tap in costFormWithStaff set the last tap time. A submit sent earlier than
        // this would be dropped, and no toast would appear.
        Thread.sleep(600);                   // half a second after the last tap
        form.findViewById(R.id.text_submit).performClick();
        assertEquals("报销凭证不能为空!", toast());
        // The form stays open when the receipt check fails.
        assertTrue(!form.isFinishing());
    }

    @Test
    public void takingAPhotoForACostGivesTheCameraAFileUri() throws Exception {
        // Without these grants the photo dialog's camera choice would not reach the camera intent.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        CostFillActivity form = open(CostFillActivity.class, intent(CostFillActivity.class));
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        form.findViewById(R.id.photo_layout).performClick();
        // The tap posts the choice dialog, so the looper is run before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);   // 拍照
        Intent camera = shadowOf(form).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri out = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The replaceAll removes the last path segment. For example, ".../pic/abc.jpg" becomes
        // ".../pic/", so only the provider and folder are compared, not the generated file name.
        assertEquals("content://com.zhongwuhe.community.fileProvider/external/yimengzhilian/pic/", out.toString().replaceAll("[^/]*$", ""));
        assertEquals("image/jpeg", form.getContentResolver().getType(out));                 // the provider of the URI answers for it
    }

    @Test
    public void aCostOnTheListOpensWithItsDetails() throws Exception {
        CostInformationActivity list = open(CostInformationActivity.class, intent(CostInformationActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list starts empty and fills from the network.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() > 0));
        assertTrue(shown(rows, 0), shown(rows, 0).contains("Test User|Taxi to the client|"));
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        // A row has to be laid out to exist as a child that can be clicked.
        layOut(rows).getChildAt(0).performClick();
        CostDetailsActivity details = open(CostDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        TextView use = details.findViewById(R.id.text_use);
        // The details screen fills its fields from a load of its own, so the use text is awaited
        // before the other fields are checked.
        assertTrue(waitFor(() -> "Taxi to the client".equals(use.getText().toString())));
        assertEquals("2026-01-05", ((TextView) details.findViewById(R.id.text_time)).getText().toString());
        assertEquals("120.00", ((TextView) details.findViewById(R.id.text_money)).getText().toString());
    }

    @Test
    public void theOrganisationListsTheDepartments() throws Exception {
        OaStaffListActivity page = open(OaStaffListActivity.class, intent(OaStaffListActivity.class));
        android.widget.ListView departments = page.findViewById(R.id.department_list);
        // The test waits for both departments, not just the first, so it does not check a list
        // that is only partly loaded.
        assertTrue(waitFor(() -> departments.getAdapter().getCount() == 2));
        // getView builds the first row from the adapter directly, so it does not depend on the
        // ListView having laid out its children.
        assertTrue(texts(departments.getAdapter().getView(0, null, departments)).contains("Finance"));
    }

    @Test
    public void submittingAnIncompleteCostRowIsRefused() throws Exception {
        CostAddActivity form = open(CostAddActivity.class, intent(CostAddActivity.class));
        // This adds one empty cost row, so the submit has a row that is incomplete.
        form.findViewById(R.id.text_add).performClick();
        form.findViewById(R.id.text_submit).performClick();
        // This refusal is shown in a dialog, not a toast.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("信息填写不完整", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void anEducationRecordWithoutItsNumberIsRefused() throws Exception {
        AddEducationActivity form = open(AddEducationActivity.class, intent(AddEducationActivity.class));
        form.findViewById(R.id.sure_upload).performClick();
        assertEquals("请输入证件编号!", toast());
    }

    @Test
    public void switchingBluetoothOnSearchesAndFindsNoDevice() throws Exception {
        BlueToothActivity page = open(BlueToothActivity.class, intent(BlueToothActivity.class));
        // Switching Bluetooth on starts a search at once, which the search label then shows.
        page.findViewById(R.id.bluetooth_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("蓝牙已开启", toast());
        assertEquals("当前可被附近的蓝牙设备发现", ((TextView) page.findViewById(R.id.explain_text)).getText().toString());
        assertEquals("停止扫描", ((TextView) page.findViewById(R.id.search_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));   // the low-energy then the classic search
        // Once the clock has passed both searches, the label goes back to its idle text.
        assertEquals("搜索设备", ((TextView) page.findViewById(R.id.search_text)).getText().toString());
        // The fake adapter reports no devices, so the result list stays empty.
        assertEquals(0, ((android.widget.ListView) page.findViewById(R.id.bluetooth_list)).getAdapter().getCount());
    }
}
