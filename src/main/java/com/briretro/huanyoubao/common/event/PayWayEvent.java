/*
 * Plain holder that pairs a payment method id with its icon resource id and display name, for
 * building a list of pay choices.
 */
package com.briretro.huanyoubao.common.event;

/**
 * 支付方式：1支付宝 2微信 5余额
 */
public class PayWayEvent {
    private int id;//支付方式
    private int img;//图标资源
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
