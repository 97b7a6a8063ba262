// Stand-in for the Baidu search SDK (not served; see README "Stand-ins"). There is no place index
// here, so it answers from the keyword: three places named after it ("<keyword>", "<keyword>站",
// "<keyword>路") in the requested city, placed at fixed offsets derived from the keyword around the
// position the location stand-in reports (system property map.location). The answer arrives on the
// main thread, as the SDK's does.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private static final String[] SUFFIXES = {"", "站", "路"};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** False when the option has no keyword or the search was destroyed; nothing is answered then. */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null || option.keyword.trim().isEmpty()) {
            return false;
        }
        final SuggestionResult result = answer(option.keyword.trim(), option.city);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private static SuggestionResult answer(String keyword, String city) {
        BDLocation here = BDLocation.fromSetting();
        String place = city != null ? city : here.getCity();
        int hash = keyword.hashCode();
        List<SuggestionResult.SuggestionInfo> infos = new ArrayList<>();
        for (int i = 0; i < SUFFIXES.length; i++) {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = keyword + SUFFIXES[i];
            info.city = place;
            info.district = here.getDistrict();
            info.address = (place == null ? "" : place) + info.key;
            info.uid = Integer.toHexString(hash) + "-" + i;
            // Up to about 1 km from here, the same for the same keyword.
            double dLat = (((hash >> (i * 4)) & 0xff) - 128) / 128.0 * 0.009;
            double dLng = (((hash >> (i * 4 + 8)) & 0xff) - 128) / 128.0 * 0.009;
            info.pt = new LatLng(here.getLatitude() + dLat, here.getLongitude() + dLng);
            infos.add(info);
        }
        return new SuggestionResult(infos);
    }
}
