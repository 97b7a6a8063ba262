/*
 * Form for creating a bike-check work order, driven by a shared CheckBikeViewModel. When the page
 * is ready it requests the order-type list. The type label opens a picker fed from that list's
 * current LiveData value, and the chosen entry is kept in selectedOrderType. The commit button
 * sends that type, the code, the description and the selected photos to uploadOrder. Two observers
 * registered in collectBindings deliver the list and the upload status, and a successful upload
 * closes the page through a back press.
 */
package com.telvivik.maintenance.module.fragment.order_check_bike;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.ui.base.BasePageContract;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.Resource;
import app.livedata.ResourceExtensionsKt;
import app.mvvm.ui.field.FieldFlag;
import app.common.AppUtils;
import app.ui.util.UiKt;
import com.calvitec.base.library.BaseBindingFragment;
import com.telvivik.maintenance.bean.response.OrderTypeListBean;
import com.telvivik.maintenance.databinding.FragmentCreateCheckBikeBinding;
import com.telvivik.maintenance.module.activity.check_bike.CheckBikeViewModel;
import com.telvivik.maintenance.module.dialog.simple_list.SimpleListDialog;
import com.telvivik.maintenance.view.ScanBarcodeView;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// 创建验车工单
public final class CreateCheckBikeFragment extends BaseBindingFragment<FragmentCreateCheckBikeBinding> {

    /**
     * Set only by the picker's item click and never cleared here, so it is null until the user
     * picks a type and is passed to uploadOrder as it stands.
     */
    public OrderTypeListBean selectedOrderType;

    /**
     * Not assigned in this class, yet onPageReady, collectBindings and onSingleClick all
     * dereference it, so it has to be set before any of them run.
     */
    @FieldFlag
    public CheckBikeViewModel checkBikeViewModel;

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
//        预绑定扫码按钮和密码输入框
        ScanBarcodeView scanBt = getBinding().scanBt;
        // Pairs the scan button with etCode at page creation, so the pairing exists before the
        // first click.
        ScanBarcodeView.bindPasswordView(scanBt, getBinding().etCode);
    }

    // 隐藏软键盘
    @Override
    public void onPause() {
        super.onPause();
        UiKt.hiddenKeyboard(getActivity());
    }

    // The page-bar flag: shown inside CheckBikeActivity, so it has no bar of its own
    @Override
    public boolean isEmptyEnabled() {
        return false;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void onPageReady() {
        super.onPageReady();
        // The list arrives later through the success observer in collectBindings, and the picker
        // reads the same LiveData directly when it opens.
        checkBikeViewModel.getOrderTypeList();
    }

    // 收集绑定实现
    @Override
    public List<ObserverWrapper> collectBindings() {
        // The first wrapper fires only on success and forwards the list. The second receives every
        // upload status, including loading and failure, and passes it to handleCommitResult.
        return CollectionsKt.listOf(
                LiveDataObserverKt.wrapSuccessObserver(
                        checkBikeViewModel.getOrderTypeListLiveData(),
                        userValue -> {
                            onOrderTypeList(userValue);
                            return Unit.INSTANCE;
                        }
                ),
                LiveDataObserverKt.wrapObserver(
                        checkBikeViewModel.getUploadResult(),
                        httpResult -> handleCommitResult(httpResult)
                )
        );
    }

    public final void onOrderTypeList(List<OrderTypeListBean> orderTypeListBeans) {
    }

    // 绑定点击事件
    @Override
    public List<View> getChildViews() {
        return CollectionsKt.listOf(
                // 工单类别
                getBinding().tvOrderTypeList,
                // 提交按钮
                getBinding().btCommit
        );
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        // Views are matched by equality against the bound children. The picker gets whatever the
        // list LiveData holds at click time, which may be null if the request has not finished.
        if (Objects.equals(view, getBinding().tvOrderTypeList)) {
            showOrderTypeDialog(ResourceExtensionsKt.getData(checkBikeViewModel.getOrderTypeListLiveData()));
        } else if (Objects.equals(view, getBinding().btCommit)) {
            // Text fields are read at click time, and selectedOrderType may still be null if no
            // type was picked.
            checkBikeViewModel.uploadOrder(
                    selectedOrderType,
                    getBinding().etCode.getValue(),
                    String.valueOf(getBinding().etDes.getText()),
                    getBinding().takePhotoView.getSelectDatas()
            );
        }
    }

    // 选择工单类型
    public final void showOrderTypeDialog(List<OrderTypeListBean> orderTypeList) {
        // Covers a tap before the list request returns or when it returned nothing: the user sees
        // a toast and no dialog opens.
        if (orderTypeList == null || orderTypeList.isEmpty()) {
            UiKt.toast("暂无工单类型可选", 0, null);
            return;
        }
        SimpleListDialog.Companion.simpleListTextDialog(this, dialog -> {
            dialog.setTitle("故障类型");
            // Builds one label per entry in list order, so a click position maps straight back to
            // orderTypeList. A type named A whose price formats as P shows as "A（¥P）".
            List<String> items = new ArrayList<>(orderTypeList.size());
            for (OrderTypeListBean it : orderTypeList) {
                String name = it.getName() + "（¥" + AppUtils.formatDoubleDefault(it.getPrice(), null, 1, null) + "）";
                items.add(name);
            }
            dialog.setItems(CollectionsKt.<CharSequence>toList(items));
            dialog.setOnItemClickListener((position, item) -> {
                // The clicked label text is copied to the type view, so what is shown always
                // matches selectedOrderType.
                selectedOrderType = orderTypeList.get(position);
                getBinding().tvOrderTypeList.setText(item);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    // 处理提交结果
    public final void handleCommitResult(Resource<Boolean> httpResult) {
        // A null resource gives a null status, and none of the branches below then match, so
        // nothing happens.
        Integer status = httpResult == null ? null : httpResult.getStatus();
        // 加载中
        if (status != null && status == 1) {
            showLoadingView(null);
        }
        // 加载失败
        else if (status != null && status == 3) {
            setSwitchListener(null);
        }
        // 加载成功
        else if (status != null && status == 2) {
            UiKt.toast("工单已创建成功", 0, null);
            // The success toast is shown even when no activity is found; in that case the page
            // simply stays open.
            ComponentActivity activity = LiveDataObserverKt.findAppCompatActivity(this);
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }
}
