// Stand-in for the app's cloud server, which can't be had: SIM renewal (sim/*), push settings
// (pushMessage/*), the latest app version (amosVersion/*) and domain.do. sim/create.do is a billing
// service: it makes an unpaid WeChat Pay order (PayVo) and never marks it paid; only a test's own call
// to CloudServer.markPaid does.
package cloudstub;

import java.util.*;

final class ServiceRoutes {
    private ServiceRoutes() { }

    static void register(CloudServer s) {
        Store st = s.store;

        s.auth("sim/getPaymentVO.do", q -> {
            Store.Device d = st.seen(q.user, q.needLong("nid"));
            if (d.iccid.isEmpty()) throw new ApiError("This device has no SIM card.");
            if (st.price(1) <= 0) throw new ApiError("Renewal is not offered for this SIM card.");
            return Store.m("amount", st.price(1), "nid", d.nid, "threeAmount", st.price(3), "twoAmount", st.price(2),
                    "nickname", d.nickname, "iccid", d.iccid, "avator", d.avator,
                    "activateTime", Store.date(d.simActivate), "expiryDate", Store.date(d.simExpiry));
        });

        s.auth("sim/create.do", q -> {
            int years = q.num("quanlity", 1);
            if (years < 1) throw new ApiError("Choose how many years to renew.");
            List<String> iccids = new ArrayList<>(), names = new ArrayList<>();
            for (String iccid : q.need("iccid").split("[,\\s]+")) {
                if (iccid.isEmpty() || iccids.contains(iccid)) continue;
                Store.Device d = null;
                for (Store.Device x : st.visible(q.user)) if (x.iccid.equals(iccid)) d = x;
                if (d == null) throw new ApiError("SIM card " + iccid + " is not on your devices.");
                iccids.add(iccid);
                names.add(d.nickname);
            }
            double amount = st.price(years) * iccids.size();
            if (amount <= 0) throw new ApiError("Renewal is not offered for this SIM card.");
            long now = System.currentTimeMillis();
            Store.Order o = new Store.Order();
            o.orderId = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", new Date(now), st.nextOrder++);
            o.prepayid = "wx" + st.hex(14);
            o.uid = q.user.uid;
            o.iccids.addAll(iccids);
            o.duration = years;
            o.zoneName = String.join(", ", names);
            o.amount = Math.round(amount * 100) / 100.0;
            o.posttime = now;
            st.orders.add(o);
            String nonce = st.hex(16), pkg = "Sign=WXPay";
            int ts = (int) (now / 1000);
            String sign = Store.sha256("appid=" + st.wxAppId + "&noncestr=" + nonce + "&package=" + pkg + "&partnerid="
                    + st.wxPartnerId + "&prepayid=" + o.prepayid + "&timestamp=" + ts).substring(0, 32).toUpperCase(Locale.ROOT);
            return Store.m("timestamp", ts, "package", pkg, "appid", st.wxAppId, "sign", sign,
                    "partnerid", st.wxPartnerId, "prepayid", o.prepayid, "noncestr", nonce);
        });

        // SIMs on the user's devices that expire within 90 days (or have expired), soonest first.
        s.auth("sim/toBeRenewed.do", q -> {
            long limit = System.currentTimeMillis() + Store.RENEW_WINDOW_DAYS * Store.DAY;
            List<Store.Device> due = new ArrayList<>();
            for (Store.Device d : st.visible(q.user)) if (!d.iccid.isEmpty() && d.simExpiry <= limit) due.add(d);
            due.sort(Comparator.comparingLong(d -> d.simExpiry));
            List<Object> out = new ArrayList<>();
            for (Store.Device d : due) out.add(st.simVo(d));
            return q.page(out);
        });

        s.auth("sim/getPaymentRecord.do", q -> {
            Store.Device d = st.seen(q.user, q.needLong("nid"));
            List<Object> out = new ArrayList<>();
            for (int k = st.orders.size() - 1; k >= 0; k--)
                if (!d.iccid.isEmpty() && st.orders.get(k).iccids.contains(d.iccid)) out.add(st.payRecordVo(st.orders.get(k)));
            return q.page(out);
        });

        s.auth("sim/getHad2G.do", q -> {
            for (Store.Device d : st.visible(q.user)) if (!d.iccid.isEmpty()) return true;
            return false;
        });

        s.auth("pushMessage/list.do", q -> {
            List<Object> out = new ArrayList<>();
            for (int type : q.user.push) out.add(Store.m("type", type));
            return q.has("pageId") ? q.page(out) : out;
        });
        s.auth("pushMessage/set.do", q -> q.user.push.add(q.num("type", 1)) || true);
        s.auth("pushMessage/delete.do", q -> q.user.push.remove(q.num("type", 1)) || true);

        s.open("amosVersion/lastVersion.do", q -> Store.m("version", st.version, "tips", st.tips, "engtips", st.engtips));
        s.open("amosVersion/whetherUpgrade.do", q -> {
            try { return Long.parseLong(st.version.trim()) > q.lng("version", 0); } catch (NumberFormatException e) { return false; }
        });

        // Points the app back at this server: `port` is the scheme prefix ServiceApi.getDomain() puts first.
        s.open("domain.do", q -> {
            String hostOnly = q.host.contains(":") && !q.host.startsWith("[") ? q.host.substring(0, q.host.lastIndexOf(':')) : q.host;
            return Store.m("domain", q.host, "iotDomain", hostOnly, "port", "http://");
        });
    }
}
