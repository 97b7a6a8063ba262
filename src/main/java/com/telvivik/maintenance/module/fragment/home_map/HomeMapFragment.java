/*
 * Shows nearby bikes as markers on an embedded map, reloads them on a ten-second timer and on
 * demand, and asks for location and storage permissions through a dialog. Map callbacks drive the
 * flow: onMapLoaded sets mapLoaded, checks permissions and draws any bikes already loaded, while
 * the first onLocationChanged starts the first load. Each successful list then reaches onNearBikes
 * through NearBikesCallback and is redrawn by addBikeMarkers. A value on the view model's battery
 * LiveData switches the map to one zoomed, locked marker and saves the camera, and a null value
 * restores it. Permission state lives in permissionDialog and mapReset, which CancelDialogClick
 * and SettingsNavigator also change.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.lorreria.maplibrary.map.IMapFragment;
import com.telvivik.maintenance.bean.response.NearBikeBean;
import com.telvivik.maintenance.databinding.FragmentHomeMapBinding;
import com.telvivik.maintenance.module.activity.main.BaseMainFragment;
import com.telvivik.maintenance.module.activity.main.MainViewModel;
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;
import com.telvivik.maintenance.module.fragment.bike_detail.BikeDetailFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.map.MapController;
import app.map.MapController.MapListener;
import app.map.MapController.MapPoint;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.livedata.ResourceExtensionsKt;
import app.permission.PermissionUtilKt;
import app.ui.util.ResourceKt;
import app.ui.util.SpanBean;
import app.delegate.ViewModelDelegate;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class HomeMapFragment extends BaseMainFragment<FragmentHomeMapBinding> implements MapListener {

    public static final class Companion {
        public Companion() {
        }

        /**
         * 根据{@link NearBikeBean}生成一个原位坐标信息
         *
         * @param pointBean 位置点
         */
        public final MapPoint createMarker(@NonNull NearBikeBean.PointBean pointBean,
                                           @NonNull NearBikeBean bean) {
            // The point's y is passed first and its x second. The bean goes in the tag so
            // onMarkerClick can open its details, and the z-index is the value getBatteryIconRes
            // returns for the bike's electricity.
            MapPoint mapPoint = new MapPoint(pointBean.getY(), pointBean.getX());
            mapPoint.setTag(bean);
            mapPoint.setZIndex(HomeMapViewModel.Companion.getBatteryIconRes(bean.getElectricity()));
            return mapPoint;
        }
    }

    /**
     * Timer task that forces a reload of nearby bikes. A java.util.Timer runs it on the timer's
     * own thread, not the main thread.
     */
    public static final class RefreshTask extends TimerTask {

        public final HomeMapViewModel viewModel;

        public RefreshTask(@NonNull HomeMapViewModel homeMapViewModel) {
            viewModel = homeMapViewModel;
        }

        @Override
        public void run() {
            viewModel.loadNearBikes(true);
        }

    }

    /**
     * Resolved once, on first use, from the child fragment with id fgMap. checkNotNull throws if
     * that fragment is not there yet, so the first access must come after the layout has added it.
     */
    @NonNull
    public final Lazy<IMapFragment> mapFragment = LazyKt.lazy(
            new Function0<IMapFragment>() {

                @Override
                public @NonNull IMapFragment invoke() {
                    Fragment fragment = ViewExtFunKt.findFragmentById(
                            HomeMapFragment.this.getChildFragmentManager(), R.id.fgMap);
                    Intrinsics.checkNotNull(fragment);
                    return (IMapFragment) fragment;
                }

            }
    );

    /**
     * Set after the first onLocationChanged so the initial load and weather request happen once.
     */
    public boolean initialLocationHandled;
    /**
     * Set by onMapLoaded; addBikeMarkers and checkPermissions return without doing anything until
     * it is true.
     */
    public boolean mapLoaded;
    /**
     * Makes only the first bike list fit the camera to the markers, so later lists keep the user's
     * current view.
     */
    public boolean hasZoomedToNearBikes;
    /**
     * The permission dialog currently shown. It is assigned when the dialog's content is built and
     * cleared by every path that dismisses the dialog.
     */
    @Nullable
    public DialogFragment permissionDialog;
    /**
     * Ensures that closePermissionDialog calls resetMap at most once per fragment instance.
     */
    public boolean mapReset;
    @Nullable
    public RefreshTask refreshTask;
    /**
     * Replaced in onPageCreated and cancelled and nulled in onDestroy.
     */
    @Nullable
    private Timer refreshTimer;
    /**
     * Camera state saved when a single marker is selected. A non-null value means the map is
     * locked on that selection and must be restored later.
     */
    @Nullable
    public Object savedCameraPosition;

    /**
     * Property descriptor passed as the key to the view model delegate in getHomeMapViewModel.
     */
    public static final KProperty<Object>[] kProperties;

    static {
        kProperties = new KProperty[1];
        kProperties[0] = Reflection.property1(
                new PropertyReference1Impl(HomeMapFragment.class, "homeMapViewModel",
                        "getHomeMapViewModel()Lcom/telvivik/maintenance/module/fragment/home_map/HomeMapViewModel;", 0)
        );
    }

    /**
     * The owner lambda supplies the hosting AppCompatActivity, not this fragment, as the
     * ViewModelStoreOwner.
     */
    @NonNull
    public final ViewModelDelegate<HomeMapViewModel> homeMapViewModelDelegate =
            new ViewModelDelegate<>(HomeMapViewModel.class, null, new Function0<ViewModelStoreOwner>() {
                @Override
                public @Nullable ViewModelStoreOwner invoke() {
                    return LiveDataObserverKt.findAppCompatActivity(HomeMapFragment.this);
                }
            });

    @NonNull
    public final HomeMapViewModel getHomeMapViewModel() {
        KProperty<Object> kProperty = kProperties[0];
        return homeMapViewModelDelegate.getValue(this, kProperty);
    }

    @NonNull
    public static final Companion Companion = new Companion();

    /**
     * The keys are the permissions that are checked and requested, and the values are the labels
     * shown for each missing one. Being a LinkedHashMap, it keeps the checking order fixed.
     */
    public final LinkedHashMap<String, String> permissionDescriptions = MapsKt.linkedMapOf(
            TuplesKt.to(Manifest.permission.ACCESS_FINE_LOCATION, "网络定位权限"),
            TuplesKt.to(Manifest.permission.WRITE_EXTERNAL_STORAGE, "设备存储权限")
    );

    @Override
    public void onMapStatusChange() {
        MapListener.DefaultImpls.onMapStatusChange(this);
    }

    public final IMapFragment getMapFragment() {
        return mapFragment.getValue();
    }

    @Override
    public void onPageCreated(@Nullable Bundle bundle) {
        super.onPageCreated(bundle);
        // A new task is bound to the current view model each time the page is created.
        refreshTask = new RefreshTask(getHomeMapViewModel());
        //每10秒刷新一次附近车辆
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // The first run is immediate (new Date()), and later runs follow every 10 * 1000 = 10,000
        // ms.
        refreshTimer.schedule(refreshTask, new Date(), 10 * 1000);
        final HomeMapFragment fragment = this;
        // Tapping the overlay view re-runs the permission check and shows the dialog whenever
        // checkPermission returns a non-null list.
        getBinding().view.setOnClickListener(v -> {
            AppCompatActivity appCompatActivity = LiveDataObserverKt.findAppCompatActivity(fragment);
            if (null == appCompatActivity) return;
            List<String> denyList = PermissionUtilKt.checkPermission(appCompatActivity,
                    CollectionsKt.toList(permissionDescriptions.keySet()));
            if (null != denyList) {
                showPermissionDialog(denyList, getBinding().view);
            }
        });
        initMap();
    }

    public final void initMap() {
        IMapFragment mapFragment = getMapFragment();
        if (mapFragment == null) return;
        // Installs the shared options provider and registers this fragment for load, location,
        // click and marker callbacks.
        mapFragment.setMapStateProvider(MapOptionsProvider.INSTANCE);
        mapFragment.addListener(this);
    }

    // The page-bar flag: the map inside the home tab and the search page, so it has no bar of its own
    @Override
    public boolean isEmptyEnabled() {
        return false;
    }

    @NonNull
    @Override
    public List<View> getChildViews() {
        // ivRefresh is the only child view, and onSingleClick matches against it to force a
        // reload.
        return CollectionsKt.listOf(getBinding().ivRefresh);
    }

    @Override
    public void onSingleClick(@NonNull View view) {
        super.onSingleClick(view);
        if (Intrinsics.areEqual(view, getBinding().ivRefresh)) {
            getHomeMapViewModel().loadNearBikes(true);
        }
    }

    @Override
    public void onMapLoaded() {
        MapListener.DefaultImpls.onMapLoaded(this);
        mapLoaded = true;
        // Permissions are checked here because checkPermissions ignores any call made before the
        // map is loaded.
        checkPermissions();
        // Bikes that arrived before the map finished loading were skipped by addBikeMarkers.
        // Replaying the current success data draws them now.
        if (ResourceExtensionsKt.isSuccess(getHomeMapViewModel().getNearBikes())) {
            List<NearBikeBean> bikes = ResourceExtensionsKt.getData(getHomeMapViewModel().getNearBikes());
            Intrinsics.checkNotNull(bikes);
            onNearBikes(bikes);
        }
    }

    @Override
    public void onLocationChanged(@NonNull MapPoint mapPoint) {
        MapListener.DefaultImpls.onLocationChanged(this, mapPoint);
        // Every location fix updates the shared point in MainViewModel, but only the first fix
        // loads bikes and weather.
        MainViewModel.Companion.setPoint(mapPoint);
        if (!initialLocationHandled) {
            // The first load passes false, whereas the timer and the refresh button pass true.
            getHomeMapViewModel().loadNearBikes(false);
            initialLocationHandled = true;
            MainViewModel.Companion.loadWeather(mapPoint);
        }
    }

    @NonNull
    @Override
    public List<ObserverWrapper> collectBindings() {
        final HomeMapFragment fragment = this;
        // The success observer feeds each loaded list to onNearBikes through NearBikesCallback.
        // The battery observer forwards every value, null included, to onSelectedMarkerChanged.
        return CollectionsKt.listOf(new ObserverWrapper[]{LiveDataObserverKt.wrapSuccessObserver(
                getHomeMapViewModel().getNearBikes(), new NearBikesCallback(this)
        ), LiveDataObserverKt.wrapObserver(
                getHomeMapViewModel().getBatteryLiveData(), o -> fragment.onSelectedMarkerChanged(o))});
    }

    public final void onSelectedMarkerChanged(@Nullable Resource<MapPoint> resourceData) {
        MapPoint mapPoint = resourceData == null ? null : resourceData.getData();
        // Null data means the selection was cleared. Without a saved camera there is nothing to
        // undo.
        if (mapPoint == null) {
            if (savedCameraPosition == null) return;
            getMapFragment().setMapEnabled(true);
            getMapFragment().setMapView(savedCameraPosition);
            savedCameraPosition = null;
            // Selecting a marker cleared the bike markers, so restoring redraws the last loaded
            // bikes without zooming.
            List<NearBikeBean> data = ResourceExtensionsKt.getData(getHomeMapViewModel().getNearBikes());
            if (null != data) {
                addBikeMarkers(data, false);
            }
        } else {
            // The camera is saved only when nothing is saved yet. For example, select A and camera
            // X is saved; select B and X is kept; a null value then restores X.
            if (savedCameraPosition == null) {
                savedCameraPosition = getMapFragment().getMapView();
            }
            // Locks the map, removes the bike markers and zooms to level 16.5 on the single
            // selected point.
            getMapFragment().setMapEnabled(false);
            getMapFragment().clearMap();
            getMapFragment().showMapPoint(mapPoint, 16.5F);
            getMapFragment().addMarker(mapPoint);
        }
    }

    /**
     * 展示经纬度范围内的共享电动车数据
     *
     * @param bikes 共享单车数据
     */
    public final void onNearBikes(@NonNull List<NearBikeBean> bikes) {
        if (!hasZoomedToNearBikes) {
            //第一次则需要定义视野范围
            addBikeMarkers(bikes, true);
            hasZoomedToNearBikes = true;
        } else {
            //之后仅需要更新数据，不需要变换视野范围
            addBikeMarkers(bikes, false);
        }
    }

    public final void addBikeMarkers(@NonNull List<NearBikeBean> bikes, boolean isCanZoom) {
        // Nothing is drawn until the map has loaded; onMapLoaded replays the data afterwards.
        if (!mapLoaded) return;
        List<MapPoint> latlngs = new ArrayList<>();
        // Bikes without a point are skipped.
        for (NearBikeBean bean : bikes) {
            NearBikeBean.PointBean point = bean.getPoint();
            if (null != point) {
                latlngs.add(Companion.createMarker(point, bean));
            }
        }
        // The map is cleared even when no bike has a point, so an empty list removes all markers.
        getMapFragment().clearMap();
        if (!latlngs.isEmpty()) {
            // isCanZoom decides whether the camera fits the points. Two of the other arguments are
            // dp values converted to pixels.
            MapController.DefaultImpls.setMapPoints$default(getMapFragment(), latlngs, isCanZoom, false, null,
                    null, null, ViewExtFunKt.dpToPxInt(104),
                    ViewExtFunKt.dpToPxInt(64), 60, null);
        }
    }

    @Override
    public void onMapClick(@NonNull MapPoint mapPoint) {
        MapListener.DefaultImpls.onMapClick(this, mapPoint);
    }

    @Override
    public void onMarkerClick(@NonNull MapPoint mapPoint) {
        MapListener.DefaultImpls.onMarkerClick(this, mapPoint);
        // Only markers whose tag is a NearBikeBean, as set by createMarker, open the bike detail
        // page, which gets the bike's sysCode and the bean.
        Object tag = mapPoint.getTag();
        NearBikeBean it = tag instanceof NearBikeBean ? (NearBikeBean) tag : null;
        if (null != it) {
            BikeDetailFragment.Companion.show(
                    LiveDataObserverKt.findAppCompatActivity(this),
                    it.getSysCode(), it, 0);
        }
    }

    public final void resetMap() {
        getMapFragment().startLocation();
    }

    public final void closePermissionDialog() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
        // The first close also restarts locating through resetMap; every later close only
        // dismisses.
        if (mapReset) return;
        mapReset = true;
        resetMap();
    }

    public final void checkPermissions() {
        // This is called from onMapLoaded and onResume, so coming back from the settings screen
        // checks the grants again.
        if (!mapLoaded) return;
        AppCompatActivity appCompatActivity = LiveDataObserverKt.findAppCompatActivity(this);
        if (appCompatActivity == null) return;
        List<String> denyList = PermissionUtilKt.checkPermission(appCompatActivity,
                CollectionsKt.toList(permissionDescriptions.keySet()));
        // A null or empty list ends the check: the dialog closes and the overlay view is hidden.
        if (null == denyList || denyList.isEmpty()) {
            closePermissionDialog();
            getBinding().view.setVisibility(View.GONE);
        } else {
            showPermissionDialog(denyList, getBinding().view);
        }
    }

    public final void showPermissionDialog(@NonNull List<String> denyList, @NonNull View view) {
        // Any dialog already shown is dismissed first, so permissionDialog tracks only one dialog.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
        SimpleTextMessageDialog.Companion.show(LiveDataObserverKt.findAppCompatActivity(this), new Function1<SimpleTextMessageDialog, Unit>() {

            @Override
            public Unit invoke(@NonNull SimpleTextMessageDialog dialog) {
                // The dialog is tracked only once this content callback runs.
                permissionDialog = dialog;
                // The first span holds the app name and a heading line. One line follows for each
                // missing permission, using its label from permissionDescriptions.
                List<SpanBean> spans = CollectionsKt.mutableListOf(new SpanBean[]{
                        new SpanBean(ResourceKt.getResString(dialog, com.pay.library.R.string.app_name) + "需要您的以下权限\n",
                                null, null, null, null, null, null, null, null, null, null, 2046, null)
                });
                for (String denyOne : denyList) {
                    spans.add(new SpanBean(Intrinsics.stringPlus(permissionDescriptions.get(denyOne), "\n"),
                            null, null, null, 1, null, null, null, null, null, null, 2030, null));
                }
                dialog.setTextSpans(spans);
                dialog.setOkText("去授权");
                // The dialog is not cancelable, so it closes only through its OK or cancel
                // handlers or through a later check.
                dialog.setCancelable(false);
                // OK requests the missing permissions; cancel only dismisses the dialog.
                dialog.setOkClickListener(new RequestPermissionClick(dialog, denyList, HomeMapFragment.this, view));
                dialog.setCancelText("取消");
                dialog.setCancelClickListener(new CancelDialogClick(HomeMapFragment.this, dialog));
                return Unit.INSTANCE;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checking again on every resume lets permissions granted elsewhere hide the dialog and
        // the overlay.
        checkPermissions();
    }

    public final void moveToMarker(@Nullable MapPoint mapPoint) {
        // Any active single-marker selection is cleared first, which restores the bike markers,
        // and then the camera moves to the point at level 16.5.
        cancelPendingSelection();
        if (mapPoint != null) {
            getMapFragment().showMapPoint(mapPoint, 16.5F);
        }
    }

    public final void cancelPendingSelection() {
        if (savedCameraPosition != null) {
            // Setting the battery LiveData to null makes onSelectedMarkerChanged restore the saved
            // camera. With nothing saved, no value is set.
            ResourceExtensionsKt.setValueSafely(getHomeMapViewModel().getBatteryLiveData(), null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the refresh task and the timer so that no reload runs after the fragment is
        // destroyed.
        if (refreshTask != null) {
            refreshTask.cancel();
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

}
