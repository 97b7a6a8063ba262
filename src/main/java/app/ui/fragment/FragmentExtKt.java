/*
 * Helpers for adding fragments and setting their arguments. The activity and parent-fragment
 * overloads pick the support or child FragmentManager and delegate to the FragmentManager
 * overload. That overload opens a transaction, runs the optional beforeCommit on it, adds the
 * fragment and commits with state loss allowed. The overloads taking defaultMask and marker
 * substitute null for each argument whose mask bit is set, and ignore marker.
 */
package app.ui.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * 描述： FragmentExt
 */
public final class FragmentExtKt {

    /**
     * 在指定适配器中添加Fragment
     *
     * @param activity        页面的activity
     * @param containerViewId 添加的容器控件id
     * @param fragment        添加的Fragment
     * @param tag             添加的Fragment的tag标识
     * @param beforeCommit    在提交前执行的事情
     */
    public static void addFragment(AppCompatActivity activity, int containerViewId, Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> beforeCommit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // A null activity or a null manager makes the call a silent no-op; a null fragment is
        // rejected before that by checkNotNullParameter.
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                addFragment(fragmentManager, containerViewId, fragment, tag, beforeCommit);
            }
        }
    }

    // 根据掩码使用默认参数（tag、beforeCommit）
    public static void addFragment(AppCompatActivity activity, int containerViewId, Fragment fragment, String tag, Function1 beforeCommit, int defaultMask, Object marker) {

        // Bit 4 drops tag and bit 8 drops beforeCommit; for example, mask 12 adds with no tag and
        // no callback, while mask 0 passes both through.
        addFragment(activity, containerViewId, fragment, (defaultMask & 4) != 0 ? null : tag, (defaultMask & 8) != 0 ? null : beforeCommit);
    }

    /**
     * 在指定适配器中添加Fragment
     *
     * @param parent          页面的Fragment
     * @param containerViewId 添加的容器控件id
     * @param fragment        添加的Fragment
     * @param tag             添加的Fragment的tag标识
     * @param beforeCommit    在提交前执行的事情
     */
    public static void addFragment(Fragment parent, int containerViewId, Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> beforeCommit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (parent != null) {
            // Uses the child manager, so the added fragment is nested inside parent and follows
            // its lifecycle.
            FragmentManager fragmentManager = parent.getChildFragmentManager();
            if (fragmentManager != null) {
                addFragment(fragmentManager, containerViewId, fragment, tag, beforeCommit);
            }
        }
    }

    // 根据掩码使用默认参数（tag、beforeCommit）
    public static void addFragment(Fragment parent, int containerViewId, Fragment fragment, String tag, Function1 beforeCommit, int defaultMask, Object marker) {

        addFragment(parent, containerViewId, fragment, (defaultMask & 4) != 0 ? null : tag, (defaultMask & 8) != 0 ? null : beforeCommit);
    }

    /**
     * 通过FragmentManager添加Fragment并提交
     */
    public static final void addFragment(FragmentManager fragmentManager, int containerViewId, Fragment fragment, String tag, Function1<? super FragmentTransaction, Unit> beforeCommit) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // beforeCommit runs on the transaction before add(...) and commitAllowingStateLoss() are called on it, so
            // whatever it sets is applied together with this add.
            if (beforeCommit != null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "it");
                beforeCommit.invoke(fragmentTransaction);
            }
            // commitAllowingStateLoss schedules the commit asynchronously and does not throw once
            // the host's state has been saved, at the cost that the add may be missing after a
            // restore.
            fragmentTransaction.add(containerViewId, fragment, tag).commitAllowingStateLoss();
        }
    }

    // 根据掩码使用默认参数（bundle）
    public static Fragment arguments(Fragment fragment, Bundle bundle, Function1 setBundleValue, int defaultMask, Object marker) {

        // Bit 1 drops bundle, so a fresh Bundle is created; setBundleValue is always passed
        // through.
        return arguments(fragment, (defaultMask & 1) != 0 ? null : bundle, setBundleValue);
    }

    public static final <T extends Fragment> T arguments(T fragment, Bundle bundle, Function1<? super Bundle, Unit> setBundleValue) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<this>");
        // A caller-supplied Bundle is filled by setBundleValue and handed to setArguments as that
        // same instance; the fragment is returned so the call can be chained after construction.
        Bundle arg = bundle == null ? new Bundle() : bundle;
        if (setBundleValue != null) {
            setBundleValue.invoke(arg);
        }
        fragment.setArguments(arg);
        return fragment;
    }
}
