/*
 * Turns an ad event into an Android drawable resource id. run pulls a String out of the event's
 * data map, picks a lookup by comparing the event type against fixed strings, and writes the id it
 * gets back into that same map. The result reaches the caller only through that map, so whoever
 * fires the event reads the id from the data after run returns. Every comparison string, like the
 * constants in EventKeys, is built at runtime by StringCipher.decrypt or StringDecoder.decode from
 * a byte array and an int. Each lookup is a first-match chain, and a miss yields null rather than
 * an exception.
 */
package com.baidu.mobads.sdk.internal.b;

import app.crypt.text.cipher.impl.StringCipher;
import com.baidu.mobads.proxy.R;
import com.baidu.mobads.sdk.api.IOAdEvent;
import com.baidu.mobads.sdk.api.IOAdEventListener;
import com.d.wa.StringDecoder;

import java.util.Map;

/**
 * An instance has no fields of its own, so each call to run works only on the event it is handed
 * and leaves nothing behind in the listener between calls.
 */
public class AdEventIconListener implements IOAdEventListener {

    /**
     * Holds 80 public string constants, each computed once, in source order, when this nested
     * class is first initialized, by calling StringCipher.decrypt or StringDecoder.decode with an
     * empty byte array and an int. Because the values come from method calls rather than literals,
     * they are not compile-time constants. They can't serve as switch case labels and aren't
     * inlined into other classes, so code elsewhere must compare against them with equals.
     */
    public static class EventKeys {
        /**
         * If either helper throws while these fields are being set, EventKeys fails to initialize
         * with ExceptionInInitializerError, and every later access to the class then fails with
         * NoClassDefFoundError, not just access to the failing field.
         */
        public static final String keyOne = StringCipher.decrypt(new byte[]{}, 113);
        public static final String keyTwo = StringCipher.decrypt(new byte[]{}, 132);
        public static final String keyThree = StringCipher.decrypt(new byte[]{}, 125);
        public static final String keyFour = StringCipher.decrypt(new byte[]{}, 182);
        public static final String keyFive = StringCipher.decrypt(new byte[]{}, 25);
        public static final String keySix = StringDecoder.decode(new byte[]{}, 20);
        public static final String keySeven = StringCipher.decrypt(new byte[]{}, 112);
        public static final String keyEight = StringDecoder.decode(new byte[]{}, 166);
        public static final String keyNine = StringCipher.decrypt(new byte[]{}, 51);
        public static final String keyTen = StringDecoder.decode(new byte[]{}, 255);
        public static final String keyEleven = StringDecoder.decode(new byte[]{}, 79);
        public static final String keyTwelve = StringDecoder.decode(new byte[]{}, 173);
        public static final String keyThirteen = StringCipher.decrypt(new byte[]{}, 206);
        public static final String keyFourteen = StringCipher.decrypt(new byte[]{}, 247);
        public static final String keyFifteen = StringCipher.decrypt(new byte[]{}, 223);
        public static final String keySixteen = StringDecoder.decode(new byte[]{}, 3);
        public static final String keySeventeen = StringCipher.decrypt(new byte[]{}, 29);
        public static final String keyEighteen = StringCipher.decrypt(new byte[]{}, 114);
        public static final String keyNineteen = StringDecoder.decode(new byte[]{}, 218);
        public static final String keyTwenty = StringCipher.decrypt(new byte[]{}, 236);
        public static final String keyTwentyOne = StringCipher.decrypt(new byte[]{}, 135);
        public static final String keyTwentyTwo = StringDecoder.decode(new byte[]{}, 52);
        public static final String keyTwentyThree = StringCipher.decrypt(new byte[]{}, 144);
        public static final String keyTwentyFour = StringCipher.decrypt(new byte[]{}, 86);
        public static final String keyTwentyFive = StringDecoder.decode(new byte[]{}, 222);
        public static final String keyTwentySix = StringDecoder.decode(new byte[]{}, 44);
        public static final String keyTwentySeven = StringCipher.decrypt(new byte[]{}, 120);
        public static final String keyTwentyEight = StringDecoder.decode(new byte[]{}, 239);
        public static final String keyTwentyNine = StringDecoder.decode(new byte[]{}, 75);
        public static final String keyThirty = StringCipher.decrypt(new byte[]{}, 117);
        public static final String keyThirtyOne = StringCipher.decrypt(new byte[]{}, 130);
        public static final String keyThirtyTwo = StringCipher.decrypt(new byte[]{}, 165);
        public static final String keyThirtyThree = StringCipher.decrypt(new byte[]{}, 251);
        public static final String keyThirtyFour = StringCipher.decrypt(new byte[]{}, 19);
        public static final String keyThirtyFive = StringDecoder.decode(new byte[]{}, 145);
        public static final String keyThirtySix = StringDecoder.decode(new byte[]{}, 155);
        public static final String keyThirtySeven = StringDecoder.decode(new byte[]{}, 45);
        public static final String keyThirtyEight = StringDecoder.decode(new byte[]{}, 70);
        public static final String keyThirtyNine = StringCipher.decrypt(new byte[]{}, 3);
        public static final String keyForty = StringCipher.decrypt(new byte[]{}, 195);
        public static final String keyFortyOne = StringCipher.decrypt(new byte[]{}, 167);
        public static final String keyFortyTwo = StringDecoder.decode(new byte[]{}, 31);
        public static final String keyFortyThree = StringDecoder.decode(new byte[]{}, 22);
        public static final String keyFortyFour = StringDecoder.decode(new byte[]{}, 78);
        public static final String keyFortyFive = StringDecoder.decode(new byte[]{}, 144);
        public static final String keyFortySix = StringCipher.decrypt(new byte[]{}, 194);
        public static final String keyFortySeven = StringDecoder.decode(new byte[]{}, 137);
        public static final String keyFortyEight = StringDecoder.decode(new byte[]{}, 115);
        public static final String keyFortyNine = StringDecoder.decode(new byte[]{}, 134);
        public static final String keyFifty = StringCipher.decrypt(new byte[]{}, 147);
        public static final String keyFiftyOne = StringCipher.decrypt(new byte[]{}, 191);
        public static final String keyFiftyTwo = StringCipher.decrypt(new byte[]{}, 76);
        public static final String keyFiftyThree = StringDecoder.decode(new byte[]{}, 67);
        public static final String keyFiftyFour = StringDecoder.decode(new byte[]{}, 216);
        public static final String keyFiftyFive = StringDecoder.decode(new byte[]{}, 113);
        public static final String keyFiftySix = StringCipher.decrypt(new byte[]{}, 74);
        public static final String keyFiftySeven = StringDecoder.decode(new byte[]{}, 139);
        public static final String keyFiftyEight = StringCipher.decrypt(new byte[]{}, 203);
        public static final String keyFiftyNine = StringCipher.decrypt(new byte[]{}, 0);
        public static final String keySixty = StringCipher.decrypt(new byte[]{}, 235);
        public static final String keySixtyOne = StringCipher.decrypt(new byte[]{}, 122);
        public static final String keySixtyTwo = StringCipher.decrypt(new byte[]{}, 104);
        public static final String keySixtyThree = StringDecoder.decode(new byte[]{}, 130);
        public static final String keySixtyFour = StringCipher.decrypt(new byte[]{}, 28);
        public static final String keySixtyFive = StringDecoder.decode(new byte[]{}, 81);
        public static final String keySixtySix = StringCipher.decrypt(new byte[]{}, 148);
        public static final String keySixtySeven = StringDecoder.decode(new byte[]{}, 37);
        public static final String keySixtyEight = StringCipher.decrypt(new byte[]{}, 213);
        public static final String keySixtyNine = StringCipher.decrypt(new byte[]{}, 138);
        public static final String keySeventy = StringCipher.decrypt(new byte[]{}, 245);
        public static final String keySeventyOne = StringDecoder.decode(new byte[]{}, 0);
        public static final String keySeventyTwo = StringDecoder.decode(new byte[]{}, 144);
        public static final String keySeventyThree = StringCipher.decrypt(new byte[]{}, 148);
        public static final String keySeventyFour = StringDecoder.decode(new byte[]{}, 158);
        public static final String keySeventyFive = StringDecoder.decode(new byte[]{}, 241);
        public static final String keySeventySix = StringCipher.decrypt(new byte[]{}, 158);
        public static final String keySeventySeven = StringCipher.decrypt(new byte[]{}, 208);
        public static final String keySeventyEight = StringDecoder.decode(new byte[]{}, 231);
        public static final String keySeventyNine = StringDecoder.decode(new byte[]{}, 83);
        public static final String keyEighty = StringCipher.decrypt(new byte[]{}, 186);
    }

    /**
     * Resolves an icon name to a drawable id by testing it against 80 runtime-built strings, top
     * to bottom, and returning the id of the first branch whose string equals it. Each condition
     * calls its helper again on every invocation, so a name that matches nothing costs all 80
     * helper calls before null comes back. Calling equals on the helper's result rather than on
     * str means a null str matches no branch and yields null. The boxed Integer return type is
     * what lets no match be reported as null instead of as a sentinel id.
     */
    private Integer mapToDrawableId(String str) {
        // Order is significant here: if two conditions ever produce the same string, only the
        // earlier branch can be reached. A new icon needs a condition that no branch above it
        // already matches, or its drawable will never be returned.
        if (StringDecoder.decode(new byte[]{}, 116).equals(str)) {
            // The ids returned are ints from the Android-generated R class, meant to be passed to
            // the resource APIs in the same process. They should not be persisted or sent
            // elsewhere, since a rebuild of the resources may renumber them.
            return R.drawable.bd_bg_blur_white;
        } else if (StringDecoder.decode(new byte[]{}, 80).equals(str)) {
            return R.drawable.bd_bg_app_icon;
        } else if (StringDecoder.decode(new byte[]{}, 105).equals(str)) {
            return R.drawable.bd_bg_hot_recommendation;  // 背景-热门推荐
        } else if (StringCipher.decrypt(new byte[]{}, 229).equals(str)) {
            return R.drawable.bd_bg_black_round_rectangle;
        } else if (StringDecoder.decode(new byte[]{}, 219).equals(str)) {
            return R.drawable.bd_ic_video_play;  // 播放按钮
        } else if (StringCipher.decrypt(new byte[]{}, 139).equals(str)) {
            return R.drawable.bd_ic_stars;
        } else if (StringDecoder.decode(new byte[]{}, 154).equals(str)) {
            return R.drawable.bd_ic_fallback;
        } else if (StringDecoder.decode(new byte[]{}, 18).equals(str)) {
            return R.drawable.bd_ic_guide_circle;
        } else if (StringCipher.decrypt(new byte[]{}, 121).equals(str)) {
            return R.drawable.bd_ic_guide_finger;
        } else if (StringCipher.decrypt(new byte[]{}, 110).equals(str)) {
            return R.drawable.bd_ic_white_play;  // 播放
        } else if (StringDecoder.decode(new byte[]{}, 59).equals(str)) {
            return R.drawable.bd_ic_white_pause;  // 暂停
        } else if (StringDecoder.decode(new byte[]{}, 111).equals(str)) {
            return R.drawable.bd_ic_white_apo;
        } else if (StringDecoder.decode(new byte[]{}, 87).equals(str)) {
            return R.drawable.bd_ic_white_dl;
        } else if (StringCipher.decrypt(new byte[]{}, 94).equals(str)) {
            return R.drawable.bd_ic_white_link;
        } else if (StringCipher.decrypt(new byte[]{}, 231).equals(str)) {
            return R.drawable.bd_ic_white_fullscreen_shrink;
        } else if (StringDecoder.decode(new byte[]{}, 59).equals(str)) {
            return R.drawable.bd_ic_white_fullscreen_stretch;
        } else if (StringDecoder.decode(new byte[]{}, 147).equals(str)) {
            // Close icons exist in many colour and background variants. Each variant has its own
            // name and branch, so the name alone selects the exact look, and no other field of the
            // event changes which cross is returned.
            return R.drawable.bd_ic_black_cross;
        } else if (StringDecoder.decode(new byte[]{}, 250).equals(str)) {
            return R.drawable.bd_ic_white_cross_dark_round;
        } else if (StringDecoder.decode(new byte[]{}, 208).equals(str)) {
            return R.drawable.bd_rsp_big_red_heart;
        } else if (StringCipher.decrypt(new byte[]{}, 219).equals(str)) {
            return R.drawable.bd_rsp_small_red_heart;
        } else if (StringCipher.decrypt(new byte[]{}, 170).equals(str)) {
            return R.drawable.bd_ic_gray_cross;
        } else if (StringDecoder.decode(new byte[]{}, 227).equals(str)) {
            return R.drawable.bd_ic_light_gray_cross;
        } else if (StringCipher.decrypt(new byte[]{}, 83).equals(str)) {
            return R.drawable.bd_ic_white_cross;
        } else if (StringCipher.decrypt(new byte[]{}, 63).equals(str)) {
            return R.drawable.bd_ic_gray_complaints;
        } else if (StringDecoder.decode(new byte[]{}, 222).equals(str)) {
            return R.drawable.bd_ic_gray_low_quality;  // 灰色低品质广告
        } else if (StringDecoder.decode(new byte[]{}, 208).equals(str)) {
            return R.drawable.bd_ic_gray_repeat;  // 灰色重复广告
        } else if (StringDecoder.decode(new byte[]{}, 7).equals(str)) {
            return R.drawable.bd_ic_gray_unlike;  // 灰色不喜欢
        } else if (StringCipher.decrypt(new byte[]{}, 28).equals(str)) {
            // The logo and ad-mark drawables are likewise split into separate variants such as
            // gray background or plain. Adding a variant means a new drawable plus a new branch,
            // not a parameter on an existing one.
            return R.drawable.bd_ic_white_ad_logo_gray_bg;
        } else if (StringDecoder.decode(new byte[]{}, 217).equals(str)) {
            return R.drawable.bd_ic_white_bqt_logo_gray_bg;
        } else if (StringCipher.decrypt(new byte[]{}, 131).equals(str)) {
            return R.drawable.bd_ic_white_shake_gesture;
        } else if (StringDecoder.decode(new byte[]{}, 195).equals(str)) {
            return R.drawable.bd_ic_arrow_up;
        } else if (StringDecoder.decode(new byte[]{}, 69).equals(str)) {
            return R.drawable.bd_ic_blue_no_ad;
        } else if (StringDecoder.decode(new byte[]{}, 229).equals(str)) {
            return R.drawable.bd_ic_fallback_gray;
        } else if (StringCipher.decrypt(new byte[]{}, 157).equals(str)) {
            return R.drawable.bd_ic_gift_box;
        } else if (StringDecoder.decode(new byte[]{}, 236).equals(str)) {
            return R.drawable.bd_ic_gift_ribbon;
        } else if (StringDecoder.decode(new byte[]{}, 19).equals(str)) {
            return R.drawable.bd_ic_gold_star;
        } else if (StringCipher.decrypt(new byte[]{}, 126).equals(str)) {
            return R.drawable.bd_ic_gray_left_quot;  // 灰色样式，左双引号
        } else if (StringDecoder.decode(new byte[]{}, 31).equals(str)) {
            return R.drawable.bd_ic_gray_right_quot;  // 灰色样式，右双引号
        } else if (StringDecoder.decode(new byte[]{}, 131).equals(str)) {
            return R.drawable.bd_ic_gray_star;  // 灰色样式，灰色星星
        } else if (StringDecoder.decode(new byte[]{}, 10).equals(str)) {
            return R.drawable.bd_ic_half_gold_star;
        } else if (StringCipher.decrypt(new byte[]{}, 154).equals(str)) {
            return R.drawable.bd_ic_orange_cross;
        } else if (StringCipher.decrypt(new byte[]{}, 177).equals(str)) {
            return R.drawable.bd_ic_twist_phone;
        } else if (StringCipher.decrypt(new byte[]{}, 151).equals(str)) {
            return R.drawable.bd_ic_white_ad_logo;  // 白色标记-广告角标
        } else if (StringDecoder.decode(new byte[]{}, 178).equals(str)) {
            return R.drawable.bd_ic_white_answer_error;
        } else if (StringDecoder.decode(new byte[]{}, 83).equals(str)) {
            return R.drawable.bd_ic_white_answer_right;
        } else if (StringCipher.decrypt(new byte[]{}, 239).equals(str)) {
            return R.drawable.bd_ic_white_cross_in_circle;
        } else if (StringDecoder.decode(new byte[]{}, 101).equals(str)) {
            return R.drawable.bd_ic_black_arrow_left;
        } else if (StringDecoder.decode(new byte[]{}, 239).equals(str)) {
            return R.drawable.bd_ic_black_three_points;
        } else if (StringCipher.decrypt(new byte[]{}, 45).equals(str)) {
            return R.drawable.bd_ic_gray_ad;
        } else if (StringCipher.decrypt(new byte[]{}, 138).equals(str)) {
            return R.drawable.bd_ic_gray_ad_logo;
        } else if (StringDecoder.decode(new byte[]{}, 254).equals(str)) {
            return R.drawable.bd_ic_gray_bqt_logo;
        } else if (StringCipher.decrypt(new byte[]{}, 130).equals(str)) {
            return R.drawable.bd_ic_gray_cross_black_round;
        } else if (StringCipher.decrypt(new byte[]{}, 254).equals(str)) {
            return R.drawable.bd_ic_gray_cross_white_oval;
        } else if (StringCipher.decrypt(new byte[]{}, 74).equals(str)) {
            return R.drawable.bd_ic_gray_logo;
        } else if (StringDecoder.decode(new byte[]{}, 172).equals(str)) {
            return R.drawable.bd_ic_slide_arrow_duplicate;
        } else if (StringDecoder.decode(new byte[]{}, 125).equals(str)) {
            return R.drawable.bd_ic_slide_arrow_point;
        } else if (StringDecoder.decode(new byte[]{}, 97).equals(str)) {
            return R.drawable.bd_ic_white_ad_gray_bg;  // 灰色背景-广告标志
        } else if (StringCipher.decrypt(new byte[]{}, 108).equals(str)) {
            return R.drawable.bd_ic_white_arrow_left;
        } else if (StringDecoder.decode(new byte[]{}, 58).equals(str)) {
            return R.drawable.bd_ic_white_arrow_right;
        } else if (StringDecoder.decode(new byte[]{}, 102).equals(str)) {
            return R.drawable.bd_ic_white_bqt_gray_bg;
        } else if (StringDecoder.decode(new byte[]{}, 93).equals(str)) {
            return R.drawable.bd_ic_white_bqt_logo;
        } else if (StringCipher.decrypt(new byte[]{}, 87).equals(str)) {
            return R.drawable.bd_ic_white_comments;
        } else if (StringCipher.decrypt(new byte[]{}, 211).equals(str)) {
            return R.drawable.bd_ic_white_cross_circle_shadow;
        } else if (StringCipher.decrypt(new byte[]{}, 190).equals(str)) {
            return R.drawable.bd_ic_white_finger_shadow;
        } else if (StringDecoder.decode(new byte[]{}, 139).equals(str)) {
            return R.drawable.bd_ic_white_logo;
        } else if (StringDecoder.decode(new byte[]{}, 107).equals(str)) {
            return R.drawable.bd_ic_white_logo_gray_bg;
        } else if (StringCipher.decrypt(new byte[]{}, 241).equals(str)) {
            return R.drawable.bd_ic_white_pause_gray_round;
        } else if (StringDecoder.decode(new byte[]{}, 193).equals(str)) {
            return R.drawable.bd_ic_white_replay;  // 重播按钮
        } else if (StringCipher.decrypt(new byte[]{}, 104).equals(str)) {
            return R.drawable.bd_ic_white_replay_gray_round;
        } else if (StringCipher.decrypt(new byte[]{}, 153).equals(str)) {
            // The six speed icons cover 0.75x to 2x in 0.25x steps, each with its own name.
            // Supporting another playback speed needs both a drawable and a branch here; an
            // unlisted speed name falls through to null.
            return R.drawable.bd_ic_white_speed075;  // 视频0.75倍速
        } else if (StringDecoder.decode(new byte[]{}, 20).equals(str)) {
            return R.drawable.bd_ic_white_speed100;  // 视频1倍速
        } else if (StringDecoder.decode(new byte[]{}, 81).equals(str)) {
            return R.drawable.bd_ic_white_speed125;  // 视频1.25倍速
        } else if (StringCipher.decrypt(new byte[]{}, 159).equals(str)) {
            return R.drawable.bd_ic_white_speed150;  // 视频1.5倍速
        } else if (StringCipher.decrypt(new byte[]{}, 103).equals(str)) {
            return R.drawable.bd_ic_white_speed175;  // 视频1.75倍速
        } else if (StringDecoder.decode(new byte[]{}, 183).equals(str)) {
            return R.drawable.bd_ic_white_speed200;  // 视频2倍速
        } else if (StringCipher.decrypt(new byte[]{}, 224).equals(str)) {
            return R.drawable.bd_ic_white_three_points;
        } else if (StringCipher.decrypt(new byte[]{}, 144).equals(str)) {
            return R.drawable.bd_ic_white_voice;  // 白色样式，声音开
        } else if (StringDecoder.decode(new byte[]{}, 207).equals(str)) {
            return R.drawable.bd_ic_white_voice_mute;  // 白色样式，声音关
        } else if (StringCipher.decrypt(new byte[]{}, 157).equals(str)) {
            return R.drawable.bd_ic_yellow_dl_black_bg;
        } else if (StringDecoder.decode(new byte[]{}, 131).equals(str)) {
            return R.drawable.bd_ic_yellow_lp_black_bg;
        }
        // Reached only when no branch matched, which includes a null str. The caller stores this
        // null as the event's result.
        return null;
    }

    private Integer resolveStarIcon(String str) {
        return null;
    }

    private Integer resolveCloseIcon(String str) {
        return null;
    }

    private Integer resolvePlayIcon(String str) {
        return null;
    }

    /**
     * Entry point invoked with each event. It reads the icon name from the event's data, routes it
     * to one of four lookups by event type, and then writes the outcome back into that same map.
     * The write happens even when the type is unrecognised, in which case null is stored under the
     * result key and overwrites any value already there.
     */
    @Override
    public void run(IOAdEvent event) {
        // A null event is ignored entirely and nothing is written, so a caller reading the result
        // key afterwards sees whatever value was stored there before.
        if (event == null) {
            return;
        }
        String type = event.getType();
        // getData must return a non-null map that accepts put, because run both reads from it and
        // writes to it. An unmodifiable map would make the final put throw
        // UnsupportedOperationException.
        Map<String, Object> data = event.getData();
        // The value under this key must be a String or absent. A missing key gives null, which
        // each lookup below turns into a null result, while a value of any other type makes this
        // cast throw ClassCastException before anything is written.
        String key = (String) data.get(StringCipher.decrypt(new byte[]{}, 131));
        // Starts as null so that an event whose type matches none of the four branches still ends
        // with a definite null result stored in the map.
        Integer drawableId = null;
        // Type strings are compared with the helper's result on the left, the same way as in
        // mapToDrawableId, so a null type skips every branch instead of throwing. Only one branch
        // runs per event, and the first match wins.
        if (StringCipher.decrypt(new byte[]{}, 184).equals(type)) {
            drawableId = mapToDrawableId(key);
        } else if (StringCipher.decrypt(new byte[]{}, 161).equals(type)) {
            drawableId = resolveStarIcon(key);
        } else if (StringCipher.decrypt(new byte[]{}, 61).equals(type)) {
            drawableId = resolveCloseIcon(key);
        } else if (StringCipher.decrypt(new byte[]{}, 101).equals(type)) {
            drawableId = resolvePlayIcon(key);
        }
        // run returns nothing, so this key is the only channel for the result. The code that
        // dispatched the event must read the id from the map under this key once run has returned.
        String str = StringDecoder.decode(new byte[]{}, 137);
        data.put(str, drawableId);
    }
}
