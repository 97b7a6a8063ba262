package com.telvivik.maintenance.module.activity.order_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitec.base.library.FragmentContainerActivity;
import com.google.gson.JsonObject;
import com.telvivik.maintenance.App;
import com.telvivik.maintenance.TestBackend;
import com.telvivik.maintenance.databinding.FragmentHomeBinding;
import com.telvivik.maintenance.module.activity.main.MainActivity;
import com.telvivik.maintenance.module.activity.main.MainViewModel;
import com.telvivik.maintenance.module.activity.maintain.MaintainInfoActivity;
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;
import com.telvivik.maintenance.module.fragment.home.HomeFragment;
import com.telvivik.maintenance.module.fragment.home_order.HomeOrderFragment;
import com.telvivik.maintenance.module.fragment.maintain.MaintainInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import app.map.MapController;
import standin.backend.BackendServer;

/** The home tab of the main screen and its grab list against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HomeTabTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        TestBackend.signIn();
    }

    /** The main screen as the launcher opens it once signed in. */
    private static FragmentContainerActivity openMain() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentContainerActivity.start(app, MainActivity.class);
        Intent started = shadowOf(app).getNextStartedActivity();
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static HomeFragment home(FragmentContainerActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        return null;
    }

    @Test
    public void theDashboardShowsTheStandInsCountsAndIncome() throws Exception {
        String me = server.account().get("uid").getAsString();
        int pending = 0;
        double toSettle = 0;
        for (JsonObject o : server.orders()) {
            if (!me.equals(o.has("repairerId") && !o.get("repairerId").isJsonNull() ? o.get("repairerId").getAsString() : null)) continue;
            if (o.get("status").getAsInt() == 20) pending++;
            if (o.get("status").getAsInt() == 30) toSettle += o.get("price").getAsDouble();
        }
        Calendar month = Calendar.getInstance();
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        double income = 0;
        for (JsonObject log : server.list("moneyLogs")) {
            if (log.get("logType").getAsString().equals("performance") && log.get("createTime").getAsLong() >= month.getTimeInMillis()) {
                income += log.get("logAmount").getAsDouble();
            }
        }

        FragmentHomeBinding b = home(openMain()).getBinding();
        String wait = pending + "\n待处理";
        TestBackend.waitFor(() -> wait.contentEquals(b.tvWaitOrders.getText()));
        assertEquals(wait, b.tvWaitOrders.getText().toString());
        assertEquals(String.format("￥%.2f\n待结算", toSettle), b.tvWaitDeal.getText().toString());
        assertEquals(String.format("￥%.2f\n考勤打卡", income), b.tvAskForLeave.getText().toString());
    }

    @Test
    public void withoutTheDepositTheDepositDialogShows() throws Exception {
        assertFalse(server.depositPaid());
        // The grab list loads only once the user's location is known.
        MainViewModel.Companion.setPoint(new MapController.MapPoint(39.905, 116.40));
        Application app = RuntimeEnvironment.getApplication();
        FragmentContainerActivity.start(app, HomeOrderFragment.class);
        FragmentContainerActivity list = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        HomeOrderFragment grab = (HomeOrderFragment) list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = grab.getBinding().vLayout;
        TestBackend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        click(rows.getChildAt(0));
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        FragmentContainerActivity detail = Robolectric.buildActivity(FragmentContainerActivity.class, detailIntent).setup().get();
        MaintainInfoActivity page = (MaintainInfoActivity) detail.getSupportFragmentManager().getFragments().get(0);
        MaintainInfoFragment info = (MaintainInfoFragment) page.getChildFragmentManager().getFragments().get(0);
        TestBackend.waitFor(() -> info.getBinding().btGrabAnOrder.getVisibility() == View.VISIBLE);
        assertNull(dialog(detail));
        click(info.getBinding().btGrabAnOrder);
        TestBackend.waitFor(() -> dialog(detail) != null);

        assertTrue(String.valueOf(dialog(detail).getBinding().tvDialogText.getText()).contains("保证金"));
        assertEquals(10, server.order(info.getOrderDetail().getOrderId()).get("status").getAsInt());
    }

    private static SimpleTextMessageDialog dialog(FragmentContainerActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof SimpleTextMessageDialog) return (SimpleTextMessageDialog) f;
        return null;
    }

    private static void click(View view) {
        app.mvvm.ui.SafeClickListener.ClickTimer.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
