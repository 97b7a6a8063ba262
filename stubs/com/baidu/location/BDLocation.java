// Stand-in for the Baidu location SDK (not served; see README "Stand-ins"): one position fix. The
// stand-in's fixes come from the system property map.location ("lat,lng" or "lat,lng,radius",
// BD09; default 39.915119,116.403963, Tiananmen in Beijing, radius 10 m) and the address from
// map.address ("country,province,city,district,street,adcode,town"; default the address of that
// default position).
package com.baidu.location;

public class BDLocation {
    public static final String DEFAULT_LOCATION = "39.915119,116.403963";
    public static final String DEFAULT_ADDRESS = "中国,北京市,北京市,东城区,东长安街,110101,东华门街道";

    private double latitude;
    private double longitude;
    private float radius;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String adCode;
    private String town;

    public BDLocation() {
    }

    /** The fix the settings name now (read on every call, so a test may change it). */
    public static BDLocation fromSetting() {
        BDLocation location = new BDLocation();
        String[] pos = System.getProperty("map.location", DEFAULT_LOCATION).split(",");
        location.latitude = Double.parseDouble(pos[0].trim());
        location.longitude = Double.parseDouble(pos[1].trim());
        location.radius = pos.length > 2 ? Float.parseFloat(pos[2].trim()) : 10f;
        String[] addr = System.getProperty("map.address", DEFAULT_ADDRESS).split(",", -1);
        location.country = part(addr, 0);
        location.province = part(addr, 1);
        location.city = part(addr, 2);
        location.district = part(addr, 3);
        location.street = part(addr, 4);
        location.adCode = part(addr, 5);
        location.town = part(addr, 6);
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].trim().isEmpty() ? parts[index].trim() : null;
    }

    /** Without address parts the address is dropped, as the SDK does when no address was asked for. */
    void dropAddress() {
        country = province = city = district = street = adCode = town = null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getAddrStr() {
        if (country == null && province == null && city == null && district == null && street == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{country, province, city != null && city.equals(province) ? null : city, district, street}) {
            if (s != null) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTown() {
        return town;
    }
}
