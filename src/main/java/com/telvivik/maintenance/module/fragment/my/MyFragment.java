/*
 * Shows a tab of the main screen with the user's avatar, name and area, the withdrawn and
 * unwithdrawn balances with a two-segment progress bar, and three menu lists. collectBindings ties
 * the main view model's personal info to onPersonalData and ties the menu view model's three menu
 * live data to the three recycler views. updateComingView draws the balances from the cached
 * personal info and a persisted visibility flag. It runs when the page is created, on each
 * personal-info update and when the user toggles visibility. A click on the avatar opens a preview
 * screen, and an OK result from it starts a single-photo chooser.
 */
package com.telvivik.maintenance.module.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.adapter.MvvmRcvAdapter;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.widget.BaseShapeableImageView;
import com.telvivik.maintenance.bean.response.PersonalInfoBean;
import com.telvivik.maintenance.databinding.FragmentMyBinding;
import com.telvivik.maintenance.module.activity.main.BaseMainFragment;
import com.telvivik.maintenance.module.activity.setting.SettingActivity;
import com.telvivik.maintenance.module.fragment.withdraw.WithdrawRecordFragment;
import com.telvivik.maintenance.view.InAndOutComingView;

import app.photo.picker.core.PhotoSelector;
import com.lorreria.maplibrary.photo.impl.PictureSelectorImpl;
import app.livedata.LiveDataObserverKt;
import app.livedata.ObserverWrapper;
import app.livedata.ResourceExtensionsKt;
import app.common.AppUtils;
import app.ui.util.ResourceKt;
import app.ui.util.SpanBean;
import app.delegate.PreferenceDelegate;
import app.delegate.PreferenceDelegateFactory;
import app.delegate.ViewModelDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import java.util.List;

public final class MyFragment extends BaseMainFragment<FragmentMyBinding> {
    /**
     * These are the property descriptors handed to the two delegates: index 0 is menuViewModel and
     * index 1 is enableInComingSee. The getters and the setter index into this array, so its order
     * must not change.
     */
    public static final KProperty[] PROPERTIES = {Reflection.property1(new PropertyReference1Impl(MyFragment.class, "menuViewModel",
            "getMenuViewModel()Lcom/telvivik/maintenance/module/fragment/my/MenuViewModel;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(MyFragment.class, "enableInComingSee", "getEnableInComingSee()Z", 0))};
    public final Lazy containerViewModel;
    public final ViewModelDelegate menuViewModel;
    public final PreferenceDelegate enableInComingSee;

    public MyFragment() {
        // This runs on first getContainerViewModel call and is then reused, so
        // getChildFragmentManager is not called while the fragment is being constructed.
        containerViewModel = LazyKt.lazy(() -> PictureSelectorImpl.from(getChildFragmentManager()));
        ViewModelProvider.Factory factory = null;
        Function0 ownerCall = null;
        menuViewModel = new ViewModelDelegate<>(MenuViewModel.class, factory, ownerCall);
        // The flag is stored under this key with a default of true, so balances are visible until
        // the user hides them.
        enableInComingSee = PreferenceDelegateFactory.create("enableInComingSee", true);
    }

    public final boolean getEnableInComingSee() {
        return (Boolean) enableInComingSee.getValue(this, PROPERTIES[1]);
    }

    public final MenuViewModel getMenuViewModel() {
        return (MenuViewModel) menuViewModel.getValue(this, PROPERTIES[0]);
    }

    public final void setEnableInComingSee(boolean enable) {
        enableInComingSee.setValue(this, PROPERTIES[1], enable);
    }

    public final PhotoSelector getContainerViewModel() {
        return (PhotoSelector) containerViewModel.getValue();
    }

    @Override
    public void onPageCreated(Bundle savedInstanceState) {
        // The bar is first drawn from whatever personal info is already cached; onPersonalData
        // redraws it when data arrives.
        super.onPageCreated(savedInstanceState);
        InAndOutComingView comingProgress = getBinding().comingProgress;
        initComingProgress(comingProgress);
    }

    /**
     * Both gradient pairs (the start and end colours of the first and second segment) are set
     * before updateComingView draws the amounts and proportion.
     */
    public final void initComingProgress(InAndOutComingView view) {
        view.setFirstStartColor(Color.parseColor("#a9e3ff"));
        view.setFirstEndColor(Color.parseColor("#71c3ff"));
        view.setSecondStartColor(Color.parseColor("#ff6f6f"));
        view.setSecondEndColor(Color.parseColor("#ffa8a8"));
        updateComingView(getEnableInComingSee());
    }

    @Override
    public List<ObserverWrapper> collectBindings() {
        // The personal-info wrapper routes results through PersonalDataHandler to onPersonalData.
        // The menu live data carry ready MvvmRcvAdapter instances, each cast and set directly on
        // rcvMenu1, rcvMenu2 and rcvMenu3, so the view model owns the list contents.
        return CollectionsKt.listOf(new ObserverWrapper[]{
                LiveDataObserverKt.wrapSuccessObserver(getMainViewModel().getPersonalInfo(), new PersonalDataHandler(this)),
                LiveDataObserverKt.wrapSuccessObserver(getMenuViewModel().getMyIncomeMenu(), (Function1) it -> {
                    getBinding().rcvMenu1.setAdapter((MvvmRcvAdapter) it);
                    return Unit.INSTANCE;
                }),
                LiveDataObserverKt.wrapSuccessObserver(getMenuViewModel().getWalletMenu(), (Function1) it -> {
                    getBinding().rcvMenu2.setAdapter((MvvmRcvAdapter) it);
                    return Unit.INSTANCE;
                }),
                LiveDataObserverKt.wrapSuccessObserver(getMenuViewModel().getToolMenu(), (Function1) it -> {
                    getBinding().rcvMenu3.setAdapter((MvvmRcvAdapter) it);
                    return Unit.INSTANCE;
                })
        });
    }

    /**
     * The avatar, name and balances are redrawn on each update. updateComingView reads personal
     * info from the view model rather than from bean.
     */
    public final void onPersonalData(PersonalInfoBean bean) {
        String headImgPath = bean.getHeadImgPath();
        BaseShapeableImageView ivHead = getBinding().ivHead;
        RequestManager manager = Glide.with(ivHead);
        // A null path and a blank path both take the manager.clear branch instead of
        // starting a load.
        if (headImgPath == null) {
            manager.clear(ivHead);
        } else if (StringsKt.isBlank(headImgPath)) {
            manager.clear(ivHead);
        } else {
            // Glide loads the non-blank path into ivHead and shows R.drawable.portrait until the
            // load completes.
            RequestBuilder<Drawable> builder = Glide.with(ivHead).asDrawable();
            BaseRequestOptions loaded = builder.load(headImgPath);
            BaseRequestOptions withPlaceholder = loaded.placeholder(R.drawable.portrait);
            ((RequestBuilder) withPlaceholder).into(ivHead);
        }
        // Name and area share tvName as two spans, with the area on a second line at size 13. A
        // null area becomes an empty string, so name "A" with area null gives "A" followed by an
        // empty line.
        String area = bean.getArea();
        ViewExtFunKt.setTextFromSpanBean(getBinding().tvName, CollectionsKt.mutableListOf(new SpanBean[]{
                new SpanBean(bean.getName(), null, null, null, null, null, null, null, null, null, null, 2046, null),
                new SpanBean("\n" + (area == null ? "" : area), null, 13, null, null, null, null, null, null, null,
                        null, 2042, null)
        }));
        // This refreshes the balances with the saved visibility flag, so the new bean's amounts
        // appear.
        updateComingView(getEnableInComingSee());
    }

    // The page-bar flag: a tab of the main screen, so it has no bar of its own
    @Override
    public boolean isEmptyEnabled() {
        return false;
    }

    @Override
    public List<View> getChildViews() {
        // These are the four views handled by onSingleClick; its branches match this list one for
        // one.
        return CollectionsKt.listOf(new View[]{
                getBinding().ivHead,
                getBinding().ivSetting,
                getBinding().tvInComingCase,
                getBinding().llWithdraw
        });
    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        if (view.equals(getBinding().ivHead)) {
            previewAvatar();
        } else if (view.equals(getBinding().ivSetting)) {
            // This passes the cached personal info, which is null if nothing has loaded yet.
            SettingActivity.Companion.start(LiveDataObserverKt.findAppCompatActivity(this),
                    ResourceExtensionsKt.getData(getMainViewModel().getPersonalInfo()));
        } else if (view.equals(getBinding().tvInComingCase)) {
            // The flag is flipped, saved, then applied, so the display and the stored value stay
            // in step. For example, true becomes false, which masks both amounts and centres the
            // bar.
            boolean enable = !getEnableInComingSee();
            setEnableInComingSee(enable);
            updateComingView(enable);
        } else if (view.equals(getBinding().llWithdraw)) {
            WithdrawRecordFragment.Companion.start(LiveDataObserverKt.findAppCompatActivity(this));
        }
    }

    /**
     * 预览头像；返回 RESULT_OK 时再选择一张图片
     */
    public final void previewAvatar() {
        // Personal info is read from the view model's cache, not reloaded here.
        PersonalInfoBean bean = ResourceExtensionsKt.getData(getMainViewModel().getPersonalInfo());
        // Nothing happens until personal data has loaded; without an avatar the preview shows the
        // placeholder and still offers to choose one.
        if (bean != null) {
            String url = bean.getHeadImgPath();
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                Function2<Integer, Intent, Unit> onResult = (resultCode, resultData) -> {
                    // Only on RESULT_OK does the chooser open, and its result
                    // goes through ListConsumer to updateAvatar.
                    if (resultCode == Activity.RESULT_OK) {
                        getContainerViewModel().selectPhoto(1, new ListConsumer(this));
                    }
                    return Unit.INSTANCE;
                };
                ActivityOptionsCompat options = null;
                // The preview is hosted in FragmentContainerActivity, which receives the fragment
                // class and its arguments through these two extras.
                Intent intent = new Intent(LiveDataObserverKt.findAppCompatActivity(this),
                        FragmentContainerActivity.class);
                intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PreviewAvatarFragment.class);
                intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
                // The base class helper launches the intent and later calls onResult with the
                // result code and data.
                getNavigateForResultHelper().launch(intent, options, onResult);
        }
    }

    /**
     * 每次显示都需要重新刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        getMainViewModel().updateUserInfo();
    }

    /**
     * When enableSee is true, amounts come from the cached personal info, and missing data or a
     * null balance counts as 0. When it is false, both amounts are masked and the bar is centred.
     * The end-side icon shows which state is active.
     */
    public final void updateComingView(boolean enableSee) {
        if (enableSee) {
            ViewExtFunKt.setIconRes(
                    getBinding().tvInComingCase,
                    R.drawable.displayxhdpi,
                    Gravity.END,
                    ViewExtFunKt.intDpToPx(2)
            );
            PersonalInfoBean data = ResourceExtensionsKt.getData(getMainViewModel().getPersonalInfo());
            double has = 0.0;
            double not = 0.0;
            if (data != null) {
                Double withdrawnBalance = data.getWithdrawnBalance();
                // A null balance is treated as 0.0, so a bean with only one balance still draws a
                // valid bar.
                has = withdrawnBalance == null ? 0.0 : withdrawnBalance.doubleValue();
                Double unwithdrawnBalance = data.getUnwithdrawnBalance();
                not = unwithdrawnBalance == null ? 0.0 : unwithdrawnBalance.doubleValue();
            }
            // Both amounts get the same prefix character and are formatted by
            // AppUtils.formatDoubleDefault with identical extra arguments.
            setComingAmounts(
                    "\u00A5" + AppUtils.formatDoubleDefault(has, null, 1, null), "\u00A5" + AppUtils.formatDoubleDefault(
                            not, null, 1, null
                    )
            );
            // The bar shows the withdrawn share of the total. For example, has 30 and not 70 give
            // 30/100 = 0.3. When both are 0, total is 0 and 0.5 is used instead of the NaN that
            // 0.0/0.0 would give.
            double total = has + not;
            getBinding().comingProgress
                    .setProportion(
                            total != 0.0 ? (float) (has / total) : 0.5F
                    );
        } else {
            ViewExtFunKt.setIconRes(
                    getBinding().tvInComingCase,
                    R.drawable.nodisplayxhdpi,
                    Gravity.END,
                    ViewExtFunKt.intDpToPx(2)
            );
            // Hidden amounts show a fixed mask and a centred bar, so no ratio reveals the values.
            setComingAmounts("****", "****");
            getBinding().comingProgress.setProportion(0.5F);
        }
    }

    /**
     * Each of the two text views gets a label line followed by the amount in colorText at size 17.
     * Callers pass either formatted amounts or the **** mask.
     */
    public final void setComingAmounts(String has, String not) {
        Integer textSize = 17;
        ViewExtFunKt.setTextFromSpanBean(getBinding().tvInComing, CollectionsKt.mutableListOf(new SpanBean[]{
                new SpanBean("已提现\n", null, null, null, null, null, null, null, null, null, null, 2046, null),
                new SpanBean(has, ResourceKt.getResColor(this, R.color.colorText), textSize, null, null, null, null,
                        null, null, null, null, 2040, null)
        }));
        ViewExtFunKt.setTextFromSpanBean(getBinding().tvOutComing, CollectionsKt.mutableListOf(new SpanBean[]{
                new SpanBean("未提现\n", null, null, null, null, null, null, null, null, null, null, 2046, null),
                new SpanBean(not, ResourceKt.getResColor(this, R.color.colorText), textSize, null, null, null, null,
                        null, null, null, null, 2040, null)
        }));
    }
}
