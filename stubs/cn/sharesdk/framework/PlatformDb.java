// Stand-in for ShareSDK (cn.sharesdk): the account data a platform keeps after sign-in. No
// platform signs in here, so it holds nothing and the getters answer "".
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public String getToken() {
        return get("token");
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }
}
