/*
 * Holds the shape and schedule of a park point or fence as parsed by Gson. It is Serializable, and
 * PointsDTO is too, so a whole instance, polygon included, can go through Java serialization.
 * Fence windows and clock windows each come as four start/end pairs: the first pair has no suffix
 * and the others end in 2, 3 and 4. The clock fields have getters only, so this class's methods
 * cannot set them.
 */
package com.telvivik.maintenance.bean.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A park point or fence with its polygon (x longitude, y latitude) and its time ranges (numeric millisecond strings).
 */
public class ParkPointBean implements Serializable {

    /**
     * This is a boxed Integer that is null if absent. Compare two ids with equals, not ==, because
     * Integer identity only holds inside the cache range of -128 to 127.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    /**
     * The address text and a single position in locationLat and locationLon, kept separate from
     * the polygon in points.
     */
    @SerializedName("locationAddress")
    private String locationAddress;
    /**
     * This is a boxed Double that is null when the reply has no price for this point.
     */
    @SerializedName("spotCarsPrice")
    private Double spotCarsPrice;
    @SerializedName("locationLat")
    private Double locationLat;
    @SerializedName("locationLon")
    private Double locationLon;
    /**
     * Each time is text holding milliseconds, so compare them only after Long.parseLong. As
     * strings, "900000" sorts after "1200000" because '9' is greater than '1', even though it is
     * the smaller number.
     */
    @SerializedName("fenceStartTime")
    private String fenceStartTime;
    @SerializedName("fenceEndTime")
    private String fenceEndTime;
    /**
     * A window is a start/end pair with the same suffix, so pair fenceStartTime2 with
     * fenceEndTime2 and never with another slot's end. Long.parseLong throws a
     * NumberFormatException on null or empty text, so check each slot before parsing it.
     */
    @SerializedName("fenceStartTime2")
    private String fenceStartTime2;
    @SerializedName("fenceEndTime2")
    private String fenceEndTime2;
    @SerializedName("fenceStartTime3")
    private String fenceStartTime3;
    @SerializedName("fenceEndTime3")
    private String fenceEndTime3;
    @SerializedName("fenceStartTime4")
    private String fenceStartTime4;
    @SerializedName("fenceEndTime4")
    private String fenceEndTime4;
    /**
     * The polygon corners, in list order; the list is null when the reply omits it. To build a
     * lat/lng pair from a corner, pass getY() first and getX() second.
     */
    @SerializedName("points")
    private List<PointsDTO> points;

    /**
     * Each clock start pairs with the clock end of the same suffix, as the fence times do, and
     * both must be parsed to long before any range check.
     */
    @SerializedName("clockStartTime")
    private String clockStartTime;

    public String getClockStartTime() {
        return clockStartTime;
    }

    @SerializedName("clockEndTime")
    private String clockEndTime;

    public String getClockEndTime() {
        return clockEndTime;
    }

    @SerializedName("clockStartTime2")
    private String clockStartTime2;

    public String getClockStartTime2() {
        return clockStartTime2;
    }

    @SerializedName("clockEndTime2")
    private String clockEndTime2;

    public String getClockEndTime2() {
        return clockEndTime2;
    }

    @SerializedName("clockStartTime3")
    private String clockStartTime3;

    public String getClockStartTime3() {
        return clockStartTime3;
    }

    @SerializedName("clockEndTime3")
    private String clockEndTime3;

    public String getClockEndTime3() {
        return clockEndTime3;
    }

    @SerializedName("clockStartTime4")
    private String clockStartTime4;

    public String getClockStartTime4() {
        return clockStartTime4;
    }

    @SerializedName("clockEndTime4")
    private String clockEndTime4;

    public String getClockEndTime4() {
        return clockEndTime4;
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public Double getSpotCarsPrice() {
        return spotCarsPrice;
    }

    public void setSpotCarsPrice(Double spotCarsPrice) {
        this.spotCarsPrice = spotCarsPrice;
    }

    public Double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public Double getLocationLon() {
        return locationLon;
    }

    public void setLocationLon(Double locationLon) {
        this.locationLon = locationLon;
    }

    public String getFenceStartTime() {
        return fenceStartTime;
    }

    public void setFenceStartTime(String fenceStartTime) {
        this.fenceStartTime = fenceStartTime;
    }

    public String getFenceEndTime() {
        return fenceEndTime;
    }

    public void setFenceEndTime(String fenceEndTime) {
        this.fenceEndTime = fenceEndTime;
    }

    public String getFenceStartTime2() {
        return fenceStartTime2;
    }

    public void setFenceStartTime2(String fenceStartTime2) {
        this.fenceStartTime2 = fenceStartTime2;
    }

    public String getFenceEndTime2() {
        return fenceEndTime2;
    }

    public void setFenceEndTime2(String fenceEndTime2) {
        this.fenceEndTime2 = fenceEndTime2;
    }

    public String getFenceStartTime3() {
        return fenceStartTime3;
    }

    public void setFenceStartTime3(String fenceStartTime3) {
        this.fenceStartTime3 = fenceStartTime3;
    }

    public String getFenceEndTime3() {
        return fenceEndTime3;
    }

    public void setFenceEndTime3(String fenceEndTime3) {
        this.fenceEndTime3 = fenceEndTime3;
    }

    public String getFenceStartTime4() {
        return fenceStartTime4;
    }

    public void setFenceStartTime4(String fenceStartTime4) {
        this.fenceStartTime4 = fenceStartTime4;
    }

    public String getFenceEndTime4() {
        return fenceEndTime4;
    }

    public void setFenceEndTime4(String fenceEndTime4) {
        this.fenceEndTime4 = fenceEndTime4;
    }

    public List<PointsDTO> getPoints() {
        return points;
    }

    public void setPoints(List<PointsDTO> points) {
        this.points = points;
    }

    /**
     * A polygon corner: x longitude, y latitude.
     */
    public static class PointsDTO implements Serializable {

        /**
         * The coordinates are boxed, so a corner missing a coordinate gives null; check both
         * before adding the corner to a polygon.
         */
        @SerializedName("x")
        private Double x;
        @SerializedName("y")
        private Double y;

        public Double getX() {
            return x;
        }

        public void setX(Double x) {
            this.x = x;
        }

        public Double getY() {
            return y;
        }

        public void setY(Double y) {
            this.y = y;
        }
    }
}
