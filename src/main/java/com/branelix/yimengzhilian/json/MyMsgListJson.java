/*
 * Holds a fixed sample JSON reply for a message list as one string: a success code and message, an
 * empty total and title, and a data array with one message carrying an id, title, time, rev_info
 * and an HTML content body.
 */
package com.branelix.yimengzhilian.json;

public class MyMsgListJson {

    /**
     * The content value is HTML inside a JSON string inside a Java literal, so its attribute
     * quotes are escaped twice, once for JSON and once for Java, which gives the three-backslash
     * sequences; its \n and \t stay as JSON escapes that a parser turns into newlines and tabs.
     */
    public static final String str = "{\n" +
            "    \"return_code\": \"success\",\n" +
            "    \"return_message\": \"success\",\n" +
            "    \"total\": \"\",\n" +
            "    \"title\": \"\",\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"id\": \"7\",\n" +
            "            \"title\": \"本地测试\",\n" +
            "            \"content\": \"<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t<span style=\\\"font-weight:700;\\\">测试测试测试测试</span>\\n</p>\\n<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t\\n</p>\\n<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t\\n</p>\\n<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t\\n</p>\\n<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t\\n</p>\\n<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t\\n</p>\\n<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t\\n</p>\\n<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t\\n</p>\\n<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t<br /></p>\\n<p style=\\\"color:#333333;background-color:#FFFFFF;\\\">\\n\\t<img src=\\\"http://images.example/upload/detail/20190414/20190414040334666.jpg\\\" alt=\\\"\\\" /></p>\\n<div>\\n\\t<br /></div>\",\n" +
            "            \"time\": \"2019-09-09 09:09:09\",\n" +
            "            \"rev_info\": \"【全部用户】\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";
}
