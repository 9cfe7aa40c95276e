/*
 * Holds no fields or methods, so instances carry no data.
 */
package com.briretro.huanyoubao.model.bean;

public class PhoneRechargeBean {//话费充值
}
