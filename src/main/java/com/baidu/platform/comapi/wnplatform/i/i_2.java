/*
 * Forwards every field of each location fix to G().a(...), narrowing altitude from double to
 * float.
 */
package com.baidu.platform.comapi.wnplatform.i;

import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;

public class i_2 implements com.baidu.platform.comapi.wnplatform.c.b_2 {
   public final f_2 a;

   public i_2(f_2 inst) {
      this.a = inst;
   }

   public void a(WLocData locData) {
      com.baidu.platform.comapi.walknavi.b_2.a().G().a(locData.longitude, locData.latitude, locData.speed, locData.direction, locData.accuracy, (float)locData.altitude, locData.buildingId, locData.floorId, locData.getLocType(), locData.coordType);
   }
}
