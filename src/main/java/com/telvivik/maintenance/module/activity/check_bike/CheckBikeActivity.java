/*
 * Declares a fragment page and a static start method that opens it inside
 * FragmentContainerActivity. Companion.start builds an Intent for the container and passes it to a
 * NavigateInit function, which adds this class as the fragment to show and an optional argument
 * bundle. It then launches the Intent. start always hands NavigateInit a null bundle, so no bundle
 * extra is ever added from here.
 */
package com.telvivik.maintenance.module.activity.check_bike;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calvitec.base.library.FragmentContainerActivity;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.databinding.ActivityCheckBikeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckBikeActivity extends BaseTitleFragment<ActivityCheckBikeBinding> {
    @Override
    public CharSequence getTitle2() {
        // The title text shown by the titled base page.
        return "检修";
    }

    public static final Companion Companion = new Companion();

    public static void start(AppCompatActivity activity) {
        Companion.start(activity);
    }

    public static final class Companion {

        public Companion() {
        }


        public final void start(AppCompatActivity activity) {
            // A null activity makes start a silent no-op, so callers need not check first.
            if (activity == null) {
                return;
            }

            Function1 setParams = new NavigateInit(null);
            Intent intent = new Intent(activity, FragmentContainerActivity.class);
            setParams.invoke(intent);
            ContextCompat.startActivity(activity, intent, null);
        }

        private static final void configureIntent(Bundle bundle, Intent intent) {
            // The class object itself is stored as a Serializable extra, and the container uses
            // this key to know which fragment to show.
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", CheckBikeActivity.class);
            if (bundle != null) {
                intent.putExtra("KEY_FRAGMENT_BUNDLE", bundle);
            }
        }

        public static final class NavigateInit extends Lambda implements Function1 {
            public final Bundle $bundle;

            @Override
            public Object invoke(Object intent) {
                configure((Intent) intent);
                return Unit.INSTANCE;
            }

            public NavigateInit(Bundle bundle) {
                // Arity 1 matches the single Intent argument that invoke receives.
                super(1);
                this.$bundle = bundle;

            }

            public final void configure(Intent intent) {
                configureIntent(this.$bundle, intent);
            }
        }

    }
}
