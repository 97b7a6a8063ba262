package com.calvitec.base.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import app.ui.fragment.FragmentExtKt;

import e.f_2;
import e.g_2;
import e.s;
import e.a0.c.a;
import e.a0.d.l;
import e.a0.d.m;

/**
 * Shows one fragment whose class comes from the intent extra "KEY_FRAGMENT_CLASS_NAME", with
 * arguments from the "KEY_FRAGMENT_BUNDLE" extra.
 */
public class FragmentContainerActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    public final f_2 fragmentClassLazy = g_2.b(new FragmentClassGetter());

    public final Class<Fragment> getFragmentClass() {
        return (Class) fragmentClassLazy.getValue();
    }

    @Override
    public Object onMvvmCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            l.g(inflater, "inflater");
            FrameLayout containerView = new FragmentContainerView(this);
            // The fragment is attached by container id, so the view needs a real id rather than
            // NO_ID.
            containerView.setId(View.generateViewId());
            Class<Fragment> fragmentClass = getFragmentClass();
            // If the extra is missing or is not a Class, an empty container is returned and no
            // fragment is shown.
            if (fragmentClass != null) {
                int containerId = containerView.getId();
                // This needs a public no-argument constructor. Its checked exceptions reach the
                // catch below.
                Fragment fragment = fragmentClass.newInstance();
                fragment.setArguments(getIntent().getBundleExtra("KEY_FRAGMENT_BUNDLE"));
                s unit = s.a;
                l.f(fragment, "it.newInstance().apply {\u2026BUNDLE)\n                }");
                FragmentExtKt.showFragment(this, containerId, fragment, null, null, 12, null);
            }
            return containerView;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from newInstance) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final class FragmentClassGetter extends m<Class<Fragment>> implements a<Class<Fragment>> {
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

    public static final class Companion {
        public Companion() {
        }

        public Companion(e.a0.d.g_2 marker) {
            this();
        }
    }
}
