/*
 * Thin static wrappers over fastjson that parse text into an instance of a given class and
 * serialize any object to a JSON string.
 */
package cn.ixlalor.wantease.utils;

/**
 * 使用FastJson
 */
public class JsonUtils {

    public static <T> T fromJson(String text, Class<T> clazz) {
        return com.alibaba.fastjson.JSON.parseObject(text, clazz);
    }

    public static String toJson(Object object) {
        return com.alibaba.fastjson.JSON.toJSONString(object);
    }
}
