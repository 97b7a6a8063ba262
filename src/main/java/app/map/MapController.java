/*
 * Defines the map contract and its value types: a controller that places a list of points with
 * zoom, size and padding options, a listener for map events, points and addresses, and the Baidu
 * SDK setup. MapSdk.initialize passes the Context on to Baidu's SDKInitializer. The outer
 * DefaultImpls resolves default arguments from a bit mask and then forwards to setMapPoints, while
 * MapListener.DefaultImpls supplies empty bodies for each callback. MapPoint and MapAddress are
 * mutable holders with value-style equals, hashCode and toString.
 */
package app.map;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;

import java.util.List;

public interface MapController {

    /**
     * Shared handle to the one MapSdk instance, reachable through the interface.
     */
    MapSdk MAP_SDK = MapSdk.INSTANCE;

    /**
     * oneZoom, width and height are boxed so callers can pass null; the mask helper below sends
     * null for them when their bits are set.
     */
    void setMapPoints(
            List<MapPoint> points,
            boolean canAutoZoom,
            boolean isDrawMarker,
            Float oneZoom,
            Integer width,
            Integer height,
            int paddingTopAndBottom,
            int paddingStartAndEnd
    );

    final class MapSdk {

        public static final MapSdk INSTANCE = new MapSdk();

        /**
         * A mutable static, so one value is shared by every user in the process; it starts at 1.
         */
        public static int sdkMode = 1;

        public final void initialize(Context context) {
            SDKInitializer.initialize(context);
        }
    }

    interface MapListener {

        void onMapStatusChange();

        void onMarkerClick(MapPoint marker);

        void onMapClick(MapPoint point);

        void onMapLoaded();

        void onLocationChanged(MapPoint point);

        // Default (empty) implementations of the listener callbacks
        final class DefaultImpls {
            /**
             * Each method takes the listener as its first argument and does nothing, giving
             * implementers an empty default.
             */
            public static void onMapClick(MapListener listener, MapPoint point) {
            }

            public static void onMarkerClick(MapListener listener, MapPoint marker) {
            }

            public static void onMapStatusChange(MapListener listener) {
            }

            public static void onMapLoaded(MapListener listener) {
            }

            public static void onLocationChanged(MapListener listener, MapPoint point) {
            }
        }
    }

    final class MapPoint {
        /**
         * Nullable; the setter stores the given list itself, so later changes to the caller's list
         * show here.
         */
        public List<MapPoint> children;
        public Integer zIndex;
        public MapAddress address;
        public Float accuracy;
        public Float bearing;
        public Object tag;
        /**
         * equals and hashCode read only these two fields, so they should stay unchanged while the
         * point is a key in a hash set or map.
         */
        public double latitude;
        public double longitude;

        /**
         * Only the coordinates are set; every other field starts null.
         */
        public MapPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public final double getLatitude() {
            return latitude;
        }

        public final double getLongitude() {
            return longitude;
        }

        public final List<MapPoint> getChildren() {
            return children;
        }

        public final void setChildren(List<MapPoint> children) {
            this.children = children;
        }

        public final Integer getZIndex() {
            return zIndex;
        }

        public final void setZIndex(Integer zIndex) {
            this.zIndex = zIndex;
        }

        public final MapAddress getAddress() {
            return address;
        }

        public final void setAddress(MapAddress address) {
            this.address = address;
        }

        public final void setAccuracy(Float accuracy) {
            this.accuracy = accuracy;
        }

        public final void setBearing(Float bearing) {
            this.bearing = bearing;
        }

        public final Object getTag() {
            return tag;
        }

        public final void setTag(Object tag) {
            this.tag = tag;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MapPoint)) {
                return false;
            }
            MapPoint point = (MapPoint) other;
            // Only the coordinates count: two points at the same place with different tags,
            // addresses or children are equal.
            return latitude == point.latitude && longitude == point.longitude;
        }

        @Override
        public int hashCode() {
            int result = Double.hashCode(latitude);
            // Standard 31-based combine: with latitude hash a and longitude hash b the result is
            // 31*a + b, so swapping the coordinates usually changes the hash.
            result = 31 * result + Double.hashCode(longitude);
            return result;
        }

        @Override
        public String toString() {
            return "MapPoint(latitude=" + latitude + ", longitude=" + longitude + ")";
        }
    }

    /**
     * Plain holder of eight address strings; any of them may be null, which equals and hashCode
     * handle.
     */
    final class MapAddress {
        public String addr;
        public String country;
        public String province;
        public String city;
        public String district;
        public String street;
        public String adcode;
        public String town;

        public MapAddress(
                String addr,
                String country,
                String province,
                String city,
                String district,
                String street,
                String adcode,
                String town
        ) {
            this.addr = addr;
            this.country = country;
            this.province = province;
            this.city = city;
            this.district = district;
            this.street = street;
            this.adcode = adcode;
            this.town = town;
        }

        public final String getAddr() {
            return addr;
        }

        public final String getCountry() {
            return country;
        }

        public final String getProvince() {
            return province;
        }

        public final String getCity() {
            return city;
        }

        public final String getDistrict() {
            return district;
        }

        public final String getStreet() {
            return street;
        }

        public final String getAdcode() {
            return adcode;
        }

        /**
         * Null only equals null; otherwise String.equals decides.
         */
        private static boolean same(String first, String second) {
            return first == null ? second == null : first.equals(second);
        }

        private static int hash(String value) {
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof MapAddress)) {
                return false;
            }
            MapAddress address = (MapAddress) other;
            // All eight fields must match, town included, each through the null-aware same.
            return same(addr, address.addr)
                    && same(country, address.country)
                    && same(province, address.province)
                    && same(city, address.city)
                    && same(district, address.district)
                    && same(street, address.street)
                    && same(adcode, address.adcode)
                    && same(town, address.town);
        }

        @Override
        public int hashCode() {
            // Fields are folded in declaration order with factor 31, a null counting as 0 through
            // hash.
            int result = hash(addr);
            result = 31 * result + hash(country);
            result = 31 * result + hash(province);
            result = 31 * result + hash(city);
            result = 31 * result + hash(district);
            result = 31 * result + hash(street);
            result = 31 * result + hash(adcode);
            result = 31 * result + hash(town);
            return result;
        }

        @Override
        public String toString() {
            return "MapAddress(addr=" + addr + ", country=" + country + ", province=" + province + ", city=" + city
                    + ", district=" + district + ", street=" + street + ", adcode=" + adcode + ", town=" + town + ")";
        }
    }

    // Applies the default argument values selected by the bit mask
    final class DefaultImpls {
        /**
         * Each set mask bit picks a default. 2 makes canAutoZoom true, 4 makes isDrawMarker
         * false, 8 sets oneZoom to null, 0x10 and 0x20 set width and height to null, and 0x40
         * and 0x80 zero the paddings. points has no bit and is always passed through. For example,
         * a mask of 0xC0 keeps every given value but sends offsets of 0 and 0.
         */
        public static void setMapPoints$default(
                MapController controller,
                List points,
                boolean canAutoZoom,
                boolean isDrawMarker,
                Float oneZoom,
                Integer width,
                Integer height,
                int paddingTopAndBottom,
                int paddingStartAndEnd,
                int mask,
                Object marker
        ) {
            // Any non-null marker is rejected with UnsupportedOperationException, so callers must
            // pass null here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setMapPoints");
            }
            // Height and start/end padding test their bits with == 0 and swap the branches, which
            // gives the same outcome as the other arguments. Example: mask 0x0C with isDrawMarker
            // true and oneZoom 15f sends isDrawMarker false and oneZoom null, keeping width,
            // height and both paddings as given.
            controller.setMapPoints(
                    points,
                    (mask & 2) != 0 ? true : canAutoZoom,
                    (mask & 4) != 0 ? false : isDrawMarker,
                    (mask & 8) != 0 ? null : oneZoom,
                    (mask & 0x10) != 0 ? null : width,
                    (mask & 0x20) == 0 ? height : null,
                    (mask & 0x40) != 0 ? 0 : paddingTopAndBottom,
                    (mask & 0x80) == 0 ? paddingStartAndEnd : 0
            );
        }
    }
}
