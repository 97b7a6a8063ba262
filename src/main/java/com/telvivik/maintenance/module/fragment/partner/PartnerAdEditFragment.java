/*
 * Lets a partner pick a start date and an end date for a home-page ad. Each of two date text views
 * opens a year-month-day picker. The confirmed date is formatted as yyyy-MM-dd, kept both as text
 * and as milliseconds, and shown in the view that was tapped. The two handlers share these four
 * fields, so each one can see whether the other date has already been picked. The nested Launcher
 * opens this screen inside FragmentContainerActivity.
 */
package com.telvivik.maintenance.module.fragment.partner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.bean.DateType;
import app.delegate.ViewModelDelegate;
import app.livedata.LiveDataObserverKt;

import com.calvitec.base.library.FragmentContainerActivity;
import com.calvitec.mvvm.widget.BaseTextView;
import com.telvivik.maintenance.base.BaseTitleFragment;
import com.telvivik.maintenance.databinding.FragmentPartnerAdEditBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class PartnerAdEditFragment extends BaseTitleFragment<FragmentPartnerAdEditBinding> {

    /**
     * Property descriptor for adViewModel, in the form the ViewModelDelegate's getValue takes when
     * the view model is read.
     */
    public static final KProperty<?>[] propertyRefs = { Reflection.property1(new PropertyReference1Impl(PartnerAdEditFragment.class, "adViewModel", "getAdViewModel()Lcom/telvivik/maintenance/module/fragment/partner/PartnerAdViewModel;", 0))};
    /**
     * Stateless launcher that other screens call as PartnerAdEditFragment.Companion.start, as
     * PartnerAdFragment does for its ad entry.
     */
    public static final Launcher Companion = new Launcher();
    public final ViewModelDelegate adViewModel = new ViewModelDelegate(PartnerAdViewModel.class,null,null);

    /**
     * Each date is held twice: as formatted text for display and as epoch milliseconds from
     * Date.getTime. Only that date's own handler writes a pair, and it writes both fields
     * together. An empty string with 0 means that date has not been picked yet, which is what the
     * other handler tests.
     */
    public String startDate = "";
    public String endDate = "";
    public long startTimeMillis = 0L;
    public long endTimeMillis = 0L;

    public PartnerAdEditFragment() {

    }

    @Override
    public CharSequence getTitle2() {
        return "合伙人";
    }

    @Override
    public CharSequence getOptionalTitle() {
        return "首页广告编辑";
    }

    @Override
    public void onPageCreated(@Nullable Bundle savedInstanceState) {
        super.onPageCreated(savedInstanceState);
    }

    @NotNull
    @Override
    public List<View> getChildViews() {
        // These two date views are the only ones onSingleClick acts on, matched by identity.
        return CollectionsKt.listOf(new BaseTextView[]{getBinding().tvStartDate, getBinding().tvEndDate });
    }

    @Override
    public void onSingleClick( @NotNull View view) {
        super.onSingleClick(view);
        // Both branches build the same picker and differ only in the callback they set, so a
        // change to the picker settings has to be made in both.
        if (Intrinsics.areEqual(view, getBinding().tvStartDate)) {
            DatePickDialog dialog = new DatePickDialog(LiveDataObserverKt.findAppCompatActivity(this));
            dialog.setYearLimt(5);
            dialog.setTitle("选择时间");
            dialog.setType(DateType.TYPE_YMD);
            dialog.setMessageFormat("yyyy-MM-dd");
            dialog.setOnChangeLisener(null);
            // Only the sure listener is set and the change listener is null, so the fields change
            // only through onStartDateSelected, never while the picker is being scrolled.
            dialog.setOnSureLisener(date -> onStartDateSelected(date));
            dialog.show();

        } else if(Intrinsics.areEqual(view, getBinding().tvEndDate)) {
            DatePickDialog dialog = new DatePickDialog(LiveDataObserverKt.findAppCompatActivity(this));
            dialog.setYearLimt(5);
            dialog.setTitle("选择时间");
            dialog.setType(DateType.TYPE_YMD);
            dialog.setMessageFormat("yyyy-MM-dd");
            dialog.setOnChangeLisener(null);
            dialog.setOnSureLisener(date -> onEndDateSelected(date));
            dialog.show();
        }
    }


    public final void onStartDateSelected(Date date) {
        Log.d("MyLog", date.toString());

        // A new formatter is made on each call, using the default locale. The text keeps only the
        // year, month and day, while startTimeMillis keeps the full instant, time of day included.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        startDate = sd.format(date);
        startTimeMillis = date.getTime();
        getBinding().tvStartDate.setText(startDate);

        if(endDate!=null && !endDate.isEmpty()
                && endTimeMillis != 0L) {
            // 结束时间已经选择了
        }
    }

    /**
     * Same steps as onStartDateSelected, but it fills the end pair and the end text view.
     */
    public final void onEndDateSelected(Date date) {
        Log.d("MyLog", date.toString());
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        endDate = sd.format(date);
        endTimeMillis = date.getTime();
        getBinding().tvEndDate.setText(endDate);

        if(startDate!=null && !startDate.isEmpty()
                && startTimeMillis != 0L) {
            // 已经选择了开始时间
        }
    }


    public static final class Launcher {
        public final void start(AppCompatActivity appCompatActivity) {
            // With a null activity nothing is started and the call returns quietly.
            if (appCompatActivity == null) {
                return;
            }
            // FragmentContainerActivity hosts the fragment class passed in this extra
            Intent intent = new Intent(appCompatActivity, FragmentContainerActivity.class);
            intent.putExtra("KEY_FRAGMENT_CLASS_NAME", PartnerAdEditFragment.class);
            ContextCompat.startActivity(appCompatActivity, intent, null);
        }
    }


}
