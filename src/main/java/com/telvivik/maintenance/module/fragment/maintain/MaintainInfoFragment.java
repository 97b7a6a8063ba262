/*
 * Shows one maintenance work order and lets the user grab it or deal with it. Four LiveData
 * streams from MaintainInfoViewModel, whose store owner is the parent fragment, and from
 * HomeOrderViewModel feed handlers that switch on the Resource status. A successful order load
 * runs showOrderInfo, which fills the text, picks the action buttons and lets initMap add a map
 * child. When that map reports it has loaded, onMapLoaded places the bike marker and may draw
 * dispatch trajectories. Clicks start a grab, a battery commit or MaintainActivity, and their
 * results come back through the same streams. lastOrderInfo is written by showOrderInfo and read
 * by the map callbacks, so those callbacks expect an order to have been shown first.
 */
package com.telvivik.maintenance.module.fragment.maintain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.BaseBindingFragment;
import com.calvitec.base.library.SwitchView;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseTextView;
import com.lorreria.maplibrary.map.IMapFragment;
import com.telvivik.maintenance.bean.response.HomeOrderListBean;
import com.telvivik.maintenance.databinding.FragmentMaintainInfoBinding;
import com.telvivik.maintenance.module.activity.maintain.MaintainActivity;
import com.telvivik.maintenance.module.activity.maintain.MaintainInfoViewModel;
import com.telvivik.maintenance.module.activity.order_list.OrderListActivity;
import com.telvivik.maintenance.module.activity.order_list.holder.HolderOrderList;
import com.telvivik.maintenance.module.fragment.bike_detail.BikeDetailFragment;
import com.telvivik.maintenance.module.fragment.home_map.HomeMapViewModel;
import com.telvivik.maintenance.module.fragment.home_order.HomeOrderViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import app.map.MapController.MapListener;
import app.map.MapController.MapPoint;
import app.ui.base.BasePageContract;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.livedata.ResourceExtensionsKt;
import app.common.AppUtils;
import app.ui.fragment.FragmentExtKt;
import app.ui.util.ResourceKt;
import app.ui.util.SpanBean;
import app.ui.util.UiKt;
import app.delegate.ViewModelDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MaintainInfoFragment extends BaseBindingFragment<FragmentMaintainInfoBinding> implements MapListener {

    /**
     * Property metadata handed to the view-model delegates. Index 0 belongs to
     * maintainInfoViewModel and index 1 to homeOrderViewModel, so the two getters below depend on
     * this order.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(MaintainInfoFragment.class, "maintainInfoViewModel", "getMaintainInfoViewModel()Lcom/telvivik/maintenance/module/activity/maintain/MaintainInfoViewModel;", 0)),
            Reflection.property1(new PropertyReference1Impl(MaintainInfoFragment.class, "homeOrderViewModel", "getHomeOrderViewModel()Lcom/telvivik/maintenance/module/fragment/home_order/HomeOrderViewModel;", 0))};

    /**
     * Holds the order most recently rendered by showOrderInfo. onMapLoaded reads it to draw
     * trajectories, and onMapClick asserts it is non-null.
     */
    public HomeOrderListBean lastOrderInfo;

    /**
     * Holds the map child added by initMap. Once it is set, later showOrderInfo calls do not add a
     * second map into fgMap.
     */
    private IMapFragment addedMapFragment;

    // Shared with the parent fragment
    public final ViewModelDelegate<MaintainInfoViewModel> maintainInfoViewModelDelegate = new ViewModelDelegate<>(MaintainInfoViewModel.class, null, new Function0<ViewModelStoreOwner>() {
        @Override
        public ViewModelStoreOwner invoke() {
            return getParentFragment();
        }
    });
    /**
     * Unlike the delegate above, this one is given no owner supplier. It serves takeOrder and
     * checkFlow.
     */
    public final ViewModelDelegate<HomeOrderViewModel> homeOrderViewModelDelegate = new ViewModelDelegate<>(HomeOrderViewModel.class, null, null);

    /**
     * Resolves the fragment bound to fgMap on first access, and Kotlin's lazy keeps that result.
     * Every later getMapFragment call returns the same instance for the life of this fragment
     * object.
     */
    public final Lazy mapFragmentLazy = LazyKt.lazy(new Function0<IMapFragment>() {
        @Override
        public IMapFragment invoke() {
            return (IMapFragment) ViewExtFunKt.getBindFragment(MaintainInfoFragment.this.getBinding().fgMap, MaintainInfoFragment.this);
        }
    });

    public final HomeOrderViewModel getHomeOrderViewModel() {
        return (HomeOrderViewModel) homeOrderViewModelDelegate.getValue(this, delegatedProperties[1]);
    }

    public final MaintainInfoViewModel getMaintainInfoViewModel() {
        return (MaintainInfoViewModel) maintainInfoViewModelDelegate.getValue(this, delegatedProperties[0]);
    }

    public MaintainInfoFragment() {
    }

    /**
     * Static bridge that the retry callbacks in onGrabStateChanged and onQrOrderResult use to
     * reach the view model.
     */
    public static final MaintainInfoViewModel access$getMaintainInfoViewModel(MaintainInfoFragment $this) {
        return $this.getMaintainInfoViewModel();
    }

    /**
     * Marker clicks, location changes and map-status changes fall through to the MapListener
     * defaults. Only onMapLoaded and onMapClick add behaviour of their own.
     */
    @Override
    public void onMarkerClick(MapPoint marker) {
        MapListener.DefaultImpls.onMarkerClick(this, marker);
    }

    @Override
    public void onLocationChanged(MapPoint point) {
        MapListener.DefaultImpls.onLocationChanged(this, point);
    }

    @Override
    public void onMapStatusChange() {
        MapListener.DefaultImpls.onMapStatusChange(this);
    }

    /**
     * Binds each stream to one handler: order detail to onGrabStateChanged, the grab check to
     * onTakeOrderResult, the commit result to onDealResult, and the order fetched by id to
     * onQrOrderResult.
     */
    @Override
    public List<ObserverWrapper> collectBindings() {
        MaintainInfoFragment p = this;
        return CollectionsKt.listOf(new ObserverWrapper[]{
                LiveDataObserverKt.wrapObserver(getMaintainInfoViewModel().getOrderDetailData(), new Observer<Resource<HomeOrderListBean>>() {
                    @Override
                    public void onChanged(Resource<HomeOrderListBean> resource) {
                        p.onGrabStateChanged(resource);
                    }
                }), LiveDataObserverKt.wrapObserver(getHomeOrderViewModel().getCheckFlow(), new Observer<Resource<Boolean>>() {
                    @Override
                    public void onChanged(Resource<Boolean> resource) {
                        p.onTakeOrderResult(resource);
                    }
                }),
                LiveDataObserverKt.wrapObserver(getMaintainInfoViewModel().getCommitResultData(), new Observer<Resource<Boolean>>() {
                    @Override
                    public void onChanged(Resource<Boolean> resource) {
                        p.onDealResult(resource);
                    }
                }),
                LiveDataObserverKt.wrapObserver(getMaintainInfoViewModel().getOrderDetailByIdData(), new Observer<Resource<HomeOrderListBean>>() {
                    @Override
                    public void onChanged(Resource<HomeOrderListBean> resource) {
                        p.onQrOrderResult(resource);
                    }
                })
        });
    }

    public final IMapFragment getMapFragment() {
        return (IMapFragment) mapFragmentLazy.getValue();
    }

    /**
     * Starts with the root invisible, no photos and a generic title. showOrderInfo later puts the
     * order type text in front of the same title suffix.
     */
    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
        ViewExtFunKt.makeInvisible(getBinding().getRoot());
        getBinding().takePhotoView.setPhotos(null);
        ViewExtFunKt.setTextFrom(getBinding().title, "工单详情");
    }

    /**
     * onSingleClick branches on exactly these four views.
     */
    @Override
    public List<View> getChildViews() {
        return CollectionsKt.listOf(new BaseTextView[]{getBinding().tvAddress, getBinding().btGrabAnOrder, getBinding().btDealOrder, getBinding().tvDealDetail});
    }

    /**
     * getOrderDetail reads orderDetailData and getCurrentOrder reads orderDetailByIdData. The
     * status used by showOrderInfo and onMapClick comes from a third stream, currentOrderData.
     */
    public final HomeOrderListBean getOrderDetail() {
        return (HomeOrderListBean) ResourceExtensionsKt.getData(getMaintainInfoViewModel().getOrderDetailData());
    }

    public final HomeOrderListBean getCurrentOrder() {
        return (HomeOrderListBean) ResourceExtensionsKt.getData(getMaintainInfoViewModel().getOrderDetailByIdData());
    }

    @Override
    public void onSingleClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onSingleClick(view);

        // Opens navigation to the bike. Nothing happens if no order detail has loaded yet.
        if (Intrinsics.areEqual(view, getBinding().tvAddress)) {
            HomeOrderListBean orderDetail = getOrderDetail();
            if (orderDetail != null) {
                BikeDetailFragment.Companion bikeDetail = BikeDetailFragment.Companion;
                AppCompatActivity bindActivityOrNone = LiveDataObserverKt.findAppCompatActivity(this);
                Double lat = this.getBikeLat(orderDetail);
                Double lng = this.getBikeLng(orderDetail);
                // Uses the same finish, begin, bicycle-location fallback order as the coordinates
                // from getBikeLat and getBikeLng.
                String address = orderDetail.getFinishPlace();
                if (address == null) {
                    address = orderDetail.getBeginPlace();
                    if (address == null) {
                        address = orderDetail.getBicycleLocationDetails();
                    }
                }

                bikeDetail.navigate(bindActivityOrNone, lat, lng, address);
            }
        } else if (Intrinsics.areEqual(view, getBinding().btGrabAnOrder)) {
            // If no detail has loaded, takeOrder gets a null id. The outcome returns through
            // checkFlow to onTakeOrderResult.
            HomeOrderViewModel homeOrderViewModel = getHomeOrderViewModel();
            HomeOrderListBean orderDetail = getOrderDetail();
            homeOrderViewModel.takeOrder(orderDetail == null ? null : orderDetail.getOrderId());
        } else if (Intrinsics.areEqual(view, getBinding().btDealOrder) || Intrinsics.areEqual(view, getBinding().tvDealDetail)) {
            HomeOrderListBean detail = getOrderDetail();
            Integer type;
            // Type 5 is a battery order
            boolean isElectric = detail != null && (type = detail.getType()) != null && type == 5;

            if (isElectric) {
                Log.d("MyLog", "处理电量工单");
                this.submitElectricOrder();
            } else {
                HomeOrderListBean detail2 = getCurrentOrder();
                Integer type2;
                boolean isCurrentElectric = detail2 != null && (type2 = detail2.getType()) != null && type2 == 5;

                if (isCurrentElectric) {
                    Log.d("MyLog", "处理电量工单");
                    this.submitCurrentElectricOrder();
                } else {
                    this.openMaintainActivity();
                }
            }
        }
    }

    /**
     * Commits the order from orderDetailData directly, with no MaintainActivity step. The outcome
     * arrives through commitResultData at onDealResult.
     */
    public final void submitElectricOrder() {
        this.getMaintainInfoViewModel().commitMaintain((HomeOrderListBean) ResourceExtensionsKt.getData(this.getMaintainInfoViewModel().getOrderDetailData()), false, (List) CollectionsKt.emptyList(), "", false);
    }

    /**
     * Makes the same direct commit, but for the order held in orderDetailByIdData.
     */
    public final void submitCurrentElectricOrder() {
        this.getMaintainInfoViewModel().commitMaintain((HomeOrderListBean) ResourceExtensionsKt.getData(this.getMaintainInfoViewModel().getOrderDetailByIdData()), false, (List) CollectionsKt.emptyList(), "", false);
    }

    // Resource status: 1 = loading, 2 = success, 3 = error
    public final void onDealResult(Resource<Boolean> value) {
        // While loading, the loader is shown. An error returns to the content view, so the deal
        // button is still there to press again. On success, both action buttons are swapped for
        // the deal-detail text, a toast is shown and the order list is launched.
        Integer status = value == null ? null : value.getStatus();
        if (status != null) {
            if (status == 1) {
                BasePageContract.Loader.showLoadingView$default(this, null, 1, null);
            } else if (status == 3) {
                BasePageContract.Loader.showContentView$default(this, null, 1, null);
            } else if (status == 2) {
                BasePageContract.Loader.showContentView$default(this, null, 1, null);
                ViewExtFunKt.makeGone(this.getBinding().btGrabAnOrder);
                ViewExtFunKt.makeGone(this.getBinding().btDealOrder);
                ViewExtFunKt.makeVisible(this.getBinding().tvDealDetail);
                UiKt.toast("处理成功，电量值更新后自动完成工单！", 0, null, 3, null);
                OrderListActivity.Launcher.launchOrderList(LiveDataObserverKt.findAppCompatActivity(this));
            }
        }

    }

    public final void openMaintainActivity() {
        // Forwards MaintainActivity's result code and data to the host activity, then finishes it,
        // so the host's caller receives that result. Both lookups are null-checked.
        // An order opened by id (after a scan) is only in orderDetailByIdData, as for battery orders.
        MaintainActivity.Companion.launch(this, getOrderDetail() != null ? getOrderDetail() : getCurrentOrder(), new Function2<Integer, Intent, Unit>() {
            @Override
            public Unit invoke(Integer resultCode, Intent data) {
                Activity activity = LiveDataObserverKt.findAppCompatActivity(MaintainInfoFragment.this);
                if (activity != null) {
                    activity.setResult(resultCode.intValue(), data);
                }

                activity = LiveDataObserverKt.findAppCompatActivity(MaintainInfoFragment.this);
                if (activity != null) {
                    activity.finishAfterTransition();
                }

                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Handles the order-detail stream. Loading shows the loader without blocking, and success
     * renders the order and then reveals the content.
     */
    public final void onGrabStateChanged(Resource<HomeOrderListBean> state) {
        Integer status = state == null ? null : state.getStatus();
        if (status != null) {
            if (status == 1) {
                this.showLoadingView(new SwitchView.LoadingBean(null, true, false, 5, null));
            } else if (status == 3) {
                // On error, the page shows the server message and a retry button that calls
                // reloadOrderDetail.
                this.setSwitchListener(new SwitchView.EmptyInfo(state.getMessage(), null, "重试", new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        MaintainInfoFragment.access$getMaintainInfoViewModel(MaintainInfoFragment.this).reloadOrderDetail();
                        return Unit.INSTANCE;
                    }
                }, 2, null));
            } else if (status == 2) {
                Object data = state.getData();
                // Success must carry data; checkNotNull throws on null before anything is
                // rendered.
                Intrinsics.checkNotNull(data);
                this.showOrderInfo((HomeOrderListBean) data);
                BasePageContract.Loader.showContentView$default(this, null, 1, null);
            }
        }

    }

    /**
     * Handles the order fetched by id, for example after a scan, and renders it the same way
     * onGrabStateChanged does. On success it also marks the order held in orderDetailData as 20,
     * the taken state a grab sets. It sets that order as the host activity's result with code 2
     * under KEY_ORDER_INFO. It then replaces the grab button with an enabled deal button.
     */
    public final void onQrOrderResult(Resource<HomeOrderListBean> state) {
        Integer status = state == null ? null : state.getStatus();
        if (status != null) {
            if (status == 1) {
                this.showLoadingView(new SwitchView.LoadingBean(null, true, false, 5, null));
            } else if (status == 3) {
                this.setSwitchListener(new SwitchView.EmptyInfo(state.getMessage(), null, "重试", new Function1<View, Unit>() {
                    @Override
                    public Unit invoke(View it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        MaintainInfoFragment.access$getMaintainInfoViewModel(MaintainInfoFragment.this).reloadOrderDetail();
                        return Unit.INSTANCE;
                    }
                }, 2, null));
            } else if (status == 2) {
                Object data = state.getData();
                Intrinsics.checkNotNull(data);
                this.showOrderInfo((HomeOrderListBean) data);
                BasePageContract.Loader.showContentView$default(this, null, 1, null);
                HomeOrderListBean userOrder = (HomeOrderListBean) ResourceExtensionsKt.getData(this.getMaintainInfoViewModel().getOrderDetailData());
                if (userOrder != null) {
                    userOrder.setStatus(20);
                    Activity activity = LiveDataObserverKt.findAppCompatActivity(this);
                    if (activity != null) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("KEY_ORDER_INFO", userOrder);
                        activity.setResult(2, resultIntent);
                    }
                }

                ViewExtFunKt.makeGone(this.getBinding().btGrabAnOrder);
                ViewExtFunKt.makeVisible(this.getBinding().btDealOrder);
                this.getBinding().btDealOrder.setEnabled(true);
            }
        }

    }

    // The page-bar flag: shown inside MaintainInfoActivity, so it has no bar of its own
    @Override
    public boolean isEmptyEnabled() {
        return false;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    /**
     * Renders one order. Its last step records the order in lastOrderInfo, which the map callbacks
     * rely on.
     */
    public final void showOrderInfo(HomeOrderListBean bean) {
        this.initMap(bean);
        FragmentMaintainInfoBinding binding = this.getBinding();
        ViewExtFunKt.setTextFrom(binding.title, Intrinsics.stringPlus(OrderListActivity.Launcher.getTypeText(bean.getType()), "工单详情"));
        // The action buttons follow the status from currentOrderData, not from the bean passed in.
        // Status 10 shows only the grab button. Status 20 shows only the deal button and opens the
        // bike detail panel. Any other value, null included, shows only the deal-detail text.
        HomeOrderListBean currentOrder = (HomeOrderListBean) ResourceExtensionsKt.getData(this.getMaintainInfoViewModel().getCurrentOrderData());
        Integer status = currentOrder == null ? null : currentOrder.getStatus();
        HolderOrderList.Helper holderCompanion = HolderOrderList.Companion;
        BaseTextView tvStatus = binding.tvStatus;
        Intrinsics.checkNotNullExpressionValue(tvStatus, "tvStatus");
        holderCompanion.bindStatus(tvStatus, status);
        if (status != null && status == 10) {
            ViewExtFunKt.makeVisible(this.getBinding().btGrabAnOrder);
            ViewExtFunKt.makeGone(this.getBinding().btDealOrder);
            ViewExtFunKt.makeGone(this.getBinding().tvDealDetail);
        } else {
            if (status != null && status == 20) {
                ViewExtFunKt.makeGone(this.getBinding().btGrabAnOrder);
                ViewExtFunKt.makeVisible(this.getBinding().btDealOrder);
                ViewExtFunKt.makeGone(this.getBinding().tvDealDetail);
                BikeDetailFragment.Companion bikeDetail = BikeDetailFragment.Companion;
                AppCompatActivity bindActivityOrNone = LiveDataObserverKt.findAppCompatActivity(this);
                String sysCode = bean.getSysCode();
                // For status 20 the order must carry a sysCode; a null value throws here.
                Intrinsics.checkNotNullExpressionValue(sysCode, "bean.sysCode");
                bikeDetail.show(bindActivityOrNone, sysCode, null, 1);
            } else {
                ViewExtFunKt.makeGone(this.getBinding().btGrabAnOrder);
                ViewExtFunKt.makeGone(this.getBinding().btDealOrder);
                ViewExtFunKt.makeVisible(this.getBinding().tvDealDetail);
            }
        }

        ViewExtFunKt.setGone(binding.tvExceptionHandling, bean.isExceptionHandling());
        // The same exception-handling flag also picks between the chosen and unchosen end icon.
        ViewExtFunKt.setIconRes$default(this.getBinding().tvExceptionHandling, bean.isExceptionHandling() ? R.drawable.ic_chosenxhdpi : R.drawable.ic_choosexhdpi, Gravity.END, 0, 4, null);
        BaseTextView tvWorkDesServer = binding.tvWorkDesServer;
        String auditRemark = bean.getAuditRemark();
        ViewExtFunKt.setGone(tvWorkDesServer, !(auditRemark == null || StringsKt.isBlank(auditRemark)));
        binding.tvWorkDesServer.setText(Intrinsics.stringPlus("审核备注：", bean.getAuditRemark()));
        String address = bean.getFinishPlace();
        if (address == null) {
            address = bean.getBeginPlace();
            if (address == null) {
                address = bean.getBicycleLocationDetails();
            }
        }

        // A null or blank result after the fallback hides the address row through showAddress.
        this.showAddress(address);
        BaseTextView tvWorkDes = binding.tvWorkDes;
        String workDesc = bean.getWorkDesc();
        ViewExtFunKt.setTextFrom(tvWorkDes, workDesc == null ? "无工单描述" : workDesc);
        BaseTextView tvSysCode = binding.tvSysCode;
        String sysCode = bean.getSysCode();
        ViewExtFunKt.setTextFrom(tvSysCode, Intrinsics.stringPlus("车辆编号  ", sysCode == null ? "无" : sysCode));
        String createTime = bean.getCreateTime();
        // createTime must be null or a numeric string, which is parsed as a long before
        // formatting. Any other text makes Long.parseLong throw NumberFormatException, and
        // finishTime below has the same rule.
        Long createMillis = createTime == null ? null : Long.valueOf(Long.parseLong(createTime));
        // The order number and creation time lines always appear. Finish time, price, parts count
        // and remaining time are appended only when present, each starting with a newline so the
        // lines stack in one text view.
        List spans = CollectionsKt.mutableListOf(new SpanBean[]{new SpanBean(Intrinsics.stringPlus("工单编号  ", bean.getOrderCode()), null, null, null, null, null, null, null, null, null, null, 2046, null), new SpanBean(Intrinsics.stringPlus("\n创建时间  ", AppUtils.formatTime(createMillis, "yyyy年MM月dd日 HH:mm:ss")), null, null, null, null, null, null, null, null, null, null, 2046, null)});
        if (bean.getFinishTime() != null) {
            String finishTime = bean.getFinishTime();
            spans.add(new SpanBean(Intrinsics.stringPlus("\n完成时间  ", AppUtils.formatTime(finishTime == null ? null : Long.valueOf(Long.parseLong(finishTime)), "yyyy年MM月dd日 HH:mm:ss")), null, null, null, null, null, null, null, null, null, null, 2046, null));
        }

        if (bean.getPrice() != null) {
            spans.add(new SpanBean(Intrinsics.stringPlus("\n工单价格 ¥ ", bean.getPrice()), null, null, null, null, null, null, null, null, null, null, 2046, null));
        }

        if (bean.getPartsNum() != null) {
            spans.add(new SpanBean(Intrinsics.stringPlus("\n配件数量 ", bean.getPartsNum()), null, null, null, null, null, null, null, null, null, null, 2046, null));
        }

        // Worked example: 1,800,000 gives 30. Integer division truncates, so 119,999 gives 1 and
        // 59,999 gives 0.
        if (bean.getRemainingTime() != null) {
            // Remaining time is in milliseconds, shown in minutes
            spans.add(new SpanBean("\n剩余处理时间：" + bean.getRemainingTime().intValue() / 60000 + "分钟", null, null, null, null, null, null, null, null, null, null, 2046, null));
        }

        ViewExtFunKt.setTextFromSpanBean(binding.tvOrderNum, spans);
        this.lastOrderInfo = bean;
    }

    /**
     * A null or blank address hides the row. Otherwise the row gets a light background with 8 dp
     * rounded corners before its text is set.
     */
    public final void showAddress(String address) {
        if (address == null || StringsKt.isBlank(address)) {
            ViewExtFunKt.makeGone(this.getBinding().tvAddress);
            return;
        }
        ViewExtFunKt.makeVisible(this.getBinding().tvAddress);
        TextView tvAddress = this.getBinding().tvAddress;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ResourceKt.getResColor(this, R.color.colorLightViewBackground));
        drawable.setCornerRadius(ViewExtFunKt.dpToPxFloat(8.0F));
        tvAddress.setBackground(drawable);
        ViewExtFunKt.setTextFrom(this.getBinding().tvAddress, address);
    }

    public final void initMap(HomeOrderListBean bean) {
        Double bikeLat = this.getBikeLat(bean);
        Double bikeLng = this.getBikeLng(bean);
        // Both coordinates must be non-null and non-zero. 0.0 in either counts as no location.
        // Only the first such call adds an IMapFragment child to fgMap.
        if (bikeLat != null && !Intrinsics.areEqual(bikeLat, 0.0) && bikeLng != null && !Intrinsics.areEqual(bikeLng, 0.0)) {
            ViewExtFunKt.makeVisible(this.getBinding().fgMap);
            if (addedMapFragment == null) {
                IMapFragment map = new IMapFragment();
                FragmentExtKt.addFragment(this, this.getBinding().fgMap.getId(), map, null, null, 12, null);
                // Registering this fragment as listener is what later delivers onMapLoaded and
                // onMapClick.
                map.addListener(this);
                addedMapFragment = map;
            }
        } else {
            ViewExtFunKt.makeInvisible(this.getBinding().fgMap);
        }

    }

    /**
     * Prefers the finish latitude, then the begin latitude, then the bicycle's own latitude.
     * getBikeLng resolves longitude on its own, so the pair can mix sources. For example, if
     * finishLat is set and finishLon is null, the finish latitude is paired with the begin
     * longitude.
     */
    public final Double getBikeLat(HomeOrderListBean bean) {
        Double lat = bean.getFinishLat();
        if (lat == null) {
            lat = bean.getBeginLat();
            if (lat == null) {
                lat = bean.getBicycleLocationlat();
            }
        }

        return lat;
    }

    public final Double getBikeLng(HomeOrderListBean bean) {
        Double lng = bean.getFinishLon();
        if (lng == null) {
            lng = bean.getBeginLon();
            if (lng == null) {
                lng = bean.getBicycleLocationLon();
            }
        }

        return lng;
    }

    /**
     * While the grab request runs, the button shows a busy label and is disabled. An error
     * restores the label and enables the button again. Success shows a toast and marks the order
     * held in orderDetailData as 20. It sets that order as the host activity's result with code 2
     * under KEY_ORDER_INFO, then replaces the grab button with the deal button.
     */
    public final void onTakeOrderResult(Resource<Boolean> result) {
        Integer status = result == null ? null : result.getStatus();
        if (status != null) {
            if (status == 1) {
                ViewExtFunKt.setTextFrom(this.getBinding().btGrabAnOrder, "正在抢单中...");
                this.getBinding().btGrabAnOrder.setEnabled(false);
            } else if (status == 3) {
                BasePageContract.Loader.showContentView$default(this, null, 1, null);
                ViewExtFunKt.setTextFrom(this.getBinding().btGrabAnOrder, "抢单");
                this.getBinding().btGrabAnOrder.setEnabled(true);
            } else if (status == 2) {
                BasePageContract.Loader.showContentView$default(this, null, 1, null);
                UiKt.toast("您已抢单成功", 0, null, 3, null);
                HomeOrderListBean userOrder = (HomeOrderListBean) ResourceExtensionsKt.getData(this.getMaintainInfoViewModel().getOrderDetailData());
                if (userOrder != null) {
                    userOrder.setStatus(20);
                    Activity activity = LiveDataObserverKt.findAppCompatActivity(this);
                    if (activity != null) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("KEY_ORDER_INFO", userOrder);
                        activity.setResult(2, resultIntent);
                    }
                }

                ViewExtFunKt.makeGone(this.getBinding().btGrabAnOrder);
                ViewExtFunKt.makeVisible(this.getBinding().btDealOrder);
                this.getBinding().btDealOrder.setEnabled(true);
            }
        }

    }

    /**
     * Uses the order from orderDetailData, falling back to the one fetched by id. Both resolved
     * coordinates must be non-null here, because checkNotNullExpressionValue throws otherwise. The
     * marker is added and the camera is centred on it at zoom 16.5.
     */
    @Override
    public void onMapLoaded() {
        MapListener.DefaultImpls.onMapLoaded(this);
        HomeOrderListBean it = this.getOrderDetail() != null ? this.getOrderDetail() : this.getCurrentOrder();
        if (it != null) {
            Double lat = this.getBikeLat(it);
            Double lng = this.getBikeLng(it);
            Intrinsics.checkNotNullExpressionValue(lat, "bikeLat");
            double latitude = lat;
            Intrinsics.checkNotNullExpressionValue(lng, "bikeLng");
            double longitude = lng;
            MapPoint bikePoint = new MapPoint(latitude, longitude);
            bikePoint.setZIndex(HomeMapViewModel.Companion.getBatteryIconRes(null));
            IMapFragment mapFragment = this.getMapFragment();
            if (mapFragment != null) {
                mapFragment.addMarker(bikePoint);
            }

            mapFragment = this.getMapFragment();
            if (mapFragment != null) {
                mapFragment.showMapPoint(bikePoint, 16.5F);
            }

            // Type 4 orders show the dispatch trajectory
            boolean traj = false;
            HomeOrderListBean orderDetail = this.getOrderDetail();
            if (orderDetail != null) {
                Integer type = orderDetail.getType();
                if (type != null && type == 4) {
                    traj = true;
                }
            }

            // The trajectory is drawn from lastOrderInfo, but the type test reads only
            // orderDetailData. An order known only from the by-id stream therefore never draws
            // one.
            if (traj) {
                HomeOrderListBean bean = this.lastOrderInfo;
                if (bean != null) {
                    this.drawDispatchTrajectory(bean);
                }
            }
        }

    }

    /**
     * A map click opens the bike detail panel only when currentOrderData's order has status 20. In
     * that case lastOrderInfo must be set, since checkNotNull throws on null.
     */
    @Override
    public void onMapClick(MapPoint marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        MapListener.DefaultImpls.onMapClick(this, marker);
        HomeOrderListBean currentOrder = (HomeOrderListBean) ResourceExtensionsKt.getData(this.getMaintainInfoViewModel().getCurrentOrderData());
        Integer status = currentOrder == null ? null : currentOrder.getStatus();
        if (status != null && status == 20) {
            BikeDetailFragment.Companion bikeDetail = BikeDetailFragment.Companion;
            AppCompatActivity bindActivityOrNone = LiveDataObserverKt.findAppCompatActivity(this);
            HomeOrderListBean lastOrder = this.lastOrderInfo;
            Intrinsics.checkNotNull(lastOrder);
            String sysCode = lastOrder.getSysCode();
            Intrinsics.checkNotNullExpressionValue(sysCode, "bean!!.sysCode");
            bikeDetail.show(bindActivityOrNone, sysCode, null, 1);
        }

    }

    /**
     * Draws one accent-coloured polyline for each map entry and labels it with the summed length.
     * A null map draws nothing and a null list skips that entry. Each list element must be a
     * DispatchTrajectoryBean with non-null coordinates.
     */
    public final void drawDispatchTrajectory(HomeOrderListBean bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        Map<?, ?> data = bean.dispatchTrajectory;
        if (data == null) {
            return;
        }
        for (Map.Entry<?, ?> entry : data.entrySet()) {
            String key = (String) entry.getKey();
            List<?> item = (List<?>) entry.getValue();
            double range = 0.0D;
            List<LatLng> points = new ArrayList<>();
            List<?> slots = item;
            if (slots == null) {
                continue;
            }

            int size = slots.size();
            // Each point is added before its distance is measured, so index and index - 1 always
            // refer to points already in the list.
            for (int index = 0; index < size; index++) {
                Number latitude = ((HomeOrderListBean.DispatchTrajectoryBean) slots.get(index)).getLatitude();
                Intrinsics.checkNotNullExpressionValue(latitude, "slots[index].latitude");
                double latValue = latitude.doubleValue();
                Number longitude = ((HomeOrderListBean.DispatchTrajectoryBean) slots.get(index)).getLongitude();
                Intrinsics.checkNotNullExpressionValue(longitude, "slots[index].longitude");
                double lngValue = longitude.doubleValue();
                points.add(new LatLng(latValue, lngValue));
                if (index > 0) {
                    // DistanceUtil gives the distance in metres between consecutive points. For
                    // example, three points 120.5 m and 80.25 m apart total 200.75.
                    double distance = DistanceUtil.getDistance(points.get(index), points.get(index - 1));
                    range += distance;
                }
            }

            // Rounds the total to two decimals, so a single-point list gives 0.00.
            String rangeText = String.format("%.2f", range);
            Intrinsics.checkNotNullExpressionValue(rangeText, "format(format, *args)");
            IMapFragment mapFragment = this.getMapFragment();
            if (mapFragment != null) {
                mapFragment.drawPolyline(ResourceKt.getResColor(this, R.color.colorAccent), 4, points);
            }

            mapFragment = this.getMapFragment();
            if (mapFragment == null) {
                continue;
            }
            // The label is anchored at the first point, so each list must hold at least one point
            // or points.get(0) throws.
            mapFragment.addText("里程" + rangeText + " 米", ResourceKt.getResColor(this, R.color.colorAccent), 32,
                    ResourceKt.getResColor(this, R.color.white), 0.0F, points.get(0));
        }

    }
}
