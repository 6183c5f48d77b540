/*
 * Static pass-throughs to fastjson's JSON class, for parsing one object, parsing an array into a
 * typed list, and serialising an object to text.
 */
package com.branelix.yimengzhilian.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON text to beans and back, through fastjson.
 */
public class FastJsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> getObjectsList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
