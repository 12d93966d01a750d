// Stand-in for the app's cloud server, which can't be had: sharing endpoints. transfer/* moves devices
// (or a whole group) to another user's account; amosAuthorization/* lends devices to another user for
// a number of hours; amosStaff/* makes another user staff, who then sees the employer's devices.
package cloudstub;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class SharingRoutes {
    private SharingRoutes() { }

    static void register(CloudServer s) {
        Store st = s.store;

        // No area code is sent: a phone number must then match exactly one account.
        s.auth("transfer/transfer.do", q -> {
            Store.Device d = st.owned(q.user, q.needLong("nid"));
            Store.User to = other(st, q, q.num("platform", 0), q.str("areaCode"), q.need("account"));
            st.release(d);
            d.ownerUid = to.uid;
            st.log(q.user, d, "Transferred to " + to.username);
            return true;
        });

        s.auth("transfer/transferByGid.do", q -> {
            Store.Group g = st.group(q.user, q.needLong("gid"));
            Store.User to = other(st, q, q.num("platform", 0), q.str("areaCode"), q.need("account"));
            List<Store.Device> list = st.members(g);
            if (list.isEmpty()) throw new ApiError("The group holds no devices.");
            List<Store.Timer> groupTimers = st.timersOf(0, g.gid);
            for (Store.Device d : list) {
                List<Store.Timer> keep = st.timersOf(d.nid, 0);
                st.release(d);
                d.ownerUid = to.uid;
                d.gid = g.gid;
                for (Store.Timer t : keep) { t.uid = to.uid; st.timers.put(t.timerId, t); }
                st.log(q.user, d, "Transferred with group " + g.name + " to " + to.username);
            }
            for (Store.Timer t : groupTimers) t.uid = to.uid;
            g.uid = to.uid;
            return true;
        });

        s.auth("amosAuthorization/authorize.do", q -> {
            Store.Device d = st.owned(q.user, q.needLong("nid"));
            grant(st, q, d, other(st, q, q.num("platform", 0), q.str("areaCode"), q.need("toUsername")), hours(q));
            return true;
        });

        s.auth("amosAuthorization/groupAuthorize.do", q -> {
            Store.Group g = st.group(q.user, q.needLong("gid"));
            Store.User to = other(st, q, q.num("platform", 0), q.str("areaCode"), q.need("toUsername"));
            int hours = hours(q);
            List<Store.Device> list = st.members(g);
            if (list.isEmpty()) throw new ApiError("The group holds no devices.");
            for (Store.Device d : list) grant(st, q, d, to, hours);
            return true;
        });

        s.auth("amosAuthorization/removeAuthorization.do", q -> {
            long nid = q.needLong("nid"), ouid = q.needLong("ouid"), now = System.currentTimeMillis();
            Store.Device d = st.devices.get(nid);
            if (d == null || (d.ownerUid != q.user.uid && ouid != q.user.uid)) throw new ApiError("No permission for this device.");
            boolean any = false;
            for (Store.Auth a : st.auths)
                if (a.nid == nid && a.ouid == ouid && a.active(now)) { a.removeAuthorizationTime = now; any = true; }
            if (!any) throw new ApiError("No such authorisation.");
            return true;
        });

        s.auth("amosAuthorization/list.do", q -> q.page(records(st, q.user.uid, true)));
        s.auth("amosAuthorization/listForMe.do", q -> q.page(records(st, q.user.uid, false)));

        s.auth("amosStaff/applyStaff.do", q -> {
            Store.User to = other(st, q, q.num("platform", 0), q.str("areaCode"), q.need("toUsername"));
            if (st.isStaffOf(q.user.uid, to.uid)) throw new ApiError("You are already staff of this account.");
            Set<Long> set = st.staff.get(q.user.uid);
            if (set == null) st.staff.put(q.user.uid, set = new LinkedHashSet<>());
            if (!set.add(to.uid)) throw new ApiError("This account is already your staff.");
            return true;
        });

        // The employer removes a staff member, or staff leave by naming the employer.
        s.auth("amosStaff/deleteStaff.do", q -> {
            long ouid = q.needLong("ouid");
            Set<Long> mine = st.staff.get(q.user.uid), theirs = st.staff.get(ouid);
            if (mine != null && mine.remove(ouid)) return true;
            if (theirs != null && theirs.remove(q.user.uid)) return true;
            throw new ApiError("No such staff account.");
        });

        s.auth("amosStaff/list.do", q -> {
            List<Object> out = new ArrayList<>();
            Set<Long> set = st.staff.get(q.user.uid);
            if (set != null) for (long uid : set) if (st.users.containsKey(uid)) out.add(st.userVo(st.users.get(uid), null));
            return q.page(out);
        });

        s.auth("amosStaff/whetherStaff.do", q -> {
            for (Set<Long> set : st.staff.values()) if (set.contains(q.user.uid)) return true;
            return false;
        });
    }

    private static Store.User other(Store st, Req q, int platform, String areaCode, String account) throws ApiError {
        Store.User u = st.findUser(platform, areaCode, account);
        if (u.uid == q.user.uid) throw new ApiError("Choose another account than your own.");
        return u;
    }

    private static int hours(Req q) throws ApiError {
        int h = q.num("hours", 0);
        if (h <= 0) throw new ApiError("Choose how long the authorisation lasts.");
        return h;
    }

    /** A new grant replaces an active one for the same device and user. */
    private static void grant(Store st, Req q, Store.Device d, Store.User to, int hours) {
        long now = System.currentTimeMillis();
        for (Store.Auth a : st.auths) if (a.nid == d.nid && a.ouid == to.uid && a.active(now)) a.removeAuthorizationTime = now;
        Store.Auth a = new Store.Auth();
        a.id = st.nextAuth++;
        a.nid = d.nid;
        a.uid = q.user.uid;
        a.ouid = to.uid;
        a.authorizationTime = now;
        a.effectiveTime = now + hours * Store.HOUR;
        st.auths.add(a);
        st.log(q.user, d, "Authorised " + to.username + " for " + hours + " h");
    }

    /** Active grants made by the user (given) or to the user, newest first. */
    private static List<Object> records(Store st, long uid, boolean given) {
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (int k = st.auths.size() - 1; k >= 0; k--) {
            Store.Auth a = st.auths.get(k);
            Store.Device d = st.devices.get(a.nid);
            if (a.active(now) && d != null && d.ownerUid == a.uid && (given ? a.uid : a.ouid) == uid) out.add(st.recordVo(a));
        }
        return out;
    }
}
