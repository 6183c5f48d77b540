/*
 * Pulls the three top-level entries out of the raw result map, then splits the result string on
 * "&" and each pair at its first "=" to fill resultCode, authCode and alipayOpenId. Keys other
 * than those three are ignored, and a later duplicate key overwrites an earlier one. A null map
 * leaves every field null, and an empty result leaves the three parsed fields null.
 */
package com.branelix.yimengzhilian.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map the Alipay authorisation call returns: resultStatus ("9000" done), memo, and
 * result - "key=value" pairs joined by "&" holding result_code ("200" granted), auth_code and
 * alipay_open_id. With removeBrackets the values lose their surrounding quotes.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splitting at the first "=" keeps any further "=" inside the value, so
            // "auth_code=a=b" gives the value "a=b". A pair with no "=" is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Quotes are stripped only when the value has at least two characters and is quoted at
            // both ends: "abc" in quotes becomes abc, while a lone quote character stays.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
