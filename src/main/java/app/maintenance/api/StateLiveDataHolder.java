package app.maintenance.api;

import b.r.d0;

import app.livedata.LiveDataObserverKt;
import app.livedata.Resource;

public final class StateLiveDataHolder {
   /**
    * Nothing is cached here; each call asks newResourceLiveData again.
    */
   public static final d0<Resource<Boolean>> getStateLiveData() {
      return LiveDataObserverKt.newResourceLiveData();
   }
}
