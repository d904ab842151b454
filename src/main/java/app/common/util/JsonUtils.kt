/*
 * Wraps Gson parsing and serialization with a new Gson for each call. Any exception is printed and
 * becomes a null result, so callers must check for null instead of catching.
 */
package app.common.util

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {

    fun <T> fromJson2(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json,clazz)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJsonWithType(json: String, type: Type): T?{
        return try {
            Gson().fromJson(json,type)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

    fun toJson2(obj: Any): String?{
        return try {
            Gson().toJson(obj)
        }catch (e:Exception){
            e.printStackTrace()
            null
        }
    }

}
