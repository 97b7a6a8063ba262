/*
 * The REST endpoints of the backend stand-in (see BackendServer): the 71 methods of
 * app.maintenance.api.ApiService, answered from the stand-in's own state (seeded from seed.json),
 * which every call reads or changes. Not the real backend: no database, one repairer account.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.function.Predicate;

final class BackendApi {

    /** A refused request: answered as success=false with this error code and description. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String description) {
            super(description);
            this.code = code;
        }
    }

    /** One API request: method, path without leading slash, query, JSON body (or null). */
    static final class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        JsonObject body;
    }

    interface Route {
        Object handle(Req r);
    }

    static final String DEPOSIT_UNPAID = "101001";
    static final String FAILED = "100001";

    final JsonObject db;
    final Billing billing;
    final Map<String, Route> routes = new HashMap<>();
    /** phone -> {code, expiry ms} of the last SMS code sent. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** Commands sent to bikes: {sysCode, command, time}. */
    final List<JsonObject> commands = new ArrayList<>();
    private final Random random = new Random();
    private long seq = 1000;

    BackendApi(JsonObject seed, Billing billing) {
        this.db = seed;
        this.billing = billing;
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    if (item.isJsonObject()) relativeTimes(item.getAsJsonObject(), now);
                }
            }
        }
        // The deposit is a payment check: it starts unpaid whatever the seed says, and only a
        // margin payment that the billing stand-in confirms can change it.
        account().addProperty("earnestMoney", 0.0);
        routes();
    }

    private static void relativeTimes(JsonObject o, long now) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && e.getKey().toLowerCase().endsWith("time")
                    && v.getAsLong() < 0) {
                e.setValue(new JsonPrimitive(now + v.getAsLong()));
            } else if (v.isJsonArray()) {
                for (JsonElement item : v.getAsJsonArray()) {
                    if (item.isJsonObject()) relativeTimes(item.getAsJsonObject(), now);
                }
            }
        }
    }

    // ---- state helpers ----

    JsonObject account() {
        return db.getAsJsonObject("account");
    }

    List<JsonObject> list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    void add(String name, JsonObject o) {
        if (!db.has(name)) db.add(name, new JsonArray());
        db.getAsJsonArray(name).add(o);
    }

    JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list(name)) {
            if (value.equals(s(o, key))) return o;
        }
        return null;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    static boolean b(JsonObject o, String k) {
        return "true".equals(s(o, k));
    }

    double cfg(String k, double def) {
        return db.has(k) ? db.get(k).getAsDouble() : def;
    }

    String me() {
        return s(account(), "uid");
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String code(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(System.currentTimeMillis()) + (++seq);
    }

    static ApiError fail(String description) {
        return new ApiError(FAILED, description);
    }

    // ---- request helpers ----

    static String q(Req r, String k) {
        String v = r.query.get(k);
        return v == null || v.isEmpty() ? null : v;
    }

    static String need(Req r, String k) {
        String v = q(r, k);
        if (v == null) throw fail("缺少参数 " + k);
        return v;
    }

    static Double qd(Req r, String k) {
        String v = q(r, k);
        if (v == null) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail("参数 " + k + " 不是数字");
        }
    }

    static long ltTime(Req r) {
        Double v = qd(r, "ltTime");
        return v == null || v <= 0 ? Long.MAX_VALUE : v.longValue();
    }

    static JsonObject body(Req r) {
        if (r.body == null) throw fail("缺少请求体");
        return r.body;
    }

    static Double bd(JsonObject o, String k) {
        String v = s(o, k);
        return v == null || v.isEmpty() ? null : Double.valueOf(v);
    }

    /** Newest first, only items whose time field is before ltTime, at most one page. */
    List<JsonObject> page(List<JsonObject> items, String timeField, long ltTime) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (l(o, timeField) < ltTime) out.add(o);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> l(o, timeField)).reversed());
        int size = (int) cfg("pageSize", 10);
        return out.size() > size ? new ArrayList<>(out.subList(0, size)) : out;
    }

    /** Items whose time field falls on startDate..endDate (yyyy-MM-dd, both inclusive, either may be absent). */
    static Predicate<JsonObject> inDates(Req r, String timeField) {
        long from = day(q(r, "startDate"), 0);
        long to = day(q(r, "endDate"), 1);
        return o -> l(o, timeField) >= from && l(o, timeField) < to;
    }

    private static long day(String date, int plusDays) {
        if (date == null) return plusDays == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            c.add(Calendar.DAY_OF_MONTH, plusDays);
            return c.getTimeInMillis();
        } catch (ParseException e) {
            throw fail("日期格式应为 yyyy-MM-dd: " + date);
        }
    }

    static <T> List<T> filter(List<T> in, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : in) if (p.test(t)) out.add(t);
        return out;
    }

    static JsonArray json(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    /** Metres between two BD09 points (haversine; close enough at city scale). */
    static double distance(double lon1, double lat1, double lon2, double lat2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Ray casting over the fence's points (x = longitude, y = latitude). */
    static boolean inside(JsonObject fence, double x, double y) {
        JsonArray pts = fence.getAsJsonArray("points");
        if (pts == null || pts.size() < 3) return false;
        boolean in = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            JsonObject a = pts.get(i).getAsJsonObject(), c = pts.get(j).getAsJsonObject();
            double xi = d(a, "x"), yi = d(a, "y"), xj = d(c, "x"), yj = d(c, "y");
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    // ---- SMS codes ----

    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        long expiry = System.currentTimeMillis() + (long) cfg("smsCodeSeconds", 300) * 1000;
        smsCodes.put(phone, new String[]{code, String.valueOf(expiry)});
        // No message reaches the phone. The code is only printed to standard output and kept in
        // smsCodes, while a real verify-code service sends it to the number by SMS.
        System.out.println("[backend stand-in] SMS to " + phone + ": 验证码 " + code);
        return code;
    }

    /** True when code is the phone's unexpired SMS code; a matching code is used up. */
    boolean takeSms(String phone, String code) {
        String[] sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || code == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- derived views ----

    boolean depositPaid() {
        return d(account(), "earnestMoney") > 0 && d(account(), "earnestMoney") >= d(account(), "needEarnestMoney");
    }

    JsonObject personalInfo() {
        JsonObject a = account().deepCopy();
        a.remove("password");
        a.remove("withdrawalPassword");
        a.addProperty("isWithdrawalPw", s(account(), "withdrawalPassword") != null);
        return a;
    }

    double income(long from, long to) {
        double sum = 0;
        for (JsonObject log : list("moneyLogs")) {
            if ("performance".equals(s(log, "logType")) && l(log, "createTime") >= from && l(log, "createTime") < to) {
                sum += d(log, "logAmount");
            }
        }
        return sum;
    }

    static long startOf(int field) {
        Calendar c = Calendar.getInstance();
        if (field == Calendar.MONTH) c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    JsonObject topBar() {
        int pending = 0;
        double toSettle = 0;
        for (JsonObject o : list("orders")) {
            if (!Objects.equals(me(), s(o, "repairerId"))) continue;
            if (l(o, "status") == 20) pending++;
            if (l(o, "status") == 30) toSettle += d(o, "price");
        }
        JsonObject t = new JsonObject();
        t.addProperty("pendingWorkOrderNum", pending);
        t.addProperty("amountToBeSettled", toSettle);
        t.addProperty("thisMonthIncome", income(startOf(Calendar.MONTH), Long.MAX_VALUE));
        t.addProperty("todayIncome", income(startOf(Calendar.DAY_OF_MONTH), Long.MAX_VALUE));
        t.addProperty("unwithdrawnBalance", d(account(), "unwithdrawnBalance"));
        t.addProperty("withdrawnBalance", d(account(), "withdrawnBalance"));
        return t;
    }

    JsonObject bikeView(JsonObject bike, Double x, Double y) {
        JsonObject v = bike.deepCopy();
        JsonObject p = bike.getAsJsonObject("point");
        if (x != null && y != null && p != null) {
            v.addProperty("distance", (int) Math.round(distance(x, y, d(p, "x"), d(p, "y"))));
        }
        for (JsonObject o : list("orders")) {
            long st = l(o, "status");
            if (Objects.equals(s(o, "sysCode"), s(bike, "sysCode")) && (st == 10 || st == 20)) {
                JsonObject w = new JsonObject();
                for (String k : new String[]{"orderId", "orderCode", "sysCode", "status", "type", "workDesc", "createTime", "isUnusualDispose"}) {
                    if (o.has(k)) w.add(k, o.get(k));
                }
                v.add("associateWorkOrder", w);
                // An order a repairer has taken (status 20) is the one being worked on.
                if (st == 20) v.add("doingOrderWork", w);
                break;
            }
        }
        return v;
    }

    JsonObject orderView(JsonObject order, Double x, Double y) {
        JsonObject v = order.deepCopy();
        JsonObject bike = find("bikes", "sysCode", s(order, "sysCode"));
        if (bike != null) {
            v.addProperty("bicycleElectricity", s(bike, "electricity"));
            v.addProperty("bicycleLocationDetails", s(bike, "locationDetails"));
            JsonObject p = bike.getAsJsonObject("point");
            if (p != null) {
                v.addProperty("bicycleLocationLon", d(p, "x"));
                v.addProperty("bicycleLocationlat", d(p, "y"));
                if (x != null && y != null) v.addProperty("distance", Math.round(distance(x, y, d(p, "x"), d(p, "y"))) * 1.0);
            }
        }
        boolean unusual = l(order, "isUnusualDispose") == 1;
        v.addProperty("exceptionHandling", unusual);
        v.addProperty("isExceptionHandling", unusual);
        if (l(order, "status") == 20 && order.has("takeTime")) {
            long deadline = l(order, "takeTime") + (long) (cfg("dealHours", 24) * 3600_000);
            v.addProperty("remainingTime", Math.max(0, deadline - System.currentTimeMillis()));
        }
        JsonObject park = find("parkPoints", "id", s(order, "spotParkingId"));
        if (park != null) {
            JsonObject sp = new JsonObject();
            sp.addProperty("id", l(park, "id"));
            sp.addProperty("name", s(park, "name"));
            sp.addProperty("locationDesc", s(park, "locationAddress"));
            v.add("spotParking", sp);
        }
        if (order.has("trajectory")) v.add("dispatchTrajectory", order.get("trajectory"));
        v.remove("trajectory");
        v.remove("pending");
        return v;
    }

    // ---- business rules ----

    void requireDeposit() {
        if (!depositPaid()) throw new ApiError(DEPOSIT_UNPAID, "请先缴纳保证金");
    }

    JsonObject bike(String sysCode) {
        JsonObject bike = find("bikes", "sysCode", sysCode);
        if (bike == null) throw fail("车辆不存在: " + sysCode);
        return bike;
    }

    JsonObject order(String orderId) {
        JsonObject o = find("orders", "orderId", orderId);
        if (o == null) throw fail("工单不存在: " + orderId);
        return o;
    }

    JsonObject take(JsonObject order) {
        requireDeposit();
        if (l(order, "status") != 10) throw fail("工单已被接单或不可接单");
        order.addProperty("status", 20);
        order.addProperty("repairerId", me());
        order.addProperty("takeTime", System.currentTimeMillis());
        return order;
    }

    Object command(Req r, String command) {
        JsonObject bike = bike(need(r, "sysCode"));
        switch (command) {
            case "lock": bike.addProperty("isOpen", false); break;
            case "unlock": bike.addProperty("isOpen", true); break;
            case "openBucket": bike.addProperty("bucketOpen", true); break;
            default: break;
        }
        JsonObject c = new JsonObject();
        c.addProperty("sysCode", s(bike, "sysCode"));
        c.addProperty("command", command);
        c.addProperty("time", System.currentTimeMillis());
        commands.add(c);
        bike.addProperty("lastCommand", command);
        return null;
    }

    JsonObject moneyLog(String type, double amount, String info) {
        JsonObject log = new JsonObject();
        log.addProperty("id", nextId());
        log.addProperty("logType", type);
        log.addProperty("logAmount", String.valueOf(amount));
        log.addProperty("logInfo", info);
        log.addProperty("logUserRepairerId", me());
        log.addProperty("createTime", System.currentTimeMillis());
        add("moneyLogs", log);
        return log;
    }

    void addBalance(String key, double delta) {
        account().addProperty(key, Math.round((d(account(), key) + delta) * 100) / 100.0);
    }

    /** The back office's audit of a dealt order: 30 -> 40 (paid to the balance) or 50 (rejected). */
    void settle(String orderId, boolean approve, String remark) {
        JsonObject o = order(orderId);
        if (l(o, "status") != 30) throw fail("工单不在待结算状态");
        if (approve) {
            o.addProperty("status", 40);
            if (Objects.equals(me(), s(o, "repairerId"))) {
                addBalance("unwithdrawnBalance", d(o, "price"));
                moneyLog("performance", d(o, "price"), "工单 " + s(o, "orderCode") + " 结算");
            }
        } else {
            o.addProperty("status", 50);
            o.addProperty("auditRemark", remark);
        }
    }

    JsonObject newOrder(int type, int status, String sysCode, double price, JsonObject b) {
        JsonObject o = new JsonObject();
        String id = nextId();
        o.addProperty("orderId", id);
        o.addProperty("orderCode", code("WO"));
        o.addProperty("type", type);
        o.addProperty("status", status);
        if (sysCode != null) o.addProperty("sysCode", sysCode);
        o.addProperty("price", price);
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("creatorId", me());
        if (status != 10) o.addProperty("repairerId", me());
        if (b != null) {
            if (b.has("x")) o.add("reportLon", b.get("x"));
            if (b.has("y")) o.add("reportLat", b.get("y"));
        }
        add("orders", o);
        return o;
    }

    JsonObject currentDispatch() {
        for (JsonObject o : list("orders")) {
            if (l(o, "type") == 4 && l(o, "status") == 20 && Objects.equals(me(), s(o, "repairerId"))) return o;
        }
        return null;
    }

    JsonObject dispatchView(JsonObject order) {
        JsonObject v = new JsonObject();
        v.add("sysCodes", order == null ? new JsonArray() : order.get("pending"));
        v.addProperty("status", order == null ? 0 : 1);
        if (order != null) v.addProperty("orderId", s(order, "orderId"));
        return v;
    }

    JsonObject payOrder(String what, double amount, String paymentMark) {
        if (paymentMark == null) throw fail("缺少参数 paymentMark");
        String code = code("PAY");
        Billing.Charge c = billing.charge(code, amount, paymentMark);
        JsonObject p = new JsonObject();
        p.addProperty("orderCode", code);
        p.addProperty("kind", what);
        p.addProperty("amount", amount);
        p.addProperty("paymentMark", paymentMark);
        p.addProperty("status", c.paid ? "2" : "1");
        p.addProperty("createTime", c.time);
        add("payments", p);
        // The pay parameters the app hands to the Alipay or WeChat SDK; "status" says whether the
        // billing stand-in took the money ("2") or the order waits unpaid ("1").
        JsonObject items = new JsonObject();
        items.addProperty("orderCode", code);
        items.addProperty("amount", amount);
        items.addProperty("status", c.paid ? "2" : "1");
        if ("wx_app".equals(paymentMark)) {
            JsonObject wx = new JsonObject();
            // These WeChat fields are fixed values and the sign is never computed. In a real
            // WeChat Pay app order, the prepayId comes from WeChat Pay and the sign is made with
            // the merchant key.
            wx.addProperty("appId", "wxstandin");
            wx.addProperty("partnerId", "standin");
            wx.addProperty("prepayId", code);
            wx.addProperty("nonceStr", code("N"));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("sign", "standin");
            wx.addProperty("timeStamp", String.valueOf(c.time / 1000));
            items.add("weiXinPaymet", wx);
        } else {
            // This Alipay order string carries a fixed sign, not one made with the merchant's
            // private key, so it only names the order code and amount.
            items.addProperty("alipaPpaySignature", "app_id=standin&out_trade_no=" + code + "&total_amount=" + amount + "&sign=standin");
        }
        return items;
    }

    // ---- the endpoints ----

    private void get(String path, Route r) {
        routes.put("GET " + path, r);
    }

    private void post(String path, Route r) {
        routes.put("POST " + path, r);
    }

    private void routes() {
        // sign-in and account
        get("api/sms/bound_modile_verifycode", r -> {
            String phone = need(r, "phone_number");
            if (!phone.equals(s(account(), "mobile"))) throw fail("该手机号未注册");
            sendSms(phone);
            return null;
        });
        get("api/param/query_sys_set", r -> db.getAsJsonObject("settings"));
        get("api/repairer/detail", r -> personalInfo());
        get("api/repairer/index_data", r -> topBar());
        get("api/repairer/my_page_data", r -> topBar());
        post("api/repairer/update_head_img", r -> {
            account().addProperty("headImgPath", need(r, "headImg"));
            return personalInfo();
        });
        post("api/repairer/upload_work_proof", r -> {
            account().addProperty("credentialsImage", need(r, "credentialsImage"));
            return null;
        });
        post("api/repairer/add_retrieve_withdrawal_password", r -> {
            String mobile = need(r, "mobile");
            if (!mobile.equals(s(account(), "mobile")) || !takeSms(mobile, q(r, "verifyCode"))) throw fail("验证码错误");
            account().addProperty("withdrawalPassword", need(r, "newPassword"));
            return null;
        });
        post("api/repairer/update_withdrawal_password", r -> {
            String old = s(account(), "withdrawalPassword");
            if (old == null || !old.equals(q(r, "oldPassword"))) throw fail("原提现密码错误");
            account().addProperty("withdrawalPassword", need(r, "newPassword"));
            return null;
        });
        post("api/repairer/update_alipay_account", r -> {
            String mobile = need(r, "mobile");
            if (!mobile.equals(s(account(), "mobile")) || !takeSms(mobile, q(r, "verifyCode"))) throw fail("验证码错误");
            account().addProperty("alipayAccount", mobile);
            account().addProperty("actualName", need(r, "actualName"));
            return null;
        });

        // bikes and batteries
        get("api/scan/get_electrombile_type", r -> db.get("bikeTypes"));
        get("api/scan/get_battery_type", r -> db.get("batteryTypes"));
        post("api/scan/crate_electrombile", r -> {
            JsonObject b = body(r);
            String sysCode = s(b, "sysCode");
            if (sysCode == null || sysCode.isEmpty()) throw fail("请输入系统编码");
            if (find("bikes", "sysCode", sysCode) != null) throw fail("车辆已存在: " + sysCode);
            JsonObject type = find("bikeTypes", "id", s(b, "typeId") == null ? null : String.valueOf(l(b, "typeId")));
            if (type == null) throw fail("请选择车辆类型");
            JsonObject bike = new JsonObject();
            bike.addProperty("sysCode", sysCode);
            bike.addProperty("electrombileCode", s(b, "electrombileCode"));
            bike.addProperty("positionerCode", s(b, "positionerCode"));
            bike.addProperty("typeId", l(type, "id"));
            bike.addProperty("typeName", s(type, "typeName"));
            bike.addProperty("voltage", l(type, "voltage"));
            bike.addProperty("electricity", 100);
            bike.addProperty("isOpen", false);
            bike.addProperty("bucketOpen", false);
            bike.addProperty("createTime", System.currentTimeMillis());
            add("bikes", bike);
            return null;
        });
        post("api/scan/crate_battery", r -> {
            JsonObject b = body(r);
            String batteryCode = s(b, "batteryCode");
            if (batteryCode == null || batteryCode.isEmpty()) throw fail("请输入电池编码");
            if (find("batteries", "batteryCode", batteryCode) != null) throw fail("电池已存在: " + batteryCode);
            if (find("batteryTypes", "typeId", s(b, "typeId")) == null) throw fail("请选择电池类型");
            JsonObject battery = new JsonObject();
            battery.addProperty("batteryCode", batteryCode);
            battery.addProperty("typeId", s(b, "typeId"));
            battery.addProperty("holder", "warehouse");
            add("batteries", battery);
            return null;
        });
        get("api/electrombile/check_syscode_exists", r -> bikeView(bike(need(r, "sysCode")), null, null));
        get("api/electrombile/profile", r -> bikeView(bike(need(r, "sysCode")), null, null));
        get("api/repairer/getEleList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bike : list("bikes")) out.add(bikeView(bike, null, null));
            return json(out);
        });
        get("api/repairer/get_work_order_eleList", r -> {
            Double x = qd(r, "x"), y = qd(r, "y");
            double radius = cfg("nearRadiusMeters", 5000);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject bike : list("bikes")) {
                JsonObject v = bikeView(bike, x, y);
                if (x == null || y == null || (v.has("distance") && v.get("distance").getAsInt() <= radius)) out.add(v);
            }
            out.sort(Comparator.comparingInt(v -> v.has("distance") ? v.get("distance").getAsInt() : 0));
            return json(out);
        });
        post("api/repairer/locked", r -> command(r, "lock"));
        post("api/repairer/unlock", r -> command(r, "unlock"));
        post("api/repairer/beep", r -> command(r, "beep"));
        post("api/repairer/openBucket", r -> command(r, "openBucket"));
        post("api/repairer/battery_input_or_output_storage", r -> {
            JsonObject b = body(r);
            String type = s(b, "type");
            if (!"1".equals(type) && !"2".equals(type)) throw fail("请选择入库或出库");
            JsonArray codes = b.getAsJsonArray("batteryCodes");
            if (codes == null || codes.size() == 0) throw fail("请录入电池");
            String from = "1".equals(type) ? "repairer" : "warehouse";
            List<JsonObject> batteries = new ArrayList<>();
            for (JsonElement c : codes) {
                JsonObject battery = find("batteries", "batteryCode", c.getAsString());
                if (battery == null) throw fail("电池不存在: " + c.getAsString());
                if (!from.equals(s(battery, "holder"))) throw fail(("1".equals(type) ? "电池不在您手中: " : "电池不在仓库: ") + c.getAsString());
                batteries.add(battery);
            }
            for (JsonObject battery : batteries) {
                battery.addProperty("holder", "1".equals(type) ? "warehouse" : "repairer");
                JsonObject t = new JsonObject();
                t.addProperty("id", nextId());
                t.addProperty("batteryCode", s(battery, "batteryCode"));
                t.addProperty("type", type);
                t.addProperty("repairerName", s(account(), "name"));
                t.addProperty("createTime", System.currentTimeMillis());
                add("batteryTransfers", t);
            }
            return null;
        });
        post("api/repairer/battery_proofreading", r -> {
            int held = filter(list("batteries"), o -> "repairer".equals(s(o, "holder"))).size();
            Double num = qd(r, "num");
            if (num == null || num.intValue() != held) throw fail("盘点数量不一致，系统记录 " + held + " 块");
            return null;
        });
        get("api/repairer/my_battery_transfer_record", r -> {
            String type = q(r, "type");
            return json(page(filter(list("batteryTransfers"), o -> type == null || type.equals(s(o, "type"))), "createTime", ltTime(r)));
        });

        // work orders
        get("api/work_order/work_order_sale", r -> {
            Double x = qd(r, "x"), y = qd(r, "y");
            String type = q(r, "type");
            List<JsonObject> open = filter(list("orders"), o -> l(o, "status") == 10 && (type == null || type.equals(s(o, "type"))));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(open, "createTime", ltTime(r))) out.add(orderView(o, x, y));
            return json(out);
        });
        get("api/work_order/work_order_list", r -> {
            String status = q(r, "status"), type = q(r, "type");
            List<JsonObject> mine = filter(list("orders"), o -> Objects.equals(me(), s(o, "repairerId"))
                    && (status == null || status.equals(s(o, "status"))) && (type == null || type.equals(s(o, "type"))));
            mine = filter(mine, inDates(r, "createTime"));
            if (!"3".equals(type) && !"4".equals(type)) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject o : page(mine, "createTime", ltTime(r))) out.add(orderView(o, null, null));
                return json(out);
            }
            // Put-out and dispatch orders come grouped by day: {dateTime, workOrders}.
            Map<Long, JsonObject> days = new LinkedHashMap<>();
            mine.sort(Comparator.comparingLong((JsonObject o) -> l(o, "createTime")).reversed());
            for (JsonObject o : mine) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(l(o, "createTime"));
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                JsonObject day = days.computeIfAbsent(c.getTimeInMillis(), t -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("dateTime", t);
                    g.add("workOrders", new JsonArray());
                    return g;
                });
                day.getAsJsonArray("workOrders").add(orderView(o, null, null));
            }
            return json(page(new ArrayList<>(days.values()), "dateTime", ltTime(r)));
        });
        get("api/work_order/work_order_detail", r -> orderView(order(need(r, "orderId")), null, null));
        get("api/work_order/take_work_order", r -> {
            take(order(need(r, "orderId")));
            return null;
        });
        get("api/work_order/scan_code_quick_take_order", r -> {
            String sysCode = need(r, "sysCode");
            bike(sysCode);
            requireDeposit();
            for (JsonObject o : list("orders")) {
                if (sysCode.equals(s(o, "sysCode")) && l(o, "status") == 10) return s(take(o), "orderId");
            }
            throw fail("该车辆暂无可接工单");
        });
        post("api/work_order/deal_work_order", r -> {
            JsonObject b = body(r);
            JsonObject o = order(s(b, "orderId"));
            if (!Objects.equals(me(), s(o, "repairerId"))) throw fail("不是您的工单");
            if (l(o, "status") != 20 && l(o, "status") != 50) throw fail("工单不在待处理状态");
            JsonObject fault = find("faultTypes", "id", s(b, "faultTypeId"));
            if (fault != null) {
                o.addProperty("faultTypeId", l(fault, "id"));
                o.addProperty("price", d(fault, "price"));
            }
            o.addProperty("status", 30);
            o.addProperty("dealRemark", s(b, "dealRemark"));
            o.add("dealImgs", b.has("dealImgs") ? b.get("dealImgs") : new JsonArray());
            o.addProperty("isUnusualDispose", l(b, "isUnusualDispose"));
            o.addProperty("finishTime", System.currentTimeMillis());
            if (b.has("x")) o.add("finishLon", b.get("x"));
            if (b.has("y")) o.add("finishLat", b.get("y"));
            JsonObject bike = find("bikes", "sysCode", s(o, "sysCode"));
            if (bike != null && l(o, "type") == 5) bike.addProperty("electricity", 100);
            return null;
        });
        post("api/work_order/creae_repair_work_order", r -> {
            JsonObject b = body(r);
            String sysCode = s(b, "sysCode");
            bike(sysCode);
            JsonObject fault = find("faultTypes", "id", s(b, "faultTypeId"));
            if (fault == null) throw fail("请选择故障类型");
            JsonObject o = newOrder((int) l(fault, "type"), 10, sysCode, d(fault, "price"), b);
            o.addProperty("faultTypeId", l(fault, "id"));
            o.addProperty("workDesc", s(b, "workDesc"));
            o.add("faultImgs", b.has("faultImgs") ? b.get("faultImgs") : new JsonArray());
            return null;
        });
        post("api/work_order/create_spot_cars_work_order", r -> {
            JsonObject b = body(r);
            JsonObject park = find("parkPoints", "id", s(b, "spotParkingId") == null ? null : String.valueOf(l(b, "spotParkingId")));
            if (park == null) throw fail("请选择停车点");
            JsonObject o = newOrder(3, 30, null, d(park, "spotCarsPrice"), b);
            o.addProperty("spotParkingId", l(park, "id"));
            o.addProperty("finishPlace", s(park, "name"));
            o.addProperty("workDesc", "摆车");
            o.addProperty("finishTime", System.currentTimeMillis());
            o.add("dealImgs", b.has("dealImgs") ? b.get("dealImgs") : new JsonArray());
            return null;
        });
        post("api/work_order/create_scheduling_work_order", r -> {
            JsonObject b = body(r);
            JsonArray codes = b.getAsJsonArray("sysCodes");
            JsonObject current = currentDispatch();
            if (codes == null || codes.size() == 0) return dispatchView(current);
            for (JsonElement c : codes) bike(c.getAsString());
            Double x = bd(b, "x"), y = bd(b, "y");
            if (l(b, "status") == 0) {
                if (current != null) throw fail("您有未完成的调度工单");
                current = newOrder(4, 20, codes.get(0).getAsString(), 0, b);
                current.addProperty("workDesc", "调度");
                current.addProperty("takeTime", System.currentTimeMillis());
                current.add("sysCodes", codes.deepCopy());
                current.add("pending", codes.deepCopy());
                current.add("trajectory", new JsonObject());
                if (x != null && y != null) current.addProperty("beginPlace", x + "," + y);
                for (JsonElement c : codes) point(current, c.getAsString(), x, y);
                return dispatchView(current);
            }
            if (current == null) throw fail("没有进行中的调度工单");
            JsonArray pending = current.getAsJsonArray("pending");
            for (JsonElement c : codes) {
                if (!pending.contains(c)) throw fail("当前车辆未录入: " + c.getAsString());
            }
            for (JsonElement c : codes) {
                pending.remove(c);
                point(current, c.getAsString(), x, y);
                JsonObject bike = bike(c.getAsString());
                if (x != null && y != null) {
                    JsonObject p = new JsonObject();
                    p.addProperty("x", x);
                    p.addProperty("y", y);
                    bike.add("point", p);
                }
            }
            if (pending.size() == 0) {
                current.addProperty("status", 30);
                current.addProperty("price", cfg("dispatchPricePerBike", 3) * current.getAsJsonArray("sysCodes").size());
                current.addProperty("finishTime", System.currentTimeMillis());
                if (x != null && y != null) current.addProperty("finishPlace", x + "," + y);
                return dispatchView(null);
            }
            return dispatchView(current);
        });
        get("api/work_order/fence_list", r -> db.get("parkPoints"));
        get("api/work_order/fault_type_list", r -> db.get("faultTypes"));
        get("api/repairer/work_order_type_list", r -> db.get("faultTypes"));

        // attendance
        get("api/repairer/clock_fence_list", r -> db.get("clockFences"));
        post("api/repairer/clock", r -> {
            JsonObject b = body(r);
            Double x = bd(b, "x"), y = bd(b, "y");
            if (x == null || y == null) throw fail("定位失败，无法打卡");
            for (JsonObject fence : list("clockFences")) {
                if (inside(fence, x, y)) {
                    JsonObject c = new JsonObject();
                    c.addProperty("fenceId", l(fence, "id"));
                    c.addProperty("x", x);
                    c.addProperty("y", y);
                    c.addProperty("createTime", System.currentTimeMillis());
                    add("clocks", c);
                    account().addProperty("isClock", true);
                    return null;
                }
            }
            throw fail("不在打卡范围内");
        });
        post("api/repairer/ask_for_leave", r -> {
            JsonObject b = body(r);
            if (s(b, "beginTime") == null || s(b, "endTime") == null) throw fail("请选择请假时间");
            if (s(b, "beginTime").compareTo(s(b, "endTime")) > 0) throw fail("结束时间不能早于开始时间");
            JsonObject leave = b.deepCopy();
            leave.addProperty("id", nextId());
            leave.addProperty("createTime", System.currentTimeMillis());
            add("leaves", leave);
            return null;
        });

        // money
        get("api/repairer/money/money_log_list", r -> {
            if (!r.query.containsKey("logType")) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject log : page(list("moneyLogs"), "createTime", ltTime(r))) {
                    JsonObject c = log.deepCopy();
                    c.addProperty("logAmount", d(log, "logAmount"));
                    out.add(c);
                }
                return json(out);
            }
            String type = q(r, "logType");
            List<JsonObject> logs = filter(list("moneyLogs"), o -> type == null || type.equals(s(o, "logType")));
            JsonObject items = new JsonObject();
            items.addProperty("cumulativeIncome", String.valueOf(income(Long.MIN_VALUE, Long.MAX_VALUE)));
            items.add("repairerMoneyLogs", json(page(filter(logs, inDates(r, "createTime")), "createTime", ltTime(r))));
            return items;
        });
        get("api/repairer/money/withdraw_log", r -> json(page(list("withdrawLogs"), "createTime", ltTime(r))));
        post("api/repairer/money/withdraw", r -> {
            String pw = s(account(), "withdrawalPassword");
            if (pw == null) throw fail("请先设置提现密码");
            if (!pw.equals(q(r, "password"))) throw fail("提现密码错误");
            Double amount = qd(r, "amount");
            if (amount == null || amount <= 0) throw fail("提现金额有误");
            if (amount > d(account(), "unwithdrawnBalance")) throw fail("可提现余额不足");
            addBalance("unwithdrawnBalance", -amount);
            addBalance("withdrawnBalance", amount);
            JsonObject w = new JsonObject();
            w.addProperty("id", nextId());
            w.addProperty("amount", String.valueOf(amount));
            w.addProperty("logAmount", String.valueOf(amount));
            w.addProperty("logType", "withdraw");
            w.addProperty("logInfo", "提现");
            w.addProperty("status", "1");
            w.addProperty("type", q(r, "type"));
            w.addProperty("withdrawOrderCode", code("WD"));
            w.addProperty("withdrawRemark", "1".equals(q(r, "type")) ? "支付宝" : "微信");
            w.addProperty("createTime", System.currentTimeMillis());
            add("withdrawLogs", w);
            moneyLog("withdraw", amount, "提现");
            return null;
        });
        post("api/repairer/money/margin_payment", r -> {
            if (depositPaid()) throw fail("保证金已缴纳");
            double amount = d(account(), "needEarnestMoney") - d(account(), "earnestMoney");
            JsonObject items = payOrder("margin", amount, q(r, "paymentMark"));
            if ("2".equals(s(items, "status"))) account().addProperty("earnestMoney", d(account(), "needEarnestMoney"));
            return items;
        });
        post("api/repairer/money/replenishment", r -> {
            Double amount = qd(r, "amount");
            if (amount == null || amount <= 0) throw fail("补款金额有误");
            JsonObject items = payOrder("replenishment", amount, q(r, "paymentMark"));
            if ("2".equals(s(items, "status"))) moneyLog("replenishment", amount, q(r, "remark") == null ? "补款" : q(r, "remark"));
            return items;
        });
        post("api/repairer/money/margin_refund", r -> {
            if (d(account(), "earnestMoney") <= 0) throw fail("您未缴纳保证金");
            for (JsonObject o : list("orders")) {
                if (Objects.equals(me(), s(o, "repairerId")) && l(o, "status") == 20) throw fail("您有未完成的工单，暂不能退还保证金");
            }
            double amount = d(account(), "earnestMoney");
            account().addProperty("earnestMoney", 0.0);
            JsonObject p = new JsonObject();
            p.addProperty("orderCode", code("RF"));
            p.addProperty("kind", "marginRefund");
            p.addProperty("amount", -amount);
            p.addProperty("status", "2");
            p.addProperty("createTime", System.currentTimeMillis());
            add("payments", p);
            return null;
        });

        // parts, feedback, messages, guides, ranking
        get("api/repairer/my_parts", r -> db.get("parts"));
        get("api/repairer/my_parts_change_record", r -> json(page(list("partsChanges"), "createTime", ltTime(r))));
        get("api/repairer/my_feedback_list", r -> json(page(list("feedbacks"), "createTime", ltTime(r))));
        post("api/repairer/complaints", r -> {
            JsonObject f = body(r).deepCopy();
            if (s(f, "feedDesc") == null || s(f, "feedDesc").isEmpty()) throw fail("请填写反馈内容");
            f.addProperty("id", nextId());
            f.addProperty("createTime", System.currentTimeMillis());
            add("feedbacks", f);
            return null;
        });
        get("api/message/sys_list", r -> {
            String userType = q(r, "userType");
            return json(page(filter(list("messages"), o -> userType == null || userType.equals(s(o, "userType"))), "sendTime", ltTime(r)));
        });
        get("api/member/guide_list", r -> {
            String type = q(r, "type");
            return json(filter(list("guides"), o -> type == null || type.equals(s(o, "type"))));
        });
        get("api/repairer/leaderboard", r -> leaderboard(q(r, "rankingType"), q(r, "time")));

        // partner pages
        get("api/repairer/relevant_personnel_list", r -> {
            String mobile = q(r, "mobile");
            return json(page(filter(list("partnerUsers"), o -> mobile == null || String.valueOf(s(o, "mobile")).contains(mobile)), "createTime", ltTime(r)));
        });
        post("api/repairer/personnel_status_modify", r -> {
            JsonObject u = find("partnerUsers", "uid", need(r, "userId"));
            if (u == null) throw fail("用户不存在");
            String status = need(r, "status");
            if (!"1".equals(status) && !"2".equals(status) && !"3".equals(status)) throw fail("状态有误");
            u.addProperty("status", Integer.parseInt(status));
            return null;
        });
        get("api/repairer/vehicles_related_oneself", r -> {
            String sysCode = q(r, "sysCode");
            return json(page(filter(list("partnerCars"), o -> sysCode == null || String.valueOf(s(o, "sysCode")).contains(sysCode)), "createTime", ltTime(r)));
        });
        post("api/repairer/enable_or_disable", r -> {
            JsonObject car = null;
            String id = need(r, "electrombileId");
            for (JsonObject o : list("partnerCars")) if (id.equals(String.valueOf(l(o, "id")))) car = o;
            if (car == null) throw fail("车辆不存在");
            String status = need(r, "status");
            if (!"1".equals(status) && !"2".equals(status)) throw fail("状态有误");
            car.addProperty("status", Integer.parseInt(status));
            return null;
        });
        get("api/repairer/vehicles_situation_stats", r -> {
            List<JsonObject> cars = list("partnerCars");
            JsonObject t = new JsonObject();
            t.addProperty("normal", String.valueOf(filter(cars, o -> l(o, "status") == 1 && !"1".equals(s(o, "alarm"))).size()));
            t.addProperty("alarm", String.valueOf(filter(cars, o -> "1".equals(s(o, "alarm"))).size()));
            t.addProperty("disable", String.valueOf(filter(cars, o -> l(o, "status") != 1).size()));
            t.addProperty("is_use", String.valueOf(filter(cars, o -> b(o, "tripStatus")).size()));
            return t;
        });
        get("api/repairer/vehicle_itinerary_list", r -> {
            String sysCode = q(r, "sysCode"), mobile = q(r, "mobile"), status = q(r, "status");
            List<JsonObject> trips = filter(list("trips"), o -> (sysCode == null || String.valueOf(s(o, "sysCode")).contains(sysCode))
                    && (mobile == null || String.valueOf(s(o, "mobile")).contains(mobile)) && (status == null || status.equals(s(o, "status"))));
            return json(page(filter(trips, inDates(r, "createTime")), "createTime", ltTime(r)));
        });
        get("api/repairer/vehicle_itinerary_detail", r -> trip(need(r, "tripId")));
        post("api/repairer/modify_itinerary_fee", r -> {
            JsonObject t = trip(need(r, "tripId"));
            if (l(t, "status") != 40) throw fail("只有未支付的行程可以修改价格");
            t.addProperty("price", String.valueOf(price(r)));
            return null;
        });
        post("api/repairer/return_itinerary_fee", r -> {
            JsonObject t = trip(need(r, "tripId"));
            if (l(t, "status") != 50) throw fail("只有已支付的行程可以退款");
            double refund = price(r);
            if (refund > d(t, "price")) throw fail("退款金额不能大于支付金额");
            t.addProperty("price", String.valueOf(Math.round((d(t, "price") - refund) * 100) / 100.0));
            t.addProperty("refundAmount", String.valueOf(d(t, "refundAmount") + refund));
            addBalance("unwithdrawnBalance", -refund);
            moneyLog("refund", -refund, "行程 " + s(t, "id") + " 退款");
            return null;
        });
        post("api/repairer/end_trip", r -> {
            JsonObject t = trip(need(r, "tripId"));
            if (l(t, "status") != 30) throw fail("行程不在骑行中");
            long now = System.currentTimeMillis();
            long minutes = Math.max(1, (now - l(t, "beginTime")) / 60000);
            t.addProperty("status", 40);
            t.addProperty("finishTime", now);
            t.addProperty("rideTime", String.valueOf(minutes));
            t.addProperty("price", String.valueOf(Math.round(minutes * cfg("tripPricePerMinute", 0.1) * 100) / 100.0));
            t.addProperty("tripRemark", q(r, "tripRemark"));
            JsonObject bike = find("bikes", "sysCode", s(t, "sysCode"));
            if (bike != null) bike.addProperty("isOpen", false);
            for (JsonObject car : list("partnerCars")) if (Objects.equals(s(car, "sysCode"), s(t, "sysCode"))) car.addProperty("tripStatus", false);
            return null;
        });
        get("api/repairer/rebate_record", r -> payLogs(r, "rebate", "sellerRebateLogs", "type"));
        get("api/repairer/bike_card_payment_record", r -> payLogs(r, "bikeCard", "bikeCardPayLogs", "status"));
        get("api/repairer/vip_payment_record", r -> payLogs(r, "vip", "vipPayLogs", "status"));
        get("api/repairer/money/cash_log", r -> json(page(list("cashLogs"), "createTime", ltTime(r))));
        get("api/repairer/today_revenue_stats", r -> {
            double all = 0, today = 0;
            long start = startOf(Calendar.DAY_OF_MONTH);
            for (JsonObject o : list("payLogs")) {
                all += d(o, "cashFee");
                if (l(o, "createTime") >= start) today += d(o, "cashFee");
            }
            JsonObject t = new JsonObject();
            t.addProperty("cumulativeIncome", String.valueOf(all));
            t.addProperty("amount", String.valueOf(today));
            t.addProperty("createTime", System.currentTimeMillis());
            return t;
        });
    }

    private void point(JsonObject dispatch, String sysCode, Double x, Double y) {
        if (x == null || y == null) return;
        JsonObject trajectory = dispatch.getAsJsonObject("trajectory");
        if (!trajectory.has(sysCode)) trajectory.add(sysCode, new JsonArray());
        JsonObject p = new JsonObject();
        p.addProperty("longitude", x);
        p.addProperty("latitude", y);
        trajectory.getAsJsonArray(sysCode).add(p);
    }

    private JsonObject trip(String id) {
        JsonObject t = find("trips", "id", id);
        if (t == null) throw fail("行程不存在: " + id);
        return t;
    }

    private static double price(Req r) {
        Double p = qd(r, "price");
        if (p == null || p < 0) throw fail("价格有误");
        return p;
    }

    private JsonObject payLogs(Req r, String kind, String listName, String filterKey) {
        String f = q(r, filterKey);
        List<JsonObject> logs = filter(list("payLogs"), o -> kind.equals(s(o, "kind")) && (f == null || f.equals(s(o, filterKey))));
        double sum = 0;
        for (JsonObject o : logs) sum += d(o, "cashFee");
        JsonObject items = new JsonObject();
        items.addProperty("cumulativeIncome", String.valueOf(sum));
        items.add(listName, json(page(filter(logs, inDates(r, "createTime")), "createTime", ltTime(r))));
        return items;
    }

    private JsonArray leaderboard(String rankingType, String time) {
        String pattern = "1".equals(rankingType) ? "yyyy" : "2".equals(rankingType) ? "yyyy-MM" : "3".equals(rankingType) ? "yyyy-MM-dd" : null;
        if (pattern == null || time == null) throw fail("排行类型或时间有误");
        long from;
        try {
            from = new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            throw fail("时间格式应为 " + pattern);
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        c.add("1".equals(rankingType) ? Calendar.YEAR : "2".equals(rankingType) ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
        long to = c.getTimeInMillis();
        List<JsonObject> rows = new ArrayList<>();
        JsonObject mine = new JsonObject();
        for (String k : new String[]{"uid", "name", "mobile", "regionName", "groupName", "headImgPath"}) mine.add(k, account().has(k) ? account().get(k) : JsonNull.INSTANCE);
        mine.addProperty("amount", income(from, to));
        rows.add(mine);
        for (JsonObject other : list("colleagues")) {
            JsonObject row = other.deepCopy();
            row.remove("incomes");
            double sum = 0;
            for (JsonElement e : other.getAsJsonArray("incomes")) {
                JsonObject in = e.getAsJsonObject();
                if (l(in, "createTime") >= from && l(in, "createTime") < to) sum += d(in, "amount");
            }
            row.addProperty("amount", sum);
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> d(o, "amount")).reversed());
        for (JsonObject row : rows) {
            row.addProperty("thisMonthIncome", String.valueOf(d(row, "amount")));
            row.remove("amount");
        }
        return json(rows);
    }
}
