/*
 * Holds the fixed web addresses the app uses as static constants with no logic: a portal domain,
 * an instant-messaging host, three SLA pages and the version-update endpoint.
 */
package com.branelix.yimengzhilian.global;

public class ApiConfig {

    public static final String WebpageDomainname = "http://web.portal.example/";

    public static final String LiveImDomainname = "im.chat.example";

     public static final String LiveSLA = "http://stage.service.example/android/liveSLA.html";
    public static final String PersonaldynamicSLA = "http://stage.service.example//android/personaldynamicSLA.html";
    public static final String RechargeSLA = "http://stage.service.example//android/rechargeSLA.html";



    //版本更新URL地址
    public static final String VersionUpdateUpdateFileUrl = "http://stage.service.example/android/android_code.php";

}
