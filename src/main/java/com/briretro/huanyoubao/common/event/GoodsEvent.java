/*
 * Serializable holder for one purchased item, either a device or a data package. Prices are kept
 * as strings and the quantity as an int. Being Serializable lets it be put into an Intent or
 * Bundle. It has plain getters and setters and no checks, so a field never set stays null or 0.
 */
package com.briretro.huanyoubao.common.event;

import java.io.Serializable;

/**
 * 购买的商品（设备或流量包），在商品列表、详情、确认订单之间传递
 */
public class GoodsEvent implements Serializable {
    private int goodsId;//商品或流量包ID
    private String goodsImg;//图片地址
    private String goodsName;
    /**
     * Prices are plain strings, so a caller doing arithmetic on them has to parse them first.
     */
    private String goodsPrice;//单价
    private String goodsDesc;
    /**
     * A primitive, so it reads 0 until set, not null.
     */
    private int goodsNum;//数量
    private String realPrice;//实际支付
    private String totalPrice;//总价
    private String courierPrice;//运费
    private String remark;//订单备注

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCourierPrice() {
        return courierPrice;
    }

    public void setCourierPrice(String courierPrice) {
        this.courierPrice = courierPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
