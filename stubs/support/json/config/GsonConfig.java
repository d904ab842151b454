// Stand-in for the vendor JSON helper support.json.config.GsonConfig (not served): leaves the Gson as built.
package support.json.config;

import com.google.gson.Gson;

public final class GsonConfig {
    public static void mainConfig(Gson gson) {
    }
}
