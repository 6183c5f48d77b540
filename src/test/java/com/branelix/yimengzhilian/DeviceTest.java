/*
 * Drives the device screens in Robolectric and checks what they show and what reaches the test
 * backend. The flows are switching a device on and off from its control screen, editing its note,
 * the bill and post-paid screens, a scanned text's result screen, the add-device scan and the
 * threshold dialog. Each test opens an activity through the base class's open and intent helpers
 * and acts on its views. It then waits with waitFor for a toast or a view change and, where a
 * request was sent, reads the backend's state through backend. Tests that tap a guarded view first
 * zero FastClickUtil's static lastClickTime.
 */
package com.branelix.yimengzhilian;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branelix.yimengzhilian.activity.AddDeviceActivity;
import com.branelix.yimengzhilian.activity.DebitNoPayActivity;
import com.branelix.yimengzhilian.activity.DeviceBuckleActivity;
import com.branelix.yimengzhilian.activity.DeviceControlActivity;
import com.branelix.yimengzhilian.activity.PostPaidActivity;
import com.branelix.yimengzhilian.activity.ScanResultActivity;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.suke.widget.SwitchButton;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Devices: one device's switch and note, a scanned code. */
public class DeviceTest extends AreaTestBase {

    /** The control screen with the extras its list passes for one device. */
    private static DeviceControlActivity control(String equipmentId, String state) throws Exception {
        // Logs in as the seed user before the screen opens, so the requests its clicks send carry
        // a session; the backend reads in these tests query user_id=1.
        login("13800000001", "123456");
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);   // a static that outlives a test
        // The extras mirror what the device list passes: position 0, the device's state code, its
        // id and its note, which the screen shows in change_beizhu.
        return open(DeviceControlActivity.class, intent(DeviceControlActivity.class)
                .putExtra("position", 0).putExtra("state", state).putExtra("equipmentId", equipmentId).putExtra("noteString", "Kitchen"));
    }

    @Test
    public void switchingAnOffDeviceOnPostsTheCommand() throws Exception {
        // State "02" is the off case: the switch starts unchecked, and one tap is expected to send
        // switchState "01" for this device.
        DeviceControlActivity a = control("E-101", "02");
        SwitchButton sw = a.findViewById(R.id.switch_button);
        assertFalse(sw.isChecked());
        assertEquals("Kitchen", ((TextView) a.findViewById(R.id.change_beizhu)).getText().toString());
        a.findViewById(R.id.switchView).performClick();
        assertTrue(waitFor(() -> "已开启".equals(toast())));
        assertTrue(sw.isChecked());
        // Reads the commands the backend stored for E-101; exactly one must exist, so a second
        // post from the same tap would fail here.
        JSONArray sent = backend("index.php?controller=device&action=getPersonalUserCommand&user_id=1&page=1&equipmentId=E-101").getJSONArray("data");
        assertEquals(1, sent.length());
        assertEquals("01", sent.getJSONObject(0).getString("switchState"));
    }

    @Test
    public void aNoteIsSavedAndShown() throws Exception {
        DeviceControlActivity a = control("E-102", "01");
        // Tapping the note row opens an AlertDialog whose content view is the EditText the shadow
        // returns; the positive button submits the typed note.
        a.findViewById(R.id.layout_beizhu).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(d).getView()).setText("Garden tap");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "修改成功".equals(toast())));
        // The label must change after the success toast, and the backend's device list must hold
        // the same text, so a label set without a saved note fails.
        assertEquals("Garden tap", ((TextView) a.findViewById(R.id.change_beizhu)).getText().toString());
        JSONArray devices = backend("index.php?controller=device&action=getDeviceList&user_id=1&deviceId=E-102").getJSONArray("data");
        assertEquals(1, devices.length());                                  // the seed device, updated
        assertEquals("Garden tap", devices.getJSONObject(0).getString("note"));
    }

    @Test
    public void theSwitchTakesTapsAgainAMinuteAfterASwitch() throws Exception {
        DeviceControlActivity a = control("E-103", "02");
        a.findViewById(R.id.switchView).performClick();
        assertTrue(waitFor(() -> "已开启".equals(toast())));
        // Right after a switch the switch view is disabled; idling the main looper for 60 seconds
        // runs the delayed re-enable, which the next assertion checks.
        assertFalse(a.findViewById(R.id.switchView).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(a.findViewById(R.id.switchView).isEnabled());
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);   // the tap check reads the wall clock
        a.findViewById(R.id.switchView).performClick();
        // The device is now on, so this second tap is expected to switch it off, with the matching
        // toast.
        assertTrue(waitFor(() -> "已关闭".equals(toast())));
    }

    @Test
    public void thePostPaidScreenListsTheDevicesBills() throws Exception {
        login("13800000001", "123456");
        PostPaidActivity a = open(PostPaidActivity.class, intent(PostPaidActivity.class).putExtra("equipmentId", "E-101"));
        RecyclerView rows = a.findViewById(R.id.mRecyclerView);
        // The adapter fills only after a request, so the test polls until its data holds exactly
        // the one bill listed for E-101.
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1));
    }

    @Test
    public void theBillScreenShowsTheDevicesLastRecharge() throws Exception {
        login("13800000001", "123456");
        DebitNoPayActivity a = open(DebitNoPayActivity.class, intent(DebitNoPayActivity.class).putExtra("deviceId", "E-101"));
        TextView date = a.findViewById(R.id.recent_date);
        // Both texts come from the backend's latest recharge for E-101; the date is polled because
        // it arrives asynchronously, and the amount is read once the date has shown.
        assertTrue(waitFor(() -> "最近缴费：2026-01-04".equals(date.getText().toString())));
        assertEquals("缴费金额：50.00元", ((TextView) a.findViewById(R.id.recent_money)).getText().toString());
    }

    @Test
    public void aScannedTextIsShownAndCopied() throws Exception {
        ScanResultActivity a = open(ScanResultActivity.class, intent(ScanResultActivity.class)    // as the scanner passes plain text
                .putExtra("jsonString", "IMEI-less code 4711"));
        assertEquals("IMEI-less code 4711", ((TextView) a.findViewById(R.id.result_text)).getText().toString());
        a.findViewById(R.id.cope_text).performClick();
        // The copy toast is read without waiting, so the copy must happen within the click itself.
        assertEquals("已复制到剪切板！", toast());
        android.content.ClipboardManager cm = (android.content.ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("IMEI-less code 4711", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aShortScannedCodeFillsTheDeviceNumber() throws Exception {
        // Both permissions are granted up front so that the scan button can start the scanner,
        // whose intent next(a) then returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddDeviceActivity a = open(AddDeviceActivity.class, intent(AddDeviceActivity.class));
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        a.findViewById(R.id.scan_add).performClick();
        Intent scan = next(a);
        assertTrue(scan.getComponent().getClassName().endsWith("ScanActivity"));
        // The scanner answers with a "result" extra; from "IMEI:12345", ten characters, the field
        // is expected to hold the first nine, "IMEI:1234".
        shadowOf(a).receiveResult(scan, android.app.Activity.RESULT_OK, new Intent().putExtra("result", "IMEI:12345"));
        assertEquals("IMEI:1234", ((EditText) a.findViewById(R.id.device_number)).getText().toString());
    }

    @Test
    public void theThresholdDialogStartsOverAfterADismissAtTheTop() throws Exception {
        DeviceBuckleActivity a = open(DeviceBuckleActivity.class, intent(DeviceBuckleActivity.class));
        a.findViewById(R.id.money_set_layout).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        TextView num = d.findViewById(R.id.dialog_edit_number);
        // Three taps take the number to "100", at which point the add button turns disabled.
        for (int i = 0; i < 3; i++) d.findViewById(R.id.num_add).performClick();
        assertEquals("100", num.getText().toString());
        assertFalse(d.findViewById(R.id.num_add).isEnabled());
        d.dismiss();                                                        // closed without 确定
        a.findViewById(R.id.money_set_layout).performClick();
        // After the dismiss and a reopen, d and num are still the objects read before, so the
        // dialog instance is reused; one tap now reading "30" shows that the count started over
        // instead of staying at the top.
        d.findViewById(R.id.num_add).performClick();
        assertEquals("30", num.getText().toString());
    }
}
