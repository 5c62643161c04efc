package com.pelsazo.hyquick.jobs;

import android.Manifest;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.pelsazo.ds.activity.MapEdit;
import com.pelsazo.ds.fs.TextVoiceInputActivity;
import com.pelsazo.hyquick.AppDriver;
import com.pelsazo.hyquick.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The field types of the SFA page's form on a need (需求): 快捷时间 (an hour among tags), 文本语音录入
 * (text written on its voice-input page), 定位选择 (a place, shown with its address); and a customer's
 * 业务特征 (sv_ywtz), whose multi-choices op_sv_ywtz turns into 数字状态多选按钮 and whose ywtz_zdysz row
 * opens the feature settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp", shadows = AppDriver.Geocoding.class)
public class QuickFieldsTest extends RecordForm {

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
        AppDriver.freshProcess();
        ShadowEnvironment.addExternalDir("sd");
        desktop = app.startAndLogIn("demo", "lina", "123456");
    }

    @After
    public void stop() { AppDriver.stopServer(); }

    Activity desktop;

    void open(String tile, String row) throws Exception {
        view = record(desktop, tile, row);
    }

    @Test
    public void aQuickTimeADictatedNoteAndAPlaceAreShownAndEdited() throws Exception {
        // its 评审时间 (日期和时间) not yet set
        com.google.gson.JsonObject none = new com.google.gson.JsonObject();
        none.addProperty("meet_time", "");
        server.CrmServer.store().update("1001", "demand", "1", none);
        open("需求", "设备联网需求");
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("15:00", "客户希望下周上门演示", "华东精密机械有限公司 上海市浦东新区张江路88号")), 5000));
        Activity edit = edit();
        app.tapText(edit, "展开");
        app.tapItem(edit, "10点");
        ((View) AppDriver.withText(edit.getWindow().getDecorView(), "评审时间").getParent()).findViewById(R.id.riqibtn).performClick();
        ((android.app.DatePickerDialog) AppDriver.dialogWith(String.valueOf(java.time.LocalDate.now().getYear()))).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Activity say = app.open(edit, () -> app.tapItem(edit, "补充说明"));
        assertEquals(TextVoiceInputActivity.class, say.getClass());
        ((EditText) say.findViewById(R.id.saydayrep_et)).setText("下周三上门演示");
        say.findViewById(R.id.complete).performClick();
        assertTrue(say.isFinishing());
        RecordListTest.back(edit);
        // 定位选择: its 标 opens the place search; a place found in the city is picked for the field
        AppDriver.locate(31.19, 121.59, "上海市浦东新区科苑路399号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        View place = (View) AppDriver.withText(edit.getWindow().getDecorView(), "现场位置").getParent();
        Activity map = app.open(edit, () -> place.findViewById(R.id.dabiao).performClick());
        assertEquals(MapEdit.class, map.getClass());
        ((EditText) map.findViewById(R.id.editText1)).setText("上海");
        EditText key = map.findViewById(R.id.editText);
        key.setText("科苑路");
        key.requestFocus();
        shadowOf(map).setCurrentFocus(key);
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        app.tapItem(map, "上海市浦东新区科苑路399号");
        assertTrue(map.isFinishing());
        RecordListTest.back(edit);
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "10:00".equals(RecordViewEditTest.stored("demand", "1").get("exp_time").getAsString()), 5000));
        assertEquals("下周三上门演示", RecordViewEditTest.stored("demand", "1").get("remark").getAsString());
        assertEquals(java.time.LocalDate.now() + " ", RecordViewEditTest.stored("demand", "1").get("meet_time").getAsString());
        assertTrue(RecordViewEditTest.stored("demand", "1").get("place").getAsString().contains("\"latitude\":\"31.19\""));
        assertTrue(AppDriver.waitFor(() -> shown().containsAll(List.of("10:00", "下周三上门演示", "上海市浦东新区科苑路399号 上海市浦东新区科苑路399号")), 5000));
    }

    /** The picked tags of the field labelled cn on the edit page. */
    static Set<Integer> picked(Activity edit, String cn) {
        View row = (View) AppDriver.withText(edit.getWindow().getDecorView(), cn).getParent();
        return ((TagFlowLayout) row.findViewById(R.id.idFlowlayout)).getSelectedList();
    }

    @Test
    public void aCustomersFeaturesArePickedAsButtonsAndTheirSettingsOpenFromTheForm() throws Exception {
        // 业务特征 has no view rows of its own (op_sv_ywtz.MakeViewCode): its form shows and takes the values
        open("业务特征", "华东精密机械有限公司");
        Activity edit = edit();
        assertTrue(AppDriver.waitFor(() -> Set.of(0, 3).equals(picked(edit, "关注服务")), 5000));
        app.tapItem(edit, "维修");
        save(edit);
        assertTrue(AppDriver.waitFor(() -> "B1,B2,B4".equals(RecordViewEditTest.stored("sv_ywtz", "1").get("ext_item1").getAsString()), 5000));
        Activity again = edit();
        assertTrue(AppDriver.waitFor(() -> Set.of(0, 1, 3).equals(picked(again, "关注服务")), 5000));
        Activity settings = app.open(again, () -> app.tapItem(again, "自定义用户画像字段"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(settings.getWindow().getDecorView()).contains("业务特征/用户画像的字段设置说明"), 5000));
    }
}
