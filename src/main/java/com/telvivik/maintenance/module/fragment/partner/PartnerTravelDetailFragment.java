/*
 * Shows the detail screen for one partner trip. The trip id arrives in the launch bundle, and
 * onPageCreated asks the view model for the detail. The detail observer stores the result in
 * tripDetail and then fills the text views and the map. The action button opens an input dialog
 * whose hint and confirm call depend on the status field that updateUi derives from the trip
 * status: finish the trip, change the price or refund. Each action observer reloads the detail on
 * resource status 2. The map child fragment is added once and redrawn on later loads.
 */
package com.telvivik.maintenance.module.fragment.partner;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseEditText;
import com.calvitec.mvvm.widget.BaseTextView;
import com.lorreria.maplibrary.map.IMapFragment;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.bean.response.PartnerTravelDetailBean;
import com.telvivik.maintenance.databinding.FragmentPartnerTravelDetailBinding;
import com.telvivik.maintenance.module.fragment.home_map.HomeMapViewModel;

import app.map.MapController;
import app.map.MapController.MapListener;
import app.map.MapController.MapPoint;
import app.ui.base.BasePageContract;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.common.AppUtils;
import app.ui.fragment.FragmentExtKt;
import app.ui.util.ResourceKt;
import app.ui.util.UiKt;
import app.delegate.ViewModelDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 合伙人行程详情
 */
public final class PartnerTravelDetailFragment extends
        BaseTitleFragment<FragmentPartnerTravelDetailBinding> implements MapController.MapListener {


    /**
     * Holds the property reference that getDetailViewModel passes to the delegate's getValue; it
     * has a single entry, read as index 0.
     */
    public static final KProperty<Object>[] delegates =
            new KProperty[]{Reflection.property1(new PropertyReference1Impl(PartnerTravelDetailFragment.class, "detailViewModel", "getDetailViewModel()Lcom/telvivik/maintenance/module/fragment/partner/PartnerTravelDetailViewModel;", 0))};

    /**
     * Shared entry point for opening this screen, used as launcher.start(activity, tripId).
     */
    public static final Launcher launcher = new Launcher();

    /**
     * Reads "tripId" from the arguments on first access and caches it. A missing bundle or key
     * yields an empty string, so getTripId never returns null, and the view model is then asked
     * for "".
     */
    public final Lazy<String> tripId = LazyKt.lazy(() -> {
        Bundle arguments = getArguments();
        String string = arguments == null ? null : arguments.getString("tripId");
        if (string == null) {
            string = "";
        }
        return string;
    });

    /**
     * Resolved through getDetailViewModel, which pairs it with delegates[0].
     */
    public final ViewModelDelegate detailViewModel = new ViewModelDelegate<>(PartnerTravelDetailViewModel.class, null, null);

    /**
     * Set only by handleDetailResult on resource status 2. It is null until the first load
     * arrives, which is why updateUi null-checks every read.
     */
    public PartnerTravelDetailBean tripDetail;
    public AlertDialog dialog;
    /**
     * Holds the trip status chosen by updateUi: 10, 20, 30, 40, or 50 for every other value.
     * Before any load it is 0, and both showCodeDialog and onSureClicked treat that like 50
     * through their default branches.
     */
    public int status;
    /**
     * Last text confirmed in the dialog; it starts as an empty string from the constructor.
     */
    public String inputCode;
    /**
     * Looks up the map fragment attached to fgMap. The first read happens in onMapLoaded, after
     * setupMap has added the fragment, and Lazy keeps whatever that first read returned.
     */
    public final Lazy<IMapFragment> mapFragment = LazyKt.lazy(() -> (IMapFragment) ViewExtFunKt.getBindFragment(getBinding().fgMap, this));

    /**
     * These map callbacks only forward to the interface's default implementations; onMapLoaded is
     * the one callback that does real work here.
     */
    @Override
    public void onMapClick(MapPoint marker) {
        MapListener.DefaultImpls.onMapClick(this, marker);
    }

    @Override
    public void onMarkerClick(MapPoint point) {
        MapListener.DefaultImpls.onMarkerClick(this, point);
    }

    @Override
    public void onLocationChanged(MapPoint point) {
        MapListener.DefaultImpls.onLocationChanged(this, point);
    }

    @Override
    public void onMapStatusChange() {
        MapListener.DefaultImpls.onMapStatusChange(this);
    }


    public PartnerTravelDetailFragment() {
        this.inputCode = "";
    }

    /**
     * Builds the intent that hosts this fragment inside FragmentContainerActivity.
     */
    public static final class Launcher {
        public final void start(AppCompatActivity appCompatActivity, String tripId) {

            // A null activity makes start do nothing.
            if (appCompatActivity == null) {
                return;
            }

            Bundle startBundle = new Bundle();
            // A null tripId leaves the key out, so the fragment's tripId lazy falls back to an
            // empty string.
            if (tripId != null) {
                startBundle.putString("tripId", tripId);
            }

            Intent intent = new Intent(appCompatActivity, FragmentContainerActivity.class);
            // The fragment class and its argument bundle travel as extras under these two keys.
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerTravelDetailFragment.class);
            intent.putExtra("KEY_FRAGMENT_BUNDLE", startBundle);
            ContextCompat.startActivity(appCompatActivity, intent, null);

        }

        public Launcher() {
        }
    }


    public final String getTripId() {
        return (String) tripId.getValue();
    }

    public final IMapFragment getMapFragment() {
        return (IMapFragment) mapFragment.getValue();
    }


    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
        // Starts the first load. The result arrives through the detail observer registered in
        // collectBindings, not through a return value.
        getDetailViewModel().getPartnerTravelDetail(getTripId());
    }

    @Override
    public List<ObserverWrapper> collectBindings() {
        // Registers four observers, one per view model LiveData. The detail result feeds
        // handleDetailResult; the change, back and finish results each feed a handler that reloads
        // the detail.
        return CollectionsKt.listOf(LiveDataObserverKt.wrapObserver(getDetailViewModel().getDetailLiveData(),
                        resource -> handleDetailResult(PartnerTravelDetailFragment.this, resource)),
                LiveDataObserverKt.wrapObserver(getDetailViewModel().getChangeDetailLiveData(),
                        resource -> handleFeeResult(PartnerTravelDetailFragment.this, resource)),
                LiveDataObserverKt.wrapObserver(getDetailViewModel().getBackDetailLiveData(),
                        resource -> handleRefundResult(PartnerTravelDetailFragment.this, resource)),
                LiveDataObserverKt.wrapObserver(getDetailViewModel().getFinishDetailLiveData(),
                        resource -> handleTripResult(PartnerTravelDetailFragment.this, resource)));
    }


    /**
     * Resource status 1 shows the loading view, and 3 shows the content view without touching the
     * data. Status 2 shows the content, stores the data, then redraws the text and the map. A null
     * resource or any other status does nothing. For example, status 2 carrying a bean whose
     * status is 30 leaves the button reading 结束行程.
     */
    public static final void handleDetailResult(PartnerTravelDetailFragment $this, Resource<?> resource) {

        Integer status = resource == null ? null : resource.getStatus();
        boolean z = true;

        if (status == null || status.intValue() != 1) {
            z = false;
        }

        if (z) {

            BasePageContract.Loader.showLoadingView$default($this, null, 1, null);

        } else {

            z = status != null && status.intValue() == 3;
            if (z) {

                BasePageContract.Loader.showContentView$default($this, null, 1, null);
            } else {
                if (status != null && status.intValue() == 2) {

                    BasePageContract.Loader.showContentView$default($this, null, 1, null);
                    // Must be stored before updateUi and setupMap run, because both read
                    // tripDetail rather than the resource.
                    $this.tripDetail = (PartnerTravelDetailBean) resource.getData();
                    $this.updateUi();
                    $this.setupMap();
                }
            }
        }
    }


    /**
     * Finish-trip result. It uses the same loading and content handling as the detail handler, but
     * on status 2 it ignores the response data and requests the detail again, so the new badge and
     * button come from the reload.
     */
    public static final void handleTripResult(PartnerTravelDetailFragment $this, Resource<?> resource) {
        Integer status = resource == null ? null : resource.getStatus();
        boolean z = true;

        if (status == null || status.intValue() != 1) {
            z = false;
        }

        if (z) {

            BasePageContract.Loader.showLoadingView$default($this, null, 1, null);

        } else {

            z = status != null && status.intValue() == 3;
            if (z) {
                BasePageContract.Loader.showContentView$default($this, null, 1, null);

            } else {
                if (status != null && status.intValue() == 2) {

                    BasePageContract.Loader.showContentView$default($this, null, 1, null);
                    $this.getDetailViewModel().getPartnerTravelDetail($this.getTripId());

                }
            }
        }
    }


    /**
     * Price-change result, handled exactly like the finish result: on status 2 it reloads the
     * detail.
     */
    public static final void handleFeeResult(PartnerTravelDetailFragment $this, Resource<?> resource) {

        Integer status = resource == null ? null : resource.getStatus();
        boolean z = true;

        if (status == null || status.intValue() != 1) {
            z = false;
        }

        if (z) {

            BasePageContract.Loader.showLoadingView$default($this, null, 1, null);

        } else {

            z = status != null && status.intValue() == 3;
            if (z) {
                BasePageContract.Loader.showContentView$default($this, null, 1, null);

            } else {
                if (status != null && status.intValue() == 2) {
                    BasePageContract.Loader.showContentView$default($this, null, 1, null);
                    $this.getDetailViewModel().getPartnerTravelDetail($this.getTripId());
                }
            }
        }
    }


    /**
     * Refund result. It differs from the other two action handlers only in which LiveData feeds
     * it.
     */
    public static final void handleRefundResult(PartnerTravelDetailFragment $this, Resource<?> resource) {
        Integer status = resource == null ? null : resource.getStatus();
        boolean z = true;

        if (status == null || status.intValue() != 1) {
            z = false;
        }

        if (z) {

            BasePageContract.Loader.showLoadingView$default($this, null, 1, null);

        } else {

            z = status != null && status.intValue() == 3;
            if (z) {
                BasePageContract.Loader.showContentView$default($this, null, 1, null);

            } else {
                if (status != null && status.intValue() == 2) {
                    BasePageContract.Loader.showContentView$default($this, null, 1, null);
                    $this.getDetailViewModel().getPartnerTravelDetail($this.getTripId());
                }
            }
        }
    }

    /**
     * Fills every text view from tripDetail, then sets the status badge and the action button.
     * Every field is read through a null check. With no detail, the vehicle number, phone and
     * order number show "null", while distance, ride time and price show "0". The status then
     * falls into the last branch, paid.
     */
    public final void updateUi() {

        // Stays empty for any pay type other than the four matched below, so the label then ends
        // right after 支付方式：.
        String payType = "";

        PartnerTravelDetailBean partnerTravelDetailBean = tripDetail;

        String payType1 = partnerTravelDetailBean == null ? null : partnerTravelDetailBean.getPayType();

        // Maps the server values free, cash, vip and balance to the labels free, cash, membership
        // card and balance.
        if (Objects.equals(payType1, "free")) {

            payType = "免费";
        } else {

            PartnerTravelDetailBean partnerTravelDetailBean1 = tripDetail;

            payType1 = partnerTravelDetailBean1 == null ? null : partnerTravelDetailBean1.getPayType();

            if (Objects.equals(payType1, "cash")) {

                payType = "现金";
            } else {

                PartnerTravelDetailBean partnerTravelDetailBean2 = tripDetail;

                payType1 = partnerTravelDetailBean2 == null ? null : partnerTravelDetailBean2.getPayType();

                if (Objects.equals(payType1, "vip")) {

                    payType = "会员卡";
                } else {
                    PartnerTravelDetailBean partnerTravelDetailBean3 = tripDetail;

                    payType1 = partnerTravelDetailBean3 == null ? null : partnerTravelDetailBean3.getPayType();

                    if (Objects.equals(payType1, "balance")) {

                        payType = "余额";
                    }
                }
            }
        }

        BaseTextView baseTextView = getBinding().title;
        PartnerTravelDetailBean partnerTravelDetailBean4 = tripDetail;
        String tripType = (partnerTravelDetailBean4 == null ? null : partnerTravelDetailBean4.getTripType());
        // Any trip type other than "bicycle", including null, is shown as 电动车 (electric bike).
        ViewExtFunKt.setTextFrom(baseTextView,
                Objects.equals(tripType, "bicycle") ? "自行车" : "电动车");

        BaseTextView baseTextView2 = getBinding().code;
        StringBuilder sb = new StringBuilder();
        // One view carries two lines: the vehicle number, then the phone number after the newline.
        sb.append("车辆编号：");
        PartnerTravelDetailBean tripDetail = this.tripDetail;
        sb.append(tripDetail == null ? null : tripDetail.getSysCode());
        sb.append("\n手机号码：");

        tripDetail = this.tripDetail;
        sb.append(tripDetail == null ? null : tripDetail.getMobile());
        ViewExtFunKt.setTextFrom(baseTextView2, sb.toString());

        BaseTextView des = getBinding().des;
        PartnerTravelDetailBean tripDetail1 = this.tripDetail;
        ViewExtFunKt.setTextFrom(des,
                "订单编号：" + (tripDetail1 == null ? null : tripDetail1.getPayOrderCode()));

        BaseTextView place = getBinding().place;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("骑行距离：");
        PartnerTravelDetailBean tripDetail2 = this.tripDetail;
        String distance = tripDetail2 == null ? null : tripDetail2.getDistance();
        // A missing distance prints as 0; the unit 米 (metres) follows it.
        sb2.append(distance == null ? "0" : distance);

        sb2.append("米\n骑行时长：");
        PartnerTravelDetailBean tripDetail3 = this.tripDetail;
        String rideTime = tripDetail3 == null ? null : tripDetail3.getRideTime();
        // A missing ride time prints as 0, followed by minutes.
        sb2.append(rideTime == null ? "0" : rideTime);
        sb2.append("分钟");
        ViewExtFunKt.setTextFrom(place, sb2.toString());


        BaseTextView baseTextView1 = getBinding().tvAddress;
        StringBuilder sb3 = new StringBuilder();
        sb3.append("支付价格：");
        PartnerTravelDetailBean tripDetail4 = this.tripDetail;
        String price = tripDetail4 == null ? null : tripDetail4.getPrice();
        // A missing price prints as 0, followed by 元 and then the pay-type label chosen above.
        sb3.append(price == null ? "0" : price);
        sb3.append("元\n支付方式：");
        sb3.append(payType);
        ViewExtFunKt.setTextFrom(baseTextView1, sb3.toString());

        BaseTextView baseTextView3 = getBinding().tvTime;
        PartnerTravelDetailBean tripDetail5 = this.tripDetail;
        // The raw create time, possibly null, is passed straight to formatTimeDefault.
        ViewExtFunKt.setTextFrom(baseTextView3,
                "创建时间：" + AppUtils.formatTimeDefault((tripDetail5 == null ? null : tripDetail5.getCreateTime()),
                        null, 2, null));

        PartnerTravelDetailBean partnerTravelDetailBean5 = this.tripDetail;
        Integer tripStatus = partnerTravelDetailBean5 == null ? null : partnerTravelDetailBean5.getStatus();

        // The status field stores the branch taken here, and both the dialog hint and the confirm
        // action switch on it. 10 and 20 hide the button; 30, 40 and the rest show it.
        if (tripStatus != null && tripStatus.intValue() == 10) {

            this.status = 10;
            getBinding().detailBtn.setVisibility(View.GONE);
            ViewExtFunKt.setTextFrom(getBinding().tvStatus, "开锁中");
            // Statuses 10, 30 and 40 use white text on the selected background; 20 and the
            // catch-all branch use colorText on the normal background.
            getBinding().tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.white));
            getBinding().tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_selected));
        } else if (tripStatus != null && tripStatus.intValue() == 20) {

            this.status = 20;
            getBinding().detailBtn.setVisibility(View.GONE);
            ViewExtFunKt.setTextFrom(getBinding().tvStatus, "开锁失败");
            getBinding().tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.colorText));
            getBinding().tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_normal));
        } else if (tripStatus != null && tripStatus.intValue() == 30) {

            this.status = 30;
            // Status 30 is riding, and the button ends the trip.
            getBinding().detailBtn.setText("结束行程");
            getBinding().detailBtn.setVisibility(View.VISIBLE);
            ViewExtFunKt.setTextFrom(getBinding().tvStatus, "行驶中");
            getBinding().tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.white));
            getBinding().tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_selected));
        } else if (tripStatus != null && tripStatus.intValue() == 40) {
            this.status = 40;
            // Status 40 is unpaid, and the button changes the price.
            getBinding().detailBtn.setText("修改价格");
            getBinding().detailBtn.setVisibility(View.VISIBLE);
            ViewExtFunKt.setTextFrom(getBinding().tvStatus, "未支付");
            getBinding().tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.white));
            getBinding().tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_selected));
        } else {
            // Any status other than 10 to 40, including null, is shown as paid with the refund
            // button, and the status field is set to 50.
            this.status = 50;
            getBinding().detailBtn.setText("退还费用");
            getBinding().detailBtn.setVisibility(View.VISIBLE);
            ViewExtFunKt.setTextFrom(getBinding().tvStatus, "已支付");
            getBinding().tvStatus.setTextColor(ResourceKt.getResColor(this, R.color.colorText));
            getBinding().tvStatus.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_home_cat_normal));
        }
    }


    @Override
    public List<View> getChildViews() {
        // Only detailBtn is returned as a child view, and onSingleClick below reacts only to that
        // button.
        return CollectionsKt.<View>mutableListOf(getBinding().detailBtn);
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (Objects.equals(view, getBinding().detailBtn)) {
            showCodeDialog();
        }
    }

    /**
     * Decides whether the map is shown. It needs a non-empty bmsPoints or points list, a trip
     * status of 30, 40 or 50, and both end coordinates; failing any check hides fgMap and returns.
     * For example, status 30 with points and end coordinates passes here, but onMapLoaded then
     * hides the map because it accepts only 40 and 50.
     */
    public final void setupMap() {
        PartnerTravelDetailBean partnerTravelDetailBean = tripDetail;

        boolean isBmsPointsSuccess = false;

        if (partnerTravelDetailBean != null) {
            if (partnerTravelDetailBean.getBmsPoints() != null) {

                List<PartnerTravelDetailBean.BmsPointsBean> bmsPoints = partnerTravelDetailBean.getBmsPoints();

                if (bmsPoints.size() > 0) {
                    isBmsPointsSuccess = true;
                }
            }
        }

        if (!isBmsPointsSuccess) {
            // 没有 bmsPoints 时改用 points
            partnerTravelDetailBean = tripDetail;
            if (partnerTravelDetailBean == null || partnerTravelDetailBean.getPoints() == null) {
                ViewExtFunKt.makeInvisible(getBinding().fgMap);
                return;
            }
            List<PartnerTravelDetailBean.BmsPointsBean> points = partnerTravelDetailBean.getPoints();

            if (points.size() <= 0) {
                ViewExtFunKt.makeInvisible(getBinding().fgMap);
                return;
            }
        }

        boolean isValidToDraw = false;
        Integer status = tripDetail == null ? null : tripDetail.getStatus();
        //行驶中、未支付、已支付
        if (status != null && (status.intValue() == 30 || status.intValue() == 40 || status.intValue() == 50)) {
            isValidToDraw = true;
        }

        if (!isValidToDraw) {
            ViewExtFunKt.makeInvisible(getBinding().fgMap);
            return;
        }

        boolean draw = false;

        // tripDetail is non-null here, because a non-null status could only come from it.
        if (tripDetail.getEndLcationLat() != null && tripDetail.getEndLcationLon() != null) {
            draw = true;
        }

        if (!draw) {
            ViewExtFunKt.makeInvisible(getBinding().fgMap);
            return;
        }
        ViewExtFunKt.makeVisible(getBinding().fgMap);
        // Runs on every successful detail load, but adds a child fragment to fgMap only once;
        // later loads redraw the map already there.
        IMapFragment shownMap = ViewExtFunKt.getBindFragment(getBinding().fgMap, this);
        if (shownMap != null) {
            shownMap.clearMap();
            onMapLoaded();
            return;
        }
        // The first draw waits for this new map's onMapLoaded callback, which is delivered through
        // the listener added just below.
        IMapFragment mapFragment = new IMapFragment();
        FragmentExtKt.addFragment(this, getBinding().fgMap.getId(), mapFragment, null, null, 12, null);
        mapFragment.addListener(this);
    }


    /**
     * Centres and zooms the map on the trip's end point, then draws the route. It runs from the
     * map listener on the first load and directly from setupMap on later loads. Only statuses 40
     * and 50 get past the check; any other status hides fgMap.
     */
    @Override
    public void onMapLoaded() {
        MapListener.DefaultImpls.onMapLoaded(this);
        boolean isValid = false;

        Integer status = tripDetail == null ? null : tripDetail.getStatus();
        if (status != null && (status.intValue() == 40 || status.intValue() == 50)) {
            isValid = true;
        }

        if (!isValid) {
            ViewExtFunKt.makeInvisible(getBinding().fgMap);
            return;
        }
        // The point is built in (lat, lon) order from the end coordinates that setupMap already
        // checked for null.
        MapPoint mp = new MapPoint(tripDetail.getEndLcationLat()
                .doubleValue(), tripDetail.getEndLcationLon().doubleValue());


        mp.setZIndex(HomeMapViewModel.Companion.getBatteryIconRes(null));

        // 纬度大于 60 时按经纬度互换重新取点
        if (tripDetail.getEndLcationLat().doubleValue() > 60.0) {
            // For example, an end lat of 113.2 and lon of 23.1 give a point at (23.1, 113.2); a
            // lat of exactly 60.0 keeps the original order.
            mp = new MapPoint(tripDetail.getEndLcationLon().doubleValue(),
                    tripDetail.getEndLcationLat().doubleValue());

            mp.setZIndex(HomeMapViewModel.Companion.getBatteryIconRes(null));
        }
        IMapFragment mapFragment = getMapFragment();
        if (mapFragment != null) {
            mapFragment.setCenterPoint(mp);
        }
        IMapFragment mapFragment2 = getMapFragment();
        if (mapFragment2 != null) {
            // Zoom level 16.5 around the end point.
            mapFragment2.showMapPoint(mp, 16.5f);
        }
        drawRoute();
    }

    /**
     * Builds the route polyline and its total length. It uses bmsPoints (latitude and longitude)
     * when non-empty, otherwise points (lat and lng). It sums DistanceUtil distances between
     * consecutive points, so points 100 and 50 apart give 150.00. The length is drawn as a text
     * label at the first point.
     */
    public final void drawRoute() {
        double allDistance = 0.0;
        List<LatLng> lngList = new ArrayList<>();
        List<PartnerTravelDetailBean.BmsPointsBean> bmsPoints = tripDetail == null ? null : tripDetail.getBmsPoints();

        if (bmsPoints != null) {
            int index = 0;
            int size = bmsPoints.size();
            while (index < size) {
                int i = index;
                index++;

                LatLng latLng = new LatLng(bmsPoints.get(i).getLatitude()
                        .doubleValue(), bmsPoints.get(i).getLongitude().doubleValue());

                lngList.add(latLng);
                // lngList.get(i) is the point just added, because the list starts empty and grows
                // by one each pass; it is measured against the previous point.
                if (i > 0) {
                    double distance = DistanceUtil.getDistance(lngList.get(i), lngList.get(i - 1));
                    allDistance += distance;
                }
            }
        }

        // Fallback used only when bmsPoints is missing or empty. lngList is still empty then, so
        // the indexes line up the same way.
        if (bmsPoints == null || bmsPoints.size() <= 0) {
            List<PartnerTravelDetailBean.BmsPointsBean> points =
                    tripDetail == null ? null : tripDetail.getPoints();

            int index1 = 0;
            int size2 = points.size();
            while (index1 < size2) {
                int i2 = index1;
                index1++;

                LatLng latLng2 = new LatLng(points.get(i2).getLat()
                        .doubleValue(), points.get(i2).getLng().doubleValue());
                lngList.add(latLng2);
                if (i2 > 0) {
                    double distance2 = DistanceUtil.getDistance(lngList.get(i2), lngList.get(i2 - 1));
                    allDistance += distance2;
                }
            }
        }

        // Formats to two decimals in the default locale, so 1234.5 becomes "1234.50".
        String format = String.format("%.2f", allDistance);
        IMapFragment mapFragment = getMapFragment();
        if (mapFragment != null) {
            // Draws the route in colorAccent with width 4.
            mapFragment.drawPolyline(ResourceKt.getResColor(this, R.color.colorAccent), 4, lngList);
        }
        IMapFragment mapFragment2 = getMapFragment();
        if (mapFragment2 != null) {
            // The mileage label is anchored at the first route point, in colorAccent on white at
            // size 32.
            mapFragment2.addText("里程" + format + " 米", ResourceKt.getResColor(this, R.color.colorAccent), 32, ResourceKt.getResColor(this, R.color.white), 0f, lngList.get(0));
        }
    }

    /**
     * Opens the input dialog for the current status. If the stored dialog belongs to the current
     * context and is already showing, it returns at once, so repeated taps don't stack dialogs.
     * Otherwise it reuses or recreates the AlertDialog, inflates a fresh view, sets the hint from
     * the status and wires both buttons.
     */
    public final void showCodeDialog() {
        if (this.dialog != null) {
            Context context = getContext();
            Dialog dialog = this.dialog;

            if (Objects.equals(context, dialog.getContext())) {
                Dialog dialog2 = this.dialog;

                if (dialog2.isShowing()) {
                    return;
                }
            }
        }

        // 上下文一致时沿用已有的对话框
        boolean isReused = false;
        if (this.dialog != null) {
            Context context = getContext();
            Dialog dialog = this.dialog;
            if (Objects.equals(context, dialog.getContext())) {
                isReused = true;
            }
        }
        if (!isReused) {
            Context dialogContext = getContext();
            // With no context, the dialog field becomes null.
            this.dialog = dialogContext == null ? null : new AlertDialog.Builder(dialogContext).create();
        }

        // A new view is inflated on each opening, so the input always starts empty.
        final View dialogView = View.inflate(getContext(), R.layout.item_qr_dialog, null);
        dialogView.setBackground(ResourceKt.getResDrawable(this, R.drawable.bg_round_8_white));

        final BaseEditText textCode = dialogView.findViewById(R.id.text_code);


        textCode.setTextColor(ResourceKt.getResColor(this, R.color.colorText));
        textCode.setHintTextColor(ResourceKt.getResColor(this, R.color.colorText));

        // The hint follows the status: 30 asks for a trip remark, 40 for the payment amount, and
        // all others for the refund amount. Statuses 10 and 20 keep the layout's own hint.
        switch (status) {
            case 10:
            case 20:
                break;
            case 30: {
                textCode.setHint("请输入行程备注");
                break;
            }
            case 40: {
                textCode.setHint("请输入支付金额");
                break;
            }
            default: {
                textCode.setHint("请输入退还金额");
            }
        }

        final BaseTextView sureBtn = dialogView.findViewById(R.id.btn_sure);
        final BaseTextView cancelBtn = dialogView.findViewById(R.id.btn_cancel);
        AlertDialog alertDialog = this.dialog;
        // The view is set on the dialog before it is shown.
        alertDialog.setView(dialogView);
        Dialog dialog3 = this.dialog;
        dialog3.show();

        PartnerTravelDetailFragment $this = this;

        // The confirm listener captures this call's textCode, so it reads the field that is on
        // screen now.
        sureBtn.setOnClickListener(it -> onSureClicked($this, textCode, it));

        cancelBtn.setOnClickListener(it -> onCancelClicked($this, it));

    }


    /**
     * Dismisses the dialog first, then checks the text. Empty input shows a toast and sends
     * nothing. Otherwise the status picks the request: 30 calls finishDetail, 40 calls
     * changeDetail, every other value calls backDetail, and 10 or 20 send nothing. Results come
     * back through the action observers registered in collectBindings.
     */
    public static final void onSureClicked(PartnerTravelDetailFragment $this, BaseEditText textCode, View it) {

        Dialog dialog = $this.dialog;

        dialog.dismiss();
        String code = String.valueOf(textCode.getText());

        // inputCode is overwritten even when the text is empty.
        $this.inputCode = code;
        if (code.length() == 0) {
            // The toast asks the user to scan a correct number first.
            UiKt.toast("请先扫描正确的编号", 0, null, 3, null);
            return;
        }

        switch ($this.status) {

            case 10:
            case 20:
                return;
            case 30: {
                $this.getDetailViewModel().finishDetail($this.getTripId(), $this.inputCode);
                return;
            }
            case 40: {
                $this.getDetailViewModel().changeDetail($this.getTripId(), $this.inputCode);
                return;
            }
            default: {
                $this.getDetailViewModel().backDetail($this.getTripId(), $this.inputCode);
                return;
            }
        }
    }


    /**
     * Only closes the dialog; inputCode and status stay as they were.
     */
    public static final void onCancelClicked(PartnerTravelDetailFragment $this, View it) {
        Dialog dialog = $this.dialog;
        dialog.dismiss();
    }

    public final PartnerTravelDetailViewModel getDetailViewModel() {
        // The delegate resolves the view model using the single property reference in delegates.
        return (PartnerTravelDetailViewModel) detailViewModel.getValue(this, delegates[0]);
    }


    @Override
    public CharSequence getTitle2() {
        // Main title, 合伙人 (partner).
        return "合伙人";
    }

    @Override
    public CharSequence getOptionalTitle() {
        // Secondary title, 行程详情 (trip detail).
        return "行程详情";
    }

}
