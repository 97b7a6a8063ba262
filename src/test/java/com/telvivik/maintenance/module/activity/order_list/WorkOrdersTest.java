/*
 * Exercises work orders end to end against the BackendServer after TestBackend signs in. It covers
 * filtered and paged order lists, taking an order from the grab list through HomeOrderViewModel,
 * taking one by typing its code into the scan page, and dealing an order with a description and a
 * camera photo. Screens are built from the intents the app records as started, and results are
 * passed back by hand with receiveResult. Each check either waits on the rendered TextView texts
 * or reads the order's state back from the server.
 */
package com.telvivik.maintenance.module.activity.order_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitec.base.library.FragmentContainerActivity;
import com.google.gson.JsonObject;
import com.telvivik.maintenance.App;
import com.telvivik.maintenance.bean.response.HomeOrderListBean;
import com.telvivik.maintenance.module.activity.qrcode.QrCodeActivity;
import com.telvivik.maintenance.module.fragment.home_order.HomeOrderViewModel;
import com.telvivik.maintenance.module.fragment.order_list.OrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.livedata.Resource;
import app.maintenance.api.RepairerApiImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import com.telvivik.maintenance.TestBackend;
import standin.backend.BackendServer;

/** Work orders against the backend stand-in: grab list, order lists, scan to take. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class WorkOrdersTest {

    /**
     * Refreshed before every test; the assertions read order states from it.
     */
    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.server();
        TestBackend.signIn();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        TestBackend.waitFor(done);
    }

    private static void click(View view) {
        // Zeroes the shared last-click time so this click is not dropped for coming too soon after
        // the previous one.
        app.mvvm.ui.SafeClickListener.ClickTimer.lastClickTime = 0;
        view.performClick();
        // Runs what the click posted to the main looper before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects text depth-first, taking a TextView's own text before any children's, so the list
     * follows the view tree.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static List<String> texts(View view) {
        // Laid out tall enough for every row to be bound, so the texts of all loaded orders are read.
        if (view instanceof RecyclerView) {
            // Exact 1080 by 4000 pixel specs force a layout tall enough to bind every loaded row;
            // each call lays the list out again.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        List<String> out = new ArrayList<>();
        texts(view, out);
        return out;
    }

    /**
     * A home-screen button action, such as a Launcher method reference, that starts an activity
     * from the one it is given.
     */
    private interface Launch {
        void launch(AppCompatActivity activity);
    }

    /** Opens an order list the way the home buttons do. */
    private static OrderListActivity openList(Launch launch) {
        // A bare AppCompatActivity acts as the caller; only the intent it records is used.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        launch.launch(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        FragmentContainerActivity activity =
                Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list page is the container's first fragment.
        return (OrderListActivity) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static RecyclerView rows(OrderListActivity page) {
        // The OrderListFragment placed in fgOrderList; its binding root is the RecyclerView
        // itself.
        Fragment list = page.getChildFragmentManager().findFragmentById(page.getBinding().fgOrderList.getId());
        return ((OrderListFragment) list).getBinding().getRoot();
    }

    private static List<String> grabList(HomeOrderViewModel viewModel) throws Exception {
        // Fetches the grab list, then waits until the flow holds a resource with status 2 before
        // reading its data into order ids.
        viewModel.fetchHomeOrderList(false, false, false);
        waitFor(() -> {
            Resource<List<HomeOrderListBean>> r = viewModel.getOrderListFlow().getValue();
            return r != null && r.getStatus() == 2;
        });
        List<String> ids = new ArrayList<>();
        for (HomeOrderListBean o : viewModel.getOrderListFlow().getValue().getData()) ids.add(o.getOrderId());
        return ids;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void anOrderListFilteredByTypeAndStatusShowsOnlyMatchingOrders() throws Exception {
        OrderListActivity page = openList(OrderListActivity.Launcher::launchOrderList);
        RecyclerView list = rows(page);
        // On a phone each chip list is one row above the dates, and the orders take the rest of the screen.
        View screen = page.getBinding().getRoot();
        // On a 360dp-wide screen the orders fill more than half the page, and the start date sits
        // above the end date.
        assertTrue(list.getHeight() > screen.getHeight() / 2);
        assertTrue(page.getBinding().tvStartDate.getTop() < page.getBinding().tvEndDate.getTop());
        android.graphics.Rect waitDeal = new android.graphics.Rect();
        // The fifth status chip must be fully visible, meaning its visible rectangle is as tall as
        // the chip.
        assertTrue(page.getBinding().rcvStatus.getChildAt(4).getGlobalVisibleRect(waitDeal));
        assertEquals(page.getBinding().rcvStatus.getChildAt(4).getHeight(), waitDeal.height());
        // The unfiltered list has loaded once 车牌松动 shows.
        waitFor(() -> texts(list).contains("车牌松动"));
        // 维修 (type 1) among the type chips, 审核拒绝 (status 50) among the status chips
        TestBackend.tap(page.getBinding().rcvCat.getChildAt(2));
        TestBackend.tap(page.getBinding().rcvStatus.getChildAt(2));
        // The filter has applied once 刹车异响 is the only one of these three descriptions left.
        waitFor(() -> !texts(list).contains("车牌松动") && texts(list).contains("刹车异响") && !texts(list).contains("尾灯不亮"));

        List<String> shown = texts(list);
        assertTrue(shown.contains("刹车异响"));
        assertFalse(shown.contains("尾灯不亮"));
        assertFalse(shown.contains("车牌松动"));
        assertFalse(shown.contains("摆车"));
    }

    @Test
    public void pagingToTheEndOfAnOrderListShowsEachOrderOnce() throws Exception {
        OrderListActivity page = openList(OrderListActivity.Launcher::launchOrderList);
        RecyclerView list = rows(page);
        // Waits for the footer text 已加载完所有数据, which the test treats as the last page having
        // loaded.
        waitFor(() -> texts(list).contains("已加载完所有数据"));
        List<String> shown = texts(list);
        for (String desc : new String[]{"尾灯不亮", "车牌松动", "刹车异响"}) {
            // Each description must appear exactly once; a page loaded twice would show it twice.
            assertEquals(desc, 1, java.util.Collections.frequency(shown, desc));
        }
    }

    @Test
    public void aGrabbedOrderLeavesTheGrabListAndAppearsUnderItsStatus() throws Exception {
        // The deposit is paid here, unlike the home-tab test, where grabbing without it brings up
        // the deposit dialog.
        TestBackend.payDeposit();
        HomeOrderViewModel viewModel = new HomeOrderViewModel();
        // Order 1 must be on the grab list at the start for its later absence to show anything.
        assertTrue(grabList(viewModel).contains("1"));

        viewModel.takeOrder("1");
        // Waits for the take to finish, with the check flow at status 2, before reading the
        // server.
        waitFor(() -> viewModel.getCheckFlow().getValue() != null && viewModel.getCheckFlow().getValue().getStatus() == 2);
        // The server now has order 1 at status 20, and a fresh fetch no longer lists it.
        assertEquals(20, server.order("1").get("status").getAsInt());
        assertFalse(grabList(viewModel).contains("1"));

        OrderListActivity page = openList(OrderListActivity.Launcher::launchWaitDeal);
        RecyclerView list = rows(page);
        waitFor(() -> texts(list).contains("前刹失灵"));
        assertTrue(texts(list).contains("前刹失灵"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aScannedCodeTakesItsOrderAndOpensItsDetail() throws Exception {
        TestBackend.payDeposit();
        Application app = RuntimeEnvironment.getApplication();
        // Starts MainActivity inside the container, then builds the container from the intent that
        // start recorded.
        FragmentContainerActivity.start(app, com.telvivik.maintenance.module.activity.main.MainActivity.class);
        FragmentContainerActivity main = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        click(main.findViewById(com.thinker.radishsaas_android_maintance.zzx.R.id.scanBarcode));
        // The scan button starts the QR page for a result; the same intent is passed to
        // receiveResult later.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, scan).setup().get();
        // Binds ActivityQrCodeBinding to the first child of the content frame to reach the code
        // field and the button.
        com.telvivik.maintenance.databinding.ActivityQrCodeBinding b = com.telvivik.maintenance.databinding.ActivityQrCodeBinding
                .bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        b.etCode.setText("10000003");
        click(b.btCommit);
        // The page finishes once the take has gone through.
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        // The result carries from=9999 and the taken order's id, 2, and the server now has order 2
        // at status 20.
        assertEquals(9999, result.getIntExtra("from", 0));
        assertEquals("2", result.getStringExtra("orderId"));
        assertEquals(20, server.order("2").get("status").getAsInt());

        // Delivering the QR result to main makes it start the order detail.
        shadowOf(main).receiveResult(scan, shadowOf(activity).getResultCode(), result);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(com.telvivik.maintenance.module.activity.maintain.MaintainInfoActivity.class, opened.getSerializableExtra("KEY_FRAGMENT_CLASS_NAME"));
        FragmentContainerActivity detail = Robolectric.buildActivity(FragmentContainerActivity.class, opened).setup().get();
        // MaintainInfoFragment sits one level down, inside the container's first fragment.
        com.telvivik.maintenance.module.fragment.maintain.MaintainInfoFragment info = (com.telvivik.maintenance.module.fragment.maintain.MaintainInfoFragment)
                detail.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        // Detail fields are checked only after the current order has loaded.
        waitFor(() -> info.getCurrentOrder() != null);
        assertEquals("车辆编号  10000003", info.getBinding().tvSysCode.getText().toString());
        assertEquals("月度检修", info.getBinding().tvWorkDes.getText().toString());
        assertTrue(info.getBinding().getRoot().isShown());
        // The map draws the order's marker asynchronously, so the wait is for any Marker overlay
        // on the Baidu map.
        waitFor(() -> info.getMapFragment() != null && info.getMapFragment().mapImpl.getBaiduMap().getOverlays().stream()
                .anyMatch(o -> o instanceof com.baidu.mapapi.map.Marker));
        assertTrue(info.getMapFragment().mapImpl.getBaiduMap().getOverlays().stream().anyMatch(o -> o instanceof com.baidu.mapapi.map.Marker));

        click(info.getBinding().btDealOrder);
        // The deal button opens the deal form for a result, with the order in the bundle under
        // KEY_ORDER.
        Intent form = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("2", ((HomeOrderListBean) form.getBundleExtra("KEY_FRAGMENT_BUNDLE").getSerializable("KEY_ORDER")).getOrderId());
    }

    /** A real touch (down and up dispatched to the window) on the middle of view. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void dealingAnOrderWithADescriptionAndAPhotoFromTheCameraMovesItToDone() throws Exception {
        TestBackend.payDeposit();
        // Loads order 4's detail by calling the suspend API from Java; runBlocking on the IO
        // dispatcher supplies the continuation and returns the BaseZzxBean.
        com.telvivik.maintenance.bean.response.BaseZzxBean<?> detail = (com.telvivik.maintenance.bean.response.BaseZzxBean<?>)
                BuildersKt.runBlocking(Dispatchers.getIO(),
                        (scope, continuation) -> RepairerApiImpl.instance.getWorkOrderDetail("4", continuation));
        android.os.Bundle args = new android.os.Bundle();
        // The detail's items go under KEY_ORDER, the same key the detail page uses when it opens
        // the form.
        args.putSerializable("KEY_ORDER", (HomeOrderListBean) detail.getItems());
        Application app = RuntimeEnvironment.getApplication();
        FragmentContainerActivity.start(app, com.telvivik.maintenance.module.activity.maintain.MaintainActivity.class, args);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        com.telvivik.maintenance.module.activity.maintain.MaintainActivity page =
                (com.telvivik.maintenance.module.activity.maintain.MaintainActivity) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView strip = page.getBinding().takePhotoView;
        // Before any photo is taken, the strip has a single item.
        assertEquals(1, strip.getAdapter().getItemCount());

        // The camera stand-in hands back this picture, taken upright.
        java.io.File shot = java.io.File.createTempFile("shot", ".jpg");
        // A 30 by 40 pixel JPEG, taller than it is wide.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(30, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", shot);
        System.setProperty(standin.camera.CameraActivity.IMAGE_PROPERTY, shot.getPath());
        // Granted as on a phone where the app has asked before.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Tapping the strip's first item starts the picture selector's camera activity.
        TestBackend.tap(strip.getChildAt(0));
        Intent pickerIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(com.luck.picture.lib.PictureSelectorCameraEmptyActivity.class.getName(), pickerIntent.getComponent().getClassName());
        android.app.Activity picker = Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorCameraEmptyActivity.class, pickerIntent).setup().get();
        // The selector in turn asks for a capture; its intent is copied into CameraActivity, and
        // that activity's result is passed back to the selector.
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        standin.camera.CameraActivity camera = Robolectric.buildActivity(standin.camera.CameraActivity.class, new Intent(capture.intent)).setup().get();
        shadowOf(picker).receiveResult(capture.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // A second strip item shows that the photo came back.
        waitFor(() -> strip.getAdapter().getItemCount() == 2);
        assertEquals(2, strip.getAdapter().getItemCount());

        page.getBinding().etDes.setText("更换尾灯");
        TestBackend.tap(page.getBinding().btCommit);
        waitFor(activity::isFinishing);

        JsonObject order = server.order("4");
        assertEquals(30, order.get("status").getAsInt());
        assertEquals("更换尾灯", order.get("dealRemark").getAsString());
        // The server records order 4 at status 30 with the typed remark and one image; read back,
        // the 40-pixel-tall shot arrives 1920 pixels tall.
        assertEquals(1, order.getAsJsonArray("dealImgs").size());
        // The upright shot, redrawn upright by the strip.
        assertEquals(1920, javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                server.uploadedFile(order.getAsJsonArray("dealImgs").get(0).getAsString()))).getHeight());
        // Result code 2 goes back to whatever opened this page.
        assertEquals(2, shadowOf(activity).getResultCode());
        // The list the order was opened from gets it back as 待结算.
        HomeOrderListBean handedBack = (HomeOrderListBean) shadowOf(activity).getResultIntent().getSerializableExtra("KEY_ORDER_INFO");
        assertEquals(Integer.valueOf(30), handedBack.getStatus());
        // The order handed back is at status 30 and has no remaining time.
        assertEquals(null, handedBack.getRemainingTime());
    }

    @Test
    public void anEmptyCodeIsRefused() {
        // Built without an intent; only the commit check is exercised.
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        com.telvivik.maintenance.databinding.ActivityQrCodeBinding b = com.telvivik.maintenance.databinding.ActivityQrCodeBinding
                .bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Whitespace-only input is refused: a toast asks for a vehicle code, and the page stays
        // open.
        b.etCode.setText("  ");
        click(b.btCommit);
        assertEquals("请输入或扫描车辆编号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
