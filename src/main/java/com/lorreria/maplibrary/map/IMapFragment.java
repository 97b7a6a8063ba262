/*
 * A Fragment that fronts a MapImplBaidu: each map call it offers is forwarded unchanged to
 * mapImpl, and its own view is only an empty FrameLayout. The fragment that actually shows the map
 * comes from mapImpl.asFragment through a lazy holder, so it is created once, on first use. It is
 * added to the container as a child fragment when the container first reaches a window and
 * detached when the container leaves. It is attached again on a later return, so one map fragment
 * outlives repeated view creation.
 */
package com.lorreria.maplibrary.map;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.baidu.mapapi.model.LatLng;
import com.lorreria.maplibrary.map.impl.baidu.MapImplBaidu;

import app.map.MapController;
import app.map.MapOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class IMapFragment extends Fragment implements MapController {

    public final MapImplBaidu mapImpl;

    public IMapFragment() {
        this.mapImpl = new MapImplBaidu();

        // The lazy holder runs FragmentFactory at most once, so every later getHostFragment
        // returns the same instance.
        this.hostFragment = LazyKt.lazy(new FragmentFactory());
    }

    public final Lazy<Fragment> hostFragment;

    public static final Fragment hostFragmentOf(IMapFragment fragment) {
        return fragment.getHostFragment();
    }

    public final Fragment getHostFragment() {
        return hostFragment.getValue();
    }

    private final int containerId = View.generateViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameLayout layout = new FrameLayout(inflater.getContext());


        final FrameLayout frameLayout = layout;
        // A generated id lets findFragmentById and the transaction address this container without
        // clashing with other generated ids. It is kept for this fragment's later views, where
        // the detached map fragment is attached again.
        frameLayout.setId(containerId);
        frameLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                FragmentManager fragmentManager = IMapFragment.this.getChildFragmentManager();
                // Across a lifetime: the first attach finds no child and adds the host fragment,
                // leaving the window detaches it, and the next attach finds it detached and
                // attaches it again. An attach that finds it already attached does nothing.
                Fragment existing = fragmentManager.findFragmentById(frameLayout.getId());
                if (existing == null) {
                    FragmentManager childFragmentManager = IMapFragment.this.getChildFragmentManager();
                    // commitAllowingStateLoss lets these transactions run from window callbacks
                    // even after the fragment's state was saved, where commit would throw.
                    childFragmentManager.beginTransaction().add(frameLayout.getId(), IMapFragment.hostFragmentOf(IMapFragment.this)).commitAllowingStateLoss();
                } else if (existing.isDetached()) {
                    fragmentManager.beginTransaction().attach(existing).commitAllowingStateLoss();
                }

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                FragmentManager fragmentManager = IMapFragment.this.getChildFragmentManager();
                // Detaches the instance from the lazy holder, so if no attach ran first the host
                // fragment is created here.
                fragmentManager.beginTransaction().detach(IMapFragment.hostFragmentOf(IMapFragment.this)).commitAllowingStateLoss();

            }
        });
        return layout;
    }


    /**
     * Adapts createHostFragment to the Function0 the lazy holder needs; invoke runs only after
     * construction, when mapImpl is already set.
     */
    final class FragmentFactory extends Lambda<Fragment> implements Function0<Fragment> {

        FragmentFactory() {
            super(0);
        }


        @Override
        @Nullable
        public final Fragment invoke() {
            return IMapFragment.this.createHostFragment();
        }

    }

    public void addText(String text, int backColor, int textSize, int textColor, float rotate, LatLng point) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(point, "point");
        this.mapImpl.addText(text, backColor, textSize, textColor, rotate, point);
    }

    public void clearMap() {
        this.mapImpl.clearOverlays();
    }

    /**
     * Returns mapImpl's status object as is; setMapView takes such a value back, so a value read
     * here can be restored later.
     */
    public Object getMapView() {
        return this.mapImpl.getMapStatus();
    }

    public void showMapPoint(MapPoint mapPoint, Float scale) {
        Intrinsics.checkNotNullParameter(mapPoint, "mapPoint");
        // A null scale passes through unchanged; setCenterPoint uses that to move without giving a
        // scale.
        this.mapImpl.moveToPoint(mapPoint, scale);
    }

    /**
     * Nullable because it returns whatever asFragment gives; the lazy holder caches that result.
     */
    @Nullable
    public Fragment createHostFragment() {
        return this.mapImpl.asFragment();
    }

    public LatLng toLatLng(Point point) {
        Intrinsics.checkNotNullParameter(point, "point");
        return this.mapImpl.screenToLatLng(point);
    }

    public void setMapView(Object mapView) {
        this.mapImpl.setMapStatus(mapView);
    }

    public void setMapEnabled(boolean enabled) {
        this.mapImpl.setMapEnabled(enabled);

    }

    public void setMapStateProvider(Function0<MapOptions> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mapImpl.setMapStateProvider(listener);
    }

    public void startOrientationSensor() {
        this.mapImpl.startOrientationSensor();
    }

    @Override
    public void setMapPoints(List<MapPoint> points, boolean canAutoZoom, boolean isDrawMarker, Float oneZoom, Integer width, Integer height, int paddingTopAndBottom, int paddingStartAndEnd) {
        Intrinsics.checkNotNullParameter(points, "points");
        // Forwards every argument unchanged, the padding values included.
        this.mapImpl.setMapPoints(points, canAutoZoom, isDrawMarker, oneZoom, width, height, paddingTopAndBottom, paddingStartAndEnd);
    }

    public void addListener(MapController.MapListener listener) {
        this.mapImpl.addListener(listener);
    }

    public void setCenterPoint(MapPoint point) {
        Intrinsics.checkNotNullParameter(point, "point");
        this.mapImpl.moveToPoint(point, null);
    }

    public void drawPolygon(int fillColor, int strokeColor, int strokeWidth, List<MapPoint> points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.mapImpl.addPolygons(fillColor, strokeColor, strokeWidth, points);
    }

    public void drawPolyline(int color, int size, List<LatLng> points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.mapImpl.addPolyline(color, size, points);
    }

    /**
     * One marker, outside the cluster manager, so a selected bike shows on its own.
     */
    public void addMarker(MapPoint point) {
        Intrinsics.checkNotNullParameter(point, "point");
        this.mapImpl.addMarker(point);
    }

    public void startLocation() {
        this.mapImpl.startLocation();
    }

}
