/*
 * Turns a millisecond count into a clock string. For example, 3725000 becomes 3725 s, then 1 h, 2
 * min and 5 s, giving "01:02:05". An hour part appears only when it is above zero, so 65000 gives
 * "01:05". Negative input falls through to "00:00".
 */
package com.branelix.yimengzhilian.utils.player;

public class Formatter {
    public Formatter() {
    }

    public static String formatTime(int time) {
        int totalSeconds = time / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 60 / 60;
        String msg = "";
        // Hours above 9 print in full with no cap, so 100 hours gives "100:00:00".
        if (hours > 9) {
            msg = msg + hours + ":";
        } else if (hours > 0) {
            msg = msg + "0" + hours + ":";
        }

        if (minutes > 9) {
            msg = msg + minutes + ":";
        } else if (minutes > 0) {
            msg = msg + "0" + minutes + ":";
        } else {
            msg = msg + "00:";
        }

        if (seconds > 9) {
            msg = msg + seconds;
        } else if (seconds > 0) {
            msg = msg + "0" + seconds;
        } else {
            msg = msg + "00";
        }

        return msg;
    }
}
