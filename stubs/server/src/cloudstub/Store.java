// Stand-in for the app's cloud server, which can't be had: this is its in-memory store (users, codes,
// sessions, devices, timers, groups, authorisations, staff, SIM orders, alarms, logs, uploaded files)
// and the JSON views the app's beans (bean/**) read. Nothing here is canned: every value shown comes
// from what a request sent, from the optional seed file (data.json), or from a stated rule.
package cloudstub;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

final class Store {
    static final long HOUR = 3_600_000L, DAY = 24 * HOUR;
    static final int MAX_TIMERS = 4, LOW_LIQUID = 10, ALARM_LOW_LIQUID = 1014, RENEW_WINDOW_DAYS = 90;

    final SecureRandom rnd = new SecureRandom();
    long nextUid = 10001, nextNid = 1001, nextTimer = 1, nextGid = 1, nextAuth = 1, nextAlarm = 1,
            nextLog = 1, nextOrder = 1, nextTid = 1, nextFile = 1;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> logins = new HashMap<>();          // identity (areaCode_account or e-mail) -> uid
    final Map<String, Session> sessions = new HashMap<>();     // SESSIONID -> session
    final Map<String, Code> codes = new HashMap<>();           // identity -> last code issued
    final Map<String, Code> codesByAccount = new HashMap<>();  // platform + ":" + account as typed -> last code
    final Map<String, Type> types = new LinkedHashMap<>();
    final Map<Long, Device> devices = new LinkedHashMap<>();
    final Map<Long, Timer> timers = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final List<Auth> auths = new ArrayList<>();
    final Map<Long, Set<Long>> staff = new LinkedHashMap<>();  // employer uid -> staff uids
    final List<Alarm> alarms = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<LogEntry> logs = new ArrayList<>();
    final Map<String, Upload> files = new HashMap<>();

    // Settings the seed file may give; without one these stay as below.
    long appid = 1;
    int simDays = 365;
    String version = "0", tips = "", engtips = "", wxAppId = "", wxPartnerId = "";
    final Map<Integer, Double> simPrices = new TreeMap<>();

    // ------------------------------------------------------------------ model

    static final class User {
        long uid, posttime;
        String username, nickname = "", avatar = "", pwHash = "", region = "", timezone = "", registrationId = "", lang = "";
        final List<Account> accounts = new ArrayList<>();
        final Set<Integer> push = new TreeSet<>();
    }

    static final class Account { int platform; String key, display; }

    static final class Session { String sessionId, token; long uid; }

    static final class Code { String code, key, areaCode, account; int platform; long expires; }

    static final class Type {
        int tid, fanGear, oilCapacity, atomizeTime, netMode = -1;
        int minRun = 5, maxRun = 300, minSuspend = 5, maxSuspend = 300, runStep = 1, suspendStep = 1;
        String typeCode = "", typeName = "", typeUri = "";
        boolean lockable, flight, sim;
        long posttime;
    }

    static final class Device {
        long nid, ownerUid, gid, posttime, onSince, runAcc;
        String sn = "", mac = "", masterSecret = "", nickname = "", avator = "", address = "", oilName = "",
                timezone = "", area = "", typeCode = "", pendingOwner = "", iccid = "", phone = "";
        double lat, lng;
        int liquidLevel = 100, netMode = -1, run, suspend, pumpRunTime, deviceTotalRunTime, atomizeTime, signalStrength;
        boolean status, online, summerTime, flight;
        long simActivate, simExpiry;
    }

    static final class Timer {
        long timerId, gtimerId, gid, nid, uid;
        int start = 8 * 60, stop = 22 * 60, run, suspend, mode = 12, state = 200;
        String name = "";
        boolean bluetooth;
    }

    static final class Group { long gid, uid, posttime; String name = "", oilName = ""; }

    static final class Auth {
        long id, nid, uid, ouid, authorizationTime, effectiveTime, removeAuthorizationTime;
        boolean active(long now) { return removeAuthorizationTime == 0 && effectiveTime > now; }
    }

    static final class Alarm { long wid, nid, posttime; int acId, status; String alarmName = ""; }

    static final class Order {
        String orderId, prepayid, zoneName = "";
        long uid, posttime, orderFinishTime, handleTime, activeDate, expiryDate;
        final List<String> iccids = new ArrayList<>();
        int duration, status;   // status 0 = waiting for payment, 1 = paid (only markPaid sets it)
        double amount;
    }

    static final class LogEntry { long id, nid, uid, posttime; String content = ""; }

    static final class Upload { byte[] data; String type; }

    // ------------------------------------------------------------------ seed file

    /** Seed file layout; types and devices use the JSON names of TypeVo and DeviceVo (see data.json). */
    static final class Seed {
        Long appid; Integer simDays; Map<String, String> version, wechat; Map<Integer, Double> simPrices;
        List<Type> types; List<SeedDevice> devices;
    }

    static final class SeedDevice {
        String sn = "", mac = "", nickname, address = "", oilName = "", owner = "";
        double latitude, longtitude;
        Integer liquidLevel, netMode, simDaysLeft;
        boolean online, status;
    }

    /** Loads types, devices (free to claim, or held for the account named as owner) and settings. */
    void load(Path path) throws IOException {
        Seed o = new Gson().fromJson(new String(Files.readAllBytes(path), StandardCharsets.UTF_8), Seed.class);
        if (o == null) return;
        if (o.appid != null) appid = o.appid;
        if (o.simDays != null) simDays = o.simDays;
        if (o.version != null) {
            version = o.version.getOrDefault("version", version);
            tips = o.version.getOrDefault("tips", tips);
            engtips = o.version.getOrDefault("engtips", engtips);
        }
        if (o.wechat != null) {
            wxAppId = o.wechat.getOrDefault("appid", wxAppId);
            wxPartnerId = o.wechat.getOrDefault("partnerid", wxPartnerId);
        }
        if (o.simPrices != null) simPrices.putAll(o.simPrices);
        if (o.types != null)
            for (Type t : o.types) {
                if (t.typeCode == null) continue;
                Type rule = type(t.typeCode);
                t.tid = rule.tid;
                t.posttime = rule.posttime;
                t.flight = rule.flight;
                if (t.netMode < 0) t.netMode = rule.netMode;
                types.put(t.typeCode, t);
            }
        long now = System.currentTimeMillis();
        if (o.devices != null)
            for (SeedDevice j : o.devices) {
                Device d = newDevice(j.sn, j.mac);
                if (j.nickname != null) d.nickname = j.nickname;
                d.address = j.address;
                d.oilName = j.oilName;
                d.lat = j.latitude;
                d.lng = j.longtitude;
                d.online = j.online;
                d.pendingOwner = j.owner;
                if (j.liquidLevel != null) d.liquidLevel = j.liquidLevel;
                if (j.netMode != null) d.netMode = j.netMode;
                if (j.status) switchDevice(d, true);
                if (j.simDaysLeft != null) {
                    giveSim(d, now);
                    d.simActivate = now - (simDays - j.simDaysLeft) * DAY;
                    d.simExpiry = now + j.simDaysLeft * DAY;
                }
            }
    }

    // ------------------------------------------------------------------ helpers

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String date(long ms) {
        if (ms <= 0) return "";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    /** How an account is stored: phones as areaCode_account (area code digits only), e-mail lower-cased. */
    static String identity(int platform, String areaCode, String account) {
        account = account.trim();
        if (platform == 1) return account.toLowerCase(Locale.ROOT);
        String area = areaCode == null ? "" : areaCode.replaceAll("[^0-9]", "");
        if (area.isEmpty()) return account;
        if (account.startsWith(area + "_")) return account;
        return area + "_" + account;
    }

    /** Finds a user by account as the app sends it; without an area code a phone number must match one user only. */
    User findUser(int platform, String areaCode, String account) throws ApiError {
        if (account.trim().isEmpty()) throw new ApiError("Enter an account.");
        Long uid = logins.get(identity(platform, areaCode, account));
        if (uid == null && platform == 0 && (areaCode == null || areaCode.replaceAll("[^0-9]", "").isEmpty())) {
            for (Map.Entry<String, Long> e : logins.entrySet())
                if (e.getKey().endsWith("_" + account.trim())) {
                    if (uid != null && !uid.equals(e.getValue())) throw new ApiError("More than one account uses this number; give the area code.");
                    uid = e.getValue();
                }
        }
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw new ApiError("No account " + account.trim() + " is registered.");
        return u;
    }

    Type type(String code) {
        code = code == null ? "" : code.trim();
        Type t = types.get(code);
        if (t == null) {
            t = new Type();
            t.tid = (int) nextTid++;
            t.typeCode = code;
            t.typeName = code.isEmpty() ? "Diffuser" : "Diffuser " + code;
            t.flight = code.startsWith("A0");            // A0xx: BLE-only, kept on the phone (PROTOCOLS.md)
            t.netMode = code.startsWith("A") ? 6 : -1;   // A...: reached over BLE
            t.posttime = System.currentTimeMillis();
            types.put(code, t);
        }
        return t;
    }

    static String typeCodeOf(String sn) { return sn.length() >= 4 ? sn.substring(0, 4) : sn; }

    Device newDevice(String sn, String mac) {
        Device d = new Device();
        d.nid = nextNid++;
        d.sn = sn;
        d.mac = mac.replace(":", "").toUpperCase(Locale.ROOT);
        d.typeCode = typeCodeOf(sn);
        Type t = type(d.typeCode);
        d.netMode = t.netMode;
        d.flight = t.flight;
        d.nickname = t.typeName + (sn.length() > 4 ? " " + sn.substring(sn.length() - 4) : d.mac.length() > 4 ? " " + d.mac.substring(d.mac.length() - 4) : "");
        d.posttime = System.currentTimeMillis();
        d.masterSecret = hex(8);
        if (t.sim) giveSim(d, d.posttime);
        devices.put(d.nid, d);
        return d;
    }

    /** Cellular devices carry a SIM: its ICCID is derived from the device's nid and SN. */
    void giveSim(Device d, long now) {
        if (!d.iccid.isEmpty()) return;
        String digits = String.format("%08d", Math.abs((long) (d.sn + d.mac).hashCode()) % 100_000_000L);
        d.iccid = "8986" + String.format("%08d", d.nid) + digits;
        d.simActivate = now;
        d.simExpiry = now + simDays * DAY;
        if (d.netMode < 0) d.netMode = 1;
    }

    Device deviceBySn(String sn) {
        for (Device d : devices.values()) if (!sn.isEmpty() && d.sn.equalsIgnoreCase(sn)) return d;
        return null;
    }

    Device deviceByMac(String mac) {
        String m = mac.replace(":", "").toUpperCase(Locale.ROOT);
        for (Device d : devices.values()) if (!m.isEmpty() && d.mac.equals(m)) return d;
        return null;
    }

    /** Gives a user the seed devices that name one of the user's accounts as owner. */
    void claimPending(User u) {
        for (Device d : devices.values())
            for (Account a : u.accounts)
                if (d.ownerUid == 0 && !d.pendingOwner.isEmpty() && d.pendingOwner.equalsIgnoreCase(a.key)) {
                    d.ownerUid = u.uid;
                    d.pendingOwner = "";
                }
    }

    boolean isStaffOf(long staffUid, long employer) {
        Set<Long> s = staff.get(employer);
        return s != null && s.contains(staffUid);
    }

    boolean authorised(long uid, long nid) {
        long now = System.currentTimeMillis();
        for (Auth a : auths) if (a.nid == nid && a.ouid == uid && a.active(now)) return true;
        return false;
    }

    boolean canSee(User u, Device d) {
        return d.ownerUid != 0 && (d.ownerUid == u.uid || authorised(u.uid, d.nid) || isStaffOf(u.uid, d.ownerUid));
    }

    /** Devices a user sees: owned, authorised to the user and not expired, or owned by the user's employer. */
    List<Device> visible(User u) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) if (canSee(u, d)) out.add(d);
        out.sort((a, b) -> Long.compare(b.nid, a.nid));
        return out;
    }

    Device seen(User u, long nid) throws ApiError {
        Device d = devices.get(nid);
        if (d == null || d.ownerUid == 0) throw new ApiError("Device " + nid + " not found.");
        if (!canSee(u, d)) throw new ApiError("No permission for this device.");
        return d;
    }

    Device owned(User u, long nid) throws ApiError {
        Device d = seen(u, nid);
        if (d.ownerUid != u.uid) throw new ApiError("Only the device's owner may do this.");
        return d;
    }

    Group group(User u, long gid) throws ApiError {
        Group g = groups.get(gid);
        if (g == null || g.uid != u.uid) throw new ApiError("Group " + gid + " not found.");
        return g;
    }

    List<Device> members(Group g) {
        List<Device> out = new ArrayList<>();
        for (Device d : devices.values()) if (d.gid == g.gid && d.ownerUid == g.uid) out.add(d);
        return out;
    }

    List<Timer> timersOf(long nid, long gid) {
        List<Timer> out = new ArrayList<>();
        for (Timer t : timers.values()) if (nid > 0 ? t.nid == nid : t.nid == 0 && t.gid == gid) out.add(t);
        return out;
    }

    void switchDevice(Device d, boolean on) {
        long now = System.currentTimeMillis();
        if (d.status && d.onSince > 0) d.runAcc += (now - d.onSince) / 1000;
        d.status = on;
        d.onSince = on ? now : 0;
    }

    void setLiquid(Device d, int level) {
        boolean wasLow = d.liquidLevel <= LOW_LIQUID;
        d.liquidLevel = level;
        if (level <= LOW_LIQUID && !wasLow) {
            Alarm a = new Alarm();
            a.wid = nextAlarm++; a.nid = d.nid; a.acId = ALARM_LOW_LIQUID; a.posttime = System.currentTimeMillis();
            a.alarmName = "Liquid level low (" + level + "%)";
            alarms.add(a);
        }
    }

    void log(User u, Device d, String what) {
        LogEntry l = new LogEntry();
        l.id = nextLog++; l.nid = d.nid; l.uid = u.uid; l.content = what; l.posttime = System.currentTimeMillis();
        logs.add(l);
    }

    /** Drops a device from its owner: groups, timers and authorisations go; the record stays for a later claim. */
    void release(Device d) {
        d.ownerUid = 0;
        d.gid = 0;
        timers.values().removeIf(t -> t.nid == d.nid);
        long now = System.currentTimeMillis();
        for (Auth a : auths) if (a.nid == d.nid && a.removeAuthorizationTime == 0) a.removeAuthorizationTime = now;
    }

    double price(int years) {
        if (simPrices.containsKey(years)) return simPrices.get(years);
        if (simPrices.containsKey(1)) return simPrices.get(1) * years;
        return 0;
    }

    String lastCode(String account) {
        Code c = codesByAccount.get("0:" + account.trim());
        if (c == null) c = codesByAccount.get("1:" + account.trim().toLowerCase(Locale.ROOT));
        if (c == null) c = codes.get(account.trim());
        if (c == null) c = codes.get(account.trim().toLowerCase(Locale.ROOT));
        return c == null ? null : c.code;
    }

    /** Only a caller outside the app (a test) marks an order paid; the SIMs then run on by its duration in years. */
    boolean markPaid(String orderOrPrepayId) {
        for (Order o : orders)
            if (o.status == 0 && (o.orderId.equals(orderOrPrepayId) || o.prepayid.equals(orderOrPrepayId))) {
                long now = System.currentTimeMillis();
                o.status = 1;
                o.orderFinishTime = now;
                o.handleTime = now;
                for (Device d : devices.values())
                    if (o.iccids.contains(d.iccid)) {
                        d.simExpiry = Math.max(d.simExpiry, now) + o.duration * 365L * DAY;
                        o.activeDate = d.simActivate;
                        o.expiryDate = d.simExpiry;
                    }
                return true;
            }
        return false;
    }

    // ------------------------------------------------------------------ JSON views (field names from bean/**)

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) out.put((String) kv[k], kv[k + 1]);
        return out;
    }

    /** UserVo. Session fields only for the user's own login. */
    Map<String, Object> userVo(User u, Session s) {
        String mobile = "", mail = "";
        for (Account a : u.accounts) if (a.platform == 0) mobile = a.display; else mail = a.display;
        Map<String, Object> v = m("appid", appid, "uid", u.uid, "username", u.username, "nickname", u.nickname,
                "avatar", u.avatar, "mobile", mobile, "mail", mail, "region", u.region, "timezone", u.timezone);
        if (s != null) { v.put("token", s.token); v.put("sessionId", s.sessionId); }
        return v;
    }

    Map<String, Object> typeVo(Type t) {
        return m("tid", t.tid, "typeName", t.typeName, "typeCode", t.typeCode, "typeUri", t.typeUri, "fanGear", t.fanGear,
                "oilCapacity", t.oilCapacity, "posttime", t.posttime, "atomizeTime", t.atomizeTime, "lockable", t.lockable,
                "minRun", t.minRun, "maxRun", t.maxRun, "minSuspend", t.minSuspend, "maxSuspend", t.maxSuspend,
                "runStep", t.runStep, "suspendStep", t.suspendStep);
    }

    Map<String, Object> timerVo(Timer t) {
        return m("timerId", t.timerId, "gtimerId", t.gtimerId, "gid", t.gid, "nid", t.nid, "uid", t.uid, "start", t.start,
                "stop", t.stop, "name", t.name, "run", t.run, "suspend", t.suspend, "mode", t.mode, "state", t.state);
    }

    /** DeviceVo (and the older EquipmentVo, which adds userName). */
    Map<String, Object> deviceVo(Device d) {
        long now = System.currentTimeMillis();
        long runTime = d.runAcc + (d.status && d.onSince > 0 ? (now - d.onSince) / 1000 : 0);
        User owner = users.get(d.ownerUid);
        List<Object> ts = new ArrayList<>();
        for (Timer t : timersOf(d.nid, 0)) ts.add(timerVo(t));
        Map<String, Object> v = m("nid", d.nid, "mac", d.mac, "masterSecret", d.masterSecret, "nickname", d.nickname,
                "avator", d.avator, "type", typeVo(type(d.typeCode)), "address", d.address, "longtitude", d.lng,
                "latitude", d.lat, "liquidLevel", d.liquidLevel, "thickness", 0, "startUpTime", d.onSince,
                "status", d.status, "oilName", d.oilName, "electricity", 0, "netMode", d.netMode, "runTime", runTime,
                "sn", d.sn, "online", d.online, "onInternet", d.online, "workStatus", d.status ? "on" : "off",
                "remainingTime", 0, "gear", 4, "csq", 0, "pumpRunTime", d.pumpRunTime,
                "deviceTotalRunTime", d.deviceTotalRunTime, "summerTime", d.summerTime, "atomizeTime", d.atomizeTime,
                "signalStrength", d.signalStrength, "run", d.run, "suspend", d.suspend, "flight", d.flight,
                "timers", ts, "select", false, "userName", owner == null ? "" : owner.username);
        if (owner != null) v.put("owner", userVo(owner, null));
        return v;
    }

    Map<String, Object> groupVo(Group g) {
        return m("gid", g.gid, "name", g.name, "count", members(g).size(), "oilName", g.oilName);
    }

    Map<String, Object> recordVo(Auth a) {
        Map<String, Object> v = m("nid", a.nid, "authorizationTime", a.authorizationTime,
                "removeAuthorizationTime", a.removeAuthorizationTime, "effectiveTime", a.effectiveTime);
        if (users.containsKey(a.uid)) v.put("user", userVo(users.get(a.uid), null));
        if (users.containsKey(a.ouid)) v.put("oUser", userVo(users.get(a.ouid), null));
        if (devices.containsKey(a.nid)) v.put("amos", deviceVo(devices.get(a.nid)));
        return v;
    }

    Map<String, Object> alarmVo(Alarm a) {
        Device d = devices.get(a.nid);
        return m("wid", a.wid, "nid", a.nid, "acId", a.acId, "alarmName", a.alarmName, "status", a.status,
                "posttime", a.posttime, "nickname", d == null ? "" : d.nickname);
    }

    Map<String, Object> simVo(Device d) {
        User u = users.get(d.ownerUid);
        long now = System.currentTimeMillis();
        boolean pending = false;
        for (Order o : orders) if (o.status == 0 && o.iccids.contains(d.iccid)) pending = true;
        return m("active", d.simExpiry > now ? "1" : "0", "activateTime", date(d.simActivate), "deviceName", d.nickname,
                "expiryDate", date(d.simExpiry), "flow", 0.0, "iccid", d.iccid, "nid", d.nid, "phone", d.phone,
                "posttime", d.simExpiry, "renewalStatus", pending ? 1 : 0, "setMeal", "",
                "status", d.simExpiry > now ? "active" : "expired", "userNickname", u == null ? "" : u.nickname);
    }

    Map<String, Object> payRecordVo(Order o) {
        return m("activeDate", o.activeDate, "amount", o.amount, "appid", appid, "duration", o.duration,
                "expiryDate", o.expiryDate, "handleTime", o.handleTime, "orderFinishTime", o.orderFinishTime,
                "orderId", o.orderId, "posttime", o.posttime, "status", o.status, "uid", o.uid,
                "iccids", String.join(",", o.iccids), "zoneName", o.zoneName);
    }

    Map<String, Object> logVo(LogEntry l) {
        Device d = devices.get(l.nid);
        User u = users.get(l.uid);
        return m("id", l.id, "nid", l.nid, "uid", l.uid, "nickname", d == null ? "" : d.nickname,
                "username", u == null ? "" : u.username, "content", l.content, "posttime", l.posttime);
    }
}
