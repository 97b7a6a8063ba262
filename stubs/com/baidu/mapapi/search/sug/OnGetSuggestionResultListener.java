// Stand-in for the Baidu search SDK (not served; see README "Stand-ins"): receives the answer of
// SuggestionSearch.requestSuggestion.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
