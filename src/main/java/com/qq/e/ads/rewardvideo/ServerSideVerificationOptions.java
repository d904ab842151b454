/*
 * Holds a user id and a custom data string, gathered through a Builder whose setters each return
 * the same builder so calls can chain; build() then copies both values into a new options object.
 */
package com.qq.e.ads.rewardvideo;

import com.d.wa.StringDecoder;

import org.json.JSONObject;

/**
 * 激励视频服务端验证参数
 */
public class ServerSideVerificationOptions {

  /**
   * Both constants are computed once, at class initialisation, by passing a byte array and an
   * integer key to a decoder.
   */
  public static final String TRANS_ID = app.crypt.text.codec.ByteStringDecoder.decrypt2(new byte[] {}, 182);

  public static final String ACTION = StringDecoder.decrypt2(new byte[] {}, 22);

  /**
   * Starts empty for each instance, and getOptions hands back this same object, so callers change
   * it directly.
   */
  public final JSONObject options = new JSONObject();

  public String customData;

  public String userId;

  /**
   * Copies the builder's values at build time, so later setter calls on the builder do not change
   * an instance already built.
   */
  private ServerSideVerificationOptions(Builder builder) {
    customData = Builder.customDataOf(builder);
    userId = Builder.userIdOf(builder);
  }

  public String getCustomData() {
    return customData;
  }

  public JSONObject getOptions() {
    return options;
  }

  public String getUserId() {
    return userId;
  }

  public static class Builder {

    public String customData;
    public String userId;

    public Builder() {

    }

    public static String userIdOf(Builder builder) {
      return builder.userId;
    }

    public static String customDataOf(Builder builder) {
      return builder.customData;
    }

    /**
     * Each call makes a new instance from the current values, and any field never set stays null.
     */
    public ServerSideVerificationOptions build() {
      return new ServerSideVerificationOptions(this);
    }

    /**
     * 设置自定义数据
     *
     * @param customData 自定义数据
     * @return Builder 当前对象实例
     */
    public Builder setCustomData(String customData) {
      this.customData = customData;
      return this;
    }

    /**
     * 设置用户信息
     *
     * @param userId 用户信息
     * @return Builder 当前对象实例
     */
    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }
  }
}
