/*
 * Keeps a process-wide list of live activities and calls MvvmManager.configureActivity on an
 * activity at almost every lifecycle step. An activity joins the static activities list in
 * onActivityCreated and leaves it in onActivityDestroyed, so the list holds the activities that
 * were created and not yet destroyed, in creation order. The three destroy callbacks are the only
 * ones that skip configureActivity. Android delivers the Pre and Post callbacks only from API 29,
 * so on older devices configuration relies on the plain callbacks alone.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.mvvm.MvvmManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * @file ActivityTracker
 */

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * One static ArrayList is shared by all tracker instances. Lifecycle callbacks arrive on the
     * main thread. remove matches by equals, which Activity does not override, so it matches by
     * identity.
     */
    public static final List<Activity> activities = new ArrayList<>();
    /**
     * Holds the instance-style accessor; its marker constructor delegates to the no-arg one.
     */
    public static final ActivityTracker.Companion COMPANION = new ActivityTracker.Companion(null);

    /**
     * Returns the live list itself, not a copy, so callers see later additions and removals, and
     * any change a caller makes alters the tracker's state.
     */
    public static final List getActivities() {
        return activities;
    }

    /**
     * Pre-created runs before the activity's own onCreate, so configureActivity takes effect
     * before the activity sets up its content; the super calls reach the interface's empty default
     * bodies.
     */
    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // checkNotNullParameter throws, naming the parameter, before any state is touched if a
        // null activity arrives.
        Intrinsics.checkNotNullParameter(activity, "activity");

        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
    }

    /**
     * This is the only place an activity is added, configured first and then appended. An activity
     * recreated on rotation is a new instance; it is added again after the old one is removed.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPostCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
    }

    /**
     * The plain start, resume, pause, stop and save-state callbacks reapply configureActivity
     * without the super call that the Pre and Post variants make.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPrePaused(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
    }

    @Override
    public void onActivityPostPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPostPaused(activity);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPreStopped(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
    }

    @Override
    public void onActivityPostStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPostStopped(activity);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPreDestroyed(activity);
    }

    /**
     * This is the only place an activity leaves the list; if it was never added, remove returns
     * false and nothing changes.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activities.remove(activity);
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
    }

    /**
     * outState is checked too, so a null bundle throws before configureActivity runs.
     */
    @Override
    public void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPreSaveInstanceState(activity, outState);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        MvvmManager.configureActivity(activity);
    }

    @Override
    public void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        MvvmManager.configureActivity(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPostSaveInstanceState(activity, outState);
    }

    /**
     * getActivities delegates to the static getter, so both return the same list object.
     */
    public static final class Companion {
        public Companion() {
        }

        public final List<Activity> getActivities() {
            return ActivityTracker.getActivities();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
