/*
 * Holds the number of shows on the current day and the last show time in milliseconds, and applies
 * the rule for allowing another show. shouldShow both decides and, when it allows, updates these
 * fields through recordShow, so the caller must save the record afterwards. Days are compared as
 * strings produced by one shared date pattern.
 */
package com.kwad.components.core.frequency;

import com.d.wa.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import strings.protect.runtime.codec.impl.StringCipher;

@KsJson
public class ShowFrequency extends BaseJsonModel implements JsonModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            StringDecoder.decrypt(new byte[]{}, 4));
    /**
     * 当天展示的次数
     */
    public int showCount;
    /**
     * 上次展示的时间
     */
    public long lastShowTime;

    /**
     * 是否应该显示广告
     *
     * @param hourInterval 最小时间间隔 单位：小时
     * @param maxShowCount 最多可以展示的次数
     */
    public final boolean shouldShow(int hourInterval, int maxShowCount) {
        Logger2.d(
                StringDecoder.decrypt(new byte[]{}, 165),
                new StringBuilder(StringDecoder.decrypt(new byte[]{}, 97)).append(hourInterval)
                .append(StringDecoder.decrypt(new byte[]{}, 32)).append(maxShowCount).toString());
        // A last show time of zero or less means no show is on record, so the show is recorded and
        // allowed.
        if (lastShowTime > 0L) {
            long currentTime = System.currentTimeMillis();
            // 获取上次广告展示时间的日期
            String showDate = dateFormat.format(new Date(lastShowTime));
            // 获取当前的日期
            String nowDate = dateFormat.format(new Date(currentTime));
            Logger2.d(
                    StringCipher.decrypt2(new byte[]{}, 234),
                    new StringBuilder(StringDecoder.decrypt(new byte[]{}, 144)).append(showDate)
                    .append(StringCipher.decrypt2(new byte[]{}, 79)).append(nowDate).toString());
            // A new day resets the count to 0 and recordShow raises it to 1, allowing the show
            // whatever the interval.
            if (!showDate.equals(nowDate)) {
                this.showCount = 0;
                recordShow();
                return true;
            }
            // The 60L factors make the product a long. Example: hourInterval 2 gives 7,200,000 ms
            // after the last show.
            long nextAllowedShowTime = this.lastShowTime
                    + (hourInterval * 60L * 60L * 1000L);
            Logger2.d(
                    StringDecoder.decrypt(new byte[]{}, 179),
                    new StringBuilder(StringDecoder.decrypt(new byte[]{}, 35))
                    .append(nextAllowedShowTime).append(StringDecoder.decrypt(new byte[]{}, 29))
                    .append(this.showCount).toString());
            // The wait is inclusive, so a check exactly at nextAllowedShowTime is still refused; a
            // count of 3 against a maximum of 3 is also refused. A refusal leaves both fields
            // unchanged.
            if (nextAllowedShowTime >= currentTime || this.showCount >= maxShowCount) {
                return false;
            }
            recordShow();
            return true;
        }
        recordShow();
        return true;
    }

    /**
     * 保存显示时间和 显示次数
     */
    public final void recordShow() {
        // No day reset happens here; callers that start a new day set showCount to 0 first.
        this.lastShowTime = System.currentTimeMillis();
        this.showCount++;
        Logger2.d(
                StringDecoder.decrypt(new byte[]{}, 186),
                new StringBuilder(StringCipher.decrypt2(new byte[]{}, 238))
                .append(this.lastShowTime).append(
                        StringCipher.decrypt2(new byte[]{}, 85)).append(this.showCount).toString());
    }
}
