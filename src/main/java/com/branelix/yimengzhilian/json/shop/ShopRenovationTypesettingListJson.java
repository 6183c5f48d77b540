/*
 * Holds a fixed JSON string with a data array of two layout options, each a title with a type
 * code, and no return code, message or total fields.
 */
package com.branelix.yimengzhilian.json.shop;

public class ShopRenovationTypesettingListJson {

    public static final String str = "{\n" +
            "    \"data\": [\n" +
            "        {\n" +
            "            \"title\": \"排版1\",\n" +
            "            \"type\": \"1\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"title\": \"排版2\",\n" +
            "            \"type\": \"2\"\n" +
            "        }\n" +
            "    ]\n" +
            "}";

}
