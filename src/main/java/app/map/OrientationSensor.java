/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees for one
 * listener. start registers this object with the SensorManager for both sensors; each event stores
 * the latest values of its sensor, and once both kinds have arrived every further event recomputes
 * the rotation matrix and azimuth. stop unregisters and drops the manager, so start must be called
 * again to resume; the saved readings are kept across a restart.
 */
package app.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener {

  //传入的上下文对象, 需要使用
  public final Context context;

  //注册传感器需要的一个管理器对象
  public SensorManager sensorManager;

  //保存加速度传感器的监听到的三个坐标轴的数据
  public float[] accelerometerValues = null;

  //保存地磁传感器的监听到的三个坐标轴的数据
  public float[] magnetometerValues = null;

  // 旋转矩阵，用来保存磁场和加速度的数据
  public final float[] rotationMatrix = new float[9];

  // 传感器绑定后返回的数据将被存储到这里
  public final float[] orientationAngles = new float[3];

  // 方向传感器监听接口
  public OrientationListener listener;


  public OrientationSensor(Context context) {
    this.context = context;
  }

  /**
   * 开始采集传感器数据
   */
  public void start(){
    //注册加速度传感器
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    if(sensorManager != null){
      Sensor acceleSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      sensorManager.registerListener(this, acceleSensor, SensorManager.SENSOR_DELAY_NORMAL);

      //注册地磁传感器
      Sensor magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
      sensorManager.registerListener(this, magSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
  }

  /**
   * 停止采集传感器数据
   */
  public void stop(){
    if(sensorManager != null){
      sensorManager.unregisterListener(this);
    }
    // Clearing the field lets stop be called again without error.
    sensorManager = null;
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {
    // 相应位置的传感器数据可用时，就会调用此方法
    switch (sensorEvent.sensor.getType()) {
      case Sensor.TYPE_ACCELEROMETER:
        // 从触发事件获取加速度传感器原始数据
        accelerometerValues = sensorEvent.values;
        break;
      case Sensor.TYPE_MAGNETIC_FIELD:
        // 从触发事件获取磁场传感器原始数据
        magnetometerValues = sensorEvent.values;
        break;
    }

    // 磁场数据和加速度数据都有更新就开始计算方向
    if (accelerometerValues != null && magnetometerValues != null){
      //根据加速度传感器数据和地磁传感器数据, 获得设备的旋转矩阵,
      //如果设备在倾斜角度超过 90 度的时候，不会输出反转的值
      boolean result = SensorManager
          .getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues);
      // When no rotation matrix can be formed the event produces no callback.
      if(result) {

        //从旋转矩阵中获得设备的方向, 其中 orientationAngles 参数的三个值,
        //0 代表azimuth，方向，Azimuth,
        //  0(北) --> 90(东) --> 180(南) --> 270(西) --> 360（北）
        //1 代表pitch，倾斜方向
        //2 代表roll，旋转方向，未使用到该值
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        //360 取余，因为当 degree 为负数时，获取的方向和正数时是反的
        float degree = (float) ((orientationAngles[0] * 180.0F / Math.PI + 360.0) % 360.0);

        // 回调方向角度
        if(listener != null){
          listener.onOrientationChanged(degree);
        }
      }
    }
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // 传感器的精确度有变化时，就会调用此方法
  }

  /**
   * Can be set before or after start; with a null listener the angles are still computed but
   * nobody is called.
   */
  public void setOnOrientationListener(OrientationListener listener) {
    this.listener = listener;
  }

  public interface OrientationListener{
    void onOrientationChanged(float degree);
  }
}
