/*
 * Keeps the signed-in user's state in SharedPreferences through SharePreUtil, using the
 * application instance as context; each getter returns "" or 0 when its key is unset. Login state
 * depends only on appuid being non-empty. loginOut clears password, default device, mymifidev,
 * appuid and celstate, and leaves phone, isPay, dayrel, totalrel, benefit, referPhone and
 * defaultLanguage in place. The request signatures are MD5 of a separator-free concatenation of a
 * created timestamp, the fixed oid, an optional phone or price, and the app key, each in its own
 * order.
 */
package com.briretro.huanyoubao.common.utils;

import com.briretro.huanyoubao.common.support.TravelApplication;
import com.briretro.huanyoubao.model.bean.LoginBean;

import java.util.Date;

public class UserUtil {

    public static void loginOut() {
        // An empty string stores "" rather than a hash, because setPassword skips hashing empty
        // input.
        setPassword("");
        setDefaultdev("");
        setMyMifiDev("");
        setAppuid("");
        // Resets to 0, which matches the default getCelstate returns for an unset key.
        setCelstate(0);
    }

    public static boolean isLogin() {
        // Clearing appuid to "" in loginOut is what makes this return false.
        return !TravelApplication.isEmpty(getAppuid());
    }

    public static String getAPPOid() {
        return "75";
    }

    public static String getAPPKey() {
        return "YOUR_APP_KEY";
    }

    /**
     * 生成时间戳created
     *
     * @return created
     */
    public static String getCreated() {
        // The caller must send this same created value with the request, because the signatures
        // are computed from it.
        long timestamp = DateUtil.DateToLongTimestamp(new Date());
        return String.valueOf(timestamp);
    }

    /**
     * @param created
     * @return base_sign
     */
    public static String getBaseSign(String created) {
        // Fields are joined without separators: created "1000" yields "100075" followed by the key
        // before hashing.
        String sign = created + getAPPOid() + getAPPKey();
        String md5Sign = MD5Util.GetMD5Code(sign);
        return md5Sign;
    }

    /**
     * 生成sign phone+created+oid+key
     *
     * @return sign
     */
    public static String getSMSSign(String phone, String created) {
        // The phone goes first here, unlike getBaseSign, so the two signatures differ for the same
        // created value.
        String sign = phone + created + getAPPOid() + getAPPKey();
        String md5Sign = MD5Util.GetMD5Code(sign);
        return md5Sign;
    }

    public static String getPaySign(String created, String price) {
        // The price sits between the oid and the key and is hashed as text, so "9.9" and "9.90"
        // give different signatures; it must match the sent value exactly.
        String sign = created + getAPPOid() + price + getAPPKey();
        String md5Sign = MD5Util.GetMD5Code(sign);
        return md5Sign;
    }
    /**
     * Copies the login response fields into preferences, leaving phone and password untouched;
     * dataBean must be non-null. Benefit goes through String.valueOf, so a numeric value is stored
     * as its decimal text.
     */
    public static void setUserInfo(LoginBean.DataBean dataBean) {
        UserUtil.setAppuid(dataBean.getAppuid());
        UserUtil.setReferPhone(dataBean.getReferPhone());//设置推荐人
        UserUtil.setIsPay(dataBean.getIsPay());
        UserUtil.setCelstate(dataBean.getCelstate());
        UserUtil.setDefaultdev(dataBean.getDefaultdev());
        UserUtil.setDayrel(dataBean.getDayrel());
        UserUtil.setTotalrel(dataBean.getTotalrel());
        UserUtil.setBenefit(String.valueOf(dataBean.getBenefit()));
    }

    public static String getPhone() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "phone", "");
        return value;
    }

    public static void setPhone(String phone) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "phone", phone);
    }

    public static String getPassword() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "password", "");
        return value;
    }

    /**
     * 只存密码的 MD5（即登录时发给后台的值），不存明文
     */
    public static void setPassword(String password) {
        // Null or empty input stores "", so getPassword returns either "" or the hash, never the
        // original text.
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "password",
                TravelApplication.isEmpty(password) ? "" : MD5Util.GetMD5Code(password));
    }

    public static String getAppuid() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "appuid", "");
        return value;
    }

    public static void setAppuid(String appuid) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "appuid", appuid);
    }

    public static String getDefaultdev() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "defaultdev", "");
        return value;
    }

    public static void setDefaultdev(String defaultdev) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "defaultdev", defaultdev);
    }

    public static String getMyMifiDev() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "mymifidev", "");
        return value;
    }

    public static void setMyMifiDev(String mymifidev) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "mymifidev", mymifidev);
    }
    public static int getIsPay() {
        int value = SharePreUtil.getPrefInt(TravelApplication.getInstance(), "isPay", 0);
        return value;
    }

    public static void setIsPay(int isPay) {
        SharePreUtil.setPrefInt(TravelApplication.getInstance(), "isPay", isPay);
    }
    public static int getCelstate() {
        int value = SharePreUtil.getPrefInt(TravelApplication.getInstance(), "celstate", 0);
        return value;
    }

    public static void setCelstate(int celstate) {
        SharePreUtil.setPrefInt(TravelApplication.getInstance(), "celstate", celstate);
    }
    public static String getDayrel() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "dayrel", "");
        return value;
    }

    public static void setDayrel(String dayrel) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "dayrel", dayrel);
    }
    public static String getTotalrel() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "totalrel", "");
        return value;
    }

    public static void setTotalrel(String totalrel) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "totalrel", totalrel);
    }
    public static String getBenefit() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "benefit", "");
        return value;
    }

    public static void setBenefit(String benefit) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "benefit", benefit);
    }
    public static String getReferPhone() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "referPhone", "");
        return value;
    }

    public static void setReferPhone(String referPhone) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "referPhone", referPhone);
    }
    public static String getUserRealCheckSavePath(String appuid) {
        // String.valueOf turns a null id into "null" before hashing, so a name is still produced.
        // Each call adds the current timestamp, giving "identity_icon_<md5>_<timestamp>.png".
        String uid = MD5Util.GetMD5Code(String.valueOf(appuid));
        Integer timestamp = DateUtil.DateToTimestamp(new Date());
        return "identity_icon_" + uid + "_" + timestamp + ".png";
    }
    public static String getDefaultLanguage() {
        String value = SharePreUtil.getPrefString(TravelApplication.getInstance(), "defaultLanguage", "");
        // When no language is stored, the locale language is returned but not saved, so it is
        // recomputed on each call until setDefaultLanguage runs.
        if (TravelApplication.isEmpty(value))
            value = TravelApplication.getLocaleLanguage();
        return value;
    }

    public static void setDefaultLanguage(String language) {
        SharePreUtil.setPrefString(TravelApplication.getInstance(), "defaultLanguage", language);
    }
}
