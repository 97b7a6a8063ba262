/*
 * Shows nearby bikes as map markers and makes location depend on runtime permissions. Once the
 * child map fragment reports onMapLoaded, checkPermissions runs, and it runs again on every
 * onResume. If every permission in needPermissions is granted, location starts once; otherwise a
 * non-cancelable dialog lists the missing permissions and hands off to PermissionConfirmListener,
 * SettingsResultHandler or PermissionCancelListener. The first location with positive coordinates
 * loads nearby bikes and centres the map. After that, the view model's nearBikes and battery live
 * data drive marker drawing and a single-marker focus mode. The flags mapLoaded, initialLoadDone,
 * locationCentered and permissionRequested keep each one-time step to once per fragment instance.
 */
package com.telvivik.maintenance.module.fragment.home_map;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.map.MapController.MapListener;
import app.map.MapController.MapPoint;
import app.map.MapController;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.livedata.ResourceExtensionsKt;
import app.permission.PermissionUtilKt;
import app.ui.util.ResourceKt;
import app.ui.util.SpanBean;
import app.delegate.ViewModelDelegate;

import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.lorreria.maplibrary.map.IMapFragment;
import com.telvivik.maintenance.bean.response.NearBikeBean;
import com.telvivik.maintenance.databinding.FragmentSearchMapBinding;
import com.telvivik.maintenance.module.activity.main.BaseMainFragment;
import com.telvivik.maintenance.module.activity.main.MainViewModel;
import com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog;
import com.telvivik.maintenance.module.fragment.bike_detail.BikeDetailFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class SearchMapFragment extends BaseMainFragment<FragmentSearchMapBinding> implements
        MapListener {

    /**
     * Resolved on first use from the child fragment manager by the fgMap id; checkNotNull throws
     * if that child is missing, so getMapFragment never returns null.
     */
    public final Lazy mapFragmentLazy =
            LazyKt.lazy(new Function0<IMapFragment>() {
                @Override
                public final IMapFragment invoke() {
                    Fragment fragment = ViewExtFunKt.findFragmentById(SearchMapFragment.this.getChildFragmentManager(), com.thinker.radishsaas_android_maintance.zzx.R.id.fgMap);
                    Intrinsics.checkNotNull(fragment);
                    return (IMapFragment)fragment;
                }
            });

    /**
     * One static, stateless helper turns a bike's point into a tagged marker; the
     * DefaultConstructorMarker overload only delegates to the no-argument constructor.
     */
    public static final SearchMapFragment.MarkerFactory markerFactory = new SearchMapFragment.MarkerFactory(null);
    /**
     * Resolves HomeMapViewModel with a lambda, set in the constructor, that supplies the hosting
     * AppCompatActivity as the ViewModelStoreOwner instead of this fragment.
     */
    public final ViewModelDelegate viewModelDelegate;
    /**
     * Ordered map from Android permission name to the label shown in the dialog; insertion order
     * fixes the order in which names go to checkPermission.
     */
    public final LinkedHashMap<String, String> needPermissions;
    /**
     * Property metadata passed to the delegate in getHomeMapViewModel; index 0 describes the
     * homeMapViewModel property.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SearchMapFragment.class, "homeMapViewModel", "getHomeMapViewModel()Lcom/telvivik/maintenance/module/fragment/home_map/HomeMapViewModel;", 0))};

    public final IMapFragment getMapFragment() {
        Object mapFragment = this.mapFragmentLazy.getValue();
        return (IMapFragment)mapFragment;
    }

    public final HomeMapViewModel getHomeMapViewModel() {
        HomeMapViewModel viewModel = (HomeMapViewModel)this.viewModelDelegate.getValue(this, $$delegatedProperties[0]);
        return viewModel;
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
        this.initMap();
    }

    /**
     * Installs MapOptionsFactory.INSTANCE, whose options come back enabled, and registers this
     * fragment so map load, location, click and marker callbacks reach it.
     */
    public final void initMap() {

        IMapFragment mapFragment = this.getMapFragment();
        if (mapFragment != null) {
            mapFragment.setMapStateProvider(MapOptionsFactory.INSTANCE);
            mapFragment.addListener((MapListener)this);
        }
    }

    @Override
    public List<View> getChildViews() {

        // The refresh icon is the only view returned, which matches the single branch in
        // onSingleClick.
        return CollectionsKt.listOf(this.getBinding().ivRefresh);
    }

    @Override
    public void onSingleClick(View view) {

        super.onSingleClick(view);
        if (Intrinsics.areEqual(view, this.getBinding().ivRefresh)) {
            // Reloads with true, the same argument used for the first load in onLocationChanged.
            getHomeMapViewModel().loadNearBikes(true);
        }

    }

    /**
     * initialLoadDone lets only the first drawn batch zoom the map; mapLoaded guards
     * checkPermissions and addBikeMarkers, which both do nothing while it is false.
     */
    public boolean initialLoadDone;
    public boolean mapLoaded;

    @Override
    public void onMapLoaded() {
        MapListener.DefaultImpls.onMapLoaded(this);
        // Set before checkPermissions and onNearBikes, because both of them return early while it
        // is false.
        SearchMapFragment.this.mapLoaded = true;
        SearchMapFragment.this.checkPermissions();
        // A bike list that arrived before the map loaded was skipped by addBikeMarkers, so a
        // successful cached result is drawn now.
        if (ResourceExtensionsKt.isSuccess(getHomeMapViewModel().getNearBikes())) {

            Object nearBikes = ResourceExtensionsKt.getData(getHomeMapViewModel().getNearBikes());
            Intrinsics.checkNotNull(nearBikes);
            SearchMapFragment.this.onNearBikes((List) nearBikes);
        }

    }


    /**
     * Set on the first location with positive coordinates; later fixes still update
     * MainViewModel's point but neither reload bikes nor move the camera.
     */
    public boolean locationCentered;

    @Override
    public void onLocationChanged(MapPoint point) {
        MapListener.DefaultImpls.onLocationChanged(this, point);
        // Stored for every callback, including points that the coordinate check below rejects.
        MainViewModel.Companion.setPoint(point);
        // Rejects a point when either coordinate is zero or negative; for example, a (0.0, 0.0)
        // fix is ignored here.
        if (!(point.getLongitude() <= (double)0.0F) && !(point.getLatitude() <= (double)0.0F)) {
            // Centre the map only on the first valid location
            if (!SearchMapFragment.this.locationCentered) {
                SearchMapFragment.this.locationCentered = true;
                getHomeMapViewModel().loadNearBikes(true);
                // Builds a fresh MapPoint from just the two coordinates before moving the map to
                // it at 16.5.
                MapPoint marker = new MapPoint(point.getLatitude(), point.getLongitude());
                getMapFragment().showMapPoint(marker, 16.5F);
            }

        }
    }

    @Override
    public List<ObserverWrapper> collectBindings() {
        final SearchMapFragment fragment = this;
        // Two observers: nearBikes goes through wrapSuccessObserver to NearBikesCallback, and the
        // battery live data goes through wrapObserver straight into updateSelectedMarker.
        return CollectionsKt.listOf(new ObserverWrapper[]{LiveDataObserverKt.wrapSuccessObserver(getHomeMapViewModel().getNearBikes(), new NearBikesCallback(this)), LiveDataObserverKt.wrapObserver(getHomeMapViewModel().getBatteryLiveData(), data -> fragment.updateSelectedMarker(data))});
    }

    /**
     * Holds the map view captured when focus mode starts and is restored when it ends; null means
     * focus mode is not active.
     */
    public Object savedMarker;

    public final void updateSelectedMarker(Resource<MapPoint> data) {


        // A null resource and a resource with null data both mean no marker is selected.
        MapPoint marker = data == null ? null : (MapPoint)data.getData();
        if (marker == null) {
            // Leaving focus mode does anything only if a view was saved, so repeated null updates
            // are ignored.
            if (this.savedMarker != null) {
                this.getMapFragment().setMapEnabled(true);
                this.getMapFragment().setMapView(this.savedMarker);
                this.savedMarker = null;
                // Entering focus mode cleared the bike markers, so the current list is redrawn
                // without zooming, which keeps the restored camera.
                List<NearBikeBean> it = (List)ResourceExtensionsKt.getData(getHomeMapViewModel().getNearBikes());
                if (it != null) {
                    this.addBikeMarkers(it, false);
                }
            }
        } else {
            // The view is saved only on the first focus, so moving between selected markers still
            // restores the view from before the first one.
            if (this.savedMarker == null) {
                this.savedMarker = this.getMapFragment().getMapView();
            }

            // Locks the map, removes every marker and leaves only the selected point, shown at
            // 16.5.
            this.getMapFragment().setMapEnabled(false);
            this.getMapFragment().clearMap();
            this.getMapFragment().showMapPoint(marker, 16.5F);
            this.getMapFragment().addMarker(marker);
        }

    }

    /**
     * Only the first batch after creation may zoom to fit. The flag is set even when
     * addBikeMarkers returned early because mapLoaded was false, so the later replay from
     * onMapLoaded does not zoom.
     */
    public final void onNearBikes(List<NearBikeBean> items) {
        if (!this.initialLoadDone) {
            this.addBikeMarkers(items, true);
            this.initialLoadDone = true;
        } else {
            this.addBikeMarkers(items, false);
        }

    }

    public final void addBikeMarkers(List<NearBikeBean> items, boolean isCanZoom) {
        // Nothing is drawn before onMapLoaded; that callback replays the cached list.
        if (this.mapLoaded) {
            List latlngs = new ArrayList();

            for (NearBikeBean item : items) {
                NearBikeBean.PointBean it = item.getPoint();
                // Bikes without a point are skipped; if none remain, setMapPoints is not called
                // and the map is left unchanged.
                if (it == null) {
                    continue;
                }
                latlngs.add(markerFactory.createMarker(it, item));
            }

            if (!latlngs.isEmpty()) {
                // 60 leaves the fourth to seventh arguments at their defaults
                MapController.DefaultImpls.setMapPoints$default(this.getMapFragment(), latlngs, isCanZoom, false, null, null, null, ViewExtFunKt.dpToPxInt(104), ViewExtFunKt.dpToPxInt(64), 60, null);
            }
        }
    }

    @Override
    public void onMapClick(MapPoint marker) {
        MapListener.DefaultImpls.onMapClick(this, marker);
    }

    @Override
    public void onMarkerClick(MapPoint marker) {

        MapListener.DefaultImpls.onMarkerClick(this, marker);
        // Only markers tagged with a NearBikeBean, which createMarker sets, open the bike detail
        // screen; any other tag or no tag is ignored.
        Object tag = marker.getTag();

        if (tag != null) {
            NearBikeBean bean = tag instanceof NearBikeBean ? (NearBikeBean) tag : null;
            if (bean != null) {
                BikeDetailFragment.Companion companion = BikeDetailFragment.Companion;
                AppCompatActivity activity = LiveDataObserverKt.findAppCompatActivity((Fragment) this);
                String sysCode = bean.getSysCode();
                // Throws before show is reached if the bean has no sysCode.
                Intrinsics.checkNotNullExpressionValue(sysCode, "it.sysCode");
                // 0 is the default type
                companion.show(activity, sysCode, bean, 0);
            }
        }

    }



    public static final class MarkerFactory {

        public MarkerFactory() {
        }

        public MarkerFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final MapPoint createMarker(NearBikeBean.PointBean pointBean, NearBikeBean bean) {
            Intrinsics.checkNotNullParameter(pointBean, "pointBean");
            Intrinsics.checkNotNullParameter(bean, "bean");
            // MapPoint takes latitude first, as in onLocationChanged, so y becomes latitude and x
            // longitude: x=120.1, y=30.2 gives latitude 30.2, longitude 120.1.
            MapPoint mapPoint = new MapPoint(pointBean.getY(), pointBean.getX());
            // onMarkerClick reads this tag back to open the bike detail screen.
            mapPoint.setTag(bean);
            // The z-index slot carries getBatteryIconRes of the bike's electricity value.
            mapPoint.setZIndex(HomeMapViewModel.Companion.getBatteryIconRes(bean.getElectricity()));
            return mapPoint;
        }
    }

    public final void startLocating() {
        getMapFragment().startLocation();
    }

    /**
     * permissionRequested keeps startLocating to one call even though checkPermissions repeats on
     * each resume; permissionDialog is the permission dialog now showing, or null.
     */
    public boolean permissionRequested;
    public DialogFragment permissionDialog;

    /**
     * Static pass-throughs that the listener classes and the local dialog initializer use to read,
     * set or call members of a given fragment.
     */
    public static final LinkedHashMap access$getNeedPermissions(SearchMapFragment $this) {
        return $this.needPermissions;
    }

    public static final void access$callOnAllPermissionsGranted(SearchMapFragment $this) {
        $this.onAllPermissionsGranted();
    }

    public static final void access$onNearBikes(SearchMapFragment $this, List items) {
        $this.onNearBikes(items);
    }

    public static final void access$setPermissionDialog(SearchMapFragment $this, DialogFragment dialog) {
        $this.permissionDialog = dialog;
    }

    public final void onAllPermissionsGranted() {
        // Closes a permission dialog that is still showing when the grant is detected.
        if (this.permissionDialog != null) {
            DialogFragment dialog = this.permissionDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        this.permissionDialog = null;
        // Guarded so that later resumes, which run checkPermissions again, do not restart
        // location.
        if (!this.permissionRequested) {
            this.permissionRequested = true;
            this.startLocating();
        }

    }

    public final void checkPermissions() {
        // Returns until the map has loaded; onMapLoaded makes the first real call, and onResume
        // makes the later ones.
        if (!this.mapLoaded) {
            return;
        }

        AppCompatActivity ctx = LiveDataObserverKt.findAppCompatActivity((Fragment)this);
        // If no AppCompatActivity is found for this fragment, the check is skipped.
        if (ctx == null) {
            return;
        }

        List<String> permissions = CollectionsKt.toList(this.needPermissions.keySet());
        List<String> denyList = PermissionUtilKt.checkPermission(ctx, permissions);
        // A null deny list and an empty one both count as all granted.
        boolean allGranted = denyList == null || denyList.isEmpty();
        if (allGranted) {
            this.onAllPermissionsGranted();
        } else {
            this.showPermissionDialog(denyList);
        }
    }

    public final void showPermissionDialog(List<String> denyList) {
        // Any earlier dialog is dismissed and forgotten, so at most one permission dialog is
        // tracked at a time.
        DialogFragment dialog = this.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.permissionDialog = null;

        // Configures the dialog that SimpleTextMessageDialog.Companion.show creates. It records
        // the dialog, builds a header span with the app name plus one span per denied permission
        // labelled from needPermissions, sets both buttons and makes the dialog non-cancelable so
        // one button must be chosen.
        class PermissionDialogInitializer extends Lambda implements Function1 {
            PermissionDialogInitializer() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                initialize((SimpleTextMessageDialog)o);
                return Unit.INSTANCE;
            }

            public final void initialize(SimpleTextMessageDialog $this$simpleTextMessageDialog) {
                Intrinsics.checkNotNullParameter($this$simpleTextMessageDialog, "$this$simpleTextMessageDialog");
                // Recorded first so the cancel, settings and all-granted paths can clear it or
                // dismiss it.
                SearchMapFragment.access$setPermissionDialog(SearchMapFragment.this, (DialogFragment)$this$simpleTextMessageDialog);
                List spans = CollectionsKt.mutableListOf(new SpanBean[]{(new SpanBean(ResourceKt.getResString($this$simpleTextMessageDialog, com.pay.library.R.string.app_name) + "需要您的以下权限\n", null, null, null, null, null, null, null, null, null, null, 2046, null))});
                SearchMapFragment fragment = SearchMapFragment.this;

                for (String it : denyList) {
                    // A denied name missing from needPermissions looks up null, and stringPlus
                    // then yields the text "null\n".
                    spans.add(new SpanBean(Intrinsics.stringPlus((String)access$getNeedPermissions(fragment).get(it), "\n"), null, null, null, Integer.valueOf(1), null, null, null, null, null, null, 2030, null));
                }

                $this$simpleTextMessageDialog.setTextSpans(spans);
                $this$simpleTextMessageDialog.setOkText("去授权");
                $this$simpleTextMessageDialog.setCancelable(false);
                $this$simpleTextMessageDialog.setOkClickListener(new PermissionConfirmListener($this$simpleTextMessageDialog, denyList, SearchMapFragment.this));
                $this$simpleTextMessageDialog.setCancelText("退出App");
                $this$simpleTextMessageDialog.setCancelClickListener(new PermissionCancelListener(SearchMapFragment.this));
            }
        }

        com.telvivik.maintenance.module.dialog.simple_text.SimpleTextMessageDialog.Companion.show(LiveDataObserverKt.findAppCompatActivity((Fragment)this), new PermissionDialogInitializer());
    }

    @Override
    public void onMapStatusChange() {
        MapListener.DefaultImpls.onMapStatusChange(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks on each resume, which picks up permissions granted in system settings; it does
        // nothing until the map has loaded.
        this.checkPermissions();
    }

    public SearchMapFragment() {

        // The store owner comes from findAppCompatActivity on this fragment, so the view model is
        // keyed to the activity's store, not the fragment's.
        this.viewModelDelegate = new ViewModelDelegate<>(HomeMapViewModel.class, (ViewModelProvider.Factory)null, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return LiveDataObserverKt.findAppCompatActivity((Fragment)SearchMapFragment.this);
            }
        });
        // Two entries, fine location and external storage, each mapped to the label the dialog
        // shows for it.
        this.needPermissions = MapsKt.linkedMapOf(new Pair[]{TuplesKt.to("android.permission.ACCESS_FINE_LOCATION", "网络定位权限"), TuplesKt.to("android.permission.WRITE_EXTERNAL_STORAGE", "设备存储权限")});
    }
}
