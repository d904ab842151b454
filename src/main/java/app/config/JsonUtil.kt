package app.config

import app.common.util.JsonUtils
import com.google.gson.reflect.TypeToken

object JsonUtil {
    /** The JSON array [json] as a list of [type], or null when it doesn't parse. */
    fun <T> parseList(json: String, type: Class<T>): List<T>? =
        JsonUtils.fromJsonWithType(json, TypeToken.getParameterized(List::class.java, type).type)
}
