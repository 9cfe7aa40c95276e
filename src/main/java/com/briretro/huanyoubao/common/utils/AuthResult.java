/*
 * Parses the map returned by an Alipay auth call. resultStatus and result are copied as they are.
 * result is then split on '&' into key=value pairs, and only result_code and auth_code are kept. A
 * missing result, or a pair that is absent, leaves that code null.
 */
package com.briretro.huanyoubao.common.utils;

import java.util.Map;

/**
 * 支付宝授权结果：result 形如 success="true"&result_code="200"&auth_code="xxx"
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 是否去掉值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String item : result.split("&")) {
            // The split is at the first '=', so a value may itself contain '='. Pieces with no '='
            // are skipped.
            int index = item.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = item.substring(0, index);
            String value = item.substring(index + 1);
            // Example: with removeBrackets, "200" in quotes becomes 200. A lone quote character is
            // left as it is because of the length check.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
