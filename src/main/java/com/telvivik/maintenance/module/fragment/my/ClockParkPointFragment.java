/*
 * Shows electronic fences on a map so the user can pick one for clocking in, and returns the
 * choice to the caller. launchForResult opens this fragment inside a container activity. Once the
 * map loads, the view model's park list is requested, and each successful result reaches
 * onParkPoint through ParkPointFunction. That method draws every fence outline and fits the camera
 * to the fence nearest the current location. Tapping a marker tagged with a park sets it as the
 * activity result under KEY_SELECT_PARK and finishes, and ResultCallback then hands it to the
 * caller's block.
 */
package com.telvivik.maintenance.module.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.base.MvvmFragment;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseImageView;
import com.lorreria.maplibrary.map.IMapFragment;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.bean.response.ParkPointBean;
import com.telvivik.maintenance.databinding.FragmentParkPointBinding;
import com.telvivik.maintenance.module.activity.main.MainViewModel;

import app.map.MapController;
import app.map.MapController.MapListener;
import app.map.MapController.MapPoint;
import app.delegate.LazyExtensionsKt;
import app.delegate.ViewModelDelegate;
import app.common.AppUtils;
import app.ui.util.ResourceKt;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;

public final class ClockParkPointFragment extends BaseTitleFragment<FragmentParkPointBinding> implements MapListener {

    /**
     * The view model is resolved through this delegate, keyed by the property in
     * delegatedProperties.
     */
    public final ViewModelDelegate<ClockParkPointViewModel> viewModelDelegate = new ViewModelDelegate<>(ClockParkPointViewModel.class, null, null);
    /**
     * Looked up from the fgMap container on first use. It can be null, so every caller checks it
     * before use.
     */
    public final Lazy mapFragmentDelegate = LazyExtensionsKt.lazy(new Function0<IMapFragment>() {
        @Override
        public final IMapFragment invoke() {
            return (IMapFragment) ViewExtFunKt.getBindFragment(ClockParkPointFragment.this.getBinding().fgMap, ClockParkPointFragment.this);
        }
    });

    public static final Companion Companion = new Companion(null);

    /**
     * Holds a single entry describing the viewModel property, which getViewModel passes to the
     * delegate as index 0.
     */
    public static final KProperty<?>[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ClockParkPointFragment.class, "viewModel", "getViewModel()Lcom/telvivik/maintenance/module/fragment/my/ClockParkPointViewModel;", 0))};

    /**
     * Static bridge that ParkPointFunction uses to reach onParkPoint on a given fragment.
     */
    public static final void callOnParkPoint(ClockParkPointFragment fragment, List<ParkPointBean> parks) {
        fragment.onParkPoint(parks);
    }

    public final IMapFragment getMapFragment() {
        return (IMapFragment) this.mapFragmentDelegate.getValue();
    }

    public final ClockParkPointViewModel getViewModel() {
        return (ClockParkPointViewModel) this.viewModelDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public List<View> getChildViews() {
        // Registers the refresh icon so its taps reach onSingleClick.
        return CollectionsKt.mutableListOf(new BaseImageView[]{getBinding().ivRefresh});
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (Intrinsics.areEqual(view, getBinding().ivRefresh)) {
            // Requests the park list again, and a successful result is redrawn through the
            // observer from collectBindings.
            getViewModel().findPark();
        }
    }

    @Override
    public void onPageCreated(Bundle bundle) {
        super.onPageCreated(bundle);
        IMapFragment listenerFragment = getMapFragment();
        if (listenerFragment != null) {
            // Registers this fragment as the map listener, so map load and marker taps are
            // delivered here.
            listenerFragment.addListener(this);
            // The fence outline given to setMapPoints only fits the camera: its corners are no bikes to cluster.
            listenerFragment.mapImpl.clusterEnabled = false;
        }
    }

    @Override
    public List<ObserverWrapper> collectBindings() {
        // Only successful park-list results are observed, and each is forwarded to onParkPoint.
        return CollectionsKt.listOf(LiveDataObserverKt.wrapSuccessObserver(getViewModel().getParkList(), new ParkPointFunction(this)));
    }

    @Override
    public void onMapLoaded() {
        MapListener.DefaultImpls.onMapLoaded(this);
        // Parks are requested only once the map has loaded, so there is a map to draw on.
        getViewModel().findPark();
        IMapFragment mapFragment = getMapFragment();
        if (mapFragment != null) {
            // Centres the camera on the position held by MainViewModel. onParkPoint later refits
            // it to the nearest fence.
            mapFragment.setCenterPoint(new MapPoint(MainViewModel.getLatitude(), MainViewModel.getLongitude()));
        }
    }

    @Override
    public void onMapClick(MapPoint point) {
        MapListener.DefaultImpls.onMapClick(this, point);
    }

    @Override
    public void onLocationChanged(MapPoint point) {
        MapListener.DefaultImpls.onLocationChanged(this, point);
    }

    @Override
    public void onMapStatusChange() {
        MapListener.DefaultImpls.onMapStatusChange(this);
    }

    @Override
    public void onMarkerClick(MapPoint marker) {
        MapListener.DefaultImpls.onMarkerClick(this, marker);
        // Only markers tagged with a ParkPointBean select a park, and any other marker leads to no
        // result and no finish.
        Object tag = marker.getTag();
        final ParkPointBean parkPointBean = tag instanceof ParkPointBean ? (ParkPointBean) tag : null;
        if (parkPointBean != null) {
            Activity activity = LiveDataObserverKt.findAppCompatActivity(this);
            if (activity != null) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("KEY_SELECT_PARK", parkPointBean);
                // The result is set before finishing so the caller
                // receives it under KEY_SELECT_PARK.
                activity.setResult(Activity.RESULT_OK, resultIntent);
            }
            Activity finishingActivity = LiveDataObserverKt.findAppCompatActivity(this);
            if (finishingActivity != null) {
                finishingActivity.finishAfterTransition();
            }
        }
    }

    @Override
    public CharSequence getTitle2() {
        return "选择电子围栏";
    }

    public final void onParkPoint(List<ParkPointBean> parks) {
        // firstPark holds the nearest point seen so far and distancePark holds its distance. Both
        // stay unset when the map fragment is null or the list is empty, and the camera is then
        // left where it is.
        Object firstPark = null;
        double distancePark = 0.0d;
        IMapFragment mapFragment = getMapFragment();
        if (mapFragment != null) {
            int fillColor = ResourceKt.getResColor(this, R.color.colorTheme88);
            int strokeColor = ResourceKt.getResColor(this, R.color.colorAccent);
            // Presized to the number of parks; 10 is only the default for inputs that are not
            // collections.
            ArrayList<MapPoint> parkPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parks, 10));
            for (ParkPointBean park : parks) {
                double latitude = park.getLocationLat().doubleValue();
                double longitude = park.getLocationLon().doubleValue();
                MapPoint parkPoint = new MapPoint(latitude, longitude);
                parkPoint.setTag(park);
                List<ParkPointBean.PointsDTO> points = park.getPoints();
                ArrayList<MapPoint> children = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                // Fence corners arrive as x/y pairs, and y is used as latitude and x as longitude.
                for (ParkPointBean.PointsDTO point : points) {
                    double pointY = point.getY().doubleValue();
                    double pointX = point.getX().doubleValue();
                    children.add(new MapPoint(pointY, pointX));
                }
                parkPoint.setChildren(CollectionsKt.toList(children));
                Double locationLat = park.getLocationLat();
                double parkLon = 0.0d;
                // A null latitude or longitude falls back to 0.0 for the distance calculation
                // only.
                double parkLat = locationLat != null ? locationLat.doubleValue() : 0.0d;
                Double locationLon = park.getLocationLon();
                if (locationLon != null) {
                    parkLon = locationLon.doubleValue();
                }
                MainViewModel.Companion companion = MainViewModel.Companion;
                final double distance = AppUtils.calculateDistance(parkLat, parkLon, companion.getLatitude(), companion.getLongitude());
                // keep the park closest to the current location
                if (firstPark == null || distance < distancePark) {
                    // Strict less-than keeps the earlier park on a tie. For example, distances
                    // 120, 80 and 200 leave the second park as nearest.
                    distancePark = distance;
                    firstPark = parkPoint;
                }
                parkPoints.add(parkPoint);
            }
            // All fences are drawn in one call, with the theme fill, the accent stroke and a
            // stroke width of 4.
            mapFragment.drawPolygon(fillColor, strokeColor, 4, parkPoints);
        }
        if (firstPark != null) {
            MapPoint nearestPoint = (MapPoint) firstPark;
            IMapFragment targetFragment = getMapFragment();
            if (targetFragment != null) {
                List<MapPoint> outline = nearestPoint.getChildren();
                // Throws if the nearest point has no outline, though every point built above is
                // given one.
                Intrinsics.checkNotNull(outline);
                // Fits the camera to the nearest fence's corners only, with the last two arguments
                // giving 104 dp and 64 dp of padding.
                targetFragment.setMapPoints(outline, true, false, null, null, null, ViewExtFunKt.dpToPxInt(104), ViewExtFunKt.dpToPxInt(64));
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Opens this fragment in FragmentContainerActivity and calls block with the chosen park,
         * or with null when no park comes back.
         */
        public final void launchForResult(MvvmFragment fragment, Function1<? super ParkPointBean, Unit> block) {
            Function2 onResult = new ResultCallback(block);
            // No argument bundle is passed, so only the fragment class is written into the intent.
            Function1 setParams = new ExtrasInitializer(null);
            Intent intent = new Intent(LiveDataObserverKt.findAppCompatActivity(fragment), FragmentContainerActivity.class);
            setParams.invoke(intent);
            fragment.getNavigateForResultHelper().launch(intent, null, onResult);
        }
    }
}
