/*
 * ObserverWrapper pairs a LiveData with a callback and keeps a list of the Observer objects it has
 * registered, so the pairing can be attached with a lifecycle owner or forever and later detached
 * in one call. Each observe or observeForever call registers a new Observer and appends it to that
 * list. removeObserver removes every recorded observer from the LiveData and empties the list,
 * after which the wrapper can be attached again. WrapLiveData takes a plain Observer;
 * WrapOnlySuccessLiveData takes a Kotlin function of the payload and builds a SuccessObserver or
 * DataObserver around it.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.mvvm.ui.DataObserver;
import app.mvvm.ui.SuccessObserver;
import app.mvvm.ui.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class ObserverWrapper {

    public ObserverWrapper() {
    }

    /**
     * The marker is ignored; this only delegates to the no-argument constructor.
     */
    public ObserverWrapper(DefaultConstructorMarker marker) {
        this();
    }

    public abstract void observe(LifecycleOwner lifecycle);

    public abstract void observeForever();

    public abstract void removeObserver();

    public static final class WrapLiveData<T> extends ObserverWrapper {

        public final Observer<T> observer;

        public final LiveData<T> liveData;

        /**
         * Holds the observers actually registered on liveData. Equality and hashCode include this
         * mutable list, so a wrapper's hash changes after observe or removeObserver; do not keep
         * it as a hash key across those calls.
         */
        public final List<Observer<T>> observers;

        public WrapLiveData(LiveData<T> liveData
                , Observer<T> observer
                , List<Observer<T>> observers) {
            this.liveData = liveData;
            this.observer = observer;
            this.observers = observers;
        }

        // default-argument form: bit 4 of mask means observers was omitted
        public WrapLiveData(LiveData<T> liveData
                , Observer<T> observer
                , List<Observer<T>> observers
                , int mask
                , DefaultConstructorMarker marker) {
            // Example: wrapObserver passes mask 4 with null and gets a fresh ArrayList; with mask
            // 0 the caller's list is used and shared, so registrations and removals also change
            // that list.
            this(liveData, observer, (mask & 4) != 0 ? new ArrayList<>() : observers);
        }

        public final LiveData<T> getLiveData() {
            return liveData;
        }

        @Override
        public void observe(LifecycleOwner lifecycle) {
            // Stores the Observer returned by ViewUtilsKt.observeWithOwner rather than
            // this.observer, so removeObserver removes that returned object from liveData.
            observers.add(ViewUtilsKt.observeWithOwner(lifecycle, liveData, observer));
        }

        @Override
        public void observeForever() {
            observers.add(ViewUtilsKt.observeForever(liveData, observer));
        }

        @Override
        public void removeObserver() {
            // Removes every recorded entry from the same liveData that observe used, then empties
            // the list, so repeated calls are harmless.
            for (final Observer<T> observer : observers) {
                getLiveData().removeObserver(observer);
            }
            observers.clear();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WrapLiveData)) {
                return false;
            }
            WrapLiveData<?> other = (WrapLiveData<?>) o;
            return Objects.equals(liveData, other.liveData)
                    && Objects.equals(observer, other.observer)
                    && Objects.equals(observers, other.observers);
        }

        @Override
        public int hashCode() {
            return (liveData.hashCode() * 31 + observer.hashCode()) * 31 + observers.hashCode();
        }

        @Override
        public String toString() {
            return "WrapLiveData(liveData=" + liveData + ", observer=" + observer + ", observers=" + observers + ")";
        }
    }

    public static final class WrapOnlySuccessLiveData<T>
            extends ObserverWrapper {

        public final LiveData<Resource<T>> liveData;

        public final Function1<T, Unit> observer;

        public final List<Observer<Resource<T>>> observers;

        public WrapOnlySuccessLiveData(
                final LiveData<Resource<T>> liveData
                , final Function1<? super T, Unit> observer
                , List<Observer<Resource<T>>> observers) {
            this.liveData = liveData;
            // The function may accept any supertype of T; it is stored as Function1<T, Unit>
            // because it is only handed on to SuccessObserver or DataObserver with this LiveData's
            // payload type.
            this.observer = (Function1<T, Unit>) observer;
            this.observers = observers;
        }

        // default-argument form: bit 4 of mask means observers was omitted
        public WrapOnlySuccessLiveData(final LiveData<Resource<T>> liveData
                , final Function1<? super T, Unit> observer
                , List<Observer<Resource<T>>> observers
                , int mask
                , DefaultConstructorMarker marker) {
            this(liveData, observer, (mask & 4) != 0 ? new ArrayList<>() : observers);
        }

        public final LiveData<Resource<T>> getLiveData() {
            return liveData;
        }

        @Override
        public void observe(LifecycleOwner lifecycle) {
            // Lifecycle-bound registration uses SuccessObserver, while observeForever below uses
            // DataObserver; the raw Observer cast bridges their generic types to
            // Observer<Resource<T>>.
            Observer<Resource<T>> successObserver = (Observer) new SuccessObserver<>(observer);
            liveData.observe(lifecycle, successObserver);
            // Recorded after registration so removeObserver can find it later.
            observers.add(successObserver);
        }

        @Override
        public void observeForever() {
            Observer<Resource<T>> successObserver = (Observer) new DataObserver<>(observer);
            liveData.observeForever(successObserver);
            observers.add(successObserver);
        }

        @Override
        public void removeObserver() {
            for (final Observer<Resource<T>> observer : observers) {
                getLiveData().removeObserver(observer);
            }
            observers.clear();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WrapOnlySuccessLiveData)) {
                return false;
            }
            WrapOnlySuccessLiveData<?> other = (WrapOnlySuccessLiveData<?>) o;
            return Objects.equals(liveData, other.liveData)
                    && Objects.equals(observer, other.observer)
                    && Objects.equals(observers, other.observers);
        }

        @Override
        public int hashCode() {
            return (liveData.hashCode() * 31 + observer.hashCode()) * 31 + observers.hashCode();
        }

        @Override
        public String toString() {
            return "WrapOnlySuccessLiveData(liveData=" + liveData + ", observer=" + observer + ", observers=" + observers + ")";
        }
    }
}
