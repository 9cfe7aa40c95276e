/*
 * Wraps two Retrofit interfaces behind plain methods: backend calls go to TravelService at the
 * base_url string resource, and device calls go to DeviceService at device_url, both over one
 * OkHttpClient. Each method forwards its arguments unchanged and returns the Observable Retrofit
 * builds, with Gson converting the reply into the bean type. Nothing is sent until that Observable
 * is subscribed, and each subscription sends a new request.
 */
package com.briretro.huanyoubao.model.api;

import com.briretro.huanyoubao.R;
import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.model.bean.AboutusBean;
import com.briretro.huanyoubao.model.bean.AcqSmsBean;
import com.briretro.huanyoubao.model.bean.AddAddrBean;
import com.briretro.huanyoubao.model.bean.AddrByIdBean;
import com.briretro.huanyoubao.model.bean.AddrListBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.AlipayBuyPkgBean;
import com.briretro.huanyoubao.model.bean.AuthCeleBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.BalanceBuyPkgBean;
import com.briretro.huanyoubao.model.bean.BoundDevBean;
import com.briretro.huanyoubao.model.bean.ChangeDefAddrBean;
import com.briretro.huanyoubao.model.bean.ChangeDefDevBean;
import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.model.bean.ChangeOperatorBean;
import com.briretro.huanyoubao.model.bean.CheckCodeBean;
import com.briretro.huanyoubao.model.bean.CheckPayPassBean;
import com.briretro.huanyoubao.model.bean.CheckUpdateBean;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;
import com.briretro.huanyoubao.model.bean.DelAddrBean;
import com.briretro.huanyoubao.model.bean.DevInfoBean;
import com.briretro.huanyoubao.model.bean.DevListBean;
import com.briretro.huanyoubao.model.bean.DevOrdersBean;
import com.briretro.huanyoubao.model.bean.DevStateBean;
import com.briretro.huanyoubao.model.bean.DevUpdateBean;
import com.briretro.huanyoubao.model.bean.EditAddrBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.MainInfoBean;
import com.briretro.huanyoubao.model.bean.MyPkgsListBean;
import com.briretro.huanyoubao.model.bean.PdtsListBean;
import com.briretro.huanyoubao.model.bean.PkgsListBean;
import com.briretro.huanyoubao.model.bean.PkgsOrdersBean;
import com.briretro.huanyoubao.model.bean.RegisterBean;
import com.briretro.huanyoubao.model.bean.SetPayPassBean;
import com.briretro.huanyoubao.model.bean.SubUserBean;
import com.briretro.huanyoubao.model.bean.TotalRefBean;
import com.briretro.huanyoubao.model.bean.URebCdrBean;
import com.briretro.huanyoubao.model.bean.UnBoundDevBean;
import com.briretro.huanyoubao.model.bean.UpImageBean;
import com.briretro.huanyoubao.model.bean.UpPassBean;
import com.briretro.huanyoubao.model.bean.WXBuyPdtsBean;
import com.briretro.huanyoubao.model.bean.WXBuyPkgBean;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

/**
 * 网络请求：后台接口走 TravelService，MiFi设备接口走 DeviceService
 */
public class RetrofitHelper {

    private TravelService travelService;
    private DeviceService deviceService;

    /**
     * Reads both URLs through TravelApplication.getInstance(), so that instance must exist before
     * this runs; each helper instance builds its own client and services.
     */
    public RetrofitHelper() {
        // One client for both Retrofits, so they share its connection pool and settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        // 地址配置在 res/values/config.xml
        travelService = createRetrofit(okHttpClient, TravelApplication.getInstance().getString(R.string.base_url))
                .create(TravelService.class);
        deviceService = createRetrofit(okHttpClient, TravelApplication.getInstance().getString(R.string.device_url))
                .create(DeviceService.class);
    }

    private Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so both resource values
        // need one. The RxJava adapter from create() runs the request on the subscribing thread,
        // so callers choose the thread with subscribeOn.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    //---------------- 后台接口 ----------------

    public Observable<AcqSmsBean> acqSms(String oid, String created, String sign, String phone) {
        // Every backend method begins with oid and created, and all but the six purchase methods
        // put sign third; all are Strings, so the compiler cannot catch swapped arguments and the
        // order must match TravelService.
        return travelService.acqSms(oid, created, sign, phone);
    }

    public Observable<CheckCodeBean> checkCode(String oid, String created, String sign, String phone, String code) {
        // A bean arrives through onNext only for a 2xx response; other statuses and network
        // failures reach onError, so callers need both paths.
        return travelService.checkCode(oid, created, sign, phone, code);
    }

    public Observable<CheckVersionBean> getVersion(String oid, String created, String sign, String type, String orgid) {
        // type and orgid are forwarded after sign exactly as given; this helper validates no
        // argument.
        return travelService.getVersion(oid, created, sign, type, orgid);
    }

    public Observable<RegisterBean> register(String oid, String created, String sign, String phone, String password, String code, String referphone) {
        // referphone is the last of seven Strings; phone, password and code are all Strings too,
        // so a swap among them still compiles.
        return travelService.register(oid, created, sign, phone, password, code, referphone);
    }

    public Observable<LoginBean> login(String oid, String created, String sign, String phone, String password) {
        // Same leading arguments as upPass but without code.
        return travelService.login(oid, created, sign, phone, password);
    }

    public Observable<UpPassBean> upPass(String oid, String created, String sign, String phone, String password, String code) {
        return travelService.upPass(oid, created, sign, phone, password, code);
    }

    public Observable<MainInfoBean> mainInfo(String oid, String created, String sign) {
        // Takes only the three shared arguments, like aboutus.
        return travelService.mainInfo(oid, created, sign);
    }

    public Observable<BoundDevBean> boundDev(String oid, String created, String sign, String appuid, String devid) {
        // Every method here that takes both appuid and devid passes appuid first.
        return travelService.boundDev(oid, created, sign, appuid, devid);
    }

    public Observable<DevListBean> getDevs(String oid, String created, String sign, String appuid) {
        return travelService.getDevs(oid, created, sign, appuid);
    }

    public Observable<ChangeDefDevBean> setDefault(String oid, String created, String sign, String appuid, String devid) {
        return travelService.setDefault(oid, created, sign, appuid, devid);
    }

    public Observable<ChangeOperatorBean> setOperator(String oid, String created, String sign, String appuid, String devid, String operator) {
        // operator is the only argument added after devid.
        return travelService.setOperator(oid, created, sign, appuid, devid, operator);
    }

    public Observable<DevStateBean> getDevState(String oid, String created, String sign, String appuid, String devid) {
        return travelService.getDevState(oid, created, sign, appuid, devid);
    }

    public Observable<UnBoundDevBean> unBoundDev(String oid, String created, String sign, String appuid, String devid) {
        return travelService.unBoundDev(oid, created, sign, appuid, devid);
    }

    public Observable<WXBuyPdtsBean> wxBuyPdts(String oid, String created, String price, String sign, String pdtid, String paytype, String appuid, String uname, String mobile, String address, String num, String remark) {
        // The three product-purchase methods put price between created and sign, and their first
        // twelve parameters match.
        return travelService.wxBuyPdts(oid, created, price, sign, pdtid, paytype, appuid, uname, mobile, address, num, remark);
    }

    public Observable<AlipayBuyPdtsBean> alipayBuyPdts(String oid, String created, String price, String sign, String pdtid, String paytype, String appuid, String uname, String mobile, String address, String num, String remark) {
        return travelService.alipayBuyPdts(oid, created, price, sign, pdtid, paytype, appuid, uname, mobile, address, num, remark);
    }

    public Observable<BalanceBuyPdtsBean> balanceBuyPdts(String oid, String created, String price, String sign, String pdtid, String paytype, String appuid, String uname, String mobile, String address, String num, String remark, String paypsw) {
        // The only one of the three to carry paypsw, as its thirteenth argument.
        return travelService.balanceBuyPdts(oid, created, price, sign, pdtid, paytype, appuid, uname, mobile, address, num, remark, paypsw);
    }

    public Observable<PdtsListBean> getPdts(String oid, String created, String sign, String orgid) {
        // orgid comes after sign, as in getVersion.
        return travelService.getPdts(oid, created, sign, orgid);
    }

    public Observable<PkgsListBean> getPkgs(String oid, String created, String sign, String areaid, String orgid) {
        return travelService.getPkgs(oid, created, sign, areaid, orgid);
    }

    public Observable<MyPkgsListBean> getMyPkgs(String oid, String created, String sign, String devid) {
        // Keyed by devid alone, unlike the two order lists below, which take appuid.
        return travelService.getMyPkgs(oid, created, sign, devid);
    }

    public Observable<DevOrdersBean> getDevOrders(String oid, String created, String sign, String appuid) {
        return travelService.getDevOrders(oid, created, sign, appuid);
    }

    public Observable<PkgsOrdersBean> getPkgsOrders(String oid, String created, String sign, String appuid) {
        // getDevOrders and getPkgsOrders take the same four arguments and differ only in the
        // service method and bean type.
        return travelService.getPkgsOrders(oid, created, sign, appuid);
    }

    public Observable<WXBuyPkgBean> wxBuyPkg(String oid, String created, String price, String sign, String pkid, String paytype, String appuid, String devid, String remark) {
        // Package purchases use the same price-before-sign layout as product purchases, followed
        // by pkid, paytype, appuid, devid and remark.
        return travelService.wxBuyPkg(oid, created, price, sign, pkid, paytype, appuid, devid, remark);
    }

    public Observable<AlipayBuyPkgBean> alipayBuyPkg(String oid, String created, String price, String sign, String pkid, String paytype, String appuid, String devid, String remark) {
        return travelService.alipayBuyPkg(oid, created, price, sign, pkid, paytype, appuid, devid, remark);
    }

    public Observable<BalanceBuyPkgBean> balanceBuyPkg(String oid, String created, String price, String sign, String pkid, String paytype, String appuid, String devid, String remark, String paypsw) {
        // Adds paypsw last, mirroring balanceBuyPdts.
        return travelService.balanceBuyPkg(oid, created, price, sign, pkid, paytype, appuid, devid, remark, paypsw);
    }

    public Observable<URebCdrBean> getURebCdr(String oid, String created, String sign, String appuid, String type) {
        return travelService.getURebCdr(oid, created, sign, appuid, type);
    }

    public Observable<TotalRefBean> getTotalRef(String oid, String created, String sign, String appuid) {
        return travelService.getTotalRef(oid, created, sign, appuid);
    }

    public Observable<SetPayPassBean> setPayPass(String oid, String created, String sign, String appuid, String paypsw) {
        // setPayPass and checkPayPass share one signature and differ only in the TravelService
        // method called, so mixing them up compiles.
        return travelService.setPayPass(oid, created, sign, appuid, paypsw);
    }

    public Observable<CheckPayPassBean> checkPayPass(String oid, String created, String sign, String appuid, String paypsw) {
        return travelService.checkPayPass(oid, created, sign, appuid, paypsw);
    }

    public Observable<AddAddrBean> addAddr(String oid, String created, String sign, String appuid, String mobile, String uname, String isdefault, String areaid, String address) {
        // isdefault is a String, forwarded as given between uname and areaid.
        return travelService.addAddr(oid, created, sign, appuid, mobile, uname, isdefault, areaid, address);
    }

    public Observable<AddrListBean> getAddr(String oid, String created, String sign, String appuid) {
        return travelService.getAddr(oid, created, sign, appuid);
    }

    public Observable<DelAddrBean> delAddr(String oid, String created, String sign, String appuid, String addressId) {
        return travelService.delAddr(oid, created, sign, appuid, addressId);
    }

    public Observable<AddrByIdBean> getAddrById(String oid, String created, String sign, String addressId) {
        // The only address call without appuid; it looks up by addressId alone.
        return travelService.getAddrById(oid, created, sign, addressId);
    }

    public Observable<EditAddrBean> editAddr(String oid, String created, String sign, String appuid, String mobile, String uname, String isdefault, String areaid, String address, String addressId) {
        // Same fields as addAddr with addressId appended last.
        return travelService.editAddr(oid, created, sign, appuid, mobile, uname, isdefault, areaid, address, addressId);
    }

    public Observable<ChangeDefAddrBean> setDefAddr(String oid, String created, String sign, String appuid, String addressId) {
        return travelService.setDefAddr(oid, created, sign, appuid, addressId);
    }

    public Observable<AboutusBean> aboutus(String oid, String created, String sign) {
        return travelService.aboutus(oid, created, sign);
    }

    public Observable<SubUserBean> getSubUser(String oid, String created, String sign, String appuid) {
        return travelService.getSubUser(oid, created, sign, appuid);
    }

    public Observable<AuthCeleBean> authCele(String oid, String created, String sign, String uname, String idcard, String imgface, String imgobv, String appuid) {
        // imgface and imgobv are plain Strings here, while upImage takes a multipart part.
        return travelService.authCele(oid, created, sign, uname, idcard, imgface, imgobv, appuid);
    }

    public Observable<UpImageBean> upImage(String oid, String created, String sign, MultipartBody.Part part) {
        // The caller builds the MultipartBody.Part; oid, created and sign still go first.
        return travelService.upImage(oid, created, sign, part);
    }

    //---------------- 设备接口 ----------------

    public Observable<DevInfoBean> getDevInfo(String key) {
        // Device calls carry none of oid, created or sign and go to device_url through
        // DeviceService.
        return deviceService.getDevInfo(key);
    }

    public Observable<ChangeDevInfoBean> setDevSSID(String name) {
        // setDevSSID, setDevPwd, setDevHide, setDevInitDev, customMode and setDevSimMode all
        // return ChangeDevInfoBean.
        return deviceService.setDevSSID(name);
    }

    public Observable<ChangeDevInfoBean> setDevPwd(String newPwd) {
        return deviceService.setDevPwd(newPwd);
    }

    public Observable<ChangeDevInfoBean> setDevHide(int hide) {
        // hide and initdev are ints, passed straight through with no range check.
        return deviceService.setDevHide(hide);
    }

    public Observable<ChangeDevInfoBean> setDevInitDev(int initdev) {
        return deviceService.setDevInitDev(initdev);
    }

    public Observable<CheckUpdateBean> checkUpdate() {
        return deviceService.checkUpdate();
    }

    public Observable<DevUpdateBean> update(int type) {
        // checkUpdate and update return different beans, CheckUpdateBean and DevUpdateBean.
        return deviceService.update(type);
    }

    public Observable<ChangeDevInfoBean> customMode(int mode) {
        return deviceService.customMode(mode);
    }

    public Observable<ChangeDevInfoBean> setDevSimMode(int mode) {
        // mode is forwarded as in customMode, but to a different DeviceService method.
        return deviceService.setDevSimMode(mode);
    }
}
