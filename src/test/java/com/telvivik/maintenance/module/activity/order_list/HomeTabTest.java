/*
 * Opens the signed-in main screen through TestBackend.launch and checks the home tab against data
 * read directly from the BackendServer. It covers the dashboard counts and income, a single
 * visible toolbar, the bike map, the rank page, and the grab list down to the deposit dialog.
 * Every screen built is kept as a controller in opened so that closePages can tear it down after
 * each test. Pages load asynchronously, so every check waits through TestBackend.waitFor.
 */
package com.telvivik.maintenance.module.activity.order_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitec.base.library.FragmentContainerActivity;
import com.google.gson.JsonObject;
import com.lorreria.maplibrary.map.impl.baidu.MapImplBaidu;
import com.telvivik.maintenance.App;
import com.telvivik.maintenance.TestBackend;
import com.telvivik.maintenance.databinding.FragmentHomeBinding;
import com.telvivik.maintenance.module.activity.maintain.MaintainInfoActivity;
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;
import com.telvivik.maintenance.module.fragment.home.HomeFragment;
import com.telvivik.maintenance.module.fragment.home_map.HomeMapFragment;
import com.telvivik.maintenance.module.fragment.home_order.HomeOrderFragment;
import com.telvivik.maintenance.module.fragment.maintain.MaintainInfoFragment;
import com.telvivik.maintenance.module.fragment.rank_list.RankListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.backend.BackendServer;

/** The home tab of the main screen, as the launcher opens it, and its grab list against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeTabTest {

    /** The height, in pixels, below which a map or a list is of no use: a third of the default screen. */
    private static final int USABLE = 150;

    /**
     * Set before every test; the expected values are computed from its data.
     */
    private static BackendServer server;
    /**
     * Controllers of every screen this test built, in the order they were opened.
     */
    private final List<ActivityController<FragmentContainerActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        // Signed in before any screen opens, so the launcher leads to the main screen.
        TestBackend.signIn();
        // The user has allowed what the home map asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Destroying the screens stops the home map's refresh timer and location. */
    @After
    public void closePages() {
        // Takes each controller through pause and stop before destroy, the order the lifecycle
        // requires.
        for (ActivityController<FragmentContainerActivity> page : opened) page.pause().stop().destroy();
        // Runs whatever the teardown posted to the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen as the launcher opens it once signed in. */
    private FragmentContainerActivity openMain() throws Exception {
        opened.add(TestBackend.launch());
        return opened.get(opened.size() - 1).get();
    }

    private FragmentContainerActivity open(Intent started) {
        // setup() takes the activity through create, start and resume; idling then lets its
        // fragments attach.
        opened.add(Robolectric.buildActivity(FragmentContainerActivity.class, started).setup());
        shadowOf(Looper.getMainLooper()).idle();
        return opened.get(opened.size() - 1).get();
    }

    @Test
    public void theDashboardShowsTheStandInsCountsAndIncome() throws Exception {
        String me = server.account().get("uid").getAsString();
        int pending = 0;
        double toSettle = 0;
        for (JsonObject o : server.orders()) {
            // An order whose repairerId is missing or JSON null compares against null and is
            // skipped, so only this account's orders count.
            if (!me.equals(o.has("repairerId") && !o.get("repairerId").isJsonNull() ? o.get("repairerId").getAsString() : null)) continue;
            // Status 20 adds one to the pending count, and status 30 adds its price to the amount
            // to settle; two status-30 orders priced 12.5 and 7.5 give ￥20.00.
            if (o.get("status").getAsInt() == 20) pending++;
            if (o.get("status").getAsInt() == 30) toSettle += o.get("price").getAsDouble();
        }
        Calendar month = Calendar.getInstance();
        // Moves the calendar to day 1 of the current month at 00:00:00, the lower bound for this
        // month's performance logs.
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        double income = 0;
        for (JsonObject log : server.list("moneyLogs")) {
            if (log.get("logType").getAsString().equals("performance") && log.get("createTime").getAsLong() >= month.getTimeInMillis()) {
                income += log.get("logAmount").getAsDouble();
            }
        }

        FragmentHomeBinding b = TestBackend.shown(openMain(), HomeFragment.class).getBinding();
        String wait = pending + "\n待处理";
        // The counts arrive after the screen opens, so the pending tile is awaited before the
        // tiles are compared.
        TestBackend.waitFor(() -> wait.contentEquals(b.tvWaitOrders.getText()));
        assertEquals(wait, b.tvWaitOrders.getText().toString());
        assertEquals(String.format("￥%.2f\n待结算", toSettle), b.tvWaitDeal.getText().toString());
        assertEquals(String.format("￥%.2f\n考勤打卡", income), b.tvAskForLeave.getText().toString());
    }

    @Test
    public void onTheDefaultScreenTheHomeTabShowsOneBarTheMapAndTheGrabList() throws Exception {
        homeTabAsAUserUsesIt();
    }

    @Test
    public void onAPhoneSizedScreenTheHomeTabShowsOneBarTheMapAndTheGrabList() throws Exception {
        // The leading plus adds these sizes to the current qualifiers instead of replacing them,
        // and it is applied before the main screen opens.
        RuntimeEnvironment.setQualifiers("+w360dp-h780dp");
        homeTabAsAUserUsesIt();
    }

    /**
     * One bar; the map with the bikes near the position; the rank button opening the titled rank page;
     * the grab list's rows, the first of which, taken without the deposit, brings the deposit dialog.
     */
    private void homeTabAsAUserUsesIt() throws Exception {
        // The deposit must be unpaid for the grab at the end to bring up the deposit dialog.
        assertFalse(server.depositPaid());
        FragmentContainerActivity main = openMain();
        // Searches the whole window, so a second visible bar from a nested page would fail this.
        assertEquals(1, bars(main.getWindow().getDecorView()).size());
        HomeFragment home = TestBackend.shown(main, HomeFragment.class);
        MapImplBaidu map = ((HomeMapFragment) home.getChildFragmentManager()
                .findFragmentById(home.getBinding().homeMapFg.getId())).getMapFragment().mapImpl;
        // The markers come after the bike query returns; the cluster manager should end with one
        // item per bike the server holds.
        TestBackend.waitFor(() -> map.getClusterManager().items.size() == server.bikes().size());
        assertEquals(server.bikes().size(), map.getClusterManager().items.size());
        // Clustering may draw bikes as single markers or as groups, so either kind is enough.
        assertFalse(map.getClusterManager().itemMarkers.isEmpty() && map.getClusterManager().groupMarkers.isEmpty());
        assertTrue(map.mapView.getHeight() >= USABLE);

        assertEquals("排行榜", home.getBinding().tvAddBike.getText().toString());
        TestBackend.tap(home.getBinding().tvAddBike);
        // The rank button records a start on main; that intent is built into its own container.
        FragmentContainerActivity rank = open(shadowOf(main).getNextStartedActivity());
        assertTrue(rank.getSupportFragmentManager().getFragments().get(0) instanceof RankListFragment);
        List<Toolbar> rankBars = bars(rank.getWindow().getDecorView());
        assertEquals(1, rankBars.size());
        assertEquals("我的", String.valueOf(rankBars.get(0).getTitle()));
        assertNotNull(rankBars.get(0).getNavigationIcon());

        RecyclerView rows = ((HomeOrderFragment) home.getChildFragmentManager()
                .findFragmentById(home.getBinding().homeOrderFg.getId())).getBinding().vLayout;
        TestBackend.waitFor(() -> rows.getChildCount() > 0);
        // Brings the list onscreen before its height is checked and its first row is tapped.
        TestBackend.scrollTo(rows);
        assertTrue(rows.getHeight() >= USABLE);
        TestBackend.tap(rows.getChildAt(0));
        // The row opens the detail for a result, so the intent comes from the for-result queue.
        FragmentContainerActivity detail = open(shadowOf(main).getNextStartedActivityForResult().intent);
        MaintainInfoActivity page = (MaintainInfoActivity) detail.getSupportFragmentManager().getFragments().get(0);
        MaintainInfoFragment info = (MaintainInfoFragment) page.getChildFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> info.getBinding().btGrabAnOrder.getVisibility() == View.VISIBLE);
        // There is no dialog before the tap, so the one awaited next comes from grabbing.
        assertNull(TestBackend.shown(detail, SimpleTextMessageDialog.class));
        TestBackend.tap(info.getBinding().btGrabAnOrder);
        TestBackend.waitFor(() -> TestBackend.shown(detail, SimpleTextMessageDialog.class) != null);

        assertTrue(String.valueOf(TestBackend.shown(detail, SimpleTextMessageDialog.class).getBinding().tvDialogText.getText()).contains("保证金"));
        // Once the dialog shows, the server's record of the order is at status 10.
        assertEquals(10, server.order(info.getOrderDetail().getOrderId()).get("status").getAsInt());
    }

    /**
     * Searches the view tree depth-first. A Toolbar counts only if isShown(), which also requires
     * every ancestor to be visible, and the children of a counted Toolbar are searched as well.
     */
    private static List<Toolbar> bars(View view) {
        List<Toolbar> found = new ArrayList<>();
        if (view instanceof Toolbar && view.isShown()) found.add((Toolbar) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(bars(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }
}
