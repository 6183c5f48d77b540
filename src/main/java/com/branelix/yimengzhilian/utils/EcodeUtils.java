/*
 * Derives digit codes from an identity-number string, a timestamp and a numeric secret key through
 * chained string transforms. getDatumCode parses the "basic-random" string that
 * getBasicCodeAndRandomNumber builds, getInitializationCode interleaves a 10-digit code with the
 * key, and getSynchronizationCode rotates it by the key's digits. plusFirst, plusEnd and
 * sortString form a second chain, each calling the next, that bumps two digits of a 10-digit code
 * and then rotates it. Every method is static, and the only shared state is the date formatter.
 */
package com.branelix.yimengzhilian.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EcodeUtils {

    /**
     * Yields exactly 10 digits (month, day, hour, minute, second), so the random part always
     * matches a 10-character basic code.
     */
    static SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmss");

    /**
     * 获取基本码
     */
    public static String getBasicCodeAndRandomNumber(String idCard) {
        //取得前6为和身份证最后4位
        String sixBegin = idCard.substring(0, 6);
        // Taking everything from index 14 gives the last 4 characters only for an 18-character
        // input; input shorter than 14 characters throws StringIndexOutOfBoundsException.
        String fourEnd = idCard.substring(14);
        //生成基本码
        String basicCode = sixBegin + fourEnd;
        //生成随即数
        String random = sdf.format(new Date());
        //合并算法为基本码+“-”+随即数
        String basicCodeAndRandomNumber = basicCode + "-" + random;
        // Shape is ten characters, a dash, ten digits, e.g. "1234567890-0101120000".
        return basicCodeAndRandomNumber;
    }


    //==================================================================获取基准码=================================================================

    /**
     * 获取基准码
     *
     * @param basicCodeAndRandomNumber 上次生成的基本码和随即数合并字符串
     */

    public static String getDatumCode(String basicCodeAndRandomNumber) {
        //按照基本码+“-”+随即数格式分割数据
        String[] split = basicCodeAndRandomNumber.split("-");

        //基本码反序相加
        StringBuilder sb = new StringBuilder();
        //得到包含基本码每位数字的数组
        char[] charArray = split[0].toCharArray();
        // Reverses the basic code so its last digit is added to the first random digit.
        for (int i = charArray.length - 1; i >= 0; i--) {
            sb.append(charArray[i]);

        }
        //基本码反序相加随即数
        StringBuilder sb1 = new StringBuilder();
        char[] charArray2 = sb.toString().toCharArray();
        //得到包含随即数每位数字的数组
        char[] charArray3 = split[1].toCharArray();
        //反序相加相加
        for (int i = 0; i < charArray2.length; i++) {
            // Each digit sum runs 0 to 18 and is appended as one or two characters, so sb1 holds
            // 10 to 20 characters; the random part needs at least as many digits as the basic
            // code, and any non-digit throws NumberFormatException.
            String str = "" + (Integer.parseInt("" + charArray2[i]) + Integer.parseInt("" + charArray3[i]));
            sb1.append(str);
        }
        //相加后数字数组
        char[] charArray4 = sb1.toString().toCharArray();
        //新建奇式字符串容器
        StringBuilder sb2 = new StringBuilder();
        //奇式数组中每一项追加到容器
        for (int i = charArray4.length - 1; i >= 0; i = i - 2) {
            // Takes every second character from the last one backwards.
            sb2.append(charArray4[i]);
        }

        //新建偶式字符串容器
        StringBuilder sb3 = new StringBuilder();
        //偶式数组中每一项追加到容器
        for (int i = charArray4.length - 2; i >= 0; i = i - 2) {
            // Takes the remaining characters, starting one before the last.
            sb3.append(charArray4[i]);
        }

        //奇式字符串加偶式字符串得到结果


        String datumCode = (sb2.toString() + sb3.toString()).substring(0,10);

        // For "1234567890-0101120000": the reversed code "0987654321" plus the random digits gives
        // "01088774321", the odd pass gives "137800", the even pass "24781", and the first 10
        // characters are "1378002478".
        return datumCode;
    }

    /**
     * 获取初始码
     */
    public static String getInitializationCode(String initializationCode, String secretKey) {
        // The key plus "09" fixes the loop length, so the input code must be at least two
        // characters longer than the key.
        String s = secretKey + "09";
        //获取基准码数组
        char[] charArray = initializationCode.toCharArray();
        //获取密钥数组
        char[] charArray2 = s.toCharArray();

        //依次交替由基准码每一项和密钥每一项循序组合生成一个新字符串
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray2.length; i++) {
            sb.append(charArray[i]).append(charArray2[i]);
        }

        //反序生成新字符串
        char[] charArray3 = sb.toString().toCharArray();
        StringBuilder sb1 = new StringBuilder();
        for (int i = charArray3.length - 1; i >= 0; i--) {
            sb1.append(charArray3[i]);
        }

        //从反序新字符串中切割出字符串1 和 字符串2
        String substring = sb1.toString().substring(0, 10);
        String substring2 = sb1.toString().substring(10);

        //依次交替由字符串1 和 字符串2 的每一项组合得到新字符串2
        char[] charArray4 = substring.toCharArray();
        char[] charArray5 = substring2.toCharArray();
        StringBuilder sb2 = new StringBuilder();
        // Bounded by the second part, so it must not be longer than 10 characters, the length of
        // the first part.
        for (int i = 0; i < charArray5.length ; i++) {
            sb2.append(charArray4[i]).append(charArray5[i]);
        }
        String substring3 = sb2.toString().substring(0, 10);
        String substring4 = sb2.toString().substring(10);
        //新字符串2前10位加"-"加其余部分
        String InitializationCode = substring3 + "-" + substring4;
        return InitializationCode;

    }


    /**
     * Applies one step for each digit of the reversed key, so the last key digit acts first; each
     * step turns the code's current state into the input of the next step.
     */
    public static String getSynchronizationCode(String initializationCode,String secretKey) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(secretKey);
        String str = buffer.reverse().toString();
        char[] charArray = str.toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < charArray.length; i++) {
            // Key characters must be digits; 0 and 1 are both treated as 10, which moves nine
            // characters.
            int x = Integer.parseInt(String.valueOf(charArray[i]));
            if (x == 0 || x == 1) {
                x = 10;
            }
            String rightString = initializationCode.substring(x - 1);
            sb.setLength(0);
            sb.append(initializationCode.substring(0, (x - 1)));
            String leftString = sb.reverse().toString();
            // Moves the first x-1 characters to the end in reverse order, e.g. digit 3 turns
            // "0123456789" into "2345678910"; the code needs at least x-1 characters.
            initializationCode = rightString + leftString;
        }

        return initializationCode;


    }


    //=======================================================================================================================================================


    /**
     * 第一加
     */
    public static String plusFirst(String code) {
        char[] chars = code.toCharArray();
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < chars.length; i++) {
            map.put(i, String.valueOf(chars[i]));
        }

        // The first digit picks the slot to increment: digit d targets index d-1, and 0 targets
        // index 9.
        String oneStr = map.get(0);

        int index = Integer.parseInt(oneStr);
        int position = index - 1;
        if (position < 0) {
            position = 9;
        }
        int number = Integer.parseInt(String.valueOf(map.get(position)));
        number = number + 1;

        map.put(position, String.valueOf(number));
        // On overflow the slot becomes 0 and one carry goes to the left neighbour, wrapping from
        // index 0 to 9; e.g. "2900000000" becomes "3000000000".
        if (number > 9) {
            map.put(position, "0");
            if (position <= 0) {
                position = 9;
            } else {
                position = position - 1;
            }
            number = Integer.parseInt(String.valueOf(map.get(position)));
            number = number + 1;
            map.put(position, String.valueOf(number));
        }

        //将最终的结果转换为String类型生成一组新的码组
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < map.size(); i++) {
            builder.append(map.get(i));
        }

        return plusEnd(builder.toString().trim());
    }

    /**
     * 末位加
     */
    public static String plusEnd(String code) {

        char[] chars = code.toCharArray();
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < chars.length; i++) {
            map.put(i, String.valueOf(chars[i]));
        }

        // Here the digit at index 9 picks the slot, d targeting d-1 and 0 targeting index 4, e.g.
        // "3000000002" becomes "3100000002".
        String s = map.get(9);
        int index = Integer.parseInt(s);
        int position = index - 1;
        if (s.equals("0")) {
            position = 4;
        }

        int number = Integer.parseInt(String.valueOf(map.get(position)));
        number = number + 1;
        map.put(position, String.valueOf(number));

        if (number > 9) {
            map.put(position, "0");
            if (position <= 0) {
                position = 9;
            } else {
                position = position - 1;
            }
            number = Integer.parseInt(String.valueOf(map.get(position)));
            number = number + 1;
            map.put(position, String.valueOf(number));
        }

        //将最终的结果转换为String类型生成一组新的码组
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < map.size(); i++) {
            builder.append(map.get(i));
        }

        return sortString(builder.toString().trim());
    }

    /**
     * 排序
     */
    public static String sortString(String code) {

        char[] chars = code.toCharArray();
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < chars.length; i++) {
            map.put(i, String.valueOf(chars[i]));
        }

        // The last digit sets the start index (d-1, or 4 for 0), so the code needs at least 10
        // characters.
        String s = map.get(9);
        int index = Integer.parseInt(s);
        int position = index - 1;
        if (s.equals("0")) {
            position = 4;
        }

        Map<Integer, String> map1 = new HashMap<>();
        // Reads 10 characters cyclically from the start index, e.g. "0123456783" starts at 2 and
        // gives "2345678301"; characters past index 9 are dropped.
        for (int i = 0; i < 10; i++) {
            if (position > 9) {
                position = 0;
            }
            map1.put(i, map.get(position));
            position = position + 1;

        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < map1.size(); i++) {
            builder.append(map1.get(i));
        }

        return builder.toString().trim();
    }

}
