package app.coroutines.interceptor

import app.signing.ParamSigner
import okhttp3.Interceptor
import okhttp3.Response

/** Replaces a request's query with the common parameters plus its own, signed by [ParamSigner]. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        val params = ParamSigner.buildBaseParams()
        for (i in 0 until url.querySize) params.add(url.queryParameterName(i) to (url.queryParameterValue(i) ?: ""))
        val signed = url.newBuilder().query(ParamSigner.signBase64(params)).build()
        return chain.proceed(request.newBuilder().url(signed).build())
    }
}
