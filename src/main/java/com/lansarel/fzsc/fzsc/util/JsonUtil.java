/*
 * Converts between objects and JSON strings with Gson, returning null for a null input instead of
 * passing it to Gson.
 */
package com.lansarel.fzsc.fzsc.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * json 转化工具类
 */

public class JsonUtil {

    /**
     * One shared instance serves the object methods; the list methods each create a new one.
     */
    private static Gson gson = new Gson();

    /**
     * 将对象转成json格式
     *
     * @param object
     * @return String
     */
    public static String getJsonString(Object object) {
        if (object == null) {
            return null;
        }
        return gson.toJson(object);
    }

    /**
     * 将json格式转成对象
     * @param jsonString
     * @param cls
     * @return
     */
    public static <T> T getObject(String jsonString, Class<T> cls) {
        if (jsonString == null) {
            return null;
        }
        return gson.fromJson(jsonString, cls);
    }

    /**
     * 将json格式转成对象
     * @param jsonString
     * @return
     */
    public static <T> T getObject(String jsonString, TypeToken typeToken) {
        if (jsonString == null) {
            return null;
        }
        // Uses the raw token's full generic type, and the result is cast unchecked to whatever T
        // the caller expects.
        return gson.fromJson(jsonString, typeToken.getType());
    }

    /**
     *
     * @param json
     * @return List<String>
     */
    public static List<String> getListString(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * json 转 List
     *
     * @param json
     * @param cls 元素类型
     * @return
     */
    public static <T> List<T> getList(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        // getParameterized builds List<cls> at runtime, so elements come out as cls rather than as
        // Gson's default maps.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }


}
