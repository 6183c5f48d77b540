package com.branelix.yimengzhilian.global;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the UserSig that lets a user into a real-time audio/video room, on the device, for tests:
 * an HMAC-SHA256 over the user id, app id, time and validity with the app's secret key, packed
 * with those fields as compressed JSON in URL-safe base64. A released app gets the signature from
 * its server instead, so the key never ships.
 */
public class GenerateTestUserSig {

    /**
     * The app id of the audio/video service (0: none configured).
     */
    public static final int SDKAPPID = 0;

    /**
     * How long a signature stays valid, in seconds: 7 days.
     */
    public static final int EXPIRETIME = 604800;

    /**
     * Placeholder, not a real key: the real-time video service is not available to this build.
     */
    public static final String SECRETKEY = "PLACEHOLDER-NOT-A-REAL-SECRET-KEY";

    public static String genTestUserSig(String userId) {
        return genTLSSignature(SDKAPPID, userId, EXPIRETIME, SECRETKEY);
    }

    private static String genTLSSignature(long sdkappid, String userId, long expire, String priKeyContent) {
        long currTime = System.currentTimeMillis() / 1000;
        String sig = hmacsha256(sdkappid, userId, currTime, expire, priKeyContent);
        if (sig.length() == 0) {
            return "";
        }
        JSONObject sigDoc = new JSONObject();
        try {
            sigDoc.put("TLS.ver", "2.0");
            sigDoc.put("TLS.identifier", userId);
            sigDoc.put("TLS.sdkappid", sdkappid);
            sigDoc.put("TLS.expire", expire);
            sigDoc.put("TLS.time", currTime);
            sigDoc.put("TLS.sig", sig);
        } catch (JSONException e) {
            return "";
        }
        Deflater compressor = new Deflater();
        compressor.setInput(sigDoc.toString().getBytes(StandardCharsets.UTF_8));
        compressor.finish();
        byte[] compressed = new byte[2048];
        int length = compressor.deflate(compressed);
        compressor.end();
        return base64EncodeUrl(Arrays.copyOfRange(compressed, 0, length));
    }

    private static String hmacsha256(long sdkappid, String userId, long currTime, long expire, String priKeyContent) {
        String content = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + sdkappid + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + expire + "\n";
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(priKeyContent.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] bytes = hmac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Base64 with "+", "/" and "=" swapped for "*", "-" and "_", so the text can go in a URL.
     */
    private static String base64EncodeUrl(byte[] input) {
        return new String(Base64.encode(input, Base64.NO_WRAP), StandardCharsets.UTF_8)
                .replace('+', '*').replace('/', '-').replace('=', '_');
    }
}
