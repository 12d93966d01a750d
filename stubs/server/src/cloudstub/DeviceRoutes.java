// Stand-in for the app's cloud server, which can't be had: device endpoints under amosFragrance/.
// Devices come into existence when the app claims them (queryBySn.do by SN, smartconfig.do by MAC,
// blueToothConfig.do by SN and MAC) or from the seed file; the type is computed from the first four
// characters of the SN (A0xx: BLE-only "flight" devices; A...: BLE, netMode 6).
package cloudstub;

import java.util.*;

/**
 * Device endpoints answered from the in-memory Store: listing and search, claiming a device by SN
 * or MAC, per-device edits run through edit(), alarms, control logs and per-device timers.
 */
final class DeviceRoutes {
    private DeviceRoutes() { }

    static void register(CloudServer s) {
        Store st = s.store;

        s.auth("amosFragrance/search.do", q -> q.page(filter(st, q, st.visible(q.user))));
        s.auth("amosFragrance/myAmosFragrances.do", q -> q.page(st.visible(q.user)));

        s.auth("amosFragrance/myAmosFragrancesForMap.do", q -> {
            double lat = q.dbl("latitude", 0), lng = q.dbl("longitude", 0);
            List<Store.Device> list = st.visible(q.user);
            list.sort(Comparator.comparingDouble(d -> (d.lat - lat) * (d.lat - lat) + (d.lng - lng) * (d.lng - lng)));
            List<Object> out = views(st, list);
            return q.has("pageId") ? q.page(out) : out;
        });

        // By nid, or by SN: an SN nobody holds yet answers an unregistered device (nid 0) that
        // blueToothConfig.do or queryBySn.do will register.
        s.auth("amosFragrance/amosFragrance.do", q -> {
            Store.Device d;
            if (q.has("nid")) d = st.seen(q.user, q.needLong("nid"));
            else {
                String sn = q.need("sn").trim();
                d = st.deviceBySn(sn);
                if (d == null) return unregistered(st, sn);
                if (d.ownerUid == 0) {
                    Map<String, Object> v = st.deviceVo(d);
                    v.put("masterSecret", "");
                    return v;
                }
                if (!st.canSee(q.user, d)) throw new ApiError("This device is bound to another account.");
            }
            if (q.num("checkPermissions", 0) == 1 && d.ownerUid != q.user.uid) throw new ApiError("Only the device's owner may do this.");
            return st.deviceVo(d);
        });

        s.auth("amosFragrance/queryBySn.do", q -> {
            String sn = q.need("sn").trim();
            Store.Device d = st.deviceBySn(sn);
            if (d == null) d = st.newDevice(sn, "");
            Store.Type t = st.type(d.typeCode);
            if (t.netMode >= 0) d.netMode = t.netMode;
            if (d.netMode < 0) d.netMode = 2;
            if (d.ownerUid == 0) d.online = d.netMode != 6;
            return claim(st, q, d);
        });

        s.auth("amosFragrance/smartconfig.do", q -> {
            String mac = q.need("mac").trim();
            Store.Device d = st.deviceByMac(mac);
            if (d == null) d = st.newDevice("", mac);
            if (d.netMode < 0 || d.netMode == 6) d.netMode = 2;
            d.online = true;
            return claim(st, q, d);
        });

        s.auth("amosFragrance/blueToothConfig.do", q -> {
            String sn = q.need("sn").trim(), mac = q.need("mac").replace(":", "").toUpperCase(Locale.ROOT);
            Store.Device d = st.deviceBySn(sn);
            if (d == null) d = st.deviceByMac(mac);
            if (d == null) d = st.newDevice(sn, mac);
            if (d.ownerUid != 0 && d.ownerUid != q.user.uid) return claim(st, q, d);
            d.mac = mac;
            if (d.sn.isEmpty()) d.typeCode = Store.typeCodeOf(d.sn = sn);
            d.netMode = 6;
            if (d.masterSecret.isEmpty()) d.masterSecret = st.hex(8);
            return claim(st, q, d);
        });

        s.auth("amosFragrance/getBlueToothAuthorizationCode.do", q -> {
            Store.Device d = st.deviceByMac(q.need("mac"));
            if (d == null || !st.canSee(q.user, d)) throw new ApiError("Device not found.");
            return st.deviceVo(d);
        });

        s.open("amosFragrance/getAmosFragranceTypeByCode.do", q -> st.typeVo(st.type(q.str("typeCode"))));
        s.open("amosFragrance/listAmosFragranceType.do", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Type t : st.types.values()) if (!t.typeCode.isEmpty()) out.add(st.typeVo(t));
            return q.page(out);
        });

        s.auth("amosFragrance/nickname.do", edit(st, (q, d) -> {
            String name = q.need("nickname").trim();
            if (name.length() > 24) throw new ApiError("A device name holds at most 24 characters.");
            st.log(q.user, d, "Renamed from " + d.nickname + " to " + name);
            d.nickname = name;
        }));

        s.auth("amosFragrance/avator.do", q -> {
            Store.Device d = st.seen(q.user, q.needLong("nid"));
            return d.avator = CloudServer.keep(st, q, "device-" + d.nid);
        });

        s.auth("amosFragrance/delete.do", q -> {
            Store.Device d = st.seen(q.user, q.needLong("nid"));
            if (d.ownerUid == q.user.uid) st.release(d);
            else {
                long now = System.currentTimeMillis();
                boolean any = false;
                for (Store.Auth a : st.auths)
                    if (a.nid == d.nid && a.ouid == q.user.uid && a.active(now)) { a.removeAuthorizationTime = now; any = true; }
                if (!any) throw new ApiError("Only the device's owner may delete it.");
            }
            return true;
        });

        s.auth("amosFragrance/openFragrance.do", edit(st, (q, d) -> { st.switchDevice(d, true); st.log(q.user, d, "Switched on"); }));
        s.auth("amosFragrance/closeFragrance.do", edit(st, (q, d) -> { st.switchDevice(d, false); st.log(q.user, d, "Switched off"); }));

        CloudServer.Route liquid = edit(st, (q, d) -> {
            int level = q.num("liquidLevel", -1);
            if (level < 0 || level > 100) throw new ApiError("The liquid level lies between 0 and 100.");
            st.setLiquid(d, level);
            st.log(q.user, d, "Liquid level set to " + level + "%");
        });
        s.auth("amosFragrance/resetLiquidLevel.do", liquid);
        s.auth("amosFragrance/setLiquidLevel.do", liquid);
        s.auth("amosFragrance/updateOilName.do", edit(st, (q, d) -> { d.oilName = q.str("oilName").trim(); st.log(q.user, d, "Oil set to " + d.oilName); }));
        s.auth("amosFragrance/setSummerTime.do", edit(st, (q, d) -> d.summerTime = q.bool("summerTime")));
        s.auth("amosFragrance/setThickness.do", edit(st, (q, d) -> { d.run = q.num("run", d.run); d.suspend = q.num("suspend", d.suspend); }));

        // Values a BLE device reported to the app; runTime and atomizeTime follow pumpRunTime and deviceTotalRunTime.
        s.auth("amosFragrance/bleSync.do", edit(st, (q, d) -> {
            if (q.has("status") && q.bool("status") != d.status) st.switchDevice(d, q.bool("status"));
            d.run = q.num("run", d.run);
            d.suspend = q.num("suspend", d.suspend);
            if (q.has("liquidLevel")) st.setLiquid(d, Math.max(0, Math.min(100, q.num("liquidLevel", d.liquidLevel))));
            if (q.has("pumpRunTime")) {
                d.pumpRunTime = q.num("pumpRunTime", 0);
                d.runAcc = d.pumpRunTime;
                if (d.status) d.onSince = System.currentTimeMillis();
            }
            d.atomizeTime = d.deviceTotalRunTime = q.num("deviceTotalRunTime", d.deviceTotalRunTime);
        }));

        s.auth("amosFragrance/warningList.do", q -> {
            Set<Long> mine = new HashSet<>();
            for (Store.Device d : st.visible(q.user)) mine.add(d.nid);
            List<Object> out = new ArrayList<>();
            for (int k = st.alarms.size() - 1; k >= 0; k--)
                if (mine.contains(st.alarms.get(k).nid)) out.add(st.alarmVo(st.alarms.get(k)));
            return q.page(out);
        });

        s.auth("amosFragrance/listMyCtrlLog.do", q -> q.page(logs(st, l -> l.uid == q.user.uid)));
        s.auth("amosFragrance/listFragranceCtrlLog.do", q -> {
            long nid = st.seen(q.user, q.needLong("nid")).nid;
            return q.page(logs(st, l -> l.nid == nid));
        });

        // ---- device timers (at most four per device)
        s.auth("amosFragrance/timerList.do", q -> {
            Store.Device d = st.seen(q.user, q.needLong("nid"));
            List<Object> out = new ArrayList<>();
            for (Store.Timer t : st.timersOf(d.nid, 0)) out.add(st.timerVo(t));
            return q.page(out);
        });

        s.auth("amosFragrance/timer.do", q -> String.valueOf(addTimer(st, q, st.seen(q.user, q.needLong("nid"))).timerId));

        // init.do (older app): names a new device and gives it its first timer.
        s.auth("amosFragrance/init.do", q -> {
            Store.Device d = st.seen(q.user, q.needLong("nid"));
            if (q.has("nickname")) d.nickname = q.str("nickname").trim();
            addTimer(st, q, d);
            return true;
        });

        s.auth("amosFragrance/updateTimer.do", q -> {
            Store.Timer t = st.timers.get(q.needLong("timerId"));
            if (t == null || t.nid == 0) throw new ApiError("Timer not found.");
            st.seen(q.user, t.nid);
            timerFields(q, t);
            return true;
        });

        s.auth("amosFragrance/delTimer.do", q -> {
            Store.Timer t = st.timers.get(q.needLong("timerId"));
            if (t == null || t.nid == 0) throw new ApiError("Timer not found.");
            st.seen(q.user, t.nid);
            st.timers.remove(t.timerId);
            return true;
        });
    }

    private static Store.Timer addTimer(Store st, Req q, Store.Device d) throws ApiError {
        if (st.timersOf(d.nid, 0).size() >= Store.MAX_TIMERS) throw new ApiError("A device holds at most " + Store.MAX_TIMERS + " timers.");
        Store.Timer t = new Store.Timer();
        timerFields(q, t);
        t.timerId = st.nextTimer++;
        t.nid = d.nid;
        t.uid = q.user.uid;
        st.timers.put(t.timerId, t);
        st.log(q.user, d, "Timer " + t.name + " added");
        return t;
    }

    static void timerFields(Req q, Store.Timer t) throws ApiError {
        t.name = q.has("name") ? q.str("name").trim() : t.name;
        t.run = q.num("run", t.run);
        t.suspend = q.num("suspend", t.suspend);
        t.mode = q.num("mode", t.mode);
        t.start = q.num("start", t.start);
        t.stop = q.num("stop", t.stop);
        t.bluetooth = q.bool("isBluetooth");
        checkTimer(t);
    }

    static void checkTimer(Store.Timer t) throws ApiError {
        if (t.start < 0 || t.stop > 24 * 60 || t.start >= t.stop) throw new ApiError("A timer's stop time must follow its start time on the same day.");
        if (t.run <= 0 || t.suspend < 0) throw new ApiError("A timer needs a run time above zero.");
        if (t.mode < 0) throw new ApiError("Bad timer mode.");
    }

    private static Object claim(Store st, Req q, Store.Device d) throws ApiError {
        if (d.ownerUid != 0 && d.ownerUid != q.user.uid) {
            if (st.canSee(q.user, d)) return st.deviceVo(d);
            throw new ApiError("This device is bound to another account.");
        }
        if (d.ownerUid == 0) {
            d.ownerUid = q.user.uid;
            d.pendingOwner = "";
            d.posttime = System.currentTimeMillis();
        }
        if (q.has("lat") && q.has("lng")) {
            d.lat = q.dbl("lat", d.lat);
            d.lng = q.dbl("lng", d.lng);
        }
        if (q.has("addr")) d.address = q.str("addr");
        if (q.has("timezone")) d.timezone = q.str("timezone");
        if (q.has("area")) d.area = q.str("area");
        if (st.type(d.typeCode).sim || d.netMode > 0 && d.netMode != 2 && d.netMode != 6 && d.netMode != 7) st.giveSim(d, System.currentTimeMillis());
        return st.deviceVo(d);
    }

    private static Object unregistered(Store st, String sn) {
        Store.Device d = new Store.Device();
        d.sn = sn;
        d.typeCode = Store.typeCodeOf(sn);
        Store.Type t = st.type(d.typeCode);
        d.netMode = t.netMode;
        d.flight = t.flight;
        d.nickname = t.typeName;
        Map<String, Object> v = st.deviceVo(d);
        v.put("masterSecret", "");
        return v;
    }

    interface Edit { void apply(Req q, Store.Device d) throws ApiError; }

    /** A change to one device the caller sees (nid); answers true. */
    private static CloudServer.Route edit(Store st, Edit e) {
        return q -> {
            e.apply(q, st.seen(q.user, q.needLong("nid")));
            return true;
        };
    }

    static List<Object> views(Store st, List<Store.Device> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Device d : list) out.add(st.deviceVo(d));
        return out;
    }

    /** search.do filters: online, status, tid (-1 or absent: any), keyword, netModeList / netMode. */
    static List<Object> filter(Store st, Req q, List<Store.Device> list) throws ApiError {
        int online = q.num("online", -1), status = q.num("status", -1);
        long tid = q.lng("tid", -1);
        String keyword = q.str("keyword").trim().toLowerCase(Locale.ROOT);
        Set<Integer> modes = new HashSet<>();
        for (String m : (q.str("netModeList") + "," + q.str("netMode")).split(","))
            if (!m.trim().isEmpty() && !m.trim().equals("-1")) {
                try { modes.add(Integer.parseInt(m.trim())); } catch (NumberFormatException e) { throw new ApiError("Bad parameter: netModeList"); }
            }
        List<Store.Device> out = new ArrayList<>();
        for (Store.Device d : list) {
            if (online >= 0 && d.online != (online == 1)) continue;
            if (status >= 0 && d.status != (status == 1)) continue;
            if (tid >= 0 && st.type(d.typeCode).tid != tid) continue;
            if (!modes.isEmpty() && !modes.contains(d.netMode)) continue;
            if (!keyword.isEmpty() && !(d.nickname + " " + d.sn + " " + d.address + " " + d.oilName).toLowerCase(Locale.ROOT).contains(keyword)) continue;
            out.add(d);
        }
        return views(st, out);
    }

    private static List<Object> logs(Store st, java.util.function.Predicate<Store.LogEntry> keep) {
        List<Object> out = new ArrayList<>();
        for (int k = st.logs.size() - 1; k >= 0; k--) if (keep.test(st.logs.get(k))) out.add(st.logVo(st.logs.get(k)));
        return out;
    }
}
