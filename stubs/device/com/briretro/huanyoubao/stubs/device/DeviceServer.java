/*
 * Answers the device's HTTP calls from public in-memory fields on a loopback-only HttpServer, one
 * request at a time because both handle and info are synchronized. Unlike a real unit, battery,
 * client count and signal are just field values. An initdev of 1 or 2 is only recorded and
 * printed, with no reboot or power-off. A call to /updata swaps version for newFirmware at once,
 * with no download or install, and after that checkUpdataFile reports type 0.
 */
package com.briretro.huanyoubao.stubs.device;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 替身：随身WiFi（MiFi）设备本机的 HTTP 接口（model/api/DeviceService）。
 * GET，应答 {code, msg, data}，code 0 成功；getDevInfo 和 checkUpdataFile 的 data 是 JSON 字符串。
 * 设备号在启动时给定，便于在后台绑定。
 */
public class DeviceServer {
    public final String device;
    public String wifissid, wifipwd = "12345678", hidessid = "1", version = "1.0.18";
    public String battery = "85", wificount = "2";
    public int dbm2 = -80, sim, cmode, powermode;
    /** 待升级的新固件版本，null 表示没有新固件 */
    public String newFirmware = "1.0.19";
    /** 最近一次 initdev 命令（1 重启，2 关机），0 为没有 */
    public int initdev;

    private final HttpServer server;

    public static DeviceServer start(int port, String devId) throws IOException {
        return new DeviceServer(port, devId);
    }

    private DeviceServer(int port, String devId) throws IOException {
        device = devId;
        wifissid = "MiFi-" + devId.substring(Math.max(0, devId.length() - 4));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[设备] " + devId + " 监听 127.0.0.1:" + port());
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        String path = ex.getRequestURI().getPath();
        JsonObject r = new JsonObject();
        String err;
        try {
            err = call(path, q, r);
        } catch (RuntimeException e) {
            err = "参数错误";
        }
        r.addProperty("code", err == null ? 0 : 1);
        r.addProperty("msg", err == null ? "操作成功" : err);
        System.out.println("[设备] " + path + "?" + raw + " -> " + r);
        byte[] out = r.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(err == NOT_FOUND ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static final String NOT_FOUND = "接口不存在";

    /** 处理一个请求，成功回 null，失败回错误提示 */
    private String call(String path, Map<String, String> q, JsonObject r) {
        switch (path) {
            case "/getDevInfo": {
                JsonObject all = info(), d = new JsonObject();
                String keys = q.get("key");
                if (keys == null) d = all;
                else for (String k : keys.split(",")) if (all.has(k.trim())) d.add(k.trim(), all.get(k.trim()));
                r.addProperty("data", d.toString());
                return null;
            }
            case "/setDev": {
                String v;
                if ((v = q.get("wifissid")) != null) {
                    if (v.trim().isEmpty()) return "WiFi名称不能为空";
                    wifissid = v.trim();
                } else if ((v = q.get("wifipwd")) != null) {
                    if (v.length() < 8) return "WiFi密码不能少于8位";
                    wifipwd = v;
                } else if ((v = q.get("hidessid")) != null) {
                    if (!v.equals("0") && !v.equals("1")) return "参数错误";
                    hidessid = v;
                } else if ((v = q.get("initdev")) != null) {
                    int n = Integer.parseInt(v);
                    if (n != 1 && n != 2) return "参数错误";
                    initdev = n;
                    System.out.println("[设备] " + (n == 1 ? "重启" : "关机"));
                } else if ((v = q.get("powermode")) != null) {
                    powermode = Integer.parseInt(v);
                } else return "参数错误";
                return null;
            }
            case "/simMode":
            case "/customMode": {
                int m = Integer.parseInt(q.get("mode"));
                if (m != 0 && m != 1) return "参数错误";
                if (path.equals("/simMode")) sim = m;
                else cmode = m;
                return null;
            }
            case "/checkUpdataFile": {
                JsonObject d = new JsonObject();
                d.addProperty("type", newFirmware == null ? "0" : "1");
                if (newFirmware != null) d.addProperty("version", newFirmware);
                r.addProperty("data", d.toString());
                return null;
            }
            case "/updata":
                if (newFirmware == null) return "没有可升级的固件";
                version = newFirmware;
                newFirmware = null;
                return null;
            default:
                return NOT_FOUND;
        }
    }

    /** 设备当前信息 */
    public synchronized JsonObject info() {
        JsonObject o = new JsonObject();
        o.addProperty("battery", battery);
        o.addProperty("wificount", wificount);
        o.addProperty("dbm2", dbm2);
        o.addProperty("device", device);
        o.addProperty("version", version);
        o.addProperty("hidessid", hidessid);
        o.addProperty("wifissid", wifissid);
        o.addProperty("sim", sim);
        o.addProperty("cmode", cmode);
        return o;
    }
}
