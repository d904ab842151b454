package app.config.load

import app.ads.config.AnnotationFieldNamingStrategy
import app.coroutines.HttpClientProvider
import app.coroutines.adapter.ResponseCallAdapterFactory
import app.coroutines.interceptor.RequestInterceptor
import app.signing.CacheRepository
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import o0ooo0.ooooOooo.ooooOooo.ooooOooo.o0ooo0_2
import oOOoOOOo.oO0000oO
import oOOoOOOo.oO0OOo.ooooOooo.ooooOooo
import okhttp3.OkHttpClient

object ServiceFactory : () -> CacheRepository {
  private fun configureClient(builder: OkHttpClient.Builder) {
    builder.addInterceptor(RequestInterceptor())
  }

  override fun invoke(): CacheRepository {
    val gson =
        Gson().newBuilder().setFieldNamingStrategy(AnnotationFieldNamingStrategy()).create()

    val client = HttpClientProvider.buildClient(::configureClient)

    val builder = oO0000oO.ooOo0OoO()
    builder.o0ooo0(client)
    builder.oOooooo(AdHost.getInstance())
    builder.ooooOooo(o0ooo0_2.oo0OOo0O(Schedulers.io()))
    builder.ooOo0OoO(ooooOooo.o0ooo0(gson))
    builder.ooooOooo(ResponseCallAdapterFactory.create())
    return builder.oO00ooO().ooOo0OoO(CacheRepository::class.java)
  }
}
