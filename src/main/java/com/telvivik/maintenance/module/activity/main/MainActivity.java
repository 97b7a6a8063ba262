/*
 * Fragment for the main screen: a non-swipeable two-page pager (home and my) driven by a bottom
 * navigation bar, a scan button, and a press-twice-to-exit back handler. onPageCreated initializes
 * the map SDK and login config, restores a stored access token, makes the status bar transparent
 * and wires the pager, navigation and adapter. onResume asks MainViewModel to refresh its data,
 * and MainViewModel's integer state selects the bottom tab. A scan result carrying an order id
 * opens the maintenance detail screen. Launcher opens this fragment inside
 * FragmentContainerActivity using LaunchIntentSetter.
 */
package com.telvivik.maintenance.module.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.view.BottomNavigateView;
import com.calvitec.mvvm.widget.BaseViewPager;
import com.telvivik.maintenance.databinding.ActivityMainBinding;
import com.telvivik.maintenance.module.activity.maintain.MaintainInfoActivity;
import com.telvivik.maintenance.module.activity.qrcode.QrCodeActivity;
import com.telvivik.maintenance.module.fragment.home.HomeFragment;
import com.telvivik.maintenance.module.fragment.home_map.HomeMapViewModel;
import com.telvivik.maintenance.module.fragment.my.MyFragment;

import app.delegate.ViewModelDelegate;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.login.LoginConfig;
import app.map.MapController;
import app.mvvm.MvvmManager;
import app.oauth.OAuthHelper;
import app.pager.PagerAdapterExtKt;
import app.ui.util.UiKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

public final class MainActivity extends BaseMainFragment<ActivityMainBinding> {

    /**
     * Resolved against the hosting AppCompatActivity in the same way as mainViewModelDelegate.
     */
    public final ViewModelDelegate homeMapViewModelDelegate;

    public MainActivity() {
        homeMapViewModelDelegate = new ViewModelDelegate<>(
                HomeMapViewModel.class,
                null,
                () -> LiveDataObserverKt.findAppCompatActivity(this)
        );
    }

    /**
     * Static, so the last press time outlives this fragment instance; it starts at 0, so the first
     * back press always shows the toast.
     */
    public static long lastBackPressTime;

    /**
     * List order fixes both page and tab indices: 0 is home and 1 is my, which is what the integer
     * state values select.
     */
    public final List<HomeItem<?>> homeItems;

    public static final MainActivity.Launcher Companion = new Launcher((DefaultConstructorMarker) null);

    public static final KProperty<Object>[] homeMapViewModelProperties = (KProperty<Object>[]) (new KProperty[]
            {Reflection.property1(
                    new PropertyReference1Impl(
                            MainActivity.class,
                            "homeMapViewModel",
                            "getHomeMapViewModel()Lcom/telvivik/maintenance/module/fragment/home_map/HomeMapViewModel;",
                            0)
            )}
    );

    {
        // Instance initializer that runs before the constructor body, so homeItems is filled
        // before any lifecycle callback uses it.
        ArrayList it = new ArrayList();
        it.add(new HomeItem("首页", HomeFragment.class));
        it.add(new HomeItem("我的", MyFragment.class));
        this.homeItems = (List) it;
    }


    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);

        LoginConfig loginHelper = LoginConfig.INSTANCE;
        MapController.MapSdk.INSTANCE.initialize(MvvmManager.getApp());
        loginHelper.init(MvvmManager.getApp());
        // The stored token is reapplied only when both the token and its access token are
        // non-null; otherwise the state left by init stays.
        OAuthHelper.OAuthToken token = LoginConfig.INSTANCE.loadToken();
        if (token != null) {
            String accessToken = token.getAccessToken();
            if (accessToken != null) {
                loginHelper.updateToken(accessToken);
            }
        }

        setTransparentStatusBar(this, true);
        // With swiping off, pages change only through the bottom bar or the integer state
        // observer.
        this.getBinding().vpHome.setEnableScroll(false);
        BaseViewPager vpHome = this.getBinding().vpHome;
        // ItemFragmentFactory creates each page's fragment from its HomeItem.
        PagerAdapterExtKt.simplePagerAdapter$default(vpHome, this.homeItems, null, ItemFragmentFactory.INSTANCE, 2, null);
        BottomNavigateView bnvHome = this.getBinding().bnvHome;
        BaseViewPager vpHome1 = this.getBinding().vpHome;
        BottomNavigateView.setupWithViewPagerDefault(bnvHome, vpHome1, false, 2, null);
        // The adapter shares homeItems with the pager, so labels and pages line up by index.
        this.getBinding().bnvHome.setBottomNavigateAdapter(new BottomMenuAdapter(this.homeItems));

        this.getBinding().scanBarcode.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), QrCodeActivity.class);
            // Request code 9999 is checked again, together with the "from" extra, in
            // onActivityResult.
            MainActivity.this.startActivityForResult(intent, 9999);
        });
    }

    @Override
    public OnBackPressedCallback createBackCallback() {
        return new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                long currentTime = System.currentTimeMillis();
                // The second press exits only within 2000 ms: presses at 10000 and 11500 differ by
                // 1500, so the activity finishes; a press at 12500 after one at 10000 differs by
                // 2500, so it toasts and resets the time.
                if (currentTime - MainActivity.getLastBackPressTime() > 2000L) {
                    MainActivity.setLastBackPressTime(currentTime);
                    UiKt.toast("再点击一次退出", 0, null, 3, null);
                } else {
                    // If no AppCompatActivity is found, the press is consumed and nothing happens.
                    AppCompatActivity compatActivity = LiveDataObserverKt.findAppCompatActivity(MainActivity.this);
                    if (compatActivity != null) {
                        compatActivity.finishAfterTransition();
                    }
                }

            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the "from" extra must be 9999; a missing extra reads as 0 and
        // is ignored.
        if (requestCode == 9999 && (data != null && data.getIntExtra("from", 0) == 9999)) {
            String orderId = data == null ? null : data.getStringExtra("orderId");

            // A missing or empty order id opens nothing.
            if (orderId == null || orderId.length() == 0) {
                return;
            }
            MaintainInfoActivity.Companion.start(LiveDataObserverKt.findAppCompatActivity(this), orderId);
        }
    }

    /**
     * Passing true turns on light status bar appearance, which draws dark status bar icons over
     * the transparent bar.
     */
    public final void setTransparentStatusBar(Fragment $this$setTransparentStatusBar, boolean isBlackStatusBarTextColor) {
        Activity activity = LiveDataObserverKt.findAppCompatActivity($this$setTransparentStatusBar);
        if (activity != null) {
            Window it = activity.getWindow();
            if (it != null) {
                // Content is drawn under the system bars from here on; only the bottom is given
                // back, through the inset listener.
                WindowCompat.setDecorFitsSystemWindows(it, false);
                it.setStatusBarColor(Color.TRANSPARENT);
                WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(it, it.getDecorView());
                if (controller != null) {
                    controller.setAppearanceLightStatusBars(isBlackStatusBarTextColor);
                }

                // Top padding is left unchanged, so content stays under the transparent status
                // bar.
                ViewCompat.setOnApplyWindowInsetsListener(it.getDecorView(), applyNavigationBarInsets(it));
            }
        }
    }

    // 把导航栏高度设为decorView的底部padding
    private static OnApplyWindowInsetsListener applyNavigationBarInsets(Window $this_apply) {
        return (v, insets) -> {
            // For example, a 48 px navigation bar gives the decor view a bottom padding of 48
            // while left, top and right keep their values; the insets are passed on unchanged.
            int navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            View decorView = $this_apply.getDecorView();
            int left = decorView.getPaddingLeft();
            int top = decorView.getPaddingTop();
            int right = decorView.getPaddingRight();
            decorView.setPadding(left, top, right, navigationBarHeight);
            return insets;
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // These run on every resume, so data is refreshed after returning from other screens such
        // as the detail page.
        getMainViewModel().getHomeTopBarInfo();
        getMainViewModel().updateUserInfo();
        getMainViewModel().getMyTopBarInfo();
    }

    @Override
    public List<ObserverWrapper> collectBindings() {
        // Each success value of MainViewModel's integer state is routed to SelectCallback, letting
        // other pages switch tabs through the shared view model.
        return CollectionsKt.listOf(
                LiveDataObserverKt.wrapSuccessObserver(
                        this.getMainViewModel().getIntegerState(),
                        new SelectCallback()
                )
        );
    }

    @Override
    public List<View> getChildViews() {
        return CollectionsKt.emptyList();
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
    }

    /**
     * Converts the observed Number to an int and selects that bottom tab with the flag set to
     * true.
     */
    private final class SelectCallback extends Lambda implements Function1 {

        SelectCallback() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            select(((Number) value).intValue());
            return Unit.INSTANCE;
        }

        public final void select(int index) {
            MainActivity.this.getBinding().bnvHome.selectIndex(index, true);
        }
    }

    public static final long getLastBackPressTime() {
        return lastBackPressTime;
    }

    public static final void setLastBackPressTime(long time) {
        lastBackPressTime = time;
    }

    /**
     * A page entry pairing a tab label with the fragment class to build. equals tolerates null
     * fields, but hashCode dereferences both, so it needs a non-null name and cls.
     */
    public static final class HomeItem<T extends Fragment> {
        public final String name;
        public final Class<T> cls;

        public HomeItem(String name, Class<T> cls) {
            super();
            this.name = name;
            this.cls = cls;
        }

        public final Class<T> getCls() {
            return this.cls;
        }

        public final String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MainActivity.HomeItem)) {
                return false;
            } else {
                MainActivity.HomeItem item = (MainActivity.HomeItem) other;
                if (!Intrinsics.areEqual(this.name, item.name)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.cls, item.cls);
                }
            }
        }

        @Override
        public int hashCode() {
            return this.name.hashCode() * 31 + this.cls.hashCode();
        }

        @Override
        public String toString() {
            return "HomeItem(name=" + this.name + ", cls=" + this.cls + ")";
        }
    }

    /**
     * start does nothing for a null activity; otherwise it opens FragmentContainerActivity with
     * MainActivity's class as an extra and no bundle, since bundle is always null here.
     */
    public static final class Launcher {

        public Launcher() {
        }

        public final void start(AppCompatActivity activity) {
            Bundle bundle = null;
            if (activity == null) {
                return;
            }

            Function1 setParams = new LaunchIntentSetter(bundle);
            Intent intent = new Intent(activity, FragmentContainerActivity.class);
            setParams.invoke(intent);
            ContextCompat.startActivity(activity, intent, null);

        }

        /**
         * Constructor taking the DefaultConstructorMarker; it just delegates to the no-argument
         * one.
         */
        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }
}
