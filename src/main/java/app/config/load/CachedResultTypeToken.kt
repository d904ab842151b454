/*
 * Captures the full generic type ApiResponse<AppConfig> for Gson deserialization.
 */
package app.config.load

import app.config.AppConfig
import app.net.model.ApiResponse
import com.google.gson.reflect.TypeToken

class CachedResultTypeToken : TypeToken<ApiResponse<AppConfig>>()
