/*
 * Hands out barcode scanners that live as headless fragments inside a FragmentManager and return
 * decoded text through a callback. The companion looks for a fragment under one fixed tag and
 * reuses it, or else adds a new ZxingBarcodeImpl under that tag and commits, so lookups on one
 * manager share one scanner once that transaction has run. fromActivity and fromFragment differ
 * only in which manager they hand on. decode takes a request and a function that receives a
 * Result.
 */
package app.barcode;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorreria.maplibrary.barcode.impl.ZxingBarcodeImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 条码扫描工具
 */
public interface BarcodeScanner {

    Companion COMPANION = Companion.INSTANCE;

    void decode(Companion.BarcodeRequest options, Function1<? super Result, Unit> action);

    /**
     * 创建扫描器实例
     */
    final class Companion {

        public static final Companion INSTANCE = new Companion();

        public final BarcodeScanner fromActivity(AppCompatActivity appCompatActivity) {
            FragmentManager fm = appCompatActivity.getSupportFragmentManager();
            return fromFragmentManager(fm);
        }

        public final BarcodeScanner fromFragment(Fragment fragment) {
            // The child manager ties the scanner to this fragment rather than to its activity.
            FragmentManager fm = fragment.getChildFragmentManager();
            return fromFragmentManager(fm);
        }

        public final BarcodeScanner fromFragmentManager(FragmentManager fm) {
            String tag = "ZxingBarcodeImpl";
            Fragment barcodeImpl = fm.findFragmentByTag(tag);
            if (barcodeImpl != null) {
                // Whatever fragment holds the tag is cast to BarcodeScanner, so that tag must only
                // be used for scanner fragments.
                return (BarcodeScanner) barcodeImpl;
            }
            ZxingBarcodeImpl fragment = new ZxingBarcodeImpl();
            fm.beginTransaction().add(fragment, tag).commit();
            return fragment;
        }

        public static final class BarcodeRequest {}
    }

    final class Result {
        public final String content;

        public Result(String content) {
            this.content = content;
        }

        public final String getContent() {
            return content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Result)) {
                return false;
            }
            Result result = (Result) other;
            // Null-aware compare: two Results whose content is null in both are equal, matching
            // the hash of 0 below.
            if (content == null ? result.content != null : !content.equals(result.content)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return content == null ? 0 : content.hashCode();
        }

        @Override
        public String toString() {
            return "Result(content=" + content + ")";
        }
    }
}
