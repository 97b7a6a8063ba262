/*
 * Exercises pages reached from the 我的 tab against a BackendServer taken from TestBackend, signing
 * in before each test. The profile and balances, withdrawal records, avatar upload, leave
 * requests, complaints and feedback, income and record lists, battery moves and attendance
 * clock-in are all covered. Pages are opened through FragmentContainerActivity.start and
 * Robolectric, and clicks go through click, which clears the shared throttle first. Asynchronous
 * results are awaited with TestBackend.waitFor, and the tests then check what the server recorded
 * in its lists and account, or what the bound views show. Results from the avatar preview and the
 * fence chooser pages are passed back to the calling activity by hand with receiveResult, and the
 * main looper is idled afterwards.
 */
package com.telvivik.maintenance.module.fragment.my;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.adapter.MvvmHolder;
import com.google.gson.JsonObject;
import com.telvivik.maintenance.App;
import com.telvivik.maintenance.bean.response.BatteryTransferBean;
import com.telvivik.maintenance.module.fragment.batteryinout.BatteryInOut;
import com.telvivik.maintenance.module.fragment.calendar.CalendarFragment;
import com.telvivik.maintenance.module.fragment.order_check_bike.holder.HolderPutBikePhoto;
import com.telvivik.maintenance.module.fragment.withdraw.WithdrawRecordFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.map.MapController;
import com.telvivik.maintenance.module.activity.main.MainViewModel;
import com.telvivik.maintenance.TestBackend;
import standin.backend.BackendServer;

/** The "我的" tab's tools against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MyTabTest {

    /**
     * Static, but reassigned in each setUp.
     */
    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        TestBackend.signIn();
    }

    /**
     * Starts the page with an empty Bundle and builds the started intent into an activity through
     * setup(). After idling, the page is its first fragment; cls.cast throws if that fragment is
     * another type.
     */
    private static <F extends Fragment> F open(Class<F> cls) {
        Application app = RuntimeEnvironment.getApplication();
        FragmentContainerActivity.start(app, cls, new Bundle());
        Intent started = shadowOf(app).getNextStartedActivity();
        FragmentContainerActivity activity =
                Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return cls.cast(activity.getSupportFragmentManager().getFragments().get(0));
    }

    /**
     * Delegates to TestBackend.waitFor, so every wait in this class shares its polling and
     * timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        TestBackend.waitFor(done);
    }

    /** Page clicks share one throttle (SafeClickListener.ClickTimer); a test taps as a user would, one at a time. */
    private static void click(View view) {
        app.mvvm.ui.SafeClickListener.ClickTimer.lastClickTime = 0;
        view.performClick();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; returns
     * null when there is none.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static MyFragment myTab() throws Exception {
        // MainActivity is opened as a page fragment here; tapping its 我的 entry puts MyFragment
        // beside it in the same fragment manager.
        Fragment main = open(com.telvivik.maintenance.module.activity.main.MainActivity.class);
        click(findText(main.getView(), "我的"));
        for (Fragment f : main.getParentFragmentManager().getFragments()) if (f instanceof MyFragment) return (MyFragment) f;
        // Reached when no MyFragment was added after the tap.
        throw new AssertionError("no 我的 tab");
    }

    @Test
    public void theTabShowsTheStandInsNameAndBalances() throws Exception {
        MyFragment tab = myTab();
        com.telvivik.maintenance.databinding.FragmentMyBinding b = tab.getBinding();
        // The profile loads asynchronously, so the test waits until the name has arrived before it
        // checks the exact texts.
        waitFor(() -> b.tvName.getText().toString().startsWith("张师傅"));
        assertEquals("张师傅\n北京市东城区", b.tvName.getText().toString());
        assertEquals("已提现\n¥1200.00", b.tvInComing.getText().toString());
        assertEquals("未提现\n¥320.50", b.tvOutComing.getText().toString());
        // The progress is withdrawn over the total: 1200 / (1200 + 320.50) = 1200 / 1520.5, about
        // 0.789.
        assertEquals(1200 / 1520.5, b.comingProgress.getProportion(), 1e-4);
        // The first tap hides the amounts, showing **** in place of ¥320.50, and clears
        // getEnableInComingSee.
        click(b.tvInComingCase);
        assertEquals("未提现\n****", b.tvOutComing.getText().toString());
        assertEquals(false, tab.getEnableInComingSee());
        // The three menu lists hold 4, 5 and 10 entries.
        assertEquals(4, b.rcvMenu1.getAdapter().getItemCount());
        assertEquals(5, b.rcvMenu2.getAdapter().getItemCount());
        assertEquals(10, b.rcvMenu3.getAdapter().getItemCount());
        // A second tap shows the amounts again.
        click(b.tvInComingCase);
        assertEquals("未提现\n¥320.50", b.tvOutComing.getText().toString());
    }

    @Test
    public void onTheDefaultScreenTappingTheAmountsOpensTheWithdrawalRecords() throws Exception {
        amountsOpenTheWithdrawalRecords();
    }

    @Test
    public void onAPhoneSizedScreenTappingTheAmountsOpensTheWithdrawalRecords() throws Exception {
        RuntimeEnvironment.setQualifiers("+w360dp-h780dp");
        amountsOpenTheWithdrawalRecords();
    }

    /** From the launcher to the 我的 tab, whose amounts, tapped, open the withdrawal records. */
    private static void amountsOpenTheWithdrawalRecords() throws Exception {
        // The user has allowed what the home map asks for, so no dialog covers the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Starts from the launcher activity rather than by opening the tab's fragment directly.
        ActivityController<FragmentContainerActivity> main = TestBackend.launch();
        // The 我的 entry is looked for inside the bottom navigation view bnvHome.
        TestBackend.tap(findText(main.get().findViewById(com.thinker.radishsaas_android_maintance.zzx.R.id.bnvHome), "我的"));
        MyFragment tab = TestBackend.shown(main.get(), MyFragment.class);
        TextView amount = tab.getBinding().tvInComing;
        // Waits for the amount to be filled before tapping it.
        waitFor(() -> amount.getText().length() > 0);
        TestBackend.tap(amount);

        Intent records = shadowOf(main.get()).getNextStartedActivity();
        // The started intent names the page to show as a serializable extra under
        // KEY_FRAGMENT_CLASS_NAME.
        assertEquals(WithdrawRecordFragment.class, records.getSerializableExtra("KEY_FRAGMENT_CLASS_NAME"));
        // Destroys the launched main page, since this helper keeps no list of opened pages.
        main.pause().stop().destroy();
    }

    @Test
    public void theDefaultChoicesAreTicked() {
        BatteryInOut battery = open(BatteryInOut.class);
        // BatteryInOut starts with the in choice ticked and ExtraMoney with aliPay ticked.
        assertTrue(battery.getBinding().inTv.isChecked());
        assertFalse(battery.getBinding().outTv.isChecked());
        ExtraMoney extraMoney = open(ExtraMoney.class);
        assertTrue(extraMoney.getBinding().aliPay.isChecked());
        assertFalse(extraMoney.getBinding().wxPay.isChecked());
    }

    @Test
    public void aChangedAvatarIsShownAfterUpload() throws Exception {
        MyFragment tab = myTab();
        waitFor(() -> tab.getBinding().tvName.getText().length() > 0);
        // Tapping the avatar starts the preview page, which is built from that intent on the next
        // lines.
        click(tab.getBinding().ivHead);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentContainerActivity page = Robolectric.buildActivity(FragmentContainerActivity.class, preview).setup().get();
        click(((PreviewAvatarFragment) page.getSupportFragmentManager().getFragments().get(0)).getBinding().tvSwitchAvatar);
        // The preview's result is delivered to the tab's activity by hand, after which idling lets
        // the tab act on it.
        shadowOf(tab.requireActivity()).receiveResult(preview, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // The tab's response to that result is to start PictureSelectorActivity.
        assertEquals(com.luck.picture.lib.PictureSelectorActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        File photo = File.createTempFile("avatar", ".jpg");
        Files.write(photo.toPath(), new byte[]{4, 5, 6});
        com.luck.picture.lib.entity.LocalMedia chosen = new com.luck.picture.lib.entity.LocalMedia();
        chosen.setRealPath(photo.getPath());
        Object before = server.account().get("headImgPath");
        // Calls the picker's static result listener directly, as if the user had chosen this
        // three-byte file.
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(List.of(chosen));
        // Compares against the value read before the upload, so the wait ends only once the
        // account's avatar path has changed.
        waitFor(() -> !server.account().get("headImgPath").equals(before));

        String url = server.account().get("headImgPath").getAsString();
        // The server stored exactly the bytes written to the temporary file.
        assertArrayEquals(new byte[]{4, 5, 6}, server.uploadedFile(url));
        // The Glide target stored under glide_custom_view_target_tag is read in its string form,
        // which names the model being loaded.
        java.util.function.Supplier<String> shown = () ->
                String.valueOf(tab.getBinding().ivHead.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        waitFor(() -> shown.get().contains("[model=" + url + ","));
        assertTrue(shown.get(), shown.get().contains("[model=" + url + ","));
    }

    @Test
    public void aLeaveRequestReachesTheStandInWithItsDatesAndType() throws Exception {
        CalendarFragment fragment = open(CalendarFragment.class);
        com.telvivik.maintenance.databinding.FragmentCalendarBinding b = fragment.getBinding();
        // Taps days 10 and 12 of the month the calendar shows, giving the leave's first and last
        // day.
        findText(b.calendar, "10").performClick();
        findText(b.calendar, "12").performClick();
        click(b.leaveThing);
        b.laeveReason.setText("家中有事");
        int before = server.list("leaves").size();
        click(b.leaveSubmit);
        waitFor(() -> server.list("leaves").size() > before);

        JsonObject leave = server.list("leaves").get(server.list("leaves").size() - 1);
        // The month prefix comes from today's date, so the first day is expected at midnight and
        // the last at 23:59:59.
        String month = new java.text.SimpleDateFormat("yyyy-MM-").format(new java.util.Date());
        assertEquals(month + "10 00:00:00", leave.get("beginTime").getAsString());
        assertEquals(month + "12 23:59:59", leave.get("endTime").getAsString());
        // With leaveThing tapped, the request must carry leave type 2.
        assertEquals(2, leave.get("leaveType").getAsInt());
        assertEquals("家中有事", leave.get("reason").getAsString());
    }

    @Test
    public void aComplaintWithAPhotoIsStoredAndComesBackInTheFeedbackList() throws Exception {
        Complaint complaint = open(Complaint.class);
        File photo = File.createTempFile("complaint", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The photo is set straight on the photo layout as a PhotoBean, instead of through a
        // picker.
        complaint.getBinding().vLayout.setPhotos(List.of(new HolderPutBikePhoto.PhotoBean(photo.getPath(), false, true)));
        complaint.getBinding().descEt.setText("车辆太脏");
        click(complaint.getBinding().cTv);
        int before = server.list("feedbacks").size();
        click(complaint.getBinding().btCommit);
        waitFor(() -> server.list("feedbacks").size() > before);

        JsonObject stored = server.list("feedbacks").get(server.list("feedbacks").size() - 1);
        assertEquals("车辆太脏", stored.get("feedDesc").getAsString());
        // Choosing cTv must store the feedback with type id "7".
        assertEquals("7", stored.get("typeId").getAsString());
        // imgUrl1 must name a file the server actually received.
        assertNotNull(server.uploadedFile(stored.get("imgUrl1").getAsString()));

        Feedback feedback = open(Feedback.class);
        // The new complaint must show in the feedback list with that description and the 暂无
        // result.
        waitFor(() -> findText(feedback.getBinding().rv, "描述： 车辆太脏\n结果：暂无") != null);
        assertNotNull(findText(feedback.getBinding().rv, "描述： 车辆太脏\n结果：暂无"));
    }

    @Test
    public void anIncomeTabListsItsOwnRecordsAfterAnotherTabHasLoaded() throws Exception {
        com.telvivik.maintenance.module.fragment.my_incoming.MyIncomingFragment page =
                open(com.telvivik.maintenance.module.fragment.my_incoming.MyIncomingFragment.class);
        RecyclerView rows = page.getBinding().rv;
        List<JsonObject> logs = server.list("moneyLogs");
        // On this screen not every row fits, so the list has not yet asked for a next page.
        waitFor(() -> rows.getAdapter().getItemCount() == Math.min(logs.size(), 10) + 1);
        // Counts the logs of type "performance"; after the tab switch, the list must hold only
        // those, again capped at 10 plus the footer.
        long performance = logs.stream().filter(o -> "performance".equals(o.get("logType").getAsString())).count();
        TestBackend.tap(page.getBinding().performanceTv);
        waitFor(() -> rows.getAdapter().getItemCount() == Math.min(performance, 10) + 1);
        assertEquals(Math.min(performance, 10) + 1, rows.getAdapter().getItemCount());
    }

    @Test
    public void batteriesTakenOutAreRecordedWithTheirCodes() throws Exception {
        BatteryInOut fragment = open(BatteryInOut.class);
        com.telvivik.maintenance.databinding.FragmentBatteryInoutBinding b = fragment.getBinding();
        click(b.outTv);
        b.codeEt.setText("B0001");
        click(b.addTv);
        b.codeEt.setText("B0002");
        click(b.addTv);
        int before = server.list("batteryTransfers").size();
        click(b.btCommit);
        // Two codes were added, so at least two new transfers are expected.
        waitFor(() -> server.list("batteryTransfers").size() >= before + 2);

        List<JsonObject> transfers = server.list("batteryTransfers");
        assertEquals("B0001", transfers.get(transfers.size() - 2).get("batteryCode").getAsString());
        assertEquals("B0002", transfers.get(transfers.size() - 1).get("batteryCode").getAsString());
        // Moves taken out are stored with type "2".
        assertEquals("2", transfers.get(transfers.size() - 1).get("type").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void myRecordsLoadTheNextPageOfBatteryMovesEachTimeTheListIsScrolledToItsEnd() throws Exception {
        // More moves than a page (10) holds: B0003 out of the warehouse and back, one request each.
        while (server.list("batteryTransfers").size() < 25) {
            // Looks up whether B0003 is held by the repairer right now.
            boolean held = server.list("batteries").stream().anyMatch(o ->
                    "B0003".equals(o.get("batteryCode").getAsString()) && "repairer".equals(o.get("holder").getAsString()));
            com.telvivik.maintenance.bean.request.BatteryInOutBean move = new com.telvivik.maintenance.bean.request.BatteryInOutBean();
            move.setBatteryCodes(java.util.Collections.singletonList("B0003"));
            // A held battery is moved with type "1" and a battery not held with type "2", so each
            // turn of the loop flips its holder and adds one transfer.
            move.setType(held ? "1" : "2");
            // Calls the suspending API on the IO dispatcher and blocks until it returns.
            kotlinx.coroutines.BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(),
                    (scope, continuation) -> app.maintenance.api.RepairerApiImpl.instance.batteryInputOutput(move, continuation));
            Thread.sleep(2);
        }
        int moves = server.list("batteryTransfers").size();
        com.telvivik.maintenance.module.fragment.coming_record.ComingRecordFragment page =
                open(com.telvivik.maintenance.module.fragment.coming_record.ComingRecordFragment.class);
        RecyclerView rows = page.getBinding().rv;
        // More than one item means at least one move besides the footer.
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        // Away to 配件 and back: 电池 shows its newest moves again, not the page after them.
        Object shownFirst = firstRow(rows);
        TestBackend.tap(page.getBinding().partsTv);
        // The tabs take touches again once 配件 has loaded.
        waitFor(() -> !page.getHelper().getSwitcherView().getLoadingView().isShown());
        TestBackend.tap(page.getBinding().batteryTv);
        // Waits for a different bean object in the first row, which shows that the 电池 list was
        // loaded again.
        waitFor(() -> firstRow(rows) instanceof BatteryTransferBean && firstRow(rows) != shownFirst);
        long newest = server.list("batteryTransfers").stream().mapToLong(t -> t.get("createTime").getAsLong()).max().getAsLong();
        // The first row after reloading is the move with the newest createTime on the server.
        assertEquals((Long) newest, ((BatteryTransferBean) firstRow(rows)).getCreateTime());
        // The footer row follows the moves.
        while (rows.getAdapter().getItemCount() - 1 < moves) {
            int before = rows.getAdapter().getItemCount();
            scrollToTheEnd(rows);
            waitFor(() -> rows.getAdapter().getItemCount() > before);
            assertTrue("no page after " + (before - 1) + " of " + moves, rows.getAdapter().getItemCount() > before);
        }
        // One more scroll at the end shows the 已加载完所有数据 footer, and the count stays at every move
        // plus one.
        scrollToTheEnd(rows);
        waitFor(() -> findText(rows, "已加载完所有数据") != null);
        assertNotNull(findText(rows, "已加载完所有数据"));
        assertEquals(moves + 1, rows.getAdapter().getItemCount());
    }

    private static Object firstRow(RecyclerView rows) {
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        // Returns the data bound to position 0, or null when that position has no MvvmHolder, for
        // example while it is not laid out.
        return first instanceof MvvmHolder ? ((MvvmHolder<?, ?>) first).getDataWhenBind() : null;
    }

    /** Finger drags up the list until its last row is on screen. */
    private static void scrollToTheEnd(RecyclerView rows) {
        android.graphics.Rect shown = new android.graphics.Rect();
        // Up to 40 drags, each from just above the bottom of the list's visible area to just below
        // its top. The loop stops once the list cannot scroll further down or is not visible.
        for (int i = 0; i < 40 && rows.canScrollVertically(1) && rows.getGlobalVisibleRect(shown); i++) {
            TestBackend.drag(rows.getRootView(), shown.exactCenterX(), shown.bottom - 1, shown.top + 1);
        }
    }

    @Test
    public void anEmptyBatteryCodeIsRefused() {
        BatteryInOut fragment = open(BatteryInOut.class);
        fragment.getBinding().codeEt.setText("");
        // An empty code is refused when added, and a commit with nothing added is refused too.
        click(fragment.getBinding().addTv);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写正确的编码", ShadowToast.getTextOfLatestToast());
        click(fragment.getBinding().btCommit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先录入电池编码", ShadowToast.getTextOfLatestToast());
        // No transfer with an empty code reached the server.
        assertTrue(server.list("batteryTransfers").stream().noneMatch(t -> t.get("batteryCode").getAsString().isEmpty()));
    }

    private static int clocksAfterTappingClockIn(double latitude, double longitude) throws Exception {
        // Sets the current position that the attendance page starts from.
        MainViewModel.Companion.setPoint(new MapController.MapPoint(latitude, longitude));
        shadowOf(Looper.getMainLooper()).idle();
        Attendance attendance = open(Attendance.class);
        waitFor(() -> attendance.getBinding().rvParks.getAdapter().getItemCount() > 0);
        int before = server.list("clocks").size();
        attendance.getBinding().clockSubmit.performClick();
        // Waits for either outcome, a new clock record or the fence hint toast, so that a refused
        // clock-in does not time out.
        waitFor(() -> server.list("clocks").size() > before || "请选择一个电子围栏".equals(ShadowToast.getTextOfLatestToast()));
        // The number of clock records that this tap added: 1 when accepted, 0 when refused.
        return server.list("clocks").size() - before;
    }

    @Test
    public void clockingInRecordsTheChosenFenceAndIsRefusedWithoutOne() throws Exception {
        // Standing inside 东城运维站 the fence is chosen for the user, and the clock-in is recorded there.
        assertEquals(1, clocksAfterTappingClockIn(39.905, 116.40));
        List<JsonObject> clocks = server.list("clocks");
        assertEquals(11, clocks.get(clocks.size() - 1).get("fenceId").getAsInt());

        // Far from every fence none is chosen: nothing is sent and the hint is shown.
        assertEquals(0, clocksAfterTappingClockIn(31.23, 121.47));
        assertEquals("请选择一个电子围栏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFenceChosenOnTheMapIsTheOneClockedIn() throws Exception {
        // Opened far from every fence, nothing is chosen; then the user walks in and picks the fence by hand.
        MainViewModel.Companion.setPoint(new MapController.MapPoint(31.23, 121.47));
        Attendance attendance = open(Attendance.class);
        waitFor(() -> attendance.getBinding().rvParks.getChildCount() > 0);
        // The position is moved inside the fence after the page has opened, as if the user had
        // walked in.
        MainViewModel.Companion.setPoint(new MapController.MapPoint(39.905, 116.40));
        // Tapping the first fence row starts the chooser page for a result.
        click(attendance.getBinding().rvParks.getChildAt(0));
        Intent chooser = shadowOf(attendance.requireActivity()).getNextStartedActivityForResult().intent;
        FragmentContainerActivity page = Robolectric.buildActivity(FragmentContainerActivity.class, chooser).setup().get();
        ClockParkPointFragment fences = (ClockParkPointFragment) page.getSupportFragmentManager().getFragments().get(0);
        com.lorreria.maplibrary.map.impl.baidu.MapImplBaidu map = fences.getMapFragment().mapImpl;
        // Waits until the chooser has drawn its fence overlays before tapping.
        waitFor(() -> !map.getOverlayMap().isEmpty());
        TestBackend.tapMap(map, new com.baidu.mapapi.model.LatLng(39.905, 116.40));
        // The tap on the fence picks it and finishes the chooser.
        assertTrue(page.isFinishing());
        // The chooser's result is passed back by hand, and idling lets the attendance page take
        // the picked fence.
        shadowOf(attendance.requireActivity()).receiveResult(chooser, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        int before = server.list("clocks").size();
        attendance.getBinding().clockSubmit.performClick();
        waitFor(() -> server.list("clocks").size() > before);
        // The record added by this tap, at index before, carries fence 11.
        assertEquals(11, server.list("clocks").get(before).get("fenceId").getAsInt());
    }
}
