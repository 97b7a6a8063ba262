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

/**
 * Every MapController call forwards to the one MapImplBaidu created in the constructor. The map's
 * own fragment is hosted as a child in a container built in onCreateView.
 */
public final class IMapFragment extends Fragment implements MapController {

    public final MapImplBaidu mapImpl;

    public IMapFragment() {
        this.mapImpl = new MapImplBaidu();

        // The host fragment is created on first getHostFragment() and then reused for the life of
        // this fragment. Kotlin's default lazy is synchronized.
        this.hostFragment = LazyKt.lazy(new FragmentFactory());
    }

    public final Lazy<Fragment> hostFragment;

    public static final Fragment hostFragmentOf(IMapFragment fragment) {
        return fragment.getHostFragment();
    }

    public final Fragment getHostFragment() {
        return hostFragment.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameLayout layout = new FrameLayout(inflater.getContext());


        final FrameLayout frameLayout = layout;
        // A generated id lets findFragmentById and the transaction address this container without
        // clashing with other generated ids.
        frameLayout.setId(View.generateViewId());
        frameLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                FragmentManager fragmentManager = IMapFragment.this.getChildFragmentManager();
                // Adds the host only when the container holds no fragment yet. A reattach, or a
                // child restored by the fragment manager, therefore never gets a second map
                // fragment.
                if (fragmentManager.findFragmentById(frameLayout.getId()) == null) {
                    FragmentManager childFragmentManager = IMapFragment.this.getChildFragmentManager();
                    childFragmentManager.beginTransaction().b(frameLayout.getId(), IMapFragment.hostFragmentOf(IMapFragment.this)).i();
                }

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                FragmentManager fragmentManager = IMapFragment.this.getChildFragmentManager();
                fragmentManager.beginTransaction().o(IMapFragment.hostFragmentOf(IMapFragment.this)).i();

            }
        });
        return layout;
    }


    /**
     * Function object behind the lazy host fragment. invoke runs once, on first access.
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

    public void addText(String text, int textSize, int color, int zIndex, float rotate, LatLng point) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(point, "point");
        this.mapImpl.addText(text, textSize, color, zIndex, rotate, point);
    }

    public void clearMap() {
        this.mapImpl.clearMap();
    }

    public Object getMapView() {
        return this.mapImpl.getMapView();
    }

    public void showMapPoint(MapPoint mapPoint, Float scale) {
        Intrinsics.checkNotNullParameter(mapPoint, "mapPoint");
        this.mapImpl.showMapPoint(mapPoint, scale);
    }

    @Nullable
    public Fragment createHostFragment() {
        return this.mapImpl.asFragment();
    }

    public LatLng toLatLng(Point point) {
        Intrinsics.checkNotNullParameter(point, "point");
        return this.mapImpl.toLatLng(point);
    }

    public void setMapView(Object mapView) {
        this.mapImpl.setMapView(mapView);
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
    public void setMapPoints(List<MapPoint> points, boolean add, boolean smooth, Float padding, Integer minZoom, Integer maxZoom, int zoomTo, int requestId) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.mapImpl.setMapPoints(points, add, smooth, padding, minZoom, maxZoom, zoomTo, requestId);
    }

    public void addListener(MapController.MapListener listener) {
        this.mapImpl.addListener(listener);
    }

    public void setCenterPoint(MapPoint point) {
        Intrinsics.checkNotNullParameter(point, "point");
        this.mapImpl.setCenterPoint(point);
    }

    public void drawPolygon(int strokeColor, int strokeWeight, int fillColor, List<MapPoint> points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.mapImpl.drawPolygon(strokeColor, strokeWeight, fillColor, points);
    }

    public void drawPolyline(int color, int size, List<LatLng> points) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.mapImpl.drawPolyline(color, size, points);
    }

}
