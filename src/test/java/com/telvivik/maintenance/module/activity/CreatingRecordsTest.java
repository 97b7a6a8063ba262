/*
 * Exercises the screens that create records against the backend from TestBackend, signing in
 * before every test. A screen is opened by starting FragmentContainerActivity, building the intent
 * Robolectric recorded, and taking the first fragment it holds. Input goes through the view
 * bindings and clicks, and results are read from the server's stored orders and bikes. Results
 * arrive asynchronously, so the tests wait with TestBackend.waitFor. RecyclerViews are laid out by
 * hand so their rows exist to click, and the click timer is reset so clicks in quick succession
 * are not dropped.
 */
package com.telvivik.maintenance.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitec.base.library.FragmentContainerActivity;
import com.google.gson.JsonObject;
import com.lorreria.maplibrary.map.IMapFragment;
import com.telvivik.maintenance.App;
import com.telvivik.maintenance.TestBackend;
import com.telvivik.maintenance.module.activity.add_bike.AddBikeActivity;
import com.telvivik.maintenance.module.activity.check_bike.CheckBikeActivity;
import com.telvivik.maintenance.module.activity.main.MainViewModel;
import com.telvivik.maintenance.module.activity.put_bike.PutBikeActivity;
import com.telvivik.maintenance.module.dialog.simple_list.SimpleListDialog;
import com.telvivik.maintenance.module.fragment.order_check_bike.CreateCheckBikeFragment;
import com.telvivik.maintenance.module.fragment.order_check_bike.holder.HolderPutBikePhoto;
import com.telvivik.maintenance.module.fragment.order_check_bike.holder.HolderTakePhoto;
import com.telvivik.maintenance.module.fragment.park_point.ParkPointFragment;
import com.telvivik.maintenance.module.fragment.scheduling.SchedulingFragment;
import com.thinker.radishsaas_android_maintance.zzx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.livedata.ResourceExtensionsKt;
import app.map.MapController;
import app.mvvm.ui.SafeClickListener;
import standin.backend.BackendServer;

/** The screens that create orders and bikes (check bike, put bike, dispatch, add bike) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CreatingRecordsTest {

    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        // Starting the server comes first because signIn posts to the token URL and saves the
        // token the app's requests use.
        server = TestBackend.server();
        TestBackend.signIn();
    }

    private static FragmentActivity openActivity(Class<? extends Fragment> cls) {
        Application app = RuntimeEnvironment.getApplication();
        FragmentContainerActivity.start(app, cls);
        // Robolectric records the started intent instead of launching anything; building
        // FragmentContainerActivity from it runs the start.
        return Robolectric.buildActivity(FragmentContainerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static <F extends Fragment> F open(Class<F> cls) {
        FragmentActivity activity = openActivity(cls);
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the container add its fragment. The first fragment in the manager is
        // taken, and the cast fails if it is not of cls.
        return cls.cast(activity.getSupportFragmentManager().getFragments().get(0));
    }

    private static void click(View view) {
        // Setting lastClickTime to 0 keeps the click from falling within the app's click interval
        // since the previous one.
        SafeClickListener.ClickTimer.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        // RecyclerView creates view holders only for laid-out positions. Without this pass,
        // findViewHolderForAdapterPosition returns null and the clicks have no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 1600);
    }

    /** Taps row position of the list dialog that is open over fragment. */
    private static void pickInDialog(Fragment fragment, int position) throws InterruptedException {
        // Waits until a SimpleListDialog is shown and its list has more than position items, for
        // example at least 2 for position 1, so that row exists.
        TestBackend.waitFor(() -> fragment.requireActivity().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SimpleListDialog && ((SimpleListDialog) f).getBinding().vLayout.getAdapter().getItemCount() > position));
        SimpleListDialog dialog = (SimpleListDialog) fragment.requireActivity().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SimpleListDialog).findFirst().get();
        RecyclerView list = dialog.getBinding().vLayout;
        layout(list);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String photo() throws Exception {
        File photo = File.createTempFile("record", ".jpg");
        // Three bytes are enough here. The test only checks that the server holds an upload under
        // the name the order lists.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        return photo.getPath();
    }

    private JsonObject lastOrder() {
        // The newest order is last in the list. Each test compares sizes before and after its
        // commit, so this is the order it just created.
        List<JsonObject> orders = server.orders();
        return orders.get(orders.size() - 1);
    }

    @Test
    public void aRepairOrderWithCodeFaultTypeDescriptionAndPhotoIsStoredWithThatFaultType() throws Exception {
        CheckBikeActivity host = open(CheckBikeActivity.class);
        CreateCheckBikeFragment form = (CreateCheckBikeFragment) host.getChildFragmentManager().findFragmentById(R.id.fg);
        // The fault type list must be loaded first, or the dialog opened below would have no rows
        // to pick.
        TestBackend.waitFor(() -> ResourceExtensionsKt.getData(form.checkBikeViewModel.getOrderTypeListLiveData()) != null);
        form.getBinding().etCode.setValue("10000002");
        click(form.getBinding().tvOrderTypeList);
        // Row 1 is the second fault type. The label shows it with its price, and the stored order
        // must carry faultTypeId 2.
        pickInDialog(form, 1);
        assertEquals("车灯故障（¥5.00）", form.getBinding().tvOrderTypeList.getText().toString());
        form.getBinding().etDes.setText("车灯不亮");
        String path = photo();
        form.getBinding().takePhotoView.setPhotos(List.of(new HolderTakePhoto.PhotoBean(path, false, true)));
        int before = server.orders().size();
        click(form.getBinding().btCommit);
        // waitFor returns after 10 s even without a new order. lastOrder would then be an older
        // order, and the assertions below would fail on it.
        TestBackend.waitFor(() -> server.orders().size() > before);

        JsonObject order = lastOrder();
        assertEquals(2, order.get("faultTypeId").getAsInt());
        assertEquals("10000002", order.get("sysCode").getAsString());
        assertEquals("车灯不亮", order.get("workDesc").getAsString());
        assertNotNull(server.uploadedFile(order.getAsJsonArray("faultImgs").get(0).getAsString()));
    }

    @Test
    public void aPutOutOrderNamesTheFenceChosenOnTheMap() throws Exception {
        // Standing inside 王府井停车点, that fence is chosen for the user; the map picks 东华门停车点 instead.
        MapController.MapPoint where = ResourceExtensionsKt.getData(MainViewModel.Companion.getPointState());
        // MainViewModel.Companion holds the point for the whole process, so the old point is
        // restored in finally even when the pick fails.
        MainViewModel.Companion.setPoint(new MapController.MapPoint(39.906, 116.41));
        try {
            pickAFenceAndCommit();
        } finally {
            MainViewModel.Companion.setPoint(where);
        }
    }

    private void pickAFenceAndCommit() throws Exception {
        PutBikeActivity page = open(PutBikeActivity.class);
        RecyclerView parks = page.getBinding().rvParks;
        TestBackend.waitFor(() -> parks.getAdapter().getItemCount() > 1);
        layout(parks);
        // Tapping row 0 starts the fence picker; the intent is checked to name ParkPointFragment.
        click(parks.findViewHolderForAdapterPosition(0).itemView);
        Application app = RuntimeEnvironment.getApplication();
        Intent pickerIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ParkPointFragment.class, pickerIntent.getSerializableExtra("KEY_FRAGMENT_CLASS_NAME"));

        FragmentActivity pickerActivity = Robolectric.buildActivity(FragmentContainerActivity.class, pickerIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ParkPointFragment picker = (ParkPointFragment) pickerActivity.getSupportFragmentManager().getFragments().get(0);
        IMapFragment map = (IMapFragment) picker.getChildFragmentManager().findFragmentById(R.id.fgMap);
        // The picker is told the map has loaded by calling onMapLoaded directly. The wait then
        // runs until the map holds more than one overlay, meaning the fences are on it.
        picker.onMapLoaded();
        TestBackend.waitFor(() -> map.mapImpl.getOverlayMap().size() > 1);
        // Each overlay value is a MapPoint whose tag is a ParkPointBean, so the fence is found by
        // its name.
        MapController.MapPoint fence = map.mapImpl.getOverlayMap().values().stream()
                .filter(p -> "东华门停车点".equals(((com.telvivik.maintenance.bean.response.ParkPointBean) p.getTag()).getName()))
                .findFirst().get();
        picker.onMarkerClick(fence);
        // The picker's result code and intent are handed to the put-bike page as if the picker had
        // finished. The idle then lets the page apply them.
        shadowOf(page.requireActivity()).receiveResult(pickerIntent, shadowOf(pickerActivity).getResultCode(),
                shadowOf(pickerActivity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        page.getBinding().vLayout.setPhotos(List.of(new HolderPutBikePhoto.PhotoBean(photo(), false, true)));
        int before = server.orders().size();
        click(page.getBinding().btCommit);
        TestBackend.waitFor(() -> server.orders().size() > before);
        assertEquals("东华门停车点", lastOrder().get("finishPlace").getAsString());
        // The order must name the chosen fence, with spotParkingId 2, and not the fence the user
        // stands in.
        assertEquals(2, lastOrder().get("spotParkingId").getAsInt());
    }

    @Test
    public void aDispatchOrderHoldsTheScannedCodesAndAnUnknownCodeIsRefused() throws Exception {
        SchedulingFragment page = open(SchedulingFragment.class);
        com.telvivik.maintenance.databinding.FragmentSchedulingBinding b = page.getBinding();
        // The button label shows the page is ready to create an order.
        TestBackend.waitFor(() -> "创建工单".contentEquals(b.btCommit.getText()));
        b.etCode.getEditTextView().setText("10000003");
        // Typing a known code adds one row. 99999999 is unknown, so a toast appears and the count
        // stays at 1 before the next code is typed.
        TestBackend.waitFor(() -> b.rcvBike.getAdapter().getItemCount() == 1);
        b.etCode.getEditTextView().setText("99999999");
        TestBackend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, b.rcvBike.getAdapter().getItemCount());
        b.etCode.getEditTextView().setText("10000004");
        TestBackend.waitFor(() -> b.rcvBike.getAdapter().getItemCount() == 2);
        int before = server.orders().size();
        click(b.btCommit);
        TestBackend.waitFor(() -> server.orders().size() > before);

        JsonObject order = lastOrder();
        assertEquals(4, order.get("type").getAsInt());
        // sysCodes keeps the codes in the order they were scanned, and type is 4. Afterwards the
        // button switches to its "完成工单" label.
        assertEquals("[\"10000003\",\"10000004\"]", order.get("sysCodes").toString());
        TestBackend.waitFor(() -> "完成工单".contentEquals(b.btCommit.getText()));
        assertEquals("完成工单", b.btCommit.getText().toString());
    }

    @Test
    public void anAddedBikeCarriesItsTypeAndCodes() throws Exception {
        AddBikeActivity page = open(AddBikeActivity.class);
        TestBackend.waitFor(() -> ResourceExtensionsKt.getData(page.getAddBikeViewModel().getBikeTypes()) != null);
        RecyclerView rows = page.getBinding().vLayout;
        layout(rows);
        // Row 0 opens the bike type dialog. Picking row 1 there is expected to store typeId 2.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        pickInDialog(page, 1);
        // The rows are laid out again after the dialog so that rows 1 to 3 have view holders.
        layout(rows);
        String[] codes = {"20000001", "E20000001", "P20000001"};
        // Rows 1, 2 and 3 take the three codes in turn, matching the checks on the bike's key,
        // electrombileCode and positionerCode.
        for (int i = 0; i < 3; i++) {
            ((com.telvivik.maintenance.databinding.HolderEditAndScanBinding) ((com.calvitec.mvvm.adapter.MvvmHolder<?, ?>)
                    rows.findViewHolderForAdapterPosition(i + 1)).getMBinding()).tvContent.setText(codes[i]);
        }
        click(page.getBinding().btCommit);
        // The test waits first for the bike on the server, then for the page's own submit result,
        // so nothing from this page runs during the next test.
        TestBackend.waitFor(() -> server.bike("20000001") != null);
        // The page's own result (its "添加成功" dialog) lands within this test, not in the next one's start.
        TestBackend.waitFor(() -> ResourceExtensionsKt.isSuccess(page.getAddBikeViewModel().getSubmitResult()));

        JsonObject bike = server.bike("20000001");
        assertEquals(2, bike.get("typeId").getAsInt());
        assertEquals("E20000001", bike.get("electrombileCode").getAsString());
        assertEquals("P20000001", bike.get("positionerCode").getAsString());
    }

    @Test
    public void aMissingCodeIsRefusedBeforeAnyRequest() throws Exception {
        CheckBikeActivity host = open(CheckBikeActivity.class);
        CreateCheckBikeFragment form = (CreateCheckBikeFragment) host.getChildFragmentManager().findFragmentById(R.id.fg);
        int orders = server.orders().size();
        click(form.getBinding().btCommit);
        // An empty code is refused with a toast. The order count checked at the end shows no
        // request was sent.
        assertEquals("请输入车辆编码", ShadowToast.getTextOfLatestToast());

        AddBikeActivity page = open(AddBikeActivity.class);
        TestBackend.waitFor(() -> ResourceExtensionsKt.getData(page.getAddBikeViewModel().getBikeTypes()) != null);
        RecyclerView rows = page.getBinding().vLayout;
        layout(rows);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        // A type is picked but no code is entered, so the commit is refused with a toast. The
        // unchanged order and bike counts show that neither form reached the server.
        pickInDialog(page, 0);
        int bikes = server.bikes().size();
        click(page.getBinding().btCommit);
        assertEquals("请输入或扫描系统编码", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.orders().size());
        assertEquals(bikes, server.bikes().size());
    }
}
