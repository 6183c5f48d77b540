/*
 * Holds a fixed sample JSON reply as one string: a success code and message, a total, an empty
 * title, and a data array with one entry of user_id, parent_id, commission_amount, true_name,
 * status, username and time fields.
 */
package com.branelix.yimengzhilian.json;

public class InvitemingxiFriendmingxiListJson {

    public static final String str = "{\n" +
            "    \"return_code\": \"success\",\n" +
            "    \"return_message\": \"success\",\n" +
            "    \"total\": 2,\n" +
            "    \"title\": \"\",\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"user_id\": \"53793\",\n" +
            "            \"parent_id\": \"0\",\n" +
            "            \"commission_amount\": \"0.00\",\n" +
            "            \"true_name\": \"本地测试\",\n" +
            "            \"status\": \"1\",\n" +
            "            \"username\": \"10000000000\",\n" +
            "            \"time\": \"2019-08-06 09:12:17\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
}
