package app.coroutines;

import kotlinx.coroutines.Deferred;

import oOOoOOOo.o0ooo0Oo.oo0o0o00;
import oOOoOOOo.o0ooo0Oo.oo0oo0OO_2;
import oOOoOOOo.o0ooo0Oo.ooooOO0O;

import okhttp3.ResponseBody;

public interface ApiService {
  @oo0oo0OO_2
  Deferred<ResponseBody> fetchInfo(@oo0o0o00 String parameters);

  @oo0oo0OO_2
  @ooooOO0O
  Deferred<ResponseBody> fetchConfig(@oo0o0o00 String parameters);
}
