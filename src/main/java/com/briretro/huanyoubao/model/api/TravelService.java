/*
 * Declares the HTTP endpoints for accounts, devices, products, traffic packages, orders, rebates,
 * addresses and payments as a Retrofit interface, from which Retrofit builds an implementation at
 * runtime. Each method returns an RxJava 1 Observable that sends its request when subscribed, and
 * the converter on the Retrofit instance turns the response body into the named bean. Every method
 * starts with the oid, created and sign query parameters. Every argument except the upload part
 * travels in the URL query string rather than a POST body. Each path starts with a slash, so it
 * resolves against the host root of the base URL and drops any path the base URL has.
 */
package com.briretro.huanyoubao.model.api;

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
import com.briretro.huanyoubao.model.bean.ChangeOperatorBean;
import com.briretro.huanyoubao.model.bean.CheckCodeBean;
import com.briretro.huanyoubao.model.bean.CheckPayPassBean;
import com.briretro.huanyoubao.model.bean.CheckVersionBean;
import com.briretro.huanyoubao.model.bean.DelAddrBean;
import com.briretro.huanyoubao.model.bean.DevListBean;
import com.briretro.huanyoubao.model.bean.DevOrdersBean;
import com.briretro.huanyoubao.model.bean.DevStateBean;
import com.briretro.huanyoubao.model.bean.EditAddrBean;
import com.briretro.huanyoubao.model.bean.LoginBean;
import com.briretro.huanyoubao.model.bean.MainInfoBean;
import com.briretro.huanyoubao.model.bean.MyPkgsListBean;
import com.briretro.huanyoubao.model.bean.PdtsListBean;
import com.briretro.huanyoubao.model.bean.PhoneRechargeBean;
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

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 请求网络接口
 */
public interface TravelService {
    //经销商获取验证码
    @POST("/user/acqSms.do")
    Observable<AcqSmsBean> acqSms(@Query("oid") String oid,
                                  @Query("created") String created,
                                  @Query("sign") String sign,
                                  @Query("phone") String phone);

    //    校验验证码
    @POST("/user/checkCode.do")
    Observable<CheckCodeBean> checkCode(@Query("oid") String oid,
                                        @Query("created") String created,
                                        @Query("sign") String sign,
                                        @Query("phone") String phone,
                                        @Query("code") String code);

    //    经销商获取版本号
    @POST("/user/getVersion.do")
    Observable<CheckVersionBean> getVersion(@Query("oid") String oid,
                                            @Query("created") String created,
                                            @Query("sign") String sign,
                                            @Query("type") String type,
                                            @Query("orgid") String orgid);

    //    用户注册
    @POST("/user/register.do")
    Observable<RegisterBean> register(@Query("oid") String oid,
                                      @Query("created") String created,
                                      @Query("sign") String sign,
                                      @Query("phone") String phone,
                                      @Query("password") String password,
                                      @Query("code") String code,
                                      @Query("referphone") String referphone);

    //    用户登录
    @POST("/user/login.do")
    Observable<LoginBean> login(@Query("oid") String oid,
                                @Query("created") String created,
                                @Query("sign") String sign,
                                @Query("phone") String phone,
                                @Query("password") String password);

    //    忘记密码
    @POST("/user/upPass.do")
    Observable<UpPassBean> upPass(@Query("oid") String oid,
                                  @Query("created") String created,
                                  @Query("sign") String sign,
                                  @Query("phone") String phone,
                                  @Query("password") String password,
                                  @Query("code") String code);

    //    用户首页默认信息
    @POST("/user/mainInfo.do")
    Observable<MainInfoBean> mainInfo(@Query("oid") String oid,
                                      @Query("created") String created,
                                      @Query("sign") String sign);

    //    绑定设备-wifi设备
    @POST("/device/boundDev.do")
    Observable<BoundDevBean> boundDev(@Query("oid") String oid,
                                      @Query("created") String created,
                                      @Query("sign") String sign,
                                      @Query("appuid") String appuid,
                                      @Query("devid") String devid);

    //    绑定设备列表-wifi设备
    @POST("/device/getDevs.do")
    Observable<DevListBean> getDevs(@Query("oid") String oid,
                                    @Query("created") String created,
                                    @Query("sign") String sign,
                                    @Query("appuid") String appuid);

    //    设置设备默认一个-wifi设备
    @POST("/device/setDefault.do")
    Observable<ChangeDefDevBean> setDefault(@Query("oid") String oid,
                                            @Query("created") String created,
                                            @Query("sign") String sign,
                                            @Query("appuid") String appuid,
                                            @Query("devid") String devid);

    //    设置运营商-wifi设备
    @POST("/device/setOperator.do")
    Observable<ChangeOperatorBean> setOperator(@Query("oid") String oid,
                                               @Query("created") String created,
                                               @Query("sign") String sign,
                                               @Query("appuid") String appuid,
                                               @Query("devid") String devid,
                                               @Query("operator") String operator);

    //    获取设备状态-wifi设备
    @POST("/device/getDevState.do")
    Observable<DevStateBean> getDevState(@Query("oid") String oid,
                                         @Query("created") String created,
                                         @Query("sign") String sign,
                                         @Query("appuid") String appuid,
                                         @Query("devid") String devid);
    //    解绑设备-wifi设备
    @POST("/device/unBoundDev.do")
    Observable<UnBoundDevBean> unBoundDev(@Query("oid") String oid,
                                          @Query("created") String created,
                                          @Query("sign") String sign,
                                          @Query("appuid") String appuid,
                                          @Query("devid") String devid);
    //    购买商品-wifi设备
    @POST("/device/buyPdts.do")
    Observable<WXBuyPdtsBean> wxBuyPdts(@Query("oid") String oid,
                                        @Query("created") String created,
                                        @Query("price") String price,
                                        @Query("sign") String sign,
                                        @Query("pdtid") String pdtid,
                                        @Query("paytype") String paytype,
                                        @Query("appuid") String appuid,
                                        @Query("uname") String uname,
                                        @Query("mobile") String mobile,
                                        @Query("address") String address,
                                        @Query("num") String num,
                                        @Query("remark") String remark);

    /**
     * Same path and same twelve query parameters, in the same order, as wxBuyPdts; only the
     * declared return type differs. The server therefore gets a request of identical shape and can
     * tell the payment kinds apart only by the paytype value. The return class only decides how
     * the client parses the reply, so the caller must pair the paytype it passes with the method
     * whose bean fits the reply; a mismatched pair still reaches the server but is parsed into the
     * wrong bean. Here price sits between created and sign, unlike most methods, and Retrofit
     * appends query parameters in declaration order.
     */
    @POST("/device/buyPdts.do")
    Observable<AlipayBuyPdtsBean> alipayBuyPdts(@Query("oid") String oid,
                                                @Query("created") String created,
                                                @Query("price") String price,
                                                @Query("sign") String sign,
                                                @Query("pdtid") String pdtid,
                                                @Query("paytype") String paytype,
                                                @Query("appuid") String appuid,
                                                @Query("uname") String uname,
                                                @Query("mobile") String mobile,
                                                @Query("address") String address,
                                                @Query("num") String num,
                                                @Query("remark") String remark);

    @POST("/device/buyPdts.do")
    Observable<BalanceBuyPdtsBean> balanceBuyPdts(@Query("oid") String oid,
                                                  @Query("created") String created,
                                                  @Query("price") String price,
                                                  @Query("sign") String sign,
                                                  @Query("pdtid") String pdtid,
                                                  @Query("paytype") String paytype,
                                                  @Query("appuid") String appuid,
                                                  @Query("uname") String uname,
                                                  @Query("mobile") String mobile,
                                                  @Query("address") String address,
                                                  @Query("num") String num,
                                                  @Query("remark") String remark,
                                                  @Query("paypsw") String paypsw);

    //    获取商品列表-wifi设备
    @POST("/device/getPdts.do")
    Observable<PdtsListBean> getPdts(@Query("oid") String oid,
                                     @Query("created") String created,
                                     @Query("sign") String sign,
                                     @Query("orgid") String orgid);

    //    获取经销商流量包-wifi设备
    @POST("/package/getPkgs.do")
    Observable<PkgsListBean> getPkgs(@Query("oid") String oid,
                                     @Query("created") String created,
                                     @Query("sign") String sign,
                                     @Query("areaid") String areaid,
                                     @Query("orgid") String orgid);

    //    获取我的流量包-wifi设备
    @POST("/package/getMyPkgs.do")
    Observable<MyPkgsListBean> getMyPkgs(@Query("oid") String oid,
                                         @Query("created") String created,
                                         @Query("sign") String sign,
                                         @Query("devid") String devid);

    //    获取我的订单列表-wifi设备
    @POST("/device/getOrders.do")
    Observable<DevOrdersBean> getDevOrders(@Query("oid") String oid,
                                           @Query("created") String created,
                                           @Query("sign") String sign,
                                           @Query("appuid") String appuid);

    //    获取我的流量包订单列表-wifi设备
    @POST("/package/getOrders.do")
    Observable<PkgsOrdersBean> getPkgsOrders(@Query("oid") String oid,
                                             @Query("created") String created,
                                             @Query("sign") String sign,
                                             @Query("appuid") String appuid);


    //通过流量包ID购买-wifi设备
    @POST("/package/buyPkg.do")
    Observable<WXBuyPkgBean> wxBuyPkg(@Query("oid") String oid,
                                      @Query("created") String created,
                                      @Query("price") String price,
                                      @Query("sign") String sign,
                                      @Query("pkid") String pkid,
                                      @Query("paytype") String paytype,
                                      @Query("appuid") String appuid,
                                      @Query("devid") String devid,
                                      @Query("remark") String remark);

    /**
     * Same nine query parameters and path as wxBuyPkg, so, as with the product purchases, only the
     * return type and the caller's paytype value separate the payment kinds. Compared with the
     * product purchase, the item id is sent as pkid rather than pdtid. It carries devid in place
     * of the uname, mobile, address and num fields, and has no other extra fields.
     */
    @POST("/package/buyPkg.do")
    Observable<AlipayBuyPkgBean> alipayBuyPkg(@Query("oid") String oid,
                                              @Query("created") String created,
                                              @Query("price") String price,
                                              @Query("sign") String sign,
                                              @Query("pkid") String pkid,
                                              @Query("paytype") String paytype,
                                              @Query("appuid") String appuid,
                                              @Query("devid") String devid,
                                              @Query("remark") String remark);

    /**
     * Adds paypsw as the tenth, final parameter to the buyPkg.do call, matching how balanceBuyPdts
     * extends the product purchase; a null value drops it from the URL. All ten parameters are
     * Strings, so swapping arguments, for example pkid and devid or price and sign, still compiles
     * and sends each value under the wrong query name. Callers must follow the declared order
     * exactly, and the order here differs from most other methods because price comes before sign.
     */
    @POST("/package/buyPkg.do")
    Observable<BalanceBuyPkgBean> balanceBuyPkg(@Query("oid") String oid,
                                                @Query("created") String created,
                                                @Query("price") String price,
                                                @Query("sign") String sign,
                                                @Query("pkid") String pkid,
                                                @Query("paytype") String paytype,
                                                @Query("appuid") String appuid,
                                                @Query("devid") String devid,
                                                @Query("remark") String remark,
                                                @Query("paypsw") String paypsw);
    //    获取返利-wifi设备
    @POST("/user/getURebCdr.do")
    Observable<URebCdrBean> getURebCdr(@Query("oid") String oid,
                                       @Query("created") String created,
                                       @Query("sign") String sign,
                                       @Query("appuid") String appuid,
                                       @Query("type") String type);

    //    获取用户总返利-wifi设备
    @POST("/user/getTotalRef.do")
    Observable<TotalRefBean> getTotalRef(@Query("oid") String oid,
                                         @Query("created") String created,
                                         @Query("sign") String sign,
                                         @Query("appuid") String appuid);
    //    设置用户支付密码
    @POST("/user/setPayPass.do")
    Observable<SetPayPassBean> setPayPass(@Query("oid") String oid,
                                          @Query("created") String created,
                                          @Query("sign") String sign,
                                          @Query("appuid") String appuid,
                                          @Query("paypsw") String paypsw);
    //    验证用户支付密码
    @POST("/user/checkPayPass.do")
    Observable<CheckPayPassBean> checkPayPass(@Query("oid") String oid,
                                              @Query("created") String created,
                                              @Query("sign") String sign,
                                              @Query("appuid") String appuid,
                                              @Query("paypsw") String paypsw);


    //    添加用户资料
    @POST("/user/addAddr.do")
    Observable<AddAddrBean> addAddr(@Query("oid") String oid,
                                    @Query("created") String created,
                                    @Query("sign") String sign,
                                    @Query("appuid") String appuid,
                                    @Query("mobile") String mobile,
                                    @Query("uname") String uname,
                                    @Query("isdefault") String isdefault,
                                    @Query("areaid") String areaid,
                                    @Query("address") String address);

    //    获取用户资料列表
    @POST("/user/getAddr.do")
    Observable<AddrListBean> getAddr(@Query("oid") String oid,
                                     @Query("created") String created,
                                     @Query("sign") String sign,
                                     @Query("appuid") String appuid);
    //	删除用户资料
    @POST("/user/delAddr.do")
    Observable<DelAddrBean> delAddr(@Query("oid") String oid,
                                    @Query("created") String created,
                                    @Query("sign") String sign,
                                    @Query("appuid") String appuid,
                                    @Query("addressId") String addressId);

    /**
     * Unlike the other address calls, this one sends no appuid. The record is named only by
     * addressId, next to the common oid, created and sign. The reply is parsed into AddrByIdBean,
     * a different type from the AddrListBean that getAddr returns for the whole list.
     */
    @POST("/user/getAddrById.do")
    Observable<AddrByIdBean> getAddrById(@Query("oid") String oid,
                                         @Query("created") String created,
                                         @Query("sign") String sign,
                                         @Query("addressId") String addressId);

    @POST("/user/editAddr.do")
    Observable<EditAddrBean> editAddr(@Query("oid") String oid,
                                      @Query("created") String created,
                                      @Query("sign") String sign,
                                      @Query("appuid") String appuid,
                                      @Query("mobile") String mobile,
                                      @Query("uname") String uname,
                                      @Query("isdefault") String isdefault,
                                      @Query("areaid") String areaid,
                                      @Query("address") String address,
                                      @Query("addressId") String addressId);

    /**
     * Beyond the common three parameters it sends only appuid and addressId, with no flag value.
     * addAddr and editAddr also carry an isdefault string, so the default flag can reach the
     * server either through those calls or through this dedicated path.
     */
    @POST("/user/setDefAddr.do")
    Observable<ChangeDefAddrBean> setDefAddr(@Query("oid") String oid,
                                             @Query("created") String created,
                                             @Query("sign") String sign,
                                             @Query("appuid") String appuid,
                                             @Query("addressId") String addressId);

//    设备充值
    @POST("/user/editRecharge.do")
    Observable<PhoneRechargeBean> editRecharge(@Query("oid") String oid,
                                               @Query("created") String created,
                                               @Query("sign") String sign,
                                               @Query("appuid") String appuid,
                                               @Query("phonemoney") String phonemoney,
                                               @Query("paytype") String paytype);

    //    获取经销商关于我们
    @POST("/user/aboutus.do")
    Observable<AboutusBean> aboutus(@Query("oid") String oid,
                                    @Query("created") String created,
                                    @Query("sign") String sign);


    //    获取下级代理信息-wifi设备
    @POST("/user/getSubUser.do")
    Observable<SubUserBean> getSubUser(@Query("oid") String oid,
                                     @Query("created") String created,
                                     @Query("sign") String sign,
                                     @Query("appuid") String appuid);

    //    用户实名认证
    @POST("/user/authCele.do")
    Observable<AuthCeleBean> authCele(@Query("oid") String oid,
                                      @Query("created") String created,
                                      @Query("sign") String sign,
                                      @Query("uname") String uname,
                                      @Query("idcard") String idcard,
                                      @Query("imgface") String imgface,
                                      @Query("imgobv") String imgobv,
                                      @Query("appuid") String appuid);

    @Multipart
    @POST("/user/upImage.do")
    Observable<UpImageBean> upImage(@Query("oid") String oid,
                                    @Query("created") String created,
                                    @Query("sign") String sign,
                                    @Part MultipartBody.Part part);
}
