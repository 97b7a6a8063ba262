/*
 * Static helpers for LiveData observation in Android screens. They find an AppCompatActivity for a
 * fragment, create empty MutableLiveData holders for Resource values, and pair a LiveData with a
 * callback as an ObserverWrapper. A list of wrappers is driven as a group: observeAll or
 * observeForeverAll attaches every wrapper, and removeAllObservers detaches them and empties the
 * list.
 */
package app.livedata;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LiveDataObserverKt {
    /**
     * Identity: returns the receiver exactly as given, including null.
     */
    public static final AppCompatActivity asAppCompatActivity(
            AppCompatActivity $this$asAppCompatActivity) {
        return $this$asAppCompatActivity;
    }

    // Uses the host activity if it is an AppCompatActivity, otherwise looks at the
    // fragment's context (or the base context of a wrapping context)
    public static final AppCompatActivity findAppCompatActivity(
            Fragment $this$findAppCompatActivity) {

        // The hosting activity is tried first; a detached fragment (getActivity null) or a host
        // that is not an AppCompatActivity falls through to the context checks.
        final FragmentActivity fa = ((Fragment) $this$findAppCompatActivity).getActivity();
        {
            AppCompatActivity appCompatActivity = (AppCompatActivity) (fa instanceof AppCompatActivity ? fa : null);
            if (appCompatActivity != null) {
                return appCompatActivity;
            }
        }
        {
            Object object = $this$findAppCompatActivity.getContext();
            // A wrapping context that is not itself an Activity is unwrapped exactly one level, so
            // a wrapper around another wrapper yields null rather than a deeper search.
            if (object instanceof ContextWrapper
                    && !(((Fragment) $this$findAppCompatActivity).getContext() instanceof Activity)) {
                Context context = $this$findAppCompatActivity.getContext();
                ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                if (wrapper == null) {
                    return null;
                }

                object = wrapper.getBaseContext();
                if (object == null) {
                    return null;
                }

                return (AppCompatActivity) (object instanceof AppCompatActivity ? object : null);
            }

            // Reached when the context is null, not a ContextWrapper, or an Activity; only an
            // AppCompatActivity context is returned, anything else gives null.
            object = $this$findAppCompatActivity.getContext();
            return (AppCompatActivity) (object instanceof AppCompatActivity ? object : null);
        }
    }

    /**
     * The holder starts with no value, so getValue is null until the first post;
     * ResourceExtensionsKt.valueOrEmpty covers that case.
     */
    public static final <T> MutableLiveData<Resource<T>> newResourceLiveData() {
        return new MutableLiveData<>();
    }

    public static final <T> MutableLiveData<Resource<List<T>>> newResourceListLiveData() {
        return new MutableLiveData<>();
    }

    /**
     * A null list is ignored; every wrapper is attached to the same owner, and each repeat call
     * makes the shown wrappers register one more observer.
     */
    public static final void observeAll(final List<? extends ObserverWrapper> $this$observeAll
            , final LifecycleOwner lifecycle) {
        if ($this$observeAll == null) {
            return;
        }
        for (final ObserverWrapper it : $this$observeAll) {
            it.observe(lifecycle);
        }
    }

    /**
     * Forever observers are not tied to a lifecycle, so pair this with removeAllObservers to stop
     * delivery.
     */
    public static final void observeForeverAll(
            final List<? extends ObserverWrapper> $this$observeForeverAll) {
        if ($this$observeForeverAll == null) {
            return;
        }
        for (final ObserverWrapper it : $this$observeForeverAll) {
            it.observeForever();
        }
    }

    /**
     * Takes a List<ObserverWrapper> rather than a wildcard list because it also clears it.
     */
    public static final void removeAllObservers(
            final List<ObserverWrapper> $this$removeAllObservers
    ) {
        if ($this$removeAllObservers == null) {
            return;
        }

        for (final ObserverWrapper it : $this$removeAllObservers) {
            it.removeObserver();
        }

        // After clearing, a later observeAll on this list does nothing until wrappers are added
        // again.
        $this$removeAllObservers.clear();
    }

    public static final <T> ObserverWrapper wrapObserver(
            final LiveData<T> $this$wrapObserver
            , final Observer<T> observer
    ) {
        // Mask 4 makes the wrapper create its own empty ArrayList, so the null list argument is
        // never used.
        return new ObserverWrapper.WrapLiveData<>($this$wrapObserver, observer, null, 4, null);
    }

    public static final <T> ObserverWrapper wrapSuccessObserver(
            final LiveData<Resource<T>> $this$wrapSuccessObserver
            , final Function1<? super T, Unit> observer
    ) {
        return new ObserverWrapper.WrapOnlySuccessLiveData<>($this$wrapSuccessObserver, observer, null, 4, null);
    }
}
