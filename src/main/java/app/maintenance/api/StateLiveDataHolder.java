/*
 * Static helper returning the MutableLiveData of Resource<Boolean> that
 * LiveDataObserverKt.newResourceLiveData() produces on each call.
 */
package app.maintenance.api;

import androidx.lifecycle.MutableLiveData;

import app.livedata.LiveDataObserverKt;
import app.livedata.Resource;

public final class StateLiveDataHolder {
   public static final MutableLiveData<Resource<Boolean>> getStateLiveData() {
      return LiveDataObserverKt.newResourceLiveData();
   }
}
