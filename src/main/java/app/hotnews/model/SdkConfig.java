package app.hotnews.model;

/** The content settings the server sends: the news token and the ad apps' ids. */
public class SdkConfig {
    private String token;
    private AuthResult authResult;
    private String apiKey;

    public String getApiKey() {
        return apiKey;
    }

    public boolean isApiKey(String key) {
        return key.equals(apiKey);
    }

    public String getToken() {
        return token;
    }

    public AuthResult getAuthResult() {
        return authResult;
    }

    /** An ad app's id. */
    public static class AppId {
        private String appId;

        public String getAppId() {
            return appId;
        }
    }

    /** An ad app's authorisation: its app id and sub-channel code. */
    public static class AuthResult {
        private String appId;
        private String code;

        public String getAppId() {
            return appId;
        }

        public String getCode() {
            return code;
        }
    }
}
