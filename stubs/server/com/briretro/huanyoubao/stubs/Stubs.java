package com.briretro.huanyoubao.stubs;

import com.briretro.huanyoubao.stubs.device.DeviceServer;
import com.briretro.huanyoubao.stubs.server.TravelServer;

/**
 * 启动两个替身：后台（TravelServer）和随身WiFi设备（DeviceServer），都在 127.0.0.1。
 * 参数（可省）：[后台端口 18080] [设备端口 18081] [设备号 868000000000001]
 */
public class Stubs {
    public static void main(String[] args) throws Exception {
        int serverPort = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        int devicePort = args.length > 1 ? Integer.parseInt(args[1]) : 18081;
        String devId = args.length > 2 ? args[2] : "868000000000001";
        TravelServer.start(serverPort);
        DeviceServer.start(devicePort, devId);
    }
}
