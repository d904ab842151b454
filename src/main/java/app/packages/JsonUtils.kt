/*
 * Wraps Gson so that each call builds a fresh Gson instance and turns any thrown exception into a
 * printed stack trace and a null result.
 */
package app.packages

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    /**
     * 将对象转换为 JSON 字符串
     */
    fun toJson3(obj: Any): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将 JSON 字符串转换为对象
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            // Takes a Type rather than a Class so that generic types, such as a list of a given
            // element type, keep their type arguments.
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将 JSON 字符串转换为对象（Class 方式）
     */
    fun <T> fromJsonClass(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
