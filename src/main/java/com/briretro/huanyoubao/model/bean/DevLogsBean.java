/*
 * Holds no fields or methods, so instances carry no data.
 */
package com.briretro.huanyoubao.model.bean;

public class DevLogsBean {//设备日志列表
}
