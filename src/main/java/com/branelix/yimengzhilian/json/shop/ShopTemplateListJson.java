/*
 * Holds a fixed sample reply for a list of posts as one JSON string. The reply has a success
 * return code and message, an empty total, and a data array of two posts. Each post has its own
 * fields, among them a url to an mp4 file and an img to a jpg, plus a nested userinfo object for
 * the poster, the poster's head_ico, and is_fav and is_zan flags. Nothing in this class parses the
 * text; code that reads str decides how each key maps to its own fields.
 */
package com.branelix.yimengzhilian.json.shop;

/**
 * Only the static str field is declared, so the class is used without an instance; the value is a
 * compile-time constant joined from literals, and each literal ends in a newline so the text keeps
 * its indented layout.
 */
public class ShopTemplateListJson {

    /**
     * Every number in the text, including the ids, the zan and pinglun counts, point, balance and
     * expire_time, is a quoted string, so a reader that maps them to numeric types must convert
     * them. The keys _hash, birthday, prop and custom hold JSON null, so their target fields must
     * accept null. Both posts share user_id 16, the same userinfo block and the same head_ico;
     * they differ in id (63 and 33), title, url, img, zan and pinglun (1 and 5), favorite (0 and
     * 1) and type (2 and 0).
     */
    public static final String str = "{\n" +
            "    \"return_code\": \"success\",\n" +
            "    \"return_message\": \"success\",\n" +
            "    \"total\": \"\",\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": \"63\",\n" +
            "            \"goods_id\": \"0\",\n" +
            "            \"title\": \"租房拍房\",\n" +
            "            \"url\": \"http://media.example/upload/file/20190606102256895.mp4\",\n" +
            "            \"_hash\": null,\n" +
            "            \"user_id\": \"16\",\n" +
            "            \"img\": \"http://media.example/upload/file/20190606102257216.jpg\",\n" +
            "            \"vlength\": \"00:2\",\n" +
            "            \"zan\": \"1\",\n" +
            "            \"pinglun\": \"1\",\n" +
            "            \"favorite\": \"0\",\n" +
            "            \"model_id\": \"0\",\n" +
            "            \"type\": \"2\",\n" +
            "            \"userinfo\": {\n" +
            "                \"user_id\": \"16\",\n" +
            "                \"true_name\": \"Test User\",\n" +
            "                \"telephone\": \"\",\n" +
            "                \"mobile\": \"10000000000\",\n" +
            "                \"area\": \"\",\n" +
            "                \"contact_addr\": \"\",\n" +
            "                \"qq\": \"\",\n" +
            "                \"sex\": \"1\",\n" +
            "                \"birthday\": null,\n" +
            "                \"group_id\": \"0\",\n" +
            "                \"exp\": \"0\",\n" +
            "                \"point\": \"99579\",\n" +
            "                \"message_ids\": \",1,\",\n" +
            "                \"time\": \"2019-04-25 10:08:18\",\n" +
            "                \"zip\": \"\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"prop\": null,\n" +
            "                \"balance\": \"9993809.98\",\n" +
            "                \"last_login\": \"2019-06-13 12:12:42\",\n" +
            "                \"custom\": null,\n" +
            "                \"email\": \"\",\n" +
            "                \"tpw\": \"TPW_HASH_PLACEHOLDER\",\n" +
            "                \"vip\": \"1\",\n" +
            "                \"expire_time\": \"1621067591\"\n" +
            "            },\n" +
            "            \"head_ico\": \"http://media.example/upload/user_ico/20190602123424925.png\",\n" +
            "            \"is_fav\": \"0\",\n" +
            "            \"is_zan\": \"0\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"id\": \"33\",\n" +
            "            \"goods_id\": \"0\",\n" +
            "            \"title\": \"夜晚小视频\",\n" +
            "            \"url\": \"http://media.example/upload/file/20190510102214864.mp4\",\n" +
            "            \"_hash\": null,\n" +
            "            \"user_id\": \"16\",\n" +
            "            \"img\": \"http://media.example/upload/file/20190510102217691.jpg\",\n" +
            "            \"vlength\": \"00:2\",\n" +
            "            \"zan\": \"5\",\n" +
            "            \"pinglun\": \"5\",\n" +
            "            \"favorite\": \"1\",\n" +
            "            \"model_id\": \"0\",\n" +
            "            \"type\": \"0\",\n" +
            "            \"userinfo\": {\n" +
            "                \"user_id\": \"16\",\n" +
            "                \"true_name\": \"Test User\",\n" +
            "                \"telephone\": \"\",\n" +
            "                \"mobile\": \"10000000000\",\n" +
            "                \"area\": \"\",\n" +
            "                \"contact_addr\": \"\",\n" +
            "                \"qq\": \"\",\n" +
            "                \"sex\": \"1\",\n" +
            "                \"birthday\": null,\n" +
            "                \"group_id\": \"0\",\n" +
            "                \"exp\": \"0\",\n" +
            "                \"point\": \"99579\",\n" +
            "                \"message_ids\": \",1,\",\n" +
            "                \"time\": \"2019-04-25 10:08:18\",\n" +
            "                \"zip\": \"\",\n" +
            "                \"status\": \"1\",\n" +
            "                \"prop\": null,\n" +
            "                \"balance\": \"9993809.98\",\n" +
            "                \"last_login\": \"2019-06-13 12:12:42\",\n" +
            "                \"custom\": null,\n" +
            "                \"email\": \"\",\n" +
            "                \"tpw\": \"TPW_HASH_PLACEHOLDER\",\n" +
            "                \"vip\": \"1\",\n" +
            "                \"expire_time\": \"1621067591\"\n" +
            "            },\n" +
            "            \"head_ico\": \"http://media.example/upload/user_ico/20190602123424925.png\",\n" +
            "            \"is_fav\": \"0\",\n" +
            "            \"is_zan\": \"0\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
}
