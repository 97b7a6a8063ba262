/*
 * Supplies the loading and empty-state views for the switching container it extends, and fills
 * them from the info objects passed to it. The createLoadingView and createOtherView callbacks
 * inflate the default layouts and keep their bindings in fields. showLoading and showOther first
 * let the superclass switch states, then read those same bindings to apply a LoadingBean message
 * or an EmptyInfo hint, image and retry action. The bindings must therefore exist before a
 * LoadingBean or EmptyInfo is shown. EmptyInfo and LoadingBean are the value types that carry
 * these settings.
 */
package com.calvitec.base.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.calvitec.base.library.databinding.DefaultEmptyViewBinding;
import com.calvitec.base.library.databinding.DefaultLoadingViewBinding;
import com.calvitec.mvvm.utils.activity.ViewExtFunKt;
import com.calvitec.mvvm.view.SimpleSwitchView;
import com.calvitec.mvvm.widget.BaseLinearLayout;
import com.calvitec.mvvm.widget.BaseTextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchView extends SimpleSwitchView {
    /**
     * Set only by createOtherView and read by showOther; if an EmptyInfo is shown before the other
     * view has been created, the null checks throw UninitializedPropertyAccessException.
     */
    public DefaultEmptyViewBinding otherViewBinding;
    /**
     * Set only by createLoadingView and read by showLoading, so a LoadingBean shown before the
     * loading view exists throws UninitializedPropertyAccessException.
     */
    public DefaultLoadingViewBinding loadingViewBinding;


    public SwitchView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public View createLoadingView(FrameLayout parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false, so parent only supplies layout params and the
        // returned root is not yet its child.
        DefaultLoadingViewBinding inflate = DefaultLoadingViewBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        loadingViewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingViewBinding");
            inflate = null;
        }
        BaseLinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "loadingViewBinding.root");
        return root;
    }

    @Override
    public View createOtherView(FrameLayout parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Unlike the loading view, this is inflated with attachToParent true, so the root is
        // already a child of parent when it is returned.
        DefaultEmptyViewBinding inflate = DefaultEmptyViewBinding.inflate(LayoutInflater.from(getContext()), parent, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026m(context), parent, true)");
        otherViewBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("otherViewBinding");
            inflate = null;
        }
        BaseLinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "otherViewBinding.root");
        return root;
    }

    @Override
    public void showContent(ContentInfo info) {
        super.showContent(info);
    }

    @Override
    public void showLoading(LoadingInfo info) {
        super.showLoading(info);
        // Only a LoadingBean carries a message; any other LoadingInfo gets just the superclass
        // behaviour and the label keeps its earlier text.
        if (info instanceof LoadingBean) {
            DefaultLoadingViewBinding defaultLoadingViewBinding = loadingViewBinding;
            if (defaultLoadingViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingViewBinding");
                defaultLoadingViewBinding = null;
            }
            defaultLoadingViewBinding.loadingMessageTv.setText(((LoadingBean) info).getMessage());
        }
    }

    @Override
    public void showOther(OtherInfo info) {
        super.showOther(info);
        // Any other OtherInfo gets only super.showOther; the hint, image and retry views are
        // filled for EmptyInfo alone.
        if (info instanceof EmptyInfo) {
            DefaultEmptyViewBinding defaultEmptyViewBinding = otherViewBinding;
            if (defaultEmptyViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("otherViewBinding");
                defaultEmptyViewBinding = null;
            }
            defaultEmptyViewBinding.emptyHintTv.setText(((EmptyInfo) info).getMessage());
            Number number = ((EmptyInfo) info).getDrawable();
            // A null drawable skips setImageResource, so the image view keeps whatever it showed
            // before, whether that is the layout's image or one from an earlier EmptyInfo.
            if (number != null) {
                int drawable = number.intValue();
                DefaultEmptyViewBinding defaultEmptyViewBinding2 = otherViewBinding;
                if (defaultEmptyViewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("otherViewBinding");
                    defaultEmptyViewBinding2 = null;
                }
                defaultEmptyViewBinding2.emptyHintIv.setImageResource(drawable);
            }
            DefaultEmptyViewBinding defaultEmptyViewBinding3 = otherViewBinding;
            if (defaultEmptyViewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("otherViewBinding");
                defaultEmptyViewBinding3 = null;
            }
            defaultEmptyViewBinding3.tvRetry.setText(((EmptyInfo) info).getRetryText());
            DefaultEmptyViewBinding defaultEmptyViewBinding4 = otherViewBinding;
            if (defaultEmptyViewBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("otherViewBinding");
                defaultEmptyViewBinding4 = null;
            }
            ViewExtFunKt.setOnSingleClick(defaultEmptyViewBinding4.tvRetry, null, ((EmptyInfo) info).getOnSingleClick());
            DefaultEmptyViewBinding defaultEmptyViewBinding5 = otherViewBinding;
            if (defaultEmptyViewBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("otherViewBinding");
                defaultEmptyViewBinding5 = null;
            }
            BaseTextView baseTextView = defaultEmptyViewBinding5.tvRetry;
            ViewExtFunKt.setOnSingleClick(baseTextView, null, ((EmptyInfo) info).getOnSingleClick());
            kotlin.jvm.functions.Function1<View, Unit> onSingleClick = ((EmptyInfo) info).getOnSingleClick();
            // Retry visibility follows the callback: with none, the retry text is hidden with
            // makeInvisible and the method returns early; otherwise it is made visible. For
            // example, new EmptyInfo() hides it.
            if (onSingleClick == null) {
                DefaultEmptyViewBinding defaultEmptyViewBinding6 = otherViewBinding;
                if (defaultEmptyViewBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("otherViewBinding");
                    defaultEmptyViewBinding6 = null;
                }
                BaseTextView baseTextView2 = defaultEmptyViewBinding6.tvRetry;
                ViewExtFunKt.makeInvisible(baseTextView2);
                return;
            }
            DefaultEmptyViewBinding defaultEmptyViewBinding7 = otherViewBinding;
            if (defaultEmptyViewBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("otherViewBinding");
                defaultEmptyViewBinding7 = null;
            }
            BaseTextView baseTextView3 = defaultEmptyViewBinding7.tvRetry;
            ViewExtFunKt.makeVisible(baseTextView3);
        }
    }


    /**
     * Settings for the empty state; each of the four values may be null, and showOther treats each
     * null differently: an empty hint, an unchanged image, an empty retry label, or a hidden retry
     * view.
     */
    public static final class EmptyInfo extends OtherInfo {
        public final Integer drawable;
        public final kotlin.jvm.functions.Function1<View, Unit> onSingleClick;
        public final String message;
        public final String retryText;

        public EmptyInfo() {
            this(null, null, null, null, 15, null);
        }

        public EmptyInfo(String message, Integer drawable, String retryText, kotlin.jvm.functions.Function1<? super View, Unit> onSingleClick) {
            super();
            this.message = message;
            this.drawable = drawable;
            this.retryText = retryText;
            this.onSingleClick = (kotlin.jvm.functions.Function1<View, Unit>) onSingleClick;
        }

        /**
         * Default-argument constructor. Bit 1 nulls message, 2 drawable, 4 retryText and 8
         * onSingleClick. For example, mask 5 keeps only drawable and onSingleClick, and mask 15
         * sets all four bits, which gives the all-null EmptyInfo().
         */
        public EmptyInfo(String str, Integer num, String str2, kotlin.jvm.functions.Function1 callback1, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((String) ((mask & 1) != 0 ? null : str), (Integer) ((mask & 2) != 0 ? null : num), (String) ((mask & 4) != 0 ? null : str2), (mask & 8) != 0 ? null : callback1);
        }

        public final String getMessage() {
            return this.message;
        }

        public final Integer getDrawable() {
            return this.drawable;
        }

        public final String getRetryText() {
            return this.retryText;
        }

        public final kotlin.jvm.functions.Function1<View, Unit> getOnSingleClick() {
            return this.onSingleClick;
        }
    }

    /**
     * Loading state with an optional message; the two flags are stored and take part in equality,
     * but SwitchView itself reads only the message.
     */
    public static final class LoadingBean extends LoadingInfo {
        public final boolean isEnableContentView;
        public final boolean isHideContentView;
        public final String message;

        public LoadingBean() {
            this(null, false, false, 7, null);
        }

        public LoadingBean(String message, boolean isHideContentView, boolean isEnableContentView) {
            super();
            this.message = message;
            this.isHideContentView = isHideContentView;
            this.isEnableContentView = isEnableContentView;
        }

        /**
         * Default-argument constructor. Bit 1 nulls message, and bits 2 and 4 force the two flags
         * to false, so mask 7 reproduces the no-argument defaults.
         */
        public LoadingBean(String str, boolean z, boolean z2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((String) ((mask & 1) != 0 ? null : str), (boolean) ((mask & 2) != 0 ? false : z), (boolean) ((mask & 4) != 0 ? false : z2));
        }

        public final String getMessage() {
            return this.message;
        }

        /**
         * Value equality over the message, compared null-safely, and both flags, so two beans
         * built from the same arguments are equal.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadingBean)) {
                return false;
            }
            LoadingBean loadingBean = (LoadingBean) other;
            if (!Intrinsics.areEqual(this.message, loadingBean.message)) {
                return false;
            }
            return this.isHideContentView == loadingBean.isHideContentView && this.isEnableContentView == loadingBean.isEnableContentView;
        }

        /**
         * Combines the same three fields as equals with factor 31, so equal beans hash alike. For
         * example, a null message with hide true and enable false gives (0*31+1)*31+0 = 31.
         */
        @Override
        public int hashCode() {
            String it = this.message;
            int result = ((it != null ? it.hashCode() : 0) * 31) + (this.isHideContentView ? 1 : 0);
            return (result * 31) + (this.isEnableContentView ? 1 : 0);
        }

        @Override
        public String toString() {
            return "LoadingBean(message=" + this.message + ", isHideContentView=" + this.isHideContentView + ", isEnableContentView=" + this.isEnableContentView + ')';
        }
    }
}
