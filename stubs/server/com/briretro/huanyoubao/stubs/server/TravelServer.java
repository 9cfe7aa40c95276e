/*
 * Serves the app's backend calls from in-memory maps on a loopback-only HttpServer. Requests are
 * handled one at a time because handle is synchronized, and the public lookup methods and
 * notifyPaid take the same lock. Unlike a production backend, every account, device, address,
 * order and upload made while running is lost when the process stops. Only the users in data.json
 * come back on the next start.
 */
package com.briretro.huanyoubao.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * 替身：环游宝后台服务器（model/api/TravelService 的接口）。
 * POST，参数在 query 里，应答 {code, msg, data}，code 0 成功；业务错误也回 HTTP 200。
 * 数据放在内存里，起始数据见同目录 data.json。短信网关和支付通知不在其中：验证码写到日志，
 * 支付宝/微信订单留作未支付，测试可调 notifyPaid(onum) 代替支付平台的通知。
 */
public class TravelServer {
    public static final String OID = "75";
    public static final String KEY = "YOUR_APP_KEY"; // 同 UserUtil.getAPPKey()
    private static final Gson G = new Gson();

    /** 用户 */
    public static class User {
        public String appuid, phone, password, referPhone = "", paypsw = "", defaultdev = "", crttm;
        public String uname = "", idcard = "", imgface = "", imgobv = "";
        public int celstate, benefit;
        public double balance;
        public final List<String> devs = new ArrayList<>();
        public final List<Addr> addrs = new ArrayList<>();
        public final List<JsonObject> devOrders = new ArrayList<>(), pkgOrders = new ArrayList<>();
        public final List<JsonObject> recs = new ArrayList<>(); // 钱包记录 type "0" 返利 "1" 余额
    }

    /** 收货地址，isdefault 0 为默认 */
    public static class Addr {
        public int id, isdefault = 1;
        public String uname, mobile, areaid, address;
    }

    /** 设备：属主、运营商、已买的流量包 */
    public static class Dev {
        public String id, owner, operator = "0";
        public final List<JsonObject> pkgs = new ArrayList<>();
    }

    private static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    private final HttpServer server;
    private final JsonObject conf;
    private final Map<String, User> users = new LinkedHashMap<>(); // phone -> user
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, Dev> devs = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>(); // /files/... -> 内容
    private final Map<String, Runnable> unpaid = new HashMap<>(); // onum -> 付款后要做的
    private final Random random = new Random();
    private int seq = 1000;

    public static TravelServer start(int port) throws IOException {
        return new TravelServer(port);
    }

    private TravelServer(int port) throws IOException {
        conf = JsonParser.parseReader(new InputStreamReader(
                TravelServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : conf.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("phone").getAsString(), md5(o.get("password").getAsString()), o.get("referPhone").getAsString());
            u.paypsw = md5(o.get("paypsw").getAsString());
            u.balance = o.get("balance").getAsDouble();
        }
        // The file served for the version check is a few bytes of UTF-8 text, not an installable
        // package, so an update download completes but cannot be installed.
        files.put("/files/app-" + conf.getAsJsonObject("version").get("verid").getAsString() + ".apk",
                "环游宝安装包（替身）".getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[后台] 监听 127.0.0.1:" + port());
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** 最近发给该手机的验证码，没有则 null */
    public synchronized String smsCode(String phone) {
        return sms.get(phone);
    }

    public synchronized User user(String phone) {
        return users.get(phone);
    }

    public synchronized Dev device(String devid) {
        return devs.get(devid);
    }

    /** 代替支付平台的付款通知：把未支付订单标为已付款 */
    public synchronized boolean notifyPaid(String onum) {
        Runnable r = unpaid.remove(onum);
        if (r != null) r.run();
        return r != null;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        if (path.startsWith("/files/")) {
            out = file(path);
            type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            if (out == null) { status = 404; out = new byte[0]; }
        } else {
            JsonObject r = new JsonObject();
            try {
                JsonElement data = call(path, query(ex.getRequestURI().getRawQuery()), ex, base);
                r.addProperty("code", 0);
                r.addProperty("msg", "操作成功");
                r.add("data", data);
            } catch (RuntimeException e) {
                r.addProperty("code", 1);
                r.addProperty("msg", e instanceof Fail ? e.getMessage() : "参数错误");
            }
            System.out.println("[后台] " + path + " -> " + r);
            out = r.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement call(String path, Map<String, String> q, HttpExchange ex, String base) throws IOException {
        if (!OID.equals(q.get("oid"))) throw new Fail("经销商编号错误");
        String c = q.get("created");
        String s = path.equals("/user/acqSms.do") ? q.get("phone") + c + OID
                : path.equals("/device/buyPdts.do") || path.equals("/package/buyPkg.do") ? c + OID + q.get("price") : c + OID;
        if (!md5(s + KEY).equalsIgnoreCase(String.valueOf(q.get("sign")))) throw new Fail("签名错误");
        switch (path) {
            // ---- 账户 ----
            case "/user/acqSms.do": {
                String phone = need(q, "phone");
                String code = String.format("%06d", random.nextInt(1000000));
                sms.put(phone, code);
                System.out.println("[短信] " + phone + " 验证码：" + code);
                return obj("desc", "验证码已发送，请注意查收");
            }
            case "/user/checkCode.do":
                checkSms(q);
                return obj();
            case "/user/register.do": {
                String phone = need(q, "phone");
                checkSms(q);
                if (users.containsKey(phone)) throw new Fail("该手机号已注册");
                String refer = need(q, "referphone");
                if (!users.containsKey(refer)) throw new Fail("推荐人不存在");
                User u = addUser(phone, need(q, "password"), refer);
                double start = conf.get("startBalance").getAsDouble();
                u.balance = start;
                rec(u, "1", "注册赠送", "+" + money(start), "新用户注册赠送余额");
                sms.remove(phone);
                return obj();
            }
            case "/user/login.do": {
                User u = users.get(need(q, "phone"));
                if (u == null || !u.password.equalsIgnoreCase(need(q, "password"))) throw new Fail("手机号或密码错误");
                return obj("appuid", u.appuid, "celstate", u.celstate, "dayrel", String.valueOf(rebToday(u)),
                        "phonenum", u.phone, "isPay", u.paypsw.isEmpty() ? 0 : 1, "defaultdev", u.defaultdev,
                        "referPhone", u.referPhone, "benefit", u.benefit, "totalrel", String.valueOf(u.benefit), "isshow", 1);
            }
            case "/user/upPass.do": {
                User u = users.get(need(q, "phone"));
                if (u == null) throw new Fail("该手机号未注册");
                checkSms(q);
                u.password = need(q, "password");
                sms.remove(u.phone);
                return obj();
            }
            case "/user/getVersion.do": {
                JsonObject v = conf.getAsJsonObject("version").deepCopy();
                v.addProperty("downloadURL", base + "/files/app-" + v.get("verid").getAsString() + ".apk");
                return v;
            }
            case "/user/aboutus.do":
                return obj("content", conf.get("about").getAsString());
            case "/user/upImage.do":
                return obj("imgpath", base + upload(ex));
            case "/user/authCele.do": {
                User u = me(q);
                u.uname = need(q, "uname");
                u.idcard = need(q, "idcard");
                u.imgface = need(q, "imgface");
                u.imgobv = need(q, "imgobv");
                u.celstate = 2; // 审核中
                return obj();
            }
            case "/user/getSubUser.do": {
                User u = me(q);
                JsonArray list = new JsonArray();
                for (User o : users.values())
                    if (o.referPhone.equals(u.phone)) list.add(obj("phonenum", o.phone, "crttm", o.crttm));
                return obj("referPhone", u.referPhone, "num", list.size(), "userlist", list);
            }
            case "/user/setPayPass.do":
                me(q).paypsw = need(q, "paypsw");
                return obj();
            case "/user/checkPayPass.do":
                if (!me(q).paypsw.equalsIgnoreCase(need(q, "paypsw"))) throw new Fail("支付密码错误");
                return obj();
            // ---- 钱包 ----
            case "/user/getTotalRef.do": {
                User u = me(q);
                return obj("benefit", String.valueOf(u.benefit), "balance", money(u.balance));
            }
            case "/user/getURebCdr.do": {
                User u = me(q);
                String type = need(q, "type");
                JsonArray list = new JsonArray();
                for (JsonObject r : u.recs) if (type.equals(r.get("type").getAsString())) list.add(r);
                return obj("urebs", list);
            }
            // ---- 地址 ----
            case "/user/getAddr.do": {
                JsonArray list = new JsonArray();
                for (Addr a : me(q).addrs)
                    list.add(obj("addressId", a.id, "uname", a.uname, "mobile", a.mobile,
                            "detailAddr", (areaName(a) + " " + a.address).trim(), "isdefault", a.isdefault));
                return obj("addr", list);
            }
            case "/user/addAddr.do": {
                User u = me(q);
                Addr a = new Addr();
                a.id = ++seq;
                fillAddr(u, a, q);
                u.addrs.add(a);
                return obj();
            }
            case "/user/editAddr.do": {
                User u = me(q);
                fillAddr(u, addr(u, q), q);
                return obj();
            }
            case "/user/getAddrById.do":
                for (User u : users.values())
                    for (Addr a : u.addrs)
                        if (String.valueOf(a.id).equals(q.get("addressId")))
                            return obj("uname", a.uname, "mobile", a.mobile, "areaName", areaName(a),
                                    "address", a.address, "isdefault", a.isdefault);
                throw new Fail("地址不存在");
            case "/user/setDefAddr.do": {
                User u = me(q);
                Addr a = addr(u, q);
                for (Addr o : u.addrs) o.isdefault = 1;
                a.isdefault = 0;
                return obj();
            }
            case "/user/delAddr.do": {
                User u = me(q);
                u.addrs.remove(addr(u, q));
                return obj();
            }
            // ---- 设备 ----
            case "/device/boundDev.do": {
                User u = me(q);
                String id = need(q, "devid");
                if (!id.matches("[0-9A-Za-z]{6,32}")) throw new Fail("设备号格式错误");
                Dev d = devs.computeIfAbsent(id, k -> { Dev n = new Dev(); n.id = k; return n; });
                if (d.owner != null && !d.owner.equals(u.appuid)) throw new Fail("该设备已被其他用户绑定");
                d.owner = u.appuid;
                if (!u.devs.contains(id)) u.devs.add(id);
                if (u.defaultdev.isEmpty()) u.defaultdev = id;
                return obj("defaultdev", u.defaultdev);
            }
            case "/device/unBoundDev.do": {
                User u = me(q);
                Dev d = myDev(u, q);
                d.owner = null;
                u.devs.remove(d.id);
                if (u.defaultdev.equals(d.id)) u.defaultdev = u.devs.isEmpty() ? "" : u.devs.get(0);
                return obj("defaultdev", u.defaultdev);
            }
            case "/device/setDefault.do": {
                User u = me(q);
                u.defaultdev = myDev(u, q).id;
                return obj("defaultdev", u.defaultdev);
            }
            case "/device/getDevs.do": {
                User u = me(q);
                JsonArray list = new JsonArray();
                for (String id : u.devs)
                    list.add(obj("devid", id, "isdefault", id.equals(u.defaultdev) ? 0 : 1, "totalrem", totalrem(devs.get(id))));
                return obj("devlst", list);
            }
            case "/device/getDevState.do": {
                Dev d = myDev(me(q), q);
                // Battery, connection count, signal and software version are constant zeros or
                // empty strings here, not values reported by a device. Only the operator and the
                // remaining traffic come from stored state.
                return obj("devInfo", obj("battery", "0", "connum", "0", "devid", d.id, "sigint", "0",
                        "simshud", d.operator, "softVer", ""), "pkgInfo", obj("remain", remain(d)));
            }
            case "/device/setOperator.do": {
                Dev d = myDev(me(q), q);
                String op = need(q, "operator");
                if (!Arrays.asList("0", "46000", "46001", "46003").contains(op)) throw new Fail("运营商参数错误");
                d.operator = op;
                return obj();
            }
            // ---- 商城 ----
            case "/user/mainInfo.do": {
                JsonArray list = new JsonArray();
                for (JsonElement e : conf.getAsJsonArray("areas")) list.add(absImg(e, "image", base));
                return obj("areas", list);
            }
            case "/device/getPdts.do": {
                JsonArray list = new JsonArray();
                for (JsonElement e : conf.getAsJsonArray("products")) list.add(absImg(e, "img", base));
                return list;
            }
            case "/package/getPkgs.do": {
                JsonArray list = new JsonArray();
                for (JsonElement e : conf.getAsJsonArray("packages"))
                    if (e.getAsJsonObject().get("areacode").getAsString().equals(q.get("areaid"))) list.add(absImg(e, "img", base));
                return list;
            }
            case "/package/getMyPkgs.do": {
                Dev d = devs.get(need(q, "devid"));
                return obj("nowmin", now(), "remain", d == null ? "0" : remain(d), "pkgs", d == null ? new JsonArray() : d.pkgs);
            }
            case "/device/getOrders.do":
                return G.toJsonTree(me(q).devOrders);
            case "/package/getOrders.do":
                return G.toJsonTree(me(q).pkgOrders);
            case "/device/buyPdts.do": {
                User u = me(q);
                JsonObject p = find("products", need(q, "pdtid"));
                int num = Integer.parseInt(need(q, "num"));
                long cents = cents(q);
                if (num < 1 || cents != Math.round(p.get("price").getAsDouble() * 100) * num) throw new Fail("订单金额错误");
                need(q, "uname"); need(q, "mobile"); need(q, "address");
                String onum = "D" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
                JsonObject o = obj("pname", p.get("pname").getAsString(), "onum", onum, "price", money(cents / 100.0),
                        "num", String.valueOf(num), "crttm", now(), "state", 1, "trackno", "", "sendtm", "", "express", "",
                        "desc", q.getOrDefault("remark", ""), "uname", q.get("uname"), "mobile", q.get("mobile"), "address", q.get("address"));
                return pay(u, q, onum, cents, p.get("pname").getAsString(), o, u.devOrders, () -> { });
            }
            case "/package/buyPkg.do": {
                User u = me(q);
                JsonObject p = find("packages", need(q, "pkid"));
                Dev d = myDev(u, q);
                long cents = cents(q), unit = Math.round(p.get("price").getAsDouble() * 100);
                if (cents <= 0 || cents % unit != 0) throw new Fail("订单金额错误");
                int k = (int) (cents / unit); // 没有 num 参数：份数 = 总价 / 单价
                String onum = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
                String name = p.get("pkgName").getAsString();
                JsonObject o = obj("pkname", name, "islimit", p.get("flow").getAsInt() == 0 ? 1 : 0, "onum", onum,
                        "price", money(cents / 100.0), "state", 1, "crttm", now(), "areaname", areaOf(p), "pkgDesc", p.get("pkgDesc").getAsString());
                return pay(u, q, onum, cents, name, o, u.pkgOrders, () -> addPkg(d, p, k));
            }
            default:
                throw new Fail("接口不存在");
        }
    }

    /** 下单并按 paytype 支付：1 支付宝、2 微信（留作未支付），5 余额（当场付款） */
    private JsonElement pay(User u, Map<String, String> q, String onum, long cents, String name,
                            JsonObject order, List<JsonObject> orders, Runnable after) {
        String type = need(q, "paytype");
        if (!Arrays.asList("1", "2", "5").contains(type)) throw new Fail("不支持的支付方式");
        double price = cents / 100.0;
        if (type.equals("5")) {
            if (u.paypsw.isEmpty()) throw new Fail("请先设置支付密码");
            if (!u.paypsw.equalsIgnoreCase(need(q, "paypsw"))) throw new Fail("支付密码错误");
            if (Math.round(u.balance * 100) < cents) throw new Fail("余额不足");
            u.balance = Math.round(u.balance * 100 - cents) / 100.0;
            rec(u, "1", "余额支付", "-" + money(price), name + " 订单号" + onum);
        }
        Runnable settle = () -> {
            order.addProperty("state", 2); // 1 待支付 2 已支付
            after.run();
            User r = users.get(u.referPhone);
            int reb = (int) (price * conf.get("rebatePercent").getAsInt() / 100);
            if (r != null && reb > 0) {
                r.benefit += reb;
                rec(r, "0", "推荐返利", "+" + money(reb), "推荐用户" + u.phone + "购买" + name);
            }
        };
        orders.add(0, order);
        if (type.equals("5")) {
            settle.run();
            return obj("onum", onum);
        }
        unpaid.put(onum, settle);
        if (type.equals("1"))
            return obj("alipayinfo", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + onum
                    + "&total_amount=" + money(price) + "&subject=" + name + "&sign=" + md5(onum + KEY));
        String nonce = Long.toHexString(random.nextLong()), ts = String.valueOf(System.currentTimeMillis() / 1000);
        // The appid and partnerid are fixed, and the sign is an MD5 over the order number, nonce,
        // timestamp and key rather than a WeChat Pay signature. The WXAPIFactory stub reads only
        // prepayId and extData from a PayReq.
        return obj("wxpayinfo", obj("appid", "wxstub", "partnerid", "1900000000", "prepayid", "wx" + onum,
                "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "sign", md5(onum + nonce + ts + KEY).toUpperCase()));
    }

    /** 给设备加流量包，k 份 */
    private void addPkg(Dev d, JsonObject p, int k) {
        int flow = p.get("flow").getAsInt() * k, days = p.get("days").getAsInt() * k;
        Date now = new Date();
        d.pkgs.add(obj("areaNeme", areaOf(p), "devid", d.id, "effectDate", now(),
                "expiryDay", days, "idxExtPkgId", ++seq,
                "invalidDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now.getTime() + days * 86400000L)),
                "lmttype", flow == 0 ? 1 : 0, "pkgName", p.get("pkgName").getAsString(), "pkgPrice", p.get("price").getAsString(),
                "remainValue", String.valueOf(flow), "remin", flow == 0 ? "不限量" : "--", "type", "1"));
    }

    /** 剩余流量（MB），限量包相加 */
    private String remain(Dev d) {
        int sum = 0;
        for (JsonObject p : d.pkgs) if (p.get("lmttype").getAsInt() == 0) sum += p.get("remainValue").getAsInt();
        return String.valueOf(sum);
    }

    private String totalrem(Dev d) {
        for (JsonObject p : d.pkgs) if (p.get("lmttype").getAsInt() != 0) return "不限量";
        return remain(d) + "M";
    }

    private String areaOf(JsonObject p) {
        for (JsonElement a : conf.getAsJsonArray("areas"))
            if (a.getAsJsonObject().get("areacode").equals(p.get("areacode"))) return a.getAsJsonObject().get("areaname").getAsString();
        return "";
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : conf.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Fail("商品不存在");
    }

    private User addUser(String phone, String md5pwd, String refer) {
        User u = new User();
        u.appuid = String.valueOf(1000000001L + users.size());
        u.phone = phone;
        u.password = md5pwd;
        u.referPhone = refer;
        u.crttm = now();
        users.put(phone, u);
        return u;
    }

    private User me(Map<String, String> q) {
        String id = need(q, "appuid");
        for (User u : users.values()) if (u.appuid.equals(id)) return u;
        throw new Fail("用户不存在，请重新登录");
    }

    private Dev myDev(User u, Map<String, String> q) {
        String id = need(q, "devid");
        if (!u.devs.contains(id)) throw new Fail("该设备未绑定");
        return devs.get(id);
    }

    private Addr addr(User u, Map<String, String> q) {
        String id = need(q, "addressId");
        for (Addr a : u.addrs) if (String.valueOf(a.id).equals(id)) return a;
        throw new Fail("地址不存在");
    }

    /** 填写地址；areaid 没传时保留原值；设为默认时其余改为非默认 */
    private void fillAddr(User u, Addr a, Map<String, String> q) {
        a.uname = need(q, "uname");
        a.mobile = need(q, "mobile");
        a.address = need(q, "address");
        if (q.get("areaid") != null) a.areaid = q.get("areaid");
        a.isdefault = "0".equals(q.get("isdefault")) ? 0 : 1;
        if (a.isdefault == 0) for (Addr o : u.addrs) if (o != a) o.isdefault = 1;
    }

    /** 地区名，同城市选择器显示的“省-市-区”：按编号前两位、前四位找省、市 */
    private String areaName(Addr a) {
        if (a.areaid == null || a.areaid.length() != 6) return "";
        List<String> names = new ArrayList<>();
        for (String id : new LinkedHashSet<>(Arrays.asList(a.areaid.substring(0, 2) + "0000", a.areaid.substring(0, 4) + "00", a.areaid))) {
            JsonElement n = conf.getAsJsonObject("regions").get(id);
            if (n != null) names.add(n.getAsString());
        }
        return String.join("-", names);
    }

    private void checkSms(Map<String, String> q) {
        String code = sms.get(need(q, "phone"));
        if (code == null || !code.equals(q.get("code"))) throw new Fail("验证码错误");
    }

    private int rebToday(User u) {
        String day = now().substring(0, 10);
        double sum = 0;
        for (JsonObject r : u.recs)
            if (r.get("type").getAsString().equals("0") && r.get("crttm").getAsString().startsWith(day))
                sum += Double.parseDouble(r.get("money").getAsString());
        return (int) sum;
    }

    private void rec(User u, String type, String title, String money, String content) {
        u.recs.add(0, obj("title", title, "money", money, "crttm", now(), "content", content, "type", type));
    }

    /** 存上传的图片（multipart 的第一个文件），回它的路径 */
    private String upload(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!ct.contains("boundary=")) throw new Fail("请上传图片");
        String b = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int h = s.indexOf(b), he = s.indexOf("\r\n\r\n", h);
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(h < 0 || he < 0 ? "" : s.substring(h, he));
        int end = he < 0 ? -1 : s.indexOf("\r\n" + b, he + 4);
        if (!m.find() || end < 0) throw new Fail("请上传图片");
        String path = "/files/upload/" + (++seq) + "_" + m.group(1).replaceAll("[^\\w.-]", "_");
        files.put(path, Arrays.copyOfRange(body, he + 4, end));
        return path;
    }

    /** 取文件；/files/img/ 下没有的图片现画一张纯色图 */
    private byte[] file(String path) throws IOException {
        // Pictures are placeholders. A missing PNG under /files/img/ is painted once as a 120x120
        // square whose colour comes from the path's hash, so a given path always gets the same
        // colour. The result is then kept in files and served from there on later requests.
        if (!files.containsKey(path) && path.startsWith("/files/img/") && path.endsWith(".png")) {
            BufferedImage im = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics g = im.getGraphics();
            g.setColor(new Color(path.hashCode() & 0xffffff));
            g.fillRect(0, 0, 120, 120);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            ImageIO.write(im, "png", os);
            files.put(path, os.toByteArray());
        }
        return files.get(path);
    }

    private static JsonObject absImg(JsonElement e, String key, String base) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        String img = o.get(key).getAsString();
        if (img.startsWith("/")) o.addProperty(key, base + img);
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String need(Map<String, String> q, String k) {
        String v = q.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数" + k);
        return v.trim();
    }

    private static long cents(Map<String, String> q) {
        try {
            return Math.round(Double.parseDouble(need(q, "price").replace(',', '.')) * 100);
        } catch (NumberFormatException e) {
            throw new Fail("订单金额错误");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
