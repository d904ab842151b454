/*
 * Fetches the device's country, city and region from a remote JSON endpoint and caches them in
 * KvStore. fetchCityInfo sends the asynchronous GET only when KvStore holds no value under its
 * check key. The callback then parses the response and stores each field under its own key. The
 * getters only read KvStore, and getCountry2 falls back to the default locale's country when
 * nothing is stored.
 */
package app.util;

import android.text.TextUtils;

import app.http.client.HttpClient;
import app.http.client.HttpClientManager;
import app.http.client.Packet;

import com.strings.codec.StringDecoder;

import java.util.Locale;

import org.json.JSONObject;

public class IpCityUtils {

  public static String tag = "NetIpCityUtils";

  /**
   * Created lazily on the first getInstance call and kept for the life of the process.
   */
  private static IpCityUtils instance;

  public static IpCityUtils getInstance() {

    if (instance == null) {
      instance = new IpCityUtils();
    }

    return instance;
  }

  /**
   * Returns at once. Values arrive later through the callback, so getters called right after this
   * may still return "" until the response is stored.
   */
  public void fetchCityInfo() {
    String jsonString = KvStore.getString4(
        app.crypt.StringDecoder.decrypt2(new byte[]{} ,
        221), "");
    if (TextUtils.isEmpty(jsonString)) {
      HttpClientManager client = HttpClientManager.getInstance();
      client.getAsync(app.crypt.StringDecoder.decrypt2(new byte[]{} ,
          56), null,
          new HttpClient.ResponseCallback() {

        @Override
        public void onRequestFinish(Packet response) {
          // The text from response.getUrl() is what gets parsed as the JSON body. An empty value
          // only logs and stores nothing.
          if (!TextUtils.isEmpty(response.getUrl())) {

            try {
              // optString yields "" for a missing field, so absent fields are stored as empty
              // strings. Malformed JSON throws into the catch block before anything is stored.
              JSONObject obj = new JSONObject(response.getUrl());
              String city = obj.optString(StringDecoder.decode(new byte[]{} , 127));
              String country = obj.optString(
                  app.crypt.StringDecoder.decrypt2(new byte[]{} ,
                  130));
              String region = obj.optString(StringDecoder.decode(new byte[]{} , 63));
              KvStore.putString3(StringDecoder.decode(new byte[]{} , 50),
                  country);

              KvStore.putString3(
                  app.crypt.StringDecoder.decrypt2(new byte[]{} ,
                  96), city);

              KvStore.putString3(app.crypt.StringDecoder.decrypt2(new byte[]{} ,
                  126)
                  , region);

              Logger2.debugMessage(IpCityUtils.tag,
                  StringDecoder.decode(new byte[]{} , 203)
                      + country
                      + app.crypt.StringDecoder.decrypt2(new byte[]{} ,
                      244)
                      + city + StringDecoder.decode(new byte[]{} ,
                  140) + region);
            } catch (Exception e) {
              e.printStackTrace();
              Logger2.debugMessage(IpCityUtils.tag,
                  app.crypt.StringDecoder.decrypt2(new byte[]{} ,
                      196) + e.getMessage());
            }
          } else {
            Logger2.debugTraced(IpCityUtils.tag,
                app.crypt.StringDecoder.decrypt2(new byte[]{} ,
                156));
          }
        }
      }, StringDecoder.decode(new byte[]{} , 13));
    }
  }

  public String getProvince() {

    return KvStore.getString4(StringDecoder.decode(new byte[]{} , 197), "");
  }

  public String getCountry2() {

    String result = KvStore.getString4(app.crypt.StringDecoder.decrypt2(new byte[]{} ,
        211), "");

    // A missing or empty stored value falls back to the default locale's country code, for example
    // "US" for en_US.
    if (TextUtils.isEmpty(result)) {
      result = Locale.getDefault().getCountry();
    }

    return result;
  }

  public String getCity() {

    return KvStore.getString4(StringDecoder.decode(new byte[]{} , 199), "");
  }
}
