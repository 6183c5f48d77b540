// Stand-in for the lazy sms helper (com.robin.lazy.sms): accepts SMS whose sender starts with the
// given text and takes the first run of 4 to 8 digits of the body as the code.
package com.robin.lazy.sms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationCodeSmsFilter {
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,8}(?!\\d)");
    private final String senderPrefix;

    public VerificationCodeSmsFilter(String senderPrefix) {
        this.senderPrefix = senderPrefix;
    }

    /** The code in the message, or null when the sender or body does not match. */
    public String filter(String address, String body) {
        if (address == null || body == null || !address.startsWith(senderPrefix)) return null;
        Matcher m = CODE.matcher(body);
        return m.find() ? m.group() : null;
    }
}
