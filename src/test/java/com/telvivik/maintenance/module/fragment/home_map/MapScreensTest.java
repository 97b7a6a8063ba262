/*
 * Drives the home map, the bike detail and the top-map pages inside FragmentContainerActivity
 * under Robolectric, against a BackendServer taken from TestBackend after signing in before each
 * test. Pages are started through FragmentContainerActivity.start, and the started intent is
 * turned into a live activity. Every controller is kept in opened so that closePages can take each
 * one through pause, stop and destroy. Asynchronous work is awaited with waitFor, which idles the
 * main looper and polls for up to 15 seconds. press clears the shared click throttle, clicks, and
 * waits both for a new command on the server and for a new toast; assertions then read the
 * server's bikes, orders and command log, or the bound views.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.calvitec.base.library.FragmentContainerActivity;
import com.google.gson.JsonObject;
import com.lorreria.maplibrary.map.IMapFragment;
import com.lorreria.maplibrary.map.impl.baidu.MapImplBaidu;
import com.telvivik.maintenance.App;
import com.telvivik.maintenance.TestBackend;
import com.telvivik.maintenance.bean.response.NearBikeBean;
import com.telvivik.maintenance.databinding.FragmentBikeDetailBinding;
import com.telvivik.maintenance.databinding.HolderTopOrderBinding;
import com.telvivik.maintenance.module.activity.search_bike.SearchBikeActivity;
import com.telvivik.maintenance.module.activity.top_bike.TopBikeActivity;
import com.telvivik.maintenance.module.fragment.home.HomeFragment;
import com.telvivik.maintenance.module.fragment.top_map.HolderTopOrder;
import com.telvivik.maintenance.module.fragment.top_map.TopMapFragment;
import com.telvivik.maintenance.module.fragment.bike_detail.BikeDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.AppUtils;
import app.map.baidu.MapPointMarker;
import app.mvvm.ui.SafeClickListener;
import standin.backend.BackendServer;

/**
 * The map screens against the backend stand-in and the map stand-in: nearby bikes as markers, a
 * marker tap opening that bike, the detail's commands, and the code search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MapScreensTest {

    private BackendServer server;
    /**
     * Holds every controller that open and the home-tab launch create, so that closePages can
     * destroy them all.
     */
    private final List<ActivityController<FragmentContainerActivity>> opened = new ArrayList<>();

    @Before
    public void signIn() throws Exception {
        server = TestBackend.server();
        TestBackend.signIn();
        // Both permissions are granted up front so that the map pages start without asking; a
        // single test can still take one back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Destroying the pages stops their refresh timers and location, so nothing of them runs on in later tests. */
    @After
    public void closePages() {
        // Walks each page back through its lifecycle in order, ending with destroy.
        for (ActivityController<FragmentContainerActivity> page : opened) page.pause().stop().destroy();
        // Runs whatever the teardown posted to the main thread before the next test starts.
        idle();
    }

    @Test
    public void nearbyBikesShowAsMarkersAndATapOpensThatBike() {
        // Android 13 and later never grant the storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The home map page is opened with no arguments.
        FragmentActivity activity = open(HomeMapFragment.class, null);
        HomeMapFragment home = (HomeMapFragment) activity.getSupportFragmentManager().getFragments().get(0);
        MapImplBaidu map = home.getMapFragment().mapImpl;
        // Markers arrive asynchronously, so the test waits until the cluster manager holds exactly
        // one item per bike that the server knows.
        waitFor(() -> map.getClusterManager().items.size() == server.bikes().size());
        // No permission overlay is left over the map
        assertFalse(home.getBinding().view.isShown());

        // Each bike at its position, with the icon of its battery level
        for (JsonObject bike : server.bikes()) {
            // A linear search by system code. It leaves item null when no marker matches, which
            // assertNotNull then reports.
            MapPointMarker item = null;
            for (MapPointMarker it : map.getClusterManager().items) {
                if (((NearBikeBean) it.getMapPoint().getTag()).getSysCode().equals(bike.get("sysCode").getAsString())) item = it;
            }
            assertNotNull(item);
            JsonObject p = bike.getAsJsonObject("point");
            // The server stores the bike's latitude as point.y and its longitude as point.x.
            assertEquals(p.get("y").getAsDouble(), item.getPosition().latitude, 1e-9);
            assertEquals(p.get("x").getAsDouble(), item.getPosition().longitude, 1e-9);
            // The map point's z-index carries the battery icon resource that getBatteryIconRes
            // picks for the bike's electricity, so the two are compared as ints.
            assertEquals(HomeMapViewModel.Companion.getBatteryIconRes(bike.get("electricity").getAsInt()),
                    (int) item.getMapPoint().getZIndex());
        }
        // At least one marker is drawn, whether a single bike or a group.
        assertFalse(map.getClusterManager().itemMarkers.isEmpty() && map.getClusterManager().groupMarkers.isEmpty());

        // A group tap zooms in until a bike stands alone; a tap on that bike opens its detail
        for (int i = 0; i < 8 && map.getClusterManager().itemMarkers.isEmpty(); i++) {
            TestBackend.tapMap(map, map.getClusterManager().groupMarkers.keySet().iterator().next().getPosition());
            idle();
        }
        Map.Entry<Marker, MapPointMarker> single = map.getClusterManager().itemMarkers.entrySet().iterator().next();
        // The bike's code is read from the tag of the marker's map point, before the tap, so that
        // the detail can be matched to it.
        String code = ((NearBikeBean) single.getValue().getMapPoint().getTag()).getSysCode();
        TestBackend.tapMap(map, single.getKey().getPosition());
        // detailOf waits until the detail fragment shows "NO." followed by this code, and only
        // then is the address compared.
        BikeDetailFragment detail = detailOf(activity, code);
        assertEquals(server.bike(code).get("locationDetails").getAsString(),
                detail.getBinding().tvAddress.getText().toString());
    }

    @Test
    public void theDetailsButtonsBeepOpenTheBucketUnlockAndLockThatBike() {
        FragmentActivity activity = open(HomeMapFragment.class, null);
        String code = "10000002";
        // Shows the detail panel for this bike directly, without going through a marker tap.
        BikeDetailFragment.Companion.show((androidx.appcompat.app.AppCompatActivity) activity, code, null, 0);
        FragmentBikeDetailBinding binding = detailOf(activity, code).getBinding();
        // The bike's order in progress (seed order 4) shows when it was started.
        long started = server.order("4").get("createTime").getAsLong();
        // The order line must end with the 发起时间 label followed by the order's createTime,
        // formatted by AppUtils.formatTimeDefault.
        assertTrue(binding.tvOrderInfo.getText().toString().endsWith("发起时间：" + AppUtils.formatTimeDefault(started, null, 2, null)));

        // Each press waits for its command and its toast before the next, which keeps the command
        // log in the order the buttons were pressed.
        press(binding.tvBell, code);
        assertEquals(Arrays.asList("beep"), server.bikeCommands(code));
        press(binding.tvOpenLock, code);
        assertTrue(server.bike(code).get("bucketOpen").getAsBoolean());
        assertEquals("坐垫锁指令发送成功", ShadowToast.getTextOfLatestToast());
        press(binding.tvOpenBike, code);
        assertTrue(server.bike(code).get("isOpen").getAsBoolean());
        assertEquals("车辆已解锁", ShadowToast.getTextOfLatestToast());
        press(binding.tvCloseBike, code);
        assertFalse(server.bike(code).get("isOpen").getAsBoolean());
        assertEquals("车辆已锁定", ShadowToast.getTextOfLatestToast());
        // The full log for this bike, in press order, proves that each button sent exactly one
        // command.
        assertEquals(Arrays.asList("beep", "openBucket", "unlock", "lock"), server.bikeCommands(code));
    }

    @Test
    public void theTopMapListsTheBikesAroundAndARowsButtonsReachThatBike() {
        androidx.recyclerview.widget.RecyclerView list = openTopMapList();
        HolderTopOrderBinding row = rows(list).get(0);
        // Drops the first three characters of the row's code label, leaving the bike code that is
        // then looked up on the server.
        String code = row.tvCode.getText().toString().substring(3);
        assertNotNull(server.bike(code));

        press(row.FindBike, code);
        press(row.Unlock, code);
        assertTrue(server.bike(code).get("isOpen").getAsBoolean());
        press(row.Lock, code);
        assertFalse(server.bike(code).get("isOpen").getAsBoolean());
        // Only the last three commands are compared, because the log for this bike can already
        // hold commands from earlier.
        assertEquals(Arrays.asList("beep", "unlock", "lock"),
                server.bikeCommands(code).subList(server.bikeCommands(code).size() - 3, server.bikeCommands(code).size()));
    }

    @Test
    public void onTheDefaultScreenTheTopMapPageShowsItsMapAboveTheList() throws Exception {
        topMapPageFromTheHomeTab();
    }

    @Test
    public void onAPhoneSizedScreenTheTopMapPageShowsItsMapAboveTheList() throws Exception {
        // The "+" adds these size qualifiers to the current configuration, giving a 360 by 780 dp
        // screen.
        RuntimeEnvironment.setQualifiers("+w360dp-h780dp");
        topMapPageFromTheHomeTab();
    }

    /** The top map page as the home tab's search field opens it: the map, with the bikes around, above their list. */
    private void topMapPageFromTheHomeTab() throws Exception {
        // The launched main page is added to opened so that closePages also destroys it.
        ActivityController<FragmentContainerActivity> main = TestBackend.launch();
        opened.add(main);
        HomeFragment home = TestBackend.shown(main.get(), HomeFragment.class);
        // Tapping the home tab's search field starts the next activity, whose intent is picked up
        // on the following line.
        TestBackend.tap(home.getBinding().etSearch);
        FragmentActivity activity = open(shadowOf(main.get()).getNextStartedActivity());
        TopMapFragment top = ((TopBikeActivity) activity.getSupportFragmentManager().getFragments().get(0)).getTopMapFragment();
        // The map is the IMapFragment in the child fragment manager that sits in the fgMap
        // container.
        MapImplBaidu map = ((IMapFragment) top.getChildFragmentManager().findFragmentById(top.getBinding().fgMap.getId())).mapImpl;
        androidx.recyclerview.widget.RecyclerView list = top.getBinding().vLayout;
        // Waits until the list has child views and the map has clustered items, since both load
        // asynchronously.
        waitFor(() -> list.getChildCount() > 0 && !map.getClusterManager().items.isEmpty());

        assertTrue(map.mapView.getHeight() >= 120);
        int[] mapAt = new int[2];
        int[] listAt = new int[2];
        map.mapView.getLocationInWindow(mapAt);
        list.getLocationInWindow(listAt);
        // Index 1 of each pair is the vertical window position, so the map's bottom edge must be
        // at or above the list's top edge.
        assertTrue(mapAt[1] + map.mapView.getHeight() <= listAt[1]);
        // The first row must be at least partly visible on screen, not merely laid out.
        assertTrue(list.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void anOrderTakenOnTheTopMapLeavesItsRowWithoutTheTakeButton() throws Exception {
        TestBackend.payDeposit();
        androidx.recyclerview.widget.RecyclerView list = openTopMapList();
        // Picks the first row whose take button is visible; get() throws if no row offers one.
        HolderTopOrderBinding row = rows(list).stream().filter(it -> it.GrabOrders.getVisibility() == View.VISIBLE).findFirst().get();
        String code = row.tvCode.getText().toString();
        // Clears the shared click throttle so that this click is not dropped as coming too soon
        // after an earlier one.
        SafeClickListener.ClickTimer.INSTANCE.setLastClickTime(0);
        row.GrabOrders.performClick();
        // The row is found again by its code label after the refresh, since rows() lays the list
        // out anew each time it is called.
        waitFor(() -> rows(list).stream().anyMatch(it -> it.tvCode.getText().toString().equals(code)
                && it.GrabOrders.getVisibility() != View.VISIBLE));
    }

    /** The top map page's bike list, once it has rows. */
    private androidx.recyclerview.widget.RecyclerView openTopMapList() {
        Bundle args = new Bundle();
        // The page is opened with showSearch set to false.
        args.putBoolean("showSearch", false);
        FragmentActivity activity = open(TopBikeActivity.class, args);
        TopBikeActivity page = (TopBikeActivity) activity.getSupportFragmentManager().getFragments().get(0);
        androidx.recyclerview.widget.RecyclerView list = page.getTopMapFragment().getBinding().vLayout;
        // Returns only once the adapter has at least one row.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The top map's rows, the list laid out whole so that every row is bound. */
    private static List<HolderTopOrderBinding> rows(androidx.recyclerview.widget.RecyclerView list) {
        // A fixed width and up to 20000 of height let the whole list be laid out at once. Every
        // adapter position then has a bound HolderTopOrder to read from.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        List<HolderTopOrderBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(((HolderTopOrder) list.findViewHolderForAdapterPosition(i)).getMBinding());
        }
        return rows;
    }

    private FragmentActivity open(Class<? extends Fragment> page, Bundle args) {
        FragmentContainerActivity.start(RuntimeEnvironment.getApplication(), page, args);
        // Turns the intent just started by the application into a live activity through the
        // overload below.
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private FragmentActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // that closePages can destroy it.
        ActivityController<FragmentContainerActivity> controller =
                Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    // The detail panel of that bike, once its profile is shown
    private BikeDetailFragment detailOf(FragmentActivity activity, String code) {
        // A one-element array lets the lambda hand back the fragment it found.
        BikeDetailFragment[] detail = new BikeDetailFragment[1];
        waitFor(() -> {
            // Looks the panel up again on each poll, since it may be replaced while waiting.
            detail[0] = (BikeDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("BikeDetailFragment");
            return detail[0] != null && detail[0].getView() != null
                    && ("NO." + code).equals(detail[0].getBinding().tvSysCode.getText().toString());
        });
        return detail[0];
    }

    // A button press, then the command's answer (its toast)
    private void press(View button, String code) {
        // Clears the throttle shared by SafeClickListener, so that presses in quick succession all
        // count.
        SafeClickListener.ClickTimer.INSTANCE.setLastClickTime(0);
        // Counts taken before the click; the waits below compare against them.
        int toasts = ShadowToast.shownToastCount();
        int sent = server.bikeCommands(code).size();
        // Fails at once on a button with no listener, instead of timing out later.
        assertTrue(button.hasOnClickListeners());
        button.performClick();
        waitFor(() -> server.bikeCommands(code).size() > sent);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }

    private static boolean textIn(View view, String text) {
        if (view instanceof android.widget.TextView
                && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (textIn(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, 15 seconds from the call.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            // Each round first runs the posted main-thread work, then checks the condition. The 20
            // ms sleep gives threads off the main looper time to progress.
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        // Reached only when the condition never became true before the deadline.
        fail("timed out");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
