package com.briretro.huanyoubao.model.api;

import com.briretro.huanyoubao.model.bean.ChangeDevInfoBean;
import com.briretro.huanyoubao.model.bean.CheckUpdateBean;
import com.briretro.huanyoubao.model.bean.DevInfoBean;
import com.briretro.huanyoubao.model.bean.DevLogsBean;
import com.briretro.huanyoubao.model.bean.DevUpdateBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 请求网络接口
 */
public interface DeviceService {



    //    ?key=xxxx
    @GET("/getDevInfo")
    Observable<DevInfoBean> getDevInfo(@Query("key") String key);

    //    ?wifissid=xxxx
    @GET("/setDev")
    Observable<ChangeDevInfoBean> setDevSSID(@Query("wifissid") String name);

    //    ?wifipwd=xxxx
    @GET("/setDev")
    Observable<ChangeDevInfoBean> setDevPwd(@Query("wifipwd") String newPwd);

    //    ?powermode=1
    @GET("/setDev")
    Observable<ChangeDevInfoBean> setDevPowerMode(@Query("powermode") int type);

    //    ?hidessid=0
    @GET("/setDev")
    Observable<ChangeDevInfoBean> setDevHide(@Query("hidessid") int hide);

    //    ?initdev=0
    @GET("/setDev")
    Observable<ChangeDevInfoBean> setDevInitDev(@Query("initdev") int name);

    //    检查设备固件更新
    @GET("/checkUpdataFile")
    Observable<CheckUpdateBean> checkUpdate();


    //    开始升级
    @GET("/updata")
    Observable<DevUpdateBean> update(@Query("type") int type);

    //    ?mode=1
    @GET("/customMode")
    Observable<ChangeDevInfoBean> customMode(@Query("mode") int mode);

    //    ?mode=1
    @GET("/simMode")
    Observable<ChangeDevInfoBean> setDevSimMode(@Query("mode") int mode);

    //    获取设备日志
    @GET("/logs")
    Observable<DevLogsBean> getDevLog();
}
