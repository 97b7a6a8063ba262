/*
 * Drives the partner view models and fragments against an in-process BackendServer after signing
 * in. Results are checked either in a view model's live data or by reading the server's JSON lists
 * back. Pages open through FragmentContainerActivity.start; the intent it records is replayed into
 * a Robolectric activity, while view-model tests call the model directly. Each asynchronous step
 * is followed by TestBackend.waitFor on a condition, and the assertion after it repeats that
 * condition, so the check still holds if the wait ends unmet.
 */
package com.telvivik.maintenance.module.fragment.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.livedata.ResourceExtensionsKt;
import app.mvvm.ui.PagingState;

import com.calvitec.base.library.FragmentContainerActivity;
import com.google.gson.JsonObject;
import com.telvivik.maintenance.App;
import com.telvivik.maintenance.TestBackend;
import com.telvivik.maintenance.bean.response.PartnerCarBean;
import com.telvivik.maintenance.bean.response.PartnerTravelBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import standin.backend.BackendServer;

/** The partner pages against the backend stand-in: cars, users, trips and trip detail, income. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PartnerPagesTest {

    private BackendServer server;

    /**
     * Runs before every test: it keeps the shared server for the list readers and signs in before
     * any page or view model sends a request.
     */
    @Before
    public void signIn() throws Exception {
        server = TestBackend.server();
        TestBackend.signIn();
    }

    /**
     * Opens a fragment the way the app does. start only records an intent on the shadow
     * application, so that intent is taken back and used to build and set up the container
     * activity.
     */
    private static <F extends Fragment> F open(Class<F> cls, Bundle args) {
        Application app = RuntimeEnvironment.getApplication();
        FragmentContainerActivity.start(app, cls, args);
        Intent started = shadowOf(app).getNextStartedActivity();
        FragmentContainerActivity activity =
                Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        // Idling the main looper lets the fragment transaction and its first posted work run, so
        // the container's first fragment is the requested page.
        shadowOf(Looper.getMainLooper()).idle();
        return cls.cast(activity.getSupportFragmentManager().getFragments().get(0));
    }

    private static void click(View view) {
        // Zeroing the click throttle's last-click time lets a click made right after another one
        // pass.
        app.mvvm.ui.SafeClickListener.ClickTimer.lastClickTime = 0;
        view.performClick();
    }

    /** The stand-in hands out copies, so each read looks the record up again. */
    private int intOf(String list, String key, String value, String field) {
        // A linear scan that takes the first record whose key field equals value as text. It
        // returns -1 when nothing matches, which never equals any status a test waits for.
        for (JsonObject o : server.list(list)) if (value.equals(o.get(key).getAsString())) return o.get(field).getAsInt();
        return -1;
    }

    /**
     * Same lookup as intOf, but it returns the field as text, or null when no record matches.
     */
    private String textOf(String list, String key, String value, String field) {
        for (JsonObject o : server.list(list)) if (value.equals(o.get(key).getAsString())) return o.get(field).getAsString();
        return null;
    }

    @Test
    public void aCarFoundByItsCodeIsDisabledAndEnabled() throws Exception {
        PartnerCarViewModel vm = new PartnerCarViewModel();
        // Searches by car code and expects exactly one car back; that car's id drives both status
        // changes.
        vm.loadCars("10000003");
        TestBackend.waitFor(() -> ResourceExtensionsKt.isSuccess(vm.getPageState()));
        List<PartnerCarBean> cars = ResourceExtensionsKt.getData(vm.getPageState()).getCurrentDatas();
        assertEquals(1, cars.size());
        String id = String.valueOf(cars.get(0).getId());
        // Status 2 and then 1 are sent as strings. Each check reads the partnerCars record back by
        // code, so it sees the value stored on the server.
        vm.openOrCloseCar(id, "2");
        TestBackend.waitFor(() -> intOf("partnerCars", "sysCode", "10000003", "status") == 2);
        assertEquals(2, intOf("partnerCars", "sysCode", "10000003", "status"));
        vm.openOrCloseCar(id, "1");
        TestBackend.waitFor(() -> intOf("partnerCars", "sysCode", "10000003", "status") == 1);
        assertEquals(1, intOf("partnerCars", "sysCode", "10000003", "status"));
    }

    @Test
    public void aUserSearchAfterTheFirstPageShowsTheMatchingUser() throws Exception {
        PartnerUserFragment page = open(PartnerUserFragment.class, null);
        // The user rows live in the ConcatAdapter's first child adapter, and the first page holds
        // two users.
        androidx.recyclerview.widget.ConcatAdapter rows = (androidx.recyclerview.widget.ConcatAdapter) page.getBinding().rv.getAdapter();
        com.calvitec.mvvm.adapter.MvvmRcvAdapter<?> users = (com.calvitec.mvvm.adapter.MvvmRcvAdapter<?>) rows.getAdapters().get(0);
        TestBackend.waitFor(() -> users.getItemCount() == 2);
        assertEquals(2, users.getItemCount());

        // The search narrows the list to one row, whose uid must be 3002.
        page.getBinding().searchEt.setText("139002");
        TestBackend.tap(page.getBinding().searchTv);
        TestBackend.waitFor(() -> users.getItemCount() == 1);
        assertEquals(1, users.getItemCount());
        assertEquals("3002", String.valueOf(((com.telvivik.maintenance.bean.response.PartnerUserBean) users.getCurrentList().get(0)).getUid()));
    }

    @Test
    public void aUsersStatusChanges() throws Exception {
        PartnerUserViewModel vm = new PartnerUserViewModel();
        vm.openOrCloseUser("3001", "2");
        TestBackend.waitFor(() -> intOf("partnerUsers", "uid", "3001", "status") == 2);
        assertEquals(2, intOf("partnerUsers", "uid", "3001", "status"));
    }

    @Test
    public void aTripListFilteredByStatusAndDatesShowsOnlyMatchingTrips() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The window starts three days back (3 × 86,400,000 ms) and ends today, both formatted as
        // yyyy-MM-dd day strings.
        String from = day.format(new Date(System.currentTimeMillis() - 3L * 86_400_000));
        String to = day.format(new Date());
        PartnerTravelViewModel vm = new PartnerTravelViewModel();
        vm.getPartnerTravel("", "", "40", from, to);
        TestBackend.waitFor(() -> ResourceExtensionsKt.isSuccess(vm.getPages()));
        PagingState<PartnerTravelBean, Object> pages = ResourceExtensionsKt.getData(vm.getPages());
        List<PartnerTravelBean> trips = pages.getCurrentDatas();
        assertFalse(trips.isEmpty());
        // The lower bound is four days back, one day wider than the filter. The from-day string
        // means midnight of that day, which can be up to 24 hours earlier than the instant three
        // days ago.
        long start = System.currentTimeMillis() - 4L * 86_400_000;
        for (PartnerTravelBean trip : trips) {
            assertEquals(40, (int) trip.getStatus());
            assertTrue(trip.getCreateTime() >= start);
        }
    }

    @Test
    public void endingARunningTripAndChangingAFeeChangeItInTheStandIn() throws Exception {
        PartnerTravelDetailViewModel vm = new PartnerTravelDetailViewModel();
        // Finishing trip T1 must move it to status 40, the same status the trip filter test
        // selects.
        vm.finishDetail("T1", "用户忘记还车");
        TestBackend.waitFor(() -> intOf("trips", "id", "T1", "status") == 40);
        assertEquals(40, intOf("trips", "id", "T1", "status"));
        // The fee is sent as text and compared as text, so 3.5 must come back exactly as sent.
        vm.changeDetail("T1", "3.5");
        TestBackend.waitFor(() -> "3.5".equals(textOf("trips", "id", "T1", "price")));
        assertEquals("3.5", textOf("trips", "id", "T1", "price"));
    }

    @Test
    public void theIncomePageTotalsWhatTheStandInsRecordsHold() throws Exception {
        double all = 0;
        // Sums cashFee over every payLogs record and builds the expected total with Java's
        // double-to-string. For example, 12.0 + 3.5 gives 15.5, so the page must format its total
        // the same way for contains to match.
        for (JsonObject log : server.list("payLogs")) all += log.get("cashFee").getAsDouble();
        String total = "累计：¥ " + all;
        PartnerMoneyFragment page = open(PartnerMoneyFragment.class, new Bundle());
        TestBackend.waitFor(() -> page.getBinding().tvToday.getText().toString().contains(total));
        assertTrue(page.getBinding().tvToday.getText().toString(), page.getBinding().tvToday.getText().toString().contains(total));
    }
}
