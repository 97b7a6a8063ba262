package com.calvitec.base.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import app.ui.fragment.FragmentExtKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows one fragment whose class comes from the intent extra "KEY_FRAGMENT_CLASS_NAME", with
 * arguments from the "KEY_FRAGMENT_BUNDLE" extra.
 */
public class FragmentContainerActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public final Lazy fragmentClassLazy = LazyKt.lazy(new FragmentClassGetter());
    private int containerViewId = View.NO_ID;

    public final Class<Fragment> getFragmentClass() {
        return (Class) fragmentClassLazy.getValue();
    }

    @Override
    public Object createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            FrameLayout containerView = new FragmentContainerView(this);
            // The fragment is attached by container id, so the view needs a real id rather than
            // NO_ID.
            // A restored activity reuses its earlier id so that restored fragments find their container.
            containerViewId = savedInstanceState != null
                    ? savedInstanceState.getInt("KEY_CONTAINER_VIEW_ID", View.NO_ID) : View.NO_ID;
            if (containerViewId == View.NO_ID) {
                containerViewId = View.generateViewId();
            }
            containerView.setId(containerViewId);
            Class<Fragment> fragmentClass = getFragmentClass();
            // If the extra is missing or is not a Class, an empty container is returned and no
            // fragment is shown.
            // On restore the fragment manager brings the earlier fragment back itself.
            if (fragmentClass != null && savedInstanceState == null) {
                int containerId = containerView.getId();
                // This needs a public no-argument constructor. Its checked exceptions reach the
                // catch below.
                Fragment fragment = fragmentClass.newInstance();
                fragment.setArguments(getIntent().getBundleExtra("KEY_FRAGMENT_BUNDLE"));
                Intrinsics.checkNotNullExpressionValue(fragment, "it.newInstance().apply {\u2026BUNDLE)\n                }");
                FragmentExtKt.addFragment(this, containerId, fragment, null, null, 12, null);
            }
            return containerView;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The toolbar flag: the fragment shown here brings its own bar, so the container has none.
     */
    @Override
    public boolean isEmptyEnabled() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("KEY_CONTAINER_VIEW_ID", containerViewId);
    }

    // Rethrows checked exceptions (e.g. from newInstance) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final class FragmentClassGetter extends Lambda<Class<Fragment>> implements Function0<Class<Fragment>> {
        FragmentClassGetter() {
            super(0);
        }

        @Override
        public final Class<Fragment> invoke() {
            Object serializableExtra = getIntent().getSerializableExtra("KEY_FRAGMENT_CLASS_NAME");
            // Any value that is not a Class becomes null here instead of failing the cast.
            return (Class) (serializableExtra instanceof Class ? serializableExtra : null);
        }
    }

    /**
     * 打开一个只显示 fragmentClass 的页面，bundle 作为它的 arguments
     */
    public static void start(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(context, FragmentContainerActivity.class);
        intent.putExtra("KEY_FRAGMENT_CLASS_NAME", fragmentClass);
        if (bundle != null) {
            intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, Class<? extends Fragment> fragmentClass) {
        start(context, fragmentClass, null);
    }

    public static void launch(Context context, Class<? extends Fragment> fragmentClass, Bundle bundle) {
        start(context, fragmentClass, bundle);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
