// Stand-in for the app's cloud server, which can't be had: account endpoints (code.do, signup.do,
// login.do, reset.do, user/*, bindAccount.do, allAccounts.do). Phone accounts are stored as
// areaCode_account, e-mail accounts lower-cased; platform 0 = phone, 1 = e-mail.
package cloudstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Account endpoints answered from the in-memory Store: verification codes, sign-up, login,
 * password reset, profile edits, closing an account and binding a second phone or e-mail account,
 * each looked up by the key Store.identity builds.
 */
final class AccountRoutes {
    private AccountRoutes() { }

    static void register(CloudServer s) {
        Store st = s.store;

        s.open("code.do", q -> {
            int platform = q.num("platform", 0);
            String account = q.need("mobile"), area = q.str("areaCode");
            checkAccount(platform, account);
            Store.Code c = new Store.Code();
            c.code = String.format("%06d", st.rnd.nextInt(1_000_000));
            c.key = Store.identity(platform, area, account);
            c.areaCode = area;
            c.account = account.trim();
            c.platform = platform;
            c.expires = System.currentTimeMillis() + 10 * 60_000L;
            st.codes.put(c.key, c);
            st.codesByAccount.put(platform + ":" + (platform == 1 ? c.key : c.account), c);
            System.out.println("cloudstub code.do: verification code " + c.code + " for " + c.key);
            return true;
        });

        s.open("signup.do", q -> {
            int platform = q.num("platform", 0);
            String account = q.need("username"), key = Store.identity(platform, q.str("areaCode"), account);
            checkAccount(platform, account);
            if (st.logins.containsKey(key)) throw new ApiError("This account is already registered.");
            useCode(st, key, q.need("randomcode"));
            Store.User u = new Store.User();
            u.uid = st.nextUid++;
            u.username = key;
            u.nickname = platform == 1 ? account.trim().split("@")[0] : account.trim();
            u.pwHash = Store.sha256(password(q.str("password")));
            u.region = q.str("region");
            u.posttime = System.currentTimeMillis();
            addAccount(st, u, platform, key, account);
            st.users.put(u.uid, u);
            st.claimPending(u);
            return st.userVo(u, newSession(st, u));
        });

        s.open("login.do", q -> {
            int platform = q.num("platform", 0);
            String account = q.need("username"), password = q.str("password");
            Long uid = st.logins.get(Store.identity(platform, q.str("areaCode"), account));
            Store.User u = uid == null ? null : st.users.get(uid);
            if (u == null || !u.pwHash.equals(Store.sha256(password))) throw new ApiError("Incorrect account or password.");
            if (q.has("region")) u.region = q.str("region");
            return st.userVo(u, newSession(st, u));
        });

        s.open("reset.do", q -> {
            int platform = q.num("platform", 0);
            String key = Store.identity(platform, q.str("areaCode"), q.need("mobile"));
            Long uid = st.logins.get(key);
            if (uid == null) throw new ApiError("No account " + q.str("mobile").trim() + " is registered.");
            useCode(st, key, q.need("code"));
            st.users.get(uid).pwHash = Store.sha256(password(q.str("password")));
            return true;
        });

        s.auth("user/nickname.do", q -> {
            String name = q.need("nickname").trim();
            if (name.length() > 32) throw new ApiError("A nickname holds at most 32 characters.");
            q.user.nickname = name;
            return true;
        });

        s.auth("user/avatar.do", q -> q.user.avatar = CloudServer.keep(st, q, "avatar-" + q.user.uid));

        s.auth("user/passwd.do", q -> {
            q.user.pwHash = Store.sha256(password(q.str("newPassword")));
            return true;
        });

        s.auth("user/closeAccount.do", q -> {
            Store.User u = q.user;
            for (Store.Device d : st.devices.values()) if (d.ownerUid == u.uid) st.release(d);
            st.groups.values().removeIf(g -> g.uid == u.uid);
            st.timers.values().removeIf(t -> t.uid == u.uid && t.nid == 0);
            long now = System.currentTimeMillis();
            for (Store.Auth a : st.auths) if (a.ouid == u.uid && a.removeAuthorizationTime == 0) a.removeAuthorizationTime = now;
            st.staff.remove(u.uid);
            for (java.util.Set<Long> set : st.staff.values()) set.remove(u.uid);
            st.sessions.values().removeIf(x -> x.uid == u.uid);
            for (Store.Account a : u.accounts) st.logins.remove(a.key);
            st.users.remove(u.uid);
            return true;
        });

        s.auth("user/JGbind.do", q -> {
            q.user.registrationId = q.need("registrationID");
            q.user.lang = q.str("lang");
            return true;
        });

        s.auth("user/JGunbind.do", q -> {
            q.user.registrationId = "";
            return true;
        });

        // No area code is sent: the code issued to this account by code.do carries it.
        s.auth("bindAccount.do", q -> {
            int platform = q.num("platform", 0);
            String account = q.need("accountStr").trim();
            Store.Code c = st.codesByAccount.get(platform + ":" + (platform == 1 ? account.toLowerCase(Locale.ROOT) : account));
            if (c == null) throw new ApiError("Request a verification code first.");
            Long other = st.logins.get(c.key);
            if (other != null) throw new ApiError(other == q.user.uid ? "This account is already bound." : "This account belongs to another user.");
            for (Store.Account a : q.user.accounts) if (a.platform == platform) throw new ApiError("An account of this kind is already bound.");
            useCode(st, c.key, q.need("code"));
            addAccount(st, q.user, platform, c.key, account);
            st.claimPending(q.user);
            return true;
        });

        s.auth("allAccounts.do", q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Account a : q.user.accounts)
                out.add(Store.m("account", a.display, "appid", st.appid, "platform", a.platform, "uid", q.user.uid, "username", a.key));
            return out;
        });
    }

    static void checkAccount(int platform, String account) throws ApiError {
        account = account.trim();
        if (platform == 1 ? !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !account.matches("[0-9]{4,15}"))
            throw new ApiError(platform == 1 ? "Enter a valid e-mail address." : "Enter a valid phone number.");
    }

    private static String password(String p) throws ApiError {
        if (p.length() < 6 || p.length() > 16) throw new ApiError("A password holds 6 to 16 characters.");
        return p;
    }

    private static void useCode(Store st, String key, String code) throws ApiError {
        Store.Code c = st.codes.get(key);
        if (c == null || !c.code.equals(code.trim())) throw new ApiError("Wrong verification code.");
        if (c.expires < System.currentTimeMillis()) throw new ApiError("The verification code has expired.");
        st.codes.remove(key);
        st.codesByAccount.values().removeIf(x -> x == c);
    }

    private static void addAccount(Store st, Store.User u, int platform, String key, String display) {
        Store.Account a = new Store.Account();
        a.platform = platform;
        a.key = key;
        a.display = platform == 1 ? key : display.trim();
        u.accounts.add(a);
        st.logins.put(key, u.uid);
    }

    private static Store.Session newSession(Store st, Store.User u) {
        Store.Session x = new Store.Session();
        x.uid = u.uid;
        x.token = st.hex(16);
        x.sessionId = st.hex(16);
        st.sessions.put(x.sessionId, x);
        return x;
    }
}
