/*
 * Retrofit GET calls to caller-supplied full URLs, each yielding a Deferred raw ResponseBody.
 */
package app.coroutines;

import kotlinx.coroutines.Deferred;

import retrofit2.http.Url;
import retrofit2.http.GET;
import retrofit2.http.Streaming;

import okhttp3.ResponseBody;

public interface ApiService {
  @GET
  Deferred<ResponseBody> fetchInfo(@Url String parameters);

  @GET
  @Streaming
  Deferred<ResponseBody> fetchConfig(@Url String parameters);
}
