package com.branelix.yimengzhilian.utils;

import android.text.TextUtils;

/**
 * Names the bank and card kind of a card number from its first digits (its issuer number).
 */
public class BankCardUtils {

    private static final String[][] BINS = {
            {"622202", "工商银行·借记卡"}, {"622208", "工商银行·借记卡"}, {"955880", "工商银行·借记卡"},
            {"622700", "建设银行·借记卡"}, {"621700", "建设银行·借记卡"}, {"436742", "建设银行·借记卡"},
            {"622848", "农业银行·借记卡"}, {"622845", "农业银行·借记卡"}, {"955990", "农业银行·借记卡"},
            {"621660", "中国银行·借记卡"}, {"621661", "中国银行·借记卡"}, {"456351", "中国银行·借记卡"},
            {"622260", "交通银行·借记卡"}, {"622262", "交通银行·借记卡"},
            {"622588", "招商银行·借记卡"}, {"621483", "招商银行·借记卡"}, {"622580", "招商银行·借记卡"},
            {"621799", "邮储银行·借记卡"}, {"622188", "邮储银行·借记卡"},
    };

    /**
     * "Bank·kind" for a known issuer number, or a plain "银行卡" for others.
     */
    public static String getDetailNameOfBank(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber)) {
            String number = cardNumber.replace(" ", "");
            for (String[] bin : BINS) {
                if (number.startsWith(bin[0])) {
                    return bin[1];
                }
            }
        }
        return "银行卡";
    }
}
