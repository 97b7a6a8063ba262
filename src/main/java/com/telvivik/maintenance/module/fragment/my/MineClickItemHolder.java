/*
 * Binds a ClickItemData row to a text view whose text, color and top icon come from the data, and
 * routes taps to that row's own click function. The tap listener is attached once per holder at
 * construction and reads the currently bound data on each tap, so rebinding changes the action
 * without registering again. While LoginConfig holds no personal-info data, a tap only shows a
 * toast. Companion builds the adapter and hands it areSame as both of its comparison functions.
 */
package com.telvivik.maintenance.module.fragment.my;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.thinker.radishsaas_android_maintance.zzx.R;
import com.calvitec.mvvm.adapter.MvvmHolder;
import com.calvitec.mvvm.adapter.MvvmRcvAdapter;
import com.calvitec.mvvm.adapter.RefreshAdapterKt;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.telvivik.maintenance.databinding.HolderMineClickItemBinding;

import app.livedata.ResourceExtensionsKt;
import app.login.LoginConfig;
import app.ui.util.ResourceKt;
import app.ui.util.UiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holder for one clickable text row with an icon. Every tap goes through
 * ClickListener.
 */
public final class MineClickItemHolder extends MvvmHolder<MineClickItemHolder.ClickItemData, HolderMineClickItemBinding> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Static bridge through which the function-reference classes call areSame on a given
         * companion.
         */
        public static final boolean access$areSame(Companion companion, ClickItemData old, ClickItemData item) {
            return companion.areSame(old, item);
        }

        /**
         * Both references wrap this same companion, so the adapter applies the single areSame rule
         * whichever comparison it runs.
         */
        public final MvvmRcvAdapter<ClickItemData> createAdapter() {
            return RefreshAdapterKt.mvvmRcvAdapter(MineClickItemHolder.class, new ItemsSameRef(this), new ContentsSameRef(this));
        }

        /**
         * Two rows match when text, drawableRes and lightUi are equal; drawablePadding and click
         * are ignored, so rows that differ only in their action compare as the same. It tolerates
         * null: two nulls match, and null against a real item fails because text is never null.
         */
        public final boolean areSame(ClickItemData clickItemData, ClickItemData clickItemData2) {
            Boolean bool = null;
            String text = clickItemData == null ? null : clickItemData.getText();
            String text2 = clickItemData2 == null ? null : clickItemData2.getText();
            if (Intrinsics.areEqual(text, text2)) {
                Integer valueOf = clickItemData == null ? null : Integer.valueOf(clickItemData.getDrawableRes());
                Integer valueOf2 = clickItemData2 == null ? null : Integer.valueOf(clickItemData2.getDrawableRes());
                if (Intrinsics.areEqual(valueOf, valueOf2)) {
                    Boolean valueOf3 = clickItemData == null ? null : Boolean.valueOf(clickItemData.getLightUi());
                    if (clickItemData2 != null) {
                        bool = Boolean.valueOf(clickItemData2.getLightUi());
                    }
                    if (Intrinsics.areEqual(valueOf3, bool)) {
                        return true;
                    }
                }
            }
            return false;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adapts areSame to Function2 by casting both untyped arguments to ClickItemData; an
         * argument of another type throws ClassCastException.
         */
        public static final class ItemsSameRef extends FunctionReferenceImpl implements Function2 {
            public ItemsSameRef(Object obj) {
                super(2, obj, MineClickItemHolder.Companion.class, "areSame", "areSame(Lcom/telvivik/maintenance/module/fragment/my/MineClickItemHolder$ClickItemData;Lcom/telvivik/maintenance/module/fragment/my/MineClickItemHolder$ClickItemData;)Z", 0);
            }

            @Override
            public final Object invoke(Object clickItemData, Object clickItemData2) {
                return Boolean.valueOf(MineClickItemHolder.Companion.access$areSame((MineClickItemHolder.Companion) this.receiver, (MineClickItemHolder.ClickItemData) clickItemData, (MineClickItemHolder.ClickItemData) clickItemData2));
            }
        }

        /**
         * Behaves the same as ItemsSameRef. Both delegate to Companion.areSame on the stored companion.
         */
        public static final class ContentsSameRef extends FunctionReferenceImpl implements Function2 {
            public ContentsSameRef(Object obj) {
                super(2, obj, MineClickItemHolder.Companion.class, "areSame", "areSame(Lcom/telvivik/maintenance/module/fragment/my/MineClickItemHolder$ClickItemData;Lcom/telvivik/maintenance/module/fragment/my/MineClickItemHolder$ClickItemData;)Z", 0);
            }

            @Override
            public final Object invoke(Object clickItemData, Object clickItemData2) {
                return Boolean.valueOf(MineClickItemHolder.Companion.access$areSame((MineClickItemHolder.Companion) this.receiver, (MineClickItemHolder.ClickItemData) clickItemData, (MineClickItemHolder.ClickItemData) clickItemData2));
            }
        }
    }

    /**
     * Immutable row model whose equals and hashCode cover all five fields, click included, unlike
     * Companion.areSame.
     */
    public static final class ClickItemData {
        public final Function1<View, Unit> click;
        public final int drawablePadding;
        public final int drawableRes;
        public final boolean lightUi;
        public final String text;

        /**
         * Primary constructor: text and click must be non-null, and every other argument is stored
         * as given.
         */
        public ClickItemData(int drawableRes, String text, boolean lightUi, int drawablePadding, Function1<? super View, Unit> click) {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(click, "click");
            this.drawableRes = drawableRes;
            this.text = text;
            this.lightUi = lightUi;
            this.drawablePadding = drawablePadding;
            this.click = (Function1<View, Unit>) click;
        }

        /**
         * Mask 8 marks drawablePadding as defaulted, so the 0 passed here is replaced by
         * intDpToPx(2).
         */
        public ClickItemData(int drawableRes, String text, boolean lightUi, Function1<? super View, Unit> click) {
            this(drawableRes, text, lightUi, 0, click, 8, null);
        }

        /**
         * Mask 12 sets bits 4 and 8, so lightUi becomes false and drawablePadding becomes
         * intDpToPx(2). Example: ClickItemData(icon, "Settings", click) gives a non-light row with
         * 2dp padding.
         */
        public ClickItemData(int drawableRes, String text, Function1<? super View, Unit> click) {
            this(drawableRes, text, false, 0, click, 12, null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickItemData)) {
                return false;
            }
            ClickItemData clickItemData = (ClickItemData) obj;
            return this.drawableRes == clickItemData.drawableRes && Intrinsics.areEqual(this.text, clickItemData.text) && this.lightUi == clickItemData.lightUi && this.drawablePadding == clickItemData.drawablePadding && Intrinsics.areEqual(this.click, clickItemData.click);
        }

        public final Function1<View, Unit> getClick() {
            return this.click;
        }

        public final int getDrawablePadding() {
            return this.drawablePadding;
        }

        public final int getDrawableRes() {
            return this.drawableRes;
        }

        public final String getText() {
            return this.text;
        }

        public final boolean getLightUi() {
            return this.lightUi;
        }

        @Override
        public int hashCode() {
            // Combines fields in declaration order with the usual 31 multiplier, counting lightUi
            // as 1 or 0.
            int hashCode = ((this.drawableRes * 31) + this.text.hashCode()) * 31;
            int lightUiHash = this.lightUi ? 1 : 0;
            return ((((hashCode + lightUiHash) * 31) + this.drawablePadding) * 31) + this.click.hashCode();
        }

        @Override
        public String toString() {
            return "Bean(drawableRes=" + this.drawableRes + ", text=" + this.text + ", lightUi=" + this.lightUi + ", drawablePadding=" + this.drawablePadding + ", click=" + this.click + ')';
        }

        /**
         * Each mask bit marks a defaulted argument: bit 4 forces lightUi to false and bit 8
         * replaces drawablePadding with intDpToPx(2); all other arguments pass through unchanged.
         */
        public ClickItemData(int drawableRes, String text, boolean lightUi, int drawablePadding, Function1 click, int mask, DefaultConstructorMarker marker) {
            this(drawableRes, text, (mask & 4) != 0 ? false : lightUi, (mask & 8) != 0 ? ViewExtFunKt.intDpToPx(2) : drawablePadding, click);
        }
    }

    /**
     * The single-click listener is registered here once per holder; it looks up the bound data on
     * every tap rather than capturing it.
     */
    public MineClickItemHolder(HolderMineClickItemBinding holderMineClickItemBinding) {
        super(holderMineClickItemBinding);
        Intrinsics.checkNotNullParameter(holderMineClickItemBinding, "binding");
        ViewExtFunKt.setOnSingleClick(itemView, null, new ClickListener(this), 1, null);
    }

    /**
     * Same one-time listener registration for holders built from a bare view.
     */
    public MineClickItemHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ViewExtFunKt.setOnSingleClick(this.itemView, null, new ClickListener(this), 1, null);
    }

    /**
     * Sets color, text and icon on every bind, so a recycled holder carries nothing over from its
     * previous row.
     */
    @Override
    public void bindData(ClickItemData clickItemData) {
        Intrinsics.checkNotNullParameter(clickItemData, "data");
        // Light rows use white text, and others use colorText.
        if (clickItemData.getLightUi()) {
            getMBinding().getRoot().setTextColor(Color.WHITE);
        } else {
            getMBinding().getRoot().setTextColor(ResourceKt.getResColor(this, R.color.colorText));
        }
        getMBinding().getRoot().setText(clickItemData.getText());
        ViewExtFunKt.setIconRes(getMBinding().getRoot(), clickItemData.getDrawableRes(), Gravity.TOP, clickItemData.getDrawablePadding());
    }

    /**
     * Function1 wrapper handed to setOnSingleClick; invoke forwards to onClick and returns Unit.
     */
    public static final class ClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public final MineClickItemHolder this$0;

        public ClickListener(MineClickItemHolder mineClickItemHolder) {
            super(1);
            this.this$0 = mineClickItemHolder;
        }

        @Override
        public Unit invoke(View view) {
            onClick(view);
            return Unit.INSTANCE;
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            // Personal info must be present: without it the tap only toasts that there is no user
            // info, and no row action runs.
            if (ResourceExtensionsKt.getData(LoginConfig.INSTANCE.getPersonalInfoLiveData()) != null) {
                // If getDataWhenBind returns null, the tap is dropped without any feedback.
                MineClickItemHolder.ClickItemData dataWhenBind = this.this$0.getDataWhenBind();
                if (dataWhenBind != null) {
                    Function1<View, Unit> click = dataWhenBind.getClick();
                    if (click != null) {
                        click.invoke(view);
                        return;
                    }
                    return;
                }
                return;
            }
            UiKt.toast("暂无用户信息", 0, null);
        }
    }
}
