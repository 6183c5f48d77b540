/*
 * Builds a string of random decimal digits of a requested length and logs it.
 */
package com.branelix.yimengzhilian.utils;

import android.util.Log;

public class MathUtils {

    /**
     * 生成指定位数的随机数字字符串
     *
     * @param count 随机数的长度
     */
    public static String getRedom(int count) {
        String s;
        String strRand = "";
        /**
         * 循环体内每循环一次产生一个的随机数，即转换为末尾多一位的随机数字符串。
         */
        for (int i = 0; i < count; i++) {


            // Math.random() is below 1, so the truncated value is a digit 0 to 9; a count of zero
            // or less returns an empty string.
            s = String.valueOf((int) (Math.random() * 10));

            strRand += s;//每次循环都用产生的随机数和前面已经循环产生的数字形成的字符串组合成新的字符串。
        }
        //输出产生的最终结果
        Log.d("debug", "Rand = " + strRand);
        return strRand;
    }

}
