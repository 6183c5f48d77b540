package com.branelix.yimengzhilian.utils;

import android.text.TextUtils;

/**
 * Checks of what users type: phone numbers, passwords, codes, bank cards and ID numbers.
 */
public class Validation {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNum(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isPassword(String password) {
        return !TextUtils.isEmpty(password) && password.matches("^[0-9A-Za-z]{6,16}$");
    }

    /**
     * A verification code: 4 to 6 digits.
     */
    public static boolean isCaptcha(String code) {
        return !TextUtils.isEmpty(code) && code.matches("^\\d{4,6}$");
    }

    /**
     * A bank card number of 15 to 19 digits whose last digit is its Luhn check digit.
     */
    public static boolean checkBankCard(String cardId) {
        if (TextUtils.isEmpty(cardId) || !cardId.matches("^\\d{15,19}$")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int d = cardId.charAt(i) - '0';
            if (twice) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * An 18-character resident ID number: 17 digits, a valid birth date, and the ISO 7064 check
     * character (0-9 or X) at the end.
     */
    public static boolean IDCardValidate(String id) {
        if (TextUtils.isEmpty(id) || !id.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        String birth = id.substring(6, 14);
        if (!birth.matches("^(19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
    }
}
