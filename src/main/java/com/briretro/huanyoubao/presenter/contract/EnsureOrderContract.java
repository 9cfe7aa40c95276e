/*
 * Defines the MVP pair for order confirmation. The Presenter has one request method per action:
 * fetch addresses, or pay for a device or a package by Alipay, WeChat or balance. The View gets
 * one success callback per action, each taking the matching reply bean. It also gets noNetWork,
 * which takes an error message.
 */
package com.briretro.huanyoubao.presenter.contract;

import com.briretro.huanyoubao.common.base.BaseContract;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPkgBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPkgBean;
import com.briretro.huanyoubao.model.bean.WXBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.WXBuyPkgBean;

/**
 * 确认订单：获取地址，用支付宝、微信或余额购买设备(Pdts)和流量包(Pkg)
 */
public interface EnsureOrderContract {

    interface View extends BaseContract.BaseView {
        /**
         * One failure callback serves all seven requests, and its only argument is a message, so
         * the view cannot tell from it which request failed.
         */
        void noNetWork(String errorMsg);

        void getAddrSuccess(AddrListBean addrListBean);

        void alipayBuyPdtsSuccess(AlipayBuyPdtsBean alipayBuyPdtsBean);

        void wxBuyPdtsSuccess(WXBuyPdtsBean wxBuyPdtsBean);

        void balanceBuyPdtsSuccess(BalanceBuyPdtsBean balanceBuyPdtsBean);

        void alipayBuyPkgSuccess(AlipayBuyPkgBean alipayBuyPkgBean);

        void wxBuyPkgSuccess(WXBuyPkgBean wxBuyPkgBean);

        void balanceBuyPkgSuccess(BalanceBuyPkgBean balanceBuyPkgBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Every request starts with oid, created and sign, and the purchase methods add price; all
         * parameters are positional strings, so callers must keep this exact argument order.
         */
        void getAddr(String oid, String created, String sign, String appuid);

        /**
         * Device purchases also send recipient fields: uname, mobile and address, plus num and
         * remark.
         */
        void alipayBuyPdts(String oid, String created, String price, String sign, String pdtid, String paytype, String appuid, String uname, String mobile, String address, String num, String remark);

        void wxBuyPdts(String oid, String created, String price, String sign, String pdtid, String paytype, String appuid, String uname, String mobile, String address, String num, String remark);

        /**
         * Same parameters as the other device methods plus paypsw, which only the two balance
         * variants take.
         */
        void balanceBuyPdts(String oid, String created, String price, String sign, String pdtid, String paytype, String appuid, String uname, String mobile, String address, String num, String remark, String paypsw);

        /**
         * Package purchases drop pdtid and the recipient fields, sending pkid and devid instead.
         */
        void alipayBuyPkg(String oid, String created, String price, String sign, String pkid, String paytype, String appuid, String devid, String remark);

        void wxBuyPkg(String oid, String created, String price, String sign, String pkid, String paytype, String appuid, String devid, String remark);

        void balanceBuyPkg(String oid, String created, String price, String sign, String pkid, String paytype, String appuid, String devid, String remark, String paypsw);
    }
}
