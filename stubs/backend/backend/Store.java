// Stand-in for the app's servers (the futures match site and the 千里马 "Guojian" service): the
// in-memory state, seeded from stubs/backend-data.json, and every endpoint the app calls.
// getRankInfo answers a page after the first that holds no row with status 0, which the app's
// load-more reads as "nothing more"; page 1 is status 1 with its rows, empty or not.
package backend;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

class Store {

    // ---- seed shapes (Gson) and state ----

    static class Seed {
        Map<String, String> groups;
        List<User> users;
        String startDate;
        List<Double> returns;
        List<String> varieties;
        List<Account> accounts;
        Generated generated;
        Map<String, List<Map<String, String>>> ads;
        List<Item> articles, videos;
        List<GjAccount> gjAccounts;
        List<GjBanner> gjBanners;
        List<GjNews> gjNews;
        List<GjVideo> gjVideos;
        List<Msg> messages;
        Map<String, Plan> plans;
        List<ApplyLog> applyLogs;
    }

    static class User { int id; String phone, password, name, nickName, email; }

    static class Account {
        int id, userId, shift;
        String acc, group, nickName, company, teacher, joinTime;
        double equity, scale;
        Integer days;
        transient List<Day> records;
    }

    static class Generated { String group, nickName, company, teacher, joinTime; int count, accFrom; double equity; }

    static class Day { String date; double equity, profit, fee; int lng, sht; List<Trade> trades; }

    static class Trade {
        String variety; boolean lng; int lots; double profit;
        Trade(String variety, boolean lng, int lots, double profit) {
            this.variety = variety; this.lng = lng; this.lots = lots; this.profit = profit;
        }
    }

    /** An article or a video: videos have a summary, articles a text. */
    static class Item { int id, likeCount; String title, author, date, text, summary; }

    static class GjAccount {
        String userId, nickName, futureCompany, realName, applyScore, isApply, flag, smallType;
        int uid, shift;
        double scale;
        Integer days;
        transient List<Point> netValues, scores;
    }

    static class Point {
        long time; String date; double v;
        Point(long time, String date, double v) { this.time = time; this.date = date; this.v = v; }
    }

    static class GjBanner { String lbId, lbImg, lbToUrl, date; int lbType; }
    static class GjNews { String newsId, newsTitle, newsTitle2, newsImg, date; int newsType; }
    static class GjVideo { String videoId, videoTitle, videoTitle2, videoImg, date; }
    static class Msg { String gjMsgId, userId, msgTitle, msgInfo, date; }
    static class Plan { String title, info; }
    static class ApplyLog { String applyLogId, userId, applyLvel, date; int applyType; }

    static class Session {
        final String id;
        Integer user;                                  // logged-in user id
        String captcha;
        final Map<String, String> sms = new HashMap<>(); // phone -> SMS code sent in this session
        final Set<String> liked = new HashSet<>();       // "a<id>" articles, "v<id>" videos
        Session(String id) { this.id = id; }
    }

    interface Endpoint { Object call(Map<String, String> p, Session s); }

    private final Seed seed;
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Random random = new Random();

    Store(String file) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        Generated g = seed.generated;
        for (int i = 0; i < g.count; i++) {
            Account a = new Account();
            a.acc = String.valueOf(g.accFrom + i);
            a.group = g.group;
            a.nickName = g.nickName + (i + 1);
            a.company = g.company;
            a.teacher = g.teacher;
            a.joinTime = g.joinTime;
            a.equity = g.equity;
            a.shift = 3 * i;
            a.scale = 0.4 + (i % 5) * 0.3;
            a.days = 30 + (3 * i) % 11;
            seed.accounts.add(a);
        }
        for (int i = 0; i < seed.accounts.size(); i++) {
            Account a = seed.accounts.get(i);
            a.id = i + 1;
            a.records = records(a);
        }
        for (int i = 0; i < seed.articles.size(); i++) seed.articles.get(i).id = i + 1;
        for (int i = 0; i < seed.videos.size(); i++) seed.videos.get(i).id = i + 1;
        for (GjAccount a : seed.gjAccounts) netValues(a);

        // one dispatch table: the last path segment (".do" dropped) names the endpoint
        routes.put("checkPhone", this::checkPhone);
        routes.put("smsCode_app", this::smsCode);
        routes.put("smsCode_findPwd", this::smsCode);
        routes.put("findPassword", this::findPassword);
        routes.put("checkName", this::checkName);
        routes.put("reg_do", this::register);
        routes.put("login_do", this::login);
        routes.put("logout", (p, s) -> { s.user = null; return ok(); });
        routes.put("updatepwd", this::updatePassword);
        routes.put("updateEmail", this::updateEmail);
        routes.put("checkSessionUser", (p, s) -> s.user != null ? ok() : fail("请先登录"));
        routes.put("regnext_do", this::signUp);
        routes.put("getDetailInfo", this::detailInfo);
        routes.put("getBanner", (p, s) -> ads("banner"));
        routes.put("getAd", (p, s) -> ads(p.get("type")));
        routes.put("getArticle", this::articles);
        routes.put("getArticleInfo", this::articleInfo);
        routes.put("updateArticleLikeCount", (p, s) -> like(seed.articles, "a", p, s));
        routes.put("getVideo", this::videos);
        routes.put("updateVideoLikeCount", (p, s) -> like(seed.videos, "v", p, s));
        routes.put("videodetail", this::videoDetail);
        routes.put("getRankInfo", this::rankInfo);
        routes.put("rankDetail", this::rankDetail);
        routes.put("ljjz", (p, s) -> chart(p, "ljjz"));
        routes.put("mrqy", (p, s) -> chart(p, "mrqy"));
        routes.put("ljpl", (p, s) -> chart(p, "ljpl"));
        routes.put("variety", (p, s) -> chart(p, "variety"));
        routes.put("dkpl", (p, s) -> chart(p, "dkpl"));
        routes.put("position", (p, s) -> chart(p, "position"));
        routes.put("mzpl", (p, s) -> chart(p, "mzpl"));
        routes.put("mypl", (p, s) -> chart(p, "mypl"));

        routes.put("findUserIdByUid", this::gjUsers);
        routes.put("indexView", this::indexView);
        routes.put("findNewsInfo", this::newsInfo);
        routes.put("findNewsList", this::newsList);
        routes.put("findMsgList", this::messages);
        routes.put("findVideoList", (p, s) -> gj(m("videoList", gjVideos(Integer.MAX_VALUE))));
        routes.put("findSmallTypeInfo", this::plan);
        routes.put("findNetValueList", (p, s) -> gjData(p, false));
        routes.put("findScoreList", (p, s) -> gjData(p, true));
        routes.put("findScoreByUser", (p, s) -> { p.put("type", "0"); return gjData(p, true); });
        routes.put("findgApplylogList", this::applyLogs);
        routes.put("applySeeScore", this::applySeeScore);
    }

    // ---- entry points for Backend ----

    synchronized Object call(String name, Map<String, String> params, String sid) {
        Endpoint e = routes.get(name);
        return e == null ? null : e.call(params, session(sid));
    }

    synchronized String newCaptcha(String sid) {
        return session(sid).captcha = String.format("%04d", random.nextInt(10000));
    }

    synchronized String captcha(String sid) { return session(sid).captcha; }

    synchronized String smsCode(String phone) { return lastSms.get(phone); }

    synchronized String sessionUser(String sid) {
        Session s = sessions.get(sid);
        return s == null || s.user == null ? null : user(s.user).phone;
    }

    /** A small HTML page: the video player (?vid=), a 千里马 article (news/<id>.html) or an ad page. */
    synchronized String page(String path, Map<String, String> p) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", ""), title = name, text = "";
        if (name.equals("player")) {
            String vid = p.get("vid");
            for (Item v : seed.videos) if (String.valueOf(v.id).equals(vid)) { title = v.title; text = v.summary; }
            for (GjVideo v : seed.gjVideos) if (v.videoId.equals(vid)) { title = v.videoTitle; text = v.videoTitle2; }
        } else if (path.contains("/news/")) {
            for (GjNews n : seed.gjNews) if (n.newsId.equals(name)) { title = n.newsTitle; text = n.newsTitle2; }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text + "</p></body></html>";
    }

    // ---- futures: accounts and sessions ----

    private Object checkPhone(Map<String, String> p, Session s) {
        return userByPhone(p.get("phone")) == null ? ok() : fail("手机号已注册");
    }

    /** smsCode_app and smsCode_findPwd: a code is "sent" (recorded) only when the captcha matches. */
    private Object smsCode(Map<String, String> p, Session s) {
        if (!captchaOk(p, s)) return fail("验证码错误");
        String code = String.format("%06d", random.nextInt(1000000));
        s.sms.put(p.get("phone"), code);
        lastSms.put(p.get("phone"), code);
        return ok();
    }

    private Object findPassword(Map<String, String> p, Session s) {
        User u = userByPhone(p.get("phone"));
        String error = u == null ? "手机号未注册" : !captchaOk(p, s) ? "验证码错误" : !smsOk(p, s) ? "短信验证码错误" : null;
        if (error != null) return fail(error);
        u.password = p.get("password");
        return ok();
    }

    private Object checkName(Map<String, String> p, Session s) {
        String name = p.get("name");
        if (name == null || name.trim().isEmpty()) return fail("请填写昵称");
        return userByName(name) != null ? fail("该昵称已被使用") : ok();
    }

    private Object register(Map<String, String> p, Session s) {
        String phone = p.get("phone"), name = p.get("name");
        String error = !captchaOk(p, s) ? "验证码错误" : !smsOk(p, s) ? "短信验证码错误"
                : userByPhone(phone) != null ? "手机号已注册"
                : name == null || name.trim().isEmpty() || userByName(name) != null ? "昵称不可用" : null;
        if (error != null) {
            Map<String, Object> r = fail(error);
            r.put("SESSION_ID", s.id);
            return r;
        }
        User u = new User();
        for (User o : seed.users) u.id = Math.max(u.id, o.id);
        u.id++;
        u.phone = phone;
        u.password = p.get("password");
        u.name = name;
        u.nickName = name;
        u.email = "";
        seed.users.add(u);
        return m("status", 1, "SESSION_ID", newSession(u.id).id);
    }

    private Object login(Map<String, String> p, Session s) {
        User u = userByPhone(p.get("phone"));
        if (u == null || !u.password.equals(p.get("password"))) return fail("手机号或密码错误");
        return m("status", 1, "SESSION_ID", newSession(u.id).id, "data", userInfo(u));
    }

    private Object updatePassword(Map<String, String> p, Session s) {
        if (s.user == null) return fail("请先登录");
        User u = user(s.user);
        if (!u.password.equals(p.get("opwd"))) return fail("原密码错误");
        u.password = p.get("npwd");
        return ok();
    }

    private Object updateEmail(Map<String, String> p, Session s) {
        if (s.user == null) return fail("请先登录");
        user(s.user).email = p.get("email");
        return ok();
    }

    /** Match sign-up: a new competition account (no records yet) for the session's user. */
    private Object signUp(Map<String, String> p, Session s) {
        if (s.user == null) return fail("请先登录");
        String acc = p.get("account");
        if (acc == null || acc.isEmpty()) return fail("请填写监控中心账号");
        if (account(acc) != null) return fail("该账号已报名");
        if (!seed.groups.containsKey(p.get("groups"))) return fail("组别错误");
        Account a = new Account();
        a.id = seed.accounts.size() + 1;
        a.acc = acc;
        a.userId = s.user;
        a.group = p.get("groups");
        a.nickName = user(s.user).nickName;
        a.company = p.get("company");
        a.teacher = p.get("guide");
        a.joinTime = format(new Date(), "yyyy-MM-dd");
        a.records = new ArrayList<>();
        seed.accounts.add(a);
        return ok();
    }

    private Map<String, Object> userInfo(User u) {
        List<Object> compete = new ArrayList<>();
        for (Account a : seed.accounts) {
            if (a.userId == u.id) {
                compete.add(m("acc", a.acc, "rank", "" + rank(a), "integral", f2(stats(a).integral),
                        "groups", seed.groups.get(a.group)));
            }
        }
        return m("id", u.id, "name", u.name, "nickName", u.nickName, "phone", u.phone, "email", u.email,
                "competeInfo", compete);
    }

    // ---- futures: content ----

    private Object ads(String type) {
        List<Map<String, String>> list = seed.ads.get(type);
        return m("status", 1, "data", list == null ? new ArrayList<>() : list);
    }

    private Object articles(Map<String, String> p, Session s) {
        List<Object> rows = new ArrayList<>();
        for (Item a : page(newest(seed.articles, p.get("kw")), p)) {
            rows.add(m("id", a.id, "title", a.title, "author", a.author, "pudatetimeStr", a.date,
                    "likeCount", a.likeCount, "pic", "http://futures-app.example/upload/article" + a.id + ".jpg",
                    "hasPraise", s.liked.contains("a" + a.id)));
        }
        return m("status", 1, "data", rows);
    }

    private Object articleInfo(Map<String, String> p, Session s) {
        Item a = item(seed.articles, p.get("id"));
        if (a == null) return fail("文章不存在");
        return m("status", 1, "data", m("id", a.id, "title", a.title, "author", a.author,
                "pudatetimeStr", a.date, "contentApp", "<p>" + a.text + "</p>"));
    }

    private Object videos(Map<String, String> p, Session s) {
        List<Object> rows = new ArrayList<>();
        for (Item v : page(newest(seed.videos, p.get("kw")), p)) {
            rows.add(m("id", v.id, "title", v.title, "author", v.author, "picUrl", videoPic(v),
                    "pudatetimeStr", time(v.date), "likeCount", v.likeCount, "hasPraise", s.liked.contains("v" + v.id)));
        }
        return m("status", 1, "data", rows);
    }

    private Object videoDetail(Map<String, String> p, Session s) {
        Item v = item(seed.videos, p.get("id"));
        if (v == null) return fail("视频不存在");
        return m("status", 1, "data", m("title", v.title, "author", v.author, "summary", v.summary,
                "picUrl", videoPic(v), "url", "http://video-api.example/player?vid=" + v.id + "&width=600",
                "contentApp", "<p>" + v.summary + "</p>"));
    }

    /** A like counts once per session; a repeated one answers the unchanged count. */
    private Object like(List<Item> list, String kind, Map<String, String> p, Session s) {
        Item it = item(list, p.get("id"));
        if (it == null) return fail("内容不存在");
        if (s.liked.add(kind + it.id)) it.likeCount++;
        return m("status", 1, "likeCount", it.likeCount);
    }

    private static String videoPic(Item v) { return "http://video-api.example/upload/video" + v.id + ".jpg"; }

    // ---- futures: rankings and charts, all computed from the daily records ----

    /** Daily records by the seed rule (see the data file's _comment); two trades a day. */
    private List<Day> records(Account a) {
        int n = a.days != null ? a.days : seed.returns.size(), varieties = seed.varieties.size();
        List<String> dates = tradingDates(n);
        List<Day> out = new ArrayList<>();
        double equity = a.equity;
        for (int d = 0; d < n; d++) {
            double gross = round2(equity * seed.returns.get((d + a.shift) % seed.returns.size()) * a.scale / 100);
            int lots1 = 1 + (d + a.shift) % 3, lots2 = 1 + d % 2;
            Trade t1 = new Trade(seed.varieties.get((d + a.shift) % varieties), d % 2 == 0, lots1, round2(gross * 0.6));
            Trade t2 = new Trade(seed.varieties.get((2 * d + a.shift + 1) % varieties), d % 2 != 0, lots2,
                    round2(gross - t1.profit));
            Day day = new Day();
            day.date = dates.get(d);
            day.trades = Arrays.asList(t1, t2);
            day.fee = (lots1 + lots2) * 15;
            day.profit = round2(gross - day.fee);
            day.equity = equity = round2(equity + day.profit);
            day.lng = t1.lng ? lots1 : lots2;
            day.sht = t1.lng ? lots2 : lots1;
            out.add(day);
        }
        return out;
    }

    static class Stats { double last, net, rate, drawdown, integral; }

    /** integral (the stand-in's score) = 100 + profit rate - half the maximum drawdown, both in %. */
    private static Stats stats(Account a) {
        Stats st = new Stats();
        double peak = a.equity;
        st.last = a.equity;
        for (Day d : a.records) {
            st.last = d.equity;
            peak = Math.max(peak, d.equity);
            st.drawdown = Math.max(st.drawdown, (peak - d.equity) / peak * 100);
        }
        st.net = st.last - a.equity;
        st.rate = a.equity == 0 ? 0 : st.net / a.equity * 100;
        st.integral = 100 + st.rate - st.drawdown / 2;
        return st;
    }

    /** Position by integral within the account's group. */
    private int rank(Account a) {
        int rank = 1;
        double integral = stats(a).integral;
        for (Account b : seed.accounts) if (b.group.equals(a.group) && stats(b).integral > integral) rank++;
        return rank;
    }

    private Object rankInfo(Map<String, String> p, Session s) {
        final boolean byRate = "profit_rate".equals(p.get("fields"));
        String kw = p.get("kw") == null ? "" : p.get("kw");
        List<Account> list = new ArrayList<>();
        for (Account a : seed.accounts) if (a.group.equals(p.get("group")) && a.nickName.contains(kw)) list.add(a);
        Comparator<Account> c = Comparator.comparingDouble(a -> byRate ? stats(a).rate : stats(a).integral);
        c = "asc".equals(p.get("order")) ? c : c.reversed();
        Collections.sort(list, c.thenComparingInt(a -> a.id));
        List<Object> rows = new ArrayList<>();
        for (Account a : page(list, p)) {
            Stats st = stats(a);
            rows.add(m("id", a.id, "acc", a.acc, "nickName", a.nickName, "rank", "" + rank(a),
                    "profitRate", f2(st.rate), "integral", f2(st.integral)));
        }
        if (rows.isEmpty() && parseInt(p.get("page"), 1) > 1) return fail("没有更多数据");
        return m("status", 1, "data", rows);
    }

    private Object rankDetail(Map<String, String> p, Session s) {
        Account a = find(seed.accounts, b -> String.valueOf(b.id).equals(p.get("id")));
        if (a == null) return fail("没有该选手");
        Stats st = stats(a);
        return m("status", 1, "data", m("integral", f2(st.integral), "profitRate", f2(st.rate),
                "aggregateNetProfit", f2(st.net), "withdrawalMax", f2(st.drawdown), "joinTime", a.joinTime,
                "lastDate", lastDate(a), "teacher", a.teacher, "todayBalance", f2(st.last)));
    }

    /** getDetailInfo: the flat DetailInfoBean. */
    private Object detailInfo(Map<String, String> p, Session s) {
        Account a = account(p.get("acc"));
        if (a == null) return fail("没有该账号");
        Stats st = stats(a);
        return m("status", 1, "acc", a.acc, "starttimeStr", a.records.isEmpty() ? "" : a.records.get(0).date,
                "companyName", a.company, "jointime", a.joinTime, "withdrawalMax", f2(st.drawdown) + "%",
                "adviser", a.teacher, "guide", a.teacher, "initialcapital", f2(a.equity),
                "group", seed.groups.get(a.group), "rank", "" + rank(a), "customerEquity", f2(st.last),
                "integral", f2(st.integral), "aggregateNetProfit", f2(st.net), "profitRate", f2(st.rate) + "%",
                "lastDate", lastDate(a));
    }

    private Object chart(Map<String, String> p, String kind) {
        Account a = account(p.get("acc"));
        if (a == null) return fail("没有该账号");
        List<List<String>> rows = new ArrayList<>();
        double profit = 0, fee = 0;
        for (Day d : a.records) {
            String label = d.date.substring(5);
            profit += d.profit;
            fee += d.fee;
            if (kind.equals("ljjz")) rows.add(row(label, String.format(Locale.US, "%.4f", d.equity / a.equity)));
            if (kind.equals("mrqy")) rows.add(row(label, f2(d.equity)));
            if (kind.equals("ljpl")) rows.add(row(label, f2(profit), f2(fee)));
            if (kind.equals("position")) rows.add(row(label, "" + (d.lng + d.sht), "" + d.lng, "" + d.sht));
        }
        if (kind.equals("variety")) {
            // [name, lots, profit, trades] per traded variety
            for (String v : seed.varieties) {
                int count = 0, lots = 0;
                double sum = 0;
                for (Day d : a.records) for (Trade t : d.trades) if (t.variety.equals(v)) { count++; lots += t.lots; sum += t.profit; }
                if (count > 0) rows.add(row(v, "" + lots, f2(sum), "" + count));
            }
        }
        if (kind.equals("dkpl")) {
            double[] v = new double[4];   // long gains, short gains, long losses, short losses
            for (Day d : a.records) {
                for (Trade t : d.trades) v[(t.lng ? 0 : 1) + (t.profit < 0 ? 2 : 0)] += Math.abs(t.profit);
            }
            rows.add(row("多单盈利", f2(v[0])));
            rows.add(row("空单盈利", f2(v[1])));
            rows.add(row("多单亏损", f2(v[2])));
            rows.add(row("空单亏损", f2(v[3])));
        }
        if (kind.equals("mzpl") || kind.equals("mypl")) {
            Map<String, Double> sums = new TreeMap<>();   // net profit by week (its Monday) or by month
            for (Day d : a.records) sums.merge(kind.equals("mypl") ? d.date.substring(0, 7) : weekLabel(d.date), d.profit, Double::sum);
            for (Map.Entry<String, Double> e : sums.entrySet()) rows.add(row(e.getKey(), f2(e.getValue())));
            return m("status", 1, "data", rows);
        }
        return m("status", 1, "values", rows);
    }

    /** The Monday of the date's week, as "MM-dd周". */
    private static String weekLabel(String date) {
        Calendar c = calendar(date);
        c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return format(c.getTime(), "MM-dd") + "周";
    }

    private static String lastDate(Account a) {
        return a.records.isEmpty() ? "" : a.records.get(a.records.size() - 1).date;
    }

    // ---- 千里马 (Guojian) ----

    /** Net values from the seed rule starting at 1; score = 60 + 200 * (net value - 1) - 2 * drawdown %. */
    private void netValues(GjAccount a) {
        int n = a.days != null ? a.days : seed.returns.size();
        a.netValues = new ArrayList<>();
        a.scores = new ArrayList<>();
        double v = 1, peak = 1;
        for (String date : tradingDates(n)) {
            v = v * (1 + seed.returns.get((a.netValues.size() + a.shift) % seed.returns.size()) * a.scale / 100);
            peak = Math.max(peak, v);
            a.netValues.add(new Point(time(date), date, Math.round(v * 10000) / 10000.0));
            a.scores.add(new Point(time(date), date, round2(60 + 200 * (v - 1) - 2 * (peak - v) / peak * 100)));
        }
    }

    private Object gjUsers(Map<String, String> p, Session s) {
        List<Object> rows = new ArrayList<>();
        for (GjAccount a : seed.gjAccounts) {
            if (String.valueOf(a.uid).equals(p.get("uid"))) {
                rows.add(m("userId", a.userId, "nickName", a.nickName, "futureCompany", a.futureCompany));
            }
        }
        return gj(m("userList", rows));
    }

    private Object indexView(Map<String, String> p, Session s) {
        GjAccount a = gjAccount(p.get("userId"));
        if (a == null) return m("code", "0", "msg", "用户不存在");
        String score = a.scores.isEmpty() ? "数据异常"
                : "1".equals(a.applyScore) ? f2(a.scores.get(a.scores.size() - 1).v) : "";
        return gj(m("applyScore", a.applyScore, "newsMap", newsRows(1).get(0), "score", score,
                "lbList", banners(0), "isApply", a.isApply, "smallType", a.smallType,
                "videoList", gjVideos(3), "flag", a.flag, "realName", a.realName));
    }

    private Object newsInfo(Map<String, String> p, Session s) {
        for (GjNews n : seed.gjNews) {
            if (n.newsId.equals(p.get("newsId"))) return gj(m("newsInfo", m("newsInfo", newsUrl(n), "newsTitle", n.newsTitle)));
        }
        return m("code", "0", "msg", "新闻不存在", "data", m("newsInfo", m()));
    }

    private Object newsList(Map<String, String> p, Session s) {
        int type = parseInt(p.get("newsType"), 0);
        return gj(m("newsList", newsRows(type), "lbList", banners(type)));
    }

    private Object messages(Map<String, String> p, Session s) {
        List<Msg> list = new ArrayList<>();
        for (Msg msg : seed.messages) if (msg.userId.equals(p.get("userId"))) list.add(msg);
        Collections.sort(list, (x, y) -> y.date.compareTo(x.date));
        List<Object> rows = new ArrayList<>();
        for (Msg msg : list) {
            rows.add(m("gjMsgId", msg.gjMsgId, "userId", msg.userId, "msgTitle", msg.msgTitle,
                    "msgInfo", msg.msgInfo, "createTime", seconds(msg.date)));
        }
        return gj(m("msgList", rows));
    }

    private Object plan(Map<String, String> p, Session s) {
        Plan plan = seed.plans.get(p.get("smallType"));
        if (plan == null) return m("code", "0", "msg", "暂无合作方案", "data", m("title", "", "info", ""));
        return gj(m("title", plan.title, "info", plan.info));
    }

    /**
     * findNetValueList / findScoreList / findScoreByUser. Range type: "0" all records, "1" the last
     * 30, "2" the last 7.
     */
    private Object gjData(Map<String, String> p, boolean score) {
        GjAccount a = gjAccount(p.get("userId"));
        if (a == null) return m("code", "0", "msg", "用户不存在");
        List<Point> all = score ? a.scores : a.netValues;
        int keep = "1".equals(p.get("type")) ? 30 : "2".equals(p.get("type")) ? 7 : all.size();
        List<Point> list = all.subList(Math.max(0, all.size() - keep), all.size());
        List<Object> rows = new ArrayList<>();
        Set<String> months = new HashSet<>();
        double peak = 0, drawdown = 0;
        for (Point pt : list) {
            rows.add(m("netValue", pt.v, "countDate", pt.time, "userId", a.userId));
            months.add(pt.date.substring(0, 7));
            peak = Math.max(peak, pt.v);
            drawdown = Math.max(drawdown, (peak - pt.v) / peak * 100);
        }
        boolean empty = list.isEmpty();
        String last = empty ? "" : score ? f2(list.get(list.size() - 1).v) : String.valueOf(list.get(list.size() - 1).v);
        Map<String, Object> data = m("netValueList", rows, "monthcount", "" + months.size(),
                "startDate", empty ? "" : list.get(0).date, "endDate", empty ? "" : list.get(list.size() - 1).date);
        if (score) {
            data.put("nowScore", last);
        } else {
            data.put("nowNetvalue", last);
            data.put("maxReturn", empty ? "" : f2(drawdown) + "%");
        }
        return gj(data);
    }

    private Object applyLogs(Map<String, String> p, Session s) {
        List<Object> rows = new ArrayList<>();
        for (int i = seed.applyLogs.size() - 1; i >= 0; i--) {
            ApplyLog l = seed.applyLogs.get(i);
            if (l.userId.equals(p.get("userId"))) {
                rows.add(m("applyLogId", l.applyLogId, "userId", l.userId, "applyLvel", l.applyLvel,
                        "applyType", l.applyType, "createTime", seconds(l.date)));
            }
        }
        return gj(m("apployLogList", rows));
    }

    /** Records an application to see the score; the stand-in grants it at once (applyScore "1"). */
    private Object applySeeScore(Map<String, String> p, Session s) {
        GjAccount a = gjAccount(p.get("userId"));
        if (a == null) return m("code", "0", "msg", "用户不存在");
        if ("1".equals(a.applyScore)) return m("code", "0", "msg", "已可查看积分，无需申请");
        ApplyLog l = new ApplyLog();
        l.applyLogId = "A" + (seed.applyLogs.size() + 1);
        l.userId = a.userId;
        l.applyLvel = "1";
        l.applyType = 1;
        l.date = format(new Date(), "yyyy-MM-dd HH:mm:ss");
        seed.applyLogs.add(l);
        a.applyScore = "1";
        return m("code", "1", "msg", "申请成功");
    }

    private List<Object> newsRows(int type) {
        List<GjNews> list = new ArrayList<>();
        for (GjNews n : seed.gjNews) if (n.newsType == type) list.add(n);
        Collections.sort(list, (x, y) -> y.date.compareTo(x.date));
        List<Object> rows = new ArrayList<>();
        for (GjNews n : list) {
            rows.add(m("newsId", n.newsId, "newsType", n.newsType, "newsTitle", n.newsTitle, "newsTitle2", n.newsTitle2,
                    "newsImg", n.newsImg, "newsInfo", newsUrl(n), "createTime", n.date));
        }
        return rows;
    }

    private static String newsUrl(GjNews n) { return "http://guojian.example/Guojian/news/" + n.newsId + ".html"; }

    private List<Object> banners(int type) {
        List<Object> rows = new ArrayList<>();
        for (GjBanner b : seed.gjBanners) {
            if (b.lbType == type) {
                rows.add(m("lbId", b.lbId, "lbType", b.lbType, "lbImg", b.lbImg, "lbToUrl", b.lbToUrl,
                        "createTime", seconds(b.date)));
            }
        }
        return rows;
    }

    private List<Object> gjVideos(int max) {
        List<GjVideo> list = new ArrayList<>(seed.gjVideos);
        Collections.sort(list, (x, y) -> y.date.compareTo(x.date));
        List<Object> rows = new ArrayList<>();
        for (GjVideo v : list.subList(0, Math.min(max, list.size()))) {
            rows.add(m("videoId", v.videoId, "videoTitle", v.videoTitle, "videoTitle2", v.videoTitle2,
                    "videoImg", v.videoImg, "videoHref", "http://video-api.example/player?vid=" + v.videoId + "&width=600",
                    "createTime", seconds(v.date)));
        }
        return rows;
    }

    private static Map<String, Object> gj(Object data) { return m("code", "1", "msg", "成功", "data", data); }

    // ---- lookups and helpers ----

    private Session session(String sid) {
        Session s = sessions.get(sid);
        if (s == null) sessions.put(sid, s = new Session(sid));
        return s;
    }

    private Session newSession(int userId) {
        Session s = session(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        s.user = userId;
        return s;
    }

    private static boolean captchaOk(Map<String, String> p, Session s) {
        return s.captcha != null && s.captcha.equalsIgnoreCase(p.get("authCode"));
    }

    private static boolean smsOk(Map<String, String> p, Session s) {
        String code = s.sms.get(p.get("phone"));
        return code != null && code.equals(p.get("smsCode"));
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) if (test.test(t)) return t;
        return null;
    }

    private User user(int id) { return find(seed.users, u -> u.id == id); }

    private User userByPhone(String phone) { return find(seed.users, u -> u.phone.equals(phone)); }

    private User userByName(String name) { return find(seed.users, u -> name.equals(u.nickName) || name.equals(u.name)); }

    private Account account(String acc) { return find(seed.accounts, a -> a.acc.equals(acc)); }

    private GjAccount gjAccount(String userId) { return find(seed.gjAccounts, a -> a.userId.equals(userId)); }

    private static Item item(List<Item> list, String id) { return find(list, it -> String.valueOf(it.id).equals(id)); }

    /** Title contains kw, newest first. */
    private static List<Item> newest(List<Item> all, String kw) {
        List<Item> list = new ArrayList<>();
        for (Item it : all) if (kw == null || it.title.contains(kw)) list.add(it);
        Collections.sort(list, (x, y) -> x.date.equals(y.date) ? y.id - x.id : y.date.compareTo(x.date));
        return list;
    }

    /** Page `page` (from 1) of `rows` rows (default 10). */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int rows = parseInt(p.get("rows"), 10), from = (parseInt(p.get("page"), 1) - 1) * rows;
        return from < 0 || from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + rows));
    }

    private List<String> tradingDates(int n) {
        Calendar c = calendar(seed.startDate);
        List<String> out = new ArrayList<>();
        while (out.size() < n) {
            int w = c.get(Calendar.DAY_OF_WEEK);
            if (w != Calendar.SATURDAY && w != Calendar.SUNDAY) out.add(format(c.getTime(), "yyyy-MM-dd"));
            c.add(Calendar.DATE, 1);
        }
        return out;
    }

    private static Calendar calendar(String date) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time(date));
        return c;
    }

    /** Epoch ms of "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss" (local time). */
    private static long time(String date) {
        try {
            return new SimpleDateFormat(date.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date);
        }
    }

    /** Epoch seconds: fits the entities' int createTime. */
    private static int seconds(String date) { return (int) (time(date) / 1000); }

    private static String format(Date d, String pattern) { return new SimpleDateFormat(pattern).format(d); }

    private static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static double round2(double v) { return Math.round(v * 100) / 100.0; }

    private static String f2(double v) { return String.format(Locale.US, "%.2f", Math.abs(v) < 0.005 ? 0 : v); }

    private static List<String> row(String... cells) { return Arrays.asList(cells); }

    private static Map<String, Object> ok() { return m("status", 1); }

    private static Map<String, Object> fail(String msg) { return m("status", 0, "errorMsg", msg); }

    /** A JSON object in key order: m("k1", v1, "k2", v2, ...). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
