// Stand-in for the app's backend (MjbApi): the in-memory state and the work of every endpoint.
package mjb.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Users keyed by phone, SMS and image codes per phone, one token per login, per-user collections,
 * avatars and recorded events; articles, banners, dictionaries, tabs and updates come from the seed.
 */
class Backend {
    /** A refused request: its code and message go into the Resp. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class User {
        String custno, phone, password, nickname, realname, icon, token;
        int avatarVersion;
        final LinkedHashMap<String, String> collects = new LinkedHashMap<>(); // article id -> collect time
    }

    /** A file answered to a GET. */
    static final class Static {
        final String type;
        final byte[] bytes;

        Static(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final JsonObject seed;
    private final JsonObject settings;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> smsCounts = new HashMap<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, Static> avatars = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final byte[] apk = Images.apk();
    private int nextCustNo = 100001;

    Backend(JsonObject seed) {
        this.seed = seed;
        this.settings = seed.getAsJsonObject("settings");
    }

    /** Answers one POST to an endpoint; null when the endpoint is unknown. */
    synchronized JsonObject handle(String endpoint, JsonObject p, JsonObject pub, Static file, String base) {
        JsonObject resp = new JsonObject();
        try {
            Object data = dispatch(endpoint, p, pub, file, base);
            if (data == NONE) {
                return null;
            }
            resp.addProperty("code", 200);
            resp.addProperty("message", "操作成功");
            if (data instanceof JsonElement) {
                resp.add("data", (JsonElement) data);
            } else if (data != null) {
                resp.addProperty("data", data.toString());
            }
        } catch (Fail f) {
            resp.addProperty("code", f.code);
            resp.addProperty("message", f.getMessage());
        }
        return resp;
    }

    private static final Object NONE = new Object();

    private Object dispatch(String ep, JsonObject p, JsonObject pub, Static file, String base) {
        switch (ep) {
            case "GetPhoneCode.spring": return sendSmsCode(phone(p, "phoneNo"), str(p, "type"));
            case "getLoginCodeNum.spring":
                return smsCounts.getOrDefault(phone(p, "phoneNo"), 0) >= num(settings, "imageCodeAfterSms", 1) ? "1" : "0";
            case "getRandomCodeByPno.spring": return imageCode(phone(p, "phoneNo"));
            case "ValidPhoneCode.spring": checkSms(phone(p, "phoneNum"), str(p, "phoneCode"), false); return null;
            case "GetUserByPhone.spring": {
                User u = users.get(phone(p, "phoneNo"));
                if (u == null) throw new Fail(201, "该手机号未注册");
                JsonObject o = new JsonObject();
                o.addProperty("custno", u.custno);
                return o;
            }
            case "getExistPassByPno.spring": {
                User u = users.get(phone(p, "phoneNo"));
                return u != null && u.password != null ? "1" : "0";
            }
            case "Register.spring": return register(p);
            case "LoginByUser.spring": {
                User u = users.get(phone(p, "username"));
                if (u == null) throw new Fail(201, "该手机号未注册，请先注册");
                if (u.password == null) throw new Fail(201, "该账号尚未设置密码，请使用短信验证码登录");
                if (!u.password.equals(str(p, "password"))) throw new Fail(201, "密码错误");
                return login(u, base);
            }
            case "loginByPcode.spring": {
                String phone = phone(p, "phoneNo");
                checkSms(phone, str(p, "pcode"), true);
                User u = users.get(phone);
                return login(u != null ? u : newUser(phone, null), base);
            }
            case "ForgetPassword.spring": {
                String phone = phone(p, "phoneNum");
                User u = users.get(phone);
                if (u == null) throw new Fail(201, "该手机号未注册");
                checkSms(phone, str(p, "phoneCode"), true);
                u.password = required(p, "newPassword", "请输入新密码");
                return null;
            }
            case "UpdatePasswordByTwice.spring": {
                User u = user(pub);
                if (!u.phone.equals(str(p, "phoneNum"))) throw new Fail(201, "手机号与当前登录账号不符");
                if (u.password == null) throw new Fail(201, "尚未设置密码");
                if (!u.password.equals(str(p, "oldPassword"))) throw new Fail(201, "原密码错误");
                u.password = required(p, "newPassword", "请输入新密码");
                return null;
            }
            case "setFirstPassword.spring": {
                User u = user(pub);
                if (u.password != null) throw new Fail(201, "已设置过密码，请使用修改密码");
                u.password = required(p, "password", "请输入密码");
                return null;
            }
            case "getUserDetailByCustNo.spring": return profile(user(pub), base);
            case "updateLoginInfo.spring": {
                User u = user(pub);
                String nickname = str(p, "nickname");
                if (nickname != null) {
                    if (nickname.trim().isEmpty()) throw new Fail(201, "昵称不能为空");
                    u.nickname = nickname.trim();
                }
                if (file != null) {
                    u.icon = "/files/avatar/" + u.custno + "/" + (++u.avatarVersion);
                    avatars.put(u.icon, file);
                }
                return userBean(u, base);
            }
            case "GetAdInfoByType.spring": {
                JsonArray out = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("banners")) {
                    JsonObject b = e.getAsJsonObject();
                    if (same(b, p, "bannerType") && same(b, p, "showApp")) {
                        JsonObject o = new JsonObject();
                        for (String k : new String[]{"imageUrl", "h5Url", "title"}) o.addProperty(k, abs(str(b, k), base));
                        out.add(o);
                    }
                }
                return out;
            }
            case "web/findQbLoanLoreAll.spring": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("articles")) {
                    if (num(e.getAsJsonObject(), "status", 1) == num(p, "status", 1)) list.add(article(e.getAsJsonObject(), base));
                }
                list.sort(Comparator.comparingInt(a -> num(a, "position", 0)));
                return page(list, p);
            }
            case "web/getQbLoanLoreDtail.spring": {
                JsonObject a = article(findArticle(str(p, "id")), base);
                User u = userOrNull(pub);
                a.addProperty("isCollect", u != null && u.collects.containsKey(str(a, "id")) ? "1" : "0");
                return a;
            }
            case "web/addCustCollect.spring": {
                User u = user(pub);
                if (!"LORE".equals(str(p, "type"))) throw new Fail(201, "不支持的收藏类型");
                String id = str(findArticle(str(p, "collectId")), "id");
                u.collects.putIfAbsent(id, LocalDateTime.now().format(TIME));
                return null;
            }
            case "web/delCustCollectByCust.spring":
                if (user(pub).collects.remove(String.valueOf(str(p, "collectId"))) == null) throw new Fail(201, "收藏记录不存在");
                return null;
            case "web/getCustCollectList.spring": {
                User u = user(pub);
                List<JsonObject> list = new ArrayList<>();
                for (Map.Entry<String, String> c : u.collects.entrySet()) {
                    JsonObject a = articleOrNull(c.getKey());
                    if (a != null && (str(p, "type") == null || "LORE".equals(str(p, "type")))) {
                        a = article(a, base);
                        a.addProperty("insertDate", c.getValue()); // the collect time
                        list.add(0, a);
                    }
                }
                return page(list, p);
            }
            case "web/findSysDictByKey.spring": {
                String key = required(p, "dictKey", "缺少dictKey");
                JsonObject dicts = seed.getAsJsonObject("configurations");
                return dicts.has(key) ? dicts.get(key).deepCopy() : new JsonArray();
            }
            case "web/findQbPageControlByApp.spring": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonArray("mainTabs")) {
                    JsonObject t = e.getAsJsonObject();
                    if (same(t, p, "sysType") && same(t, p, "appType") && same(t, p, "status")) list.add(t);
                }
                list.sort(Comparator.comparingInt(t -> num(t, "position", 0)));
                JsonArray out = new JsonArray();
                for (JsonObject t : list) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "pageName", "showIcon", "selectIcon", "h5Url", "needLogin"}) o.addProperty(k, abs(str(t, k), base));
                    o.addProperty("isLocal", num(t, "isLocal", 0));
                    out.add(o);
                }
                return out;
            }
            case "CheckUpdate.spring": {
                JsonObject best = null;
                for (JsonElement e : seed.getAsJsonArray("updates")) {
                    JsonObject u = e.getAsJsonObject();
                    if (same(u, p, "app_type") && same(u, p, "sysType") && java.util.Objects.equals(str(u, "user_type"), str(p, "userType")) && (best == null || num(u, "ver_code", 0) > num(best, "ver_code", 0))) best = u;
                }
                if (best == null) throw new Fail(400, "暂无更新");
                JsonObject o = new JsonObject();
                for (String k : best.keySet()) if (!k.equals("sysType")) o.addProperty(k, abs(str(best, k), base));
                o.addProperty("app_size", String.format("%.1fKB", apk.length / 1024.0));
                return o;
            }
            case "web/getVersionUsable.spring":
                return num(p, "verCode", 0) >= num(settings, "minUsableVerCode", 0) ? "1" : "0";
            case "savePointInfo.spring": {
                JsonObject ev = p.deepCopy();
                ev.addProperty("time", LocalDateTime.now().format(TIME));
                events.add(ev);
                System.out.println("[EVENT #" + events.size() + "] " + ev);
                return null;
            }
            default:
                return NONE;
        }
    }

    // ---- users, tokens and codes ----

    private User newUser(String phone, String password) {
        User u = new User();
        u.custno = String.valueOf(nextCustNo++);
        u.phone = phone;
        u.password = password;
        users.put(phone, u);
        System.out.println("[USER] " + phone + " registered as custno " + u.custno);
        return u;
    }

    private Object register(JsonObject p) {
        String phone = phone(p, "phoneNo");
        if (users.containsKey(phone)) throw new Fail(201, "该手机号已注册，请直接登录");
        String password = required(p, "password", "请设置登录密码");
        checkSms(phone, str(p, "phoneCode"), true);
        User u = newUser(phone, password);
        newToken(u);
        JsonObject o = new JsonObject();
        o.addProperty("custno", u.custno);
        o.addProperty("tokenid", u.token);
        return o;
    }

    /** A new token per login; the user's previous token stops working. */
    private void newToken(User u) {
        if (u.token != null) tokens.remove(u.token);
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        u.token = sb.toString();
        tokens.put(u.token, u);
    }

    private JsonObject login(User u, String base) {
        newToken(u);
        System.out.println("[LOGIN] " + u.phone + " token " + u.token);
        return userBean(u, base);
    }

    /** The user of the request's token; -1 when it is missing or unknown. */
    private User user(JsonObject pub) {
        String token = str(pub, "tokenid");
        if (token == null || token.isEmpty()) throw new Fail(-1, "请先登录");
        User u = tokens.get(token);
        if (u == null) throw new Fail(-1, "登录已失效，请重新登录");
        return u;
    }

    private User userOrNull(JsonObject pub) {
        try {
            return user(pub);
        } catch (Fail f) {
            return null;
        }
    }

    private Object sendSmsCode(String phone, String type) {
        int count = smsCounts.getOrDefault(phone, 0);
        if (count >= num(settings, "imageCodeAfterSms", 1) && imageCodes.remove(phone) == null) {
            throw new Fail(201, "请先获取图形验证码");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < num(settings, "smsCodeLength", 6); i++) code.append(random.nextInt(10));
        smsCodes.put(phone, code.toString());
        smsCounts.put(phone, count + 1);
        System.out.println("[SMS] phone " + phone + " type " + type + " code " + code);
        return null;
    }

    /** Checks the phone's SMS code; a code used by register, login or reset is used up. */
    private void checkSms(String phone, String code, boolean use) {
        String c = smsCodes.get(phone);
        if (c == null) throw new Fail(201, "请先获取短信验证码");
        if (!c.equals(code)) throw new Fail(201, "短信验证码错误");
        if (use) smsCodes.remove(phone);
    }

    private JsonObject imageCode(String phone) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXY3456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(letters.charAt(random.nextInt(letters.length())));
        imageCodes.put(phone, code.toString());
        System.out.println("[IMAGE CODE] phone " + phone + " code " + code);
        JsonObject o = new JsonObject();
        o.addProperty("randomImgUrl", java.util.Base64.getEncoder().encodeToString(Images.captcha(code.toString(), random)));
        o.addProperty("randomCode", code.toString());
        return o;
    }

    // ---- beans ----

    private JsonObject userBean(User u, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("custno", u.custno);
        o.addProperty("tokenid", u.token);
        o.addProperty("phoneno", u.phone);
        o.addProperty("icon", abs(u.icon, base));
        o.addProperty("nickname", u.nickname);
        o.addProperty("realname", u.realname);
        return o;
    }

    private JsonObject profile(User u, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("nickname", u.nickname);
        o.addProperty("realName", u.realname);
        o.addProperty("phoneNo", u.phone);
        o.addProperty("icon", abs(u.icon, base));
        return o;
    }

    private JsonObject articleOrNull(String id) {
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject findArticle(String id) {
        JsonObject a = articleOrNull(id);
        if (a == null) throw new Fail(201, "文章不存在");
        return a;
    }

    /** An article as KnowledgeItem reads it, with absolute icon and page URLs. */
    private JsonObject article(JsonObject a, String base) {
        JsonObject o = a.deepCopy();
        o.addProperty("status", num(a, "status", 1));
        o.addProperty("articleIcon", abs(str(a, "articleIcon"), base));
        o.addProperty("showUrl", abs(a.has("showUrl") ? str(a, "showUrl") : "/article/" + str(a, "id") + ".html", base));
        return o;
    }

    /** One page (pageIndex from 1, pageSize from the request) as KnowledgeListWrapper reads it. */
    private static JsonObject page(List<JsonObject> all, JsonObject p) {
        int index = Math.max(1, num(p, "pageIndex", 1));
        int size = num(p, "pageSize", 20) > 0 ? num(p, "pageSize", 20) : 20;
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) items.add(all.get(i));
        JsonObject w = new JsonObject();
        w.addProperty("count", all.size());
        w.addProperty("pageSize", size);
        w.addProperty("pageIndex", index);
        w.add("page", items);
        return w;
    }

    // ---- GET: pages and files served by the stand-in ----

    synchronized Static get(String path, Map<String, String> query, String base) {
        if (path.startsWith("files/png/")) {
            String[] s = path.substring(10).replace(".png", "").split("[_x]");
            return new Static("image/png", Images.png(Integer.parseInt(s[0], 16), Math.min(1500, Integer.parseInt(s[1])), Math.min(1500, Integer.parseInt(s[2]))));
        }
        if (path.startsWith("files/avatar/")) return avatars.get("/" + path);
        if (path.startsWith("download/") && path.endsWith(".apk")) return new Static("application/vnd.android.package-archive", apk);
        if (path.startsWith("article/") && path.endsWith(".html")) {
            JsonObject a = articleOrNull(path.substring(8, path.length() - 5));
            if (a == null) return null;
            User reader = null;
            for (User u : users.values()) if (u.custno.equals(query.get("custNo"))) reader = u;
            String note = reader == null ? "" : reader.collects.containsKey(str(a, "id")) ? "已收藏" : "未收藏";
            return html(str(a, "articleName"), "<p class=\"m\">" + esc(str(a, "insertDate")) + " " + note + "</p>" + paragraphs(str(a, "articleText")));
        }
        if (path.startsWith("h5/") && path.endsWith(".html")) {
            JsonObject pages = seed.getAsJsonObject("pages");
            String name = path.substring(3, path.length() - 5);
            if (!pages.has(name)) return null;
            JsonObject pg = pages.getAsJsonObject(name);
            User u = tokens.get(String.valueOf(query.get("tokenid")));
            String who = u == null ? "未登录" : "当前用户：" + u.phone.substring(0, 3) + "****" + u.phone.substring(7);
            return html(str(pg, "title"), "<p class=\"m\">" + who + "</p>" + paragraphs(str(pg, "body")));
        }
        return null;
    }

    private static Static html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333;line-height:1.6}.m{color:#999;font-size:13px}</style>"
                + "</head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return new Static("text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String paragraphs(String text) {
        StringBuilder sb = new StringBuilder();
        for (String line : String.valueOf(text).split("\n")) sb.append("<p>").append(esc(line)).append("</p>");
        return sb.toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        String s = str(o, key);
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** True when the seed entry has no such key, or the request asks for the same value. */
    private static boolean same(JsonObject entry, JsonObject req, String key) {
        return !entry.has(key) || str(entry, key).equals(str(req, key));
    }

    private static String phone(JsonObject p, String key) {
        String phone = str(p, key);
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(201, "请输入正确的手机号码");
        return phone;
    }

    private static String required(JsonObject p, String key, String message) {
        String v = str(p, key);
        if (v == null || v.isEmpty()) throw new Fail(201, message);
        return v;
    }

    /** Paths in the seed that start with "/" are served here, so they get this server's address. */
    private static String abs(String v, String base) {
        return v != null && v.startsWith("/") ? base + v : v;
    }
}
