// Stand-in for the app's cloud server, which can't be had: device groups under amosFragrance/.
// A group belongs to one user and holds that user's own devices; a device sits in at most one group.
// setGroupTimer.do?gid=N takes a JSON array of TimerVo that replaces the group's timers (four at
// most), and every device in the group then runs those timers.
package cloudstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

final class GroupRoutes {
    private GroupRoutes() { }

    static void register(CloudServer s) {
        Store st = s.store;

        s.auth("amosFragrance/groupManage.do", q -> {
            List<Object> all = new ArrayList<>();
            for (Store.Group g : st.groups.values()) if (g.uid == q.user.uid) all.add(st.groupVo(g));
            Page page = q.page(all);
            return new Page(Store.m("numOfRemaining", remaining(st, q.user).size(), "groupDatas", page.items), page.next);
        });

        s.auth("amosFragrance/addGroup.do", q -> {
            String name = q.need("groupName").trim();
            for (Store.Group g : st.groups.values())
                if (g.uid == q.user.uid && g.name.equalsIgnoreCase(name)) throw new ApiError("A group named " + name + " already exists.");
            Store.Group g = new Store.Group();
            g.gid = st.nextGid++;
            g.uid = q.user.uid;
            g.name = name;
            g.posttime = System.currentTimeMillis();
            st.groups.put(g.gid, g);
            return String.valueOf(g.gid);
        });

        s.auth("amosFragrance/deleteGroup.do", q -> {
            Store.Group g = st.group(q.user, q.needLong("gid"));
            for (Store.Device d : st.members(g)) d.gid = 0;
            st.timers.values().removeIf(t -> t.nid == 0 && t.gid == g.gid);
            st.groups.remove(g.gid);
            return true;
        });

        s.auth("amosFragrance/setGroupName.do", q -> {
            Store.Group g = st.group(q.user, q.needLong("gid"));
            g.name = q.need("name").trim();
            return true;
        });

        s.auth("amosFragrance/groupAddDevice.do", q -> {
            Store.Group g = st.group(q.user, q.needLong("gid"));
            List<Store.Device> list = new ArrayList<>();
            for (long nid : q.ids("nids")) list.add(st.owned(q.user, nid));
            if (list.isEmpty()) throw new ApiError("Choose at least one device.");
            for (Store.Device d : list) d.gid = g.gid;
            runGroupTimers(st, g, list);
            return "success";
        });

        s.auth("amosFragrance/groupRemoveDevice.do", q -> {
            Store.Group g = st.group(q.user, q.needLong("gid"));
            for (long nid : q.ids("nids")) {
                Store.Device d = st.owned(q.user, nid);
                if (d.gid == g.gid) d.gid = 0;
            }
            return true;
        });

        s.auth("amosFragrance/groupAmosFragrances.do", q -> q.page(DeviceRoutes.views(st, st.members(st.group(q.user, q.needLong("gid"))))));
        s.auth("amosFragrance/groupSearch.do", q -> q.page(DeviceRoutes.filter(st, q, st.members(st.group(q.user, q.needLong("gid"))))));
        s.auth("amosFragrance/remainingAmosFragrances.do", q -> q.page(DeviceRoutes.views(st, remaining(st, q.user))));

        s.auth("amosFragrance/groupOpenFragrance.do", q -> power(st, q, true));
        s.auth("amosFragrance/groupCloseFragrance.do", q -> power(st, q, false));

        s.auth("amosFragrance/groupUpdateOilName.do", q -> {
            Store.Group g = st.group(q.user, q.needLong("gid"));
            g.oilName = q.str("oilName").trim();
            for (Store.Device d : st.members(g)) d.oilName = g.oilName;
            return true;
        });

        s.auth("amosFragrance/getGroupTimerList.do", q -> {
            Store.Group g = st.group(q.user, q.needLong("gid"));
            List<Object> out = new ArrayList<>();
            for (Store.Timer t : st.timersOf(0, g.gid)) out.add(st.timerVo(t));
            return q.page(out);
        });

        s.auth("amosFragrance/setGroupTimer.do", q -> {
            Store.Group g = st.group(q.user, q.needLong("gid"));
            JsonArray arr;
            try { arr = new Gson().fromJson(q.json.isEmpty() ? "[]" : q.json, JsonArray.class); } catch (RuntimeException e) { throw new ApiError("The body must be a JSON array of timers."); }
            if (arr == null) arr = new JsonArray();
            if (arr.size() > Store.MAX_TIMERS) throw new ApiError("A group holds at most " + Store.MAX_TIMERS + " timers.");
            List<Store.Timer> old = st.timersOf(0, g.gid), fresh = new ArrayList<>();
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                Store.Timer t = new Store.Timer();
                long id = Math.max(num(o, "gtimerId", 0), num(o, "timerId", 0));
                boolean known = false;
                for (Store.Timer x : old) if (x.timerId == id) known = true;
                t.timerId = t.gtimerId = known ? id : st.nextTimer++;
                t.gid = g.gid;
                t.uid = q.user.uid;
                t.name = o.has("name") && !o.get("name").isJsonNull() ? o.get("name").getAsString() : "";
                t.run = (int) num(o, "run", 0);
                t.suspend = (int) num(o, "suspend", 0);
                t.mode = (int) num(o, "mode", t.mode);
                t.start = (int) num(o, "start", t.start);
                t.stop = (int) num(o, "stop", t.stop);
                DeviceRoutes.checkTimer(t);
                fresh.add(t);
            }
            st.timers.values().removeIf(t -> t.nid == 0 && t.gid == g.gid);
            for (Store.Timer t : fresh) st.timers.put(t.timerId, t);
            runGroupTimers(st, g, st.members(g));
            return true;
        });
    }

    private static long num(JsonObject o, String k, long def) throws ApiError {
        if (!o.has(k) || o.get(k).isJsonNull()) return def;
        try { return o.get(k).getAsLong(); } catch (RuntimeException e) { throw new ApiError("Bad timer field: " + k); }
    }

    /** Devices in a group run the group's timers (when it has any) in place of their own. */
    private static void runGroupTimers(Store st, Store.Group g, List<Store.Device> list) {
        List<Store.Timer> groupTimers = st.timersOf(0, g.gid);
        if (groupTimers.isEmpty() && st.timers.values().stream().noneMatch(t -> t.gid == g.gid && t.nid != 0)) return;
        for (Store.Device d : list) {
            st.timers.values().removeIf(t -> t.nid == d.nid);
            for (Store.Timer t : groupTimers) {
                Store.Timer c = new Store.Timer();
                c.timerId = st.nextTimer++;
                c.gtimerId = t.timerId;
                c.gid = g.gid;
                c.nid = d.nid;
                c.uid = t.uid;
                c.name = t.name; c.run = t.run; c.suspend = t.suspend; c.mode = t.mode; c.start = t.start; c.stop = t.stop;
                st.timers.put(c.timerId, c);
            }
        }
    }

    /** The user's own devices that sit in no group. */
    static List<Store.Device> remaining(Store st, Store.User u) {
        List<Store.Device> out = new ArrayList<>();
        for (Store.Device d : st.visible(u)) if (d.ownerUid == u.uid && (d.gid == 0 || !st.groups.containsKey(d.gid))) out.add(d);
        return out;
    }

    private static Object power(Store st, Req q, boolean on) throws ApiError {
        Store.Group g = st.group(q.user, q.needLong("gid"));
        List<Store.Device> list = st.members(g);
        if (list.isEmpty()) throw new ApiError("The group holds no devices.");
        for (Store.Device d : list) {
            st.switchDevice(d, on);
            st.log(q.user, d, on ? "Switched on with group " + g.name : "Switched off with group " + g.name);
        }
        return true;
    }
}
