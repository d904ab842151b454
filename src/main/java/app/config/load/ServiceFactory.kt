/*
 * Builds a Retrofit implementation of CacheRepository each time this object is invoked as a
 * function. Every call creates a new Gson, OkHttp client and Retrofit instance, with the base URL
 * taken from AdHost.
 */
package app.config.load

import app.ads.config.AnnotationFieldNamingStrategy
import app.coroutines.HttpClientProvider
import app.coroutines.adapter.ResponseCallAdapterFactory
import app.coroutines.interceptor.RequestInterceptor
import app.signing.CacheRepository
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient

object ServiceFactory : () -> CacheRepository {
  private fun configureClient(builder: OkHttpClient.Builder) {
    // Passed to HttpClientProvider as the client setup step.
    builder.addInterceptor(RequestInterceptor())
  }

  override fun invoke(): CacheRepository {
    val gson =
        Gson().newBuilder().setFieldNamingStrategy(AnnotationFieldNamingStrategy()).create()

    val client = HttpClientProvider.buildClient(::configureClient)

    val builder = Retrofit.Builder()
    builder.client(client)
    builder.baseUrl(AdHost.getInstance())
    // Retrofit tries call adapter factories in the order they were added, so RxJava3 return types
    // are matched before ResponseCallAdapterFactory is asked. RxJava calls subscribe on the io
    // scheduler.
    builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
    builder.addConverterFactory(GsonConverterFactory.create(gson))
    builder.addCallAdapterFactory(ResponseCallAdapterFactory.create())
    return builder.build().create(CacheRepository::class.java)
  }
}
