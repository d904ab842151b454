/*
 * Shows the end page of a live stream inside a reward ad: the author's avatar and name, like and
 * watch counts, the stream's length, a bottom title and two buttons. It picks portrait or
 * landscape layout ids from the current orientation. inflateStub must run first, because it
 * inflates the layout and finds the views that bind, bindEndInfo and the click handling then use.
 * The bottom title is set either from a remaining count or from the reward time left, highlighted
 * in the reward main color when the caller context asks to show remaining time.
 */
package com.kwad.components.ad.reward.cardtips;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.strings.decode.StringDecoder;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogInfoBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.helper.AdInfoExtractor;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import stringcrypt.runtime.text.decode.impl.StringCipher;

/**
 * Acts as its own click listener, so one onClick handles both buttons by comparing the clicked
 * view.
 */
public final class LiveEndPage extends LivePageBase implements View.OnClickListener {
    private ImageView authorIcon;
    private TextView authorName;
    private TextView bottomTitle;
    private TextView likeCountText;
    private TextView watchCountText;
    private TextView watchTimeText;

    private TextView desButton;
    private TextView actionButton;

    /**
     * Supplies the context for orientation, the showRemainingTime flag and the click handler that
     * both buttons forward to.
     */
    private RewardCallerContext rewardPresenter;

    public LiveEndPage(RewardCallerContext rewardCallerContext) {
        this.rewardPresenter = rewardCallerContext;
    }

    /**
     * Leaves every view field null when there is no root, so bind and bindEndInfo must not be
     * called in that state. Only setRemainingCount checks for this.
     */
    private void initView() {
        if (rootView == null) {
            return;
        }
        Configuration mConfiguration = rewardPresenter.mContext.getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        // Each view has a landscape and a portrait id. The same orientation test as in inflateStub
        // keeps the lookup in step with the layout that was inflated.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            authorIcon = (ImageView) rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            authorName = (TextView) rootView.findViewById(R.id.ksad_author_name_txt_landscape);
            watchCountText = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            likeCountText = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            watchTimeText = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            bottomTitle = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            actionButton = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            desButton = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            authorIcon = (ImageView) rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            authorName = (TextView) rootView.findViewById(R.id.ksad_author_name_txt);
            watchCountText = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            likeCountText = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            watchTimeText = (TextView) rootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            bottomTitle = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_title);
            actionButton = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            desButton = (TextView) rootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }

        // Registering this object on both buttons lets onClick tell them apart by identity.
        actionButton.setOnClickListener(this);
        desButton.setOnClickListener(this);
    }


    /**
     * Takes milliseconds and splits them by integer division. For 3,725,000 ms this gives hour 1,
     * min 2, sec 5, so the three-field format is used. For 125,000 ms it gives hour 0, min 2, sec
     * 5, so the two-field format is used. The modulo 24 wraps: 25 hours shows as hour 1.
     */
    private static String formatDuration(long duration) {
        long hour = (duration / 3_600_000) % 24;
        long min = (duration / 60_000) % 60;
        long sec = (duration / 1000) % 60;
        if (hour > 0) {
            return String.format(StringCipher.decode(new byte[]{}, 218), hour, min, sec);
        }
        return String.format(StringDecoder.decrypt(new byte[]{}, 72), min, sec);
    }

    /**
     * Does nothing while bottomTitle is unset, so it can be called before inflation. A positive
     * count gives the highlighted or plain title, and zero or a negative count gives a third text.
     */
    public final void setRemainingCount(int remainingCount) {
        if(bottomTitle!=null){
            if (remainingCount > 0) {
                if (rewardPresenter.showRemainingTime) {
                    String title = String.format(StringDecoder.decrypt(new byte[]{}, 102), remainingCount);
                    SpannableString highlightedTitle = new SpannableString(title);
                    int mainColor = getContext().getResources().getColor(R.color.ksad_reward_main_color);
                    // Color a fixed part of the title and its last two characters
                    highlightedTitle.setSpan(new ForegroundColorSpan(mainColor),
                            StringDecoder.decrypt(new byte[]{}, 140).indexOf(StringDecoder.decrypt(new byte[]{}, 89)) + 3,
                            StringCipher.decode(new byte[]{}, 108).indexOf(StringDecoder.decrypt(new byte[]{}, 75)) + 1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // Needs a title of at least two characters, or the start index goes negative
                    // and setSpan throws.
                    highlightedTitle.setSpan(new ForegroundColorSpan(mainColor), title.length() - 2, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    bottomTitle.setText(highlightedTitle);
                } else {
                    bottomTitle.setText(StringDecoder.decrypt(new byte[]{}, 73));
                }
            } else {
                bottomTitle.setText(StringCipher.decode(new byte[]{}, 103));
            }
        }
    }


    /**
     * Lets the base class take the model first, then fills the author views from the model's ad
     * template.
     */
    @Override
    public final void bind(RewardModel firstConcatRewards) {
        super.bind(firstConcatRewards);
        bindData(firstConcatRewards.getAdTemplate());

    }

    /**
     * The orientation picks both the stub id and the root id. initView runs only after
     * inflateLayout, so its lookups see the newly inflated children.
     */
    public final void inflateStub(ViewGroup group) {

        Configuration mConfiguration = rewardPresenter.mContext.getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            super.inflateLayout(group, R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateLayout(group, R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }

        initView();
    }

    @Override
    public final void onClick(View v) {

        AdLogInfoBuilder builder = new AdLogInfoBuilder();
        // Both buttons share this builder with status code 24. Clicks on other views build it but
        // send nothing.
        builder.setStatusCode(24);

        // The two calls differ only in the third argument, 38 for the action button and 37 for the
        // description button.
        if (v.equals(actionButton)) {
            rewardPresenter.handleAdClick(2, v.getContext()
                    , 38, 1, 0L, false, builder);

        } else if (v.equals(desButton)) {
            rewardPresenter.handleAdClick(2, v.getContext()
                    , 37, 1, 0L, false, builder);

        }
    }


    /**
     * Reads showRemainingTime and the ad template from the passed context, not from the stored
     * rewardPresenter.
     */
    public final void bindEndInfo(RewardCallerContext rewardCallerContext,
                            AdLiveEndResultData.AdLivePushEndInfo endInfo,
                            long watchDuration
    ) {
        // The like and watch counts are display strings set as given. Only the live duration is
        // formatted.
        likeCountText.setText(endInfo.mDisplayLikeUserCount);
        watchTimeText.setText(formatDuration(endInfo.mLiveDuration));
        watchCountText.setText(endInfo.mDisplayWatchingUserCount);
        if (rewardCallerContext.showRemainingTime) {
            long rewardTimeMs = AdInfoHelper.getRewardTimeMs(AdInfoExtractor.getAdInfo(rewardCallerContext.mAdTemplate));
            // watchDuration is subtracted from a millisecond reward time. With a reward time of
            // 30,000 and a watchDuration of 12,500, the result is 17,500, which shows as 17
            // seconds.
            long remainAdSeconds = rewardTimeMs - watchDuration;
            // Clamping at zero keeps an over-watched ad at 0 instead of a negative count. The
            // division then truncates toward zero.
            int realRemainSeconds = (int) (Math.max(remainAdSeconds, 0) / 1000L);
            String bottomTitleText = String.format(StringCipher.decode(new byte[]{}, 38), realRemainSeconds);
            SpannableString bottomTitleHighlightText = new SpannableString(bottomTitleText);
            int mainColor = getContext().getResources().getColor(R.color.ksad_reward_main_color);
            // Color a fixed part of the title and its last two characters
            bottomTitleHighlightText.setSpan(new ForegroundColorSpan(mainColor),
                    StringDecoder.decrypt(new byte[]{}, 60).indexOf(StringDecoder.decrypt(new byte[]{}, 199)) + 3,
                    StringCipher.decode(new byte[]{}, 159).indexOf(StringCipher.decode(new byte[]{}, 194)) + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // As in setRemainingCount, the formatted text must be at least two characters long for
            // this span.
            bottomTitleHighlightText.setSpan(new ForegroundColorSpan(mainColor), bottomTitleText.length() - 2, bottomTitleText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            bottomTitle.setText(bottomTitleHighlightText);
        } else {
            bottomTitle.setText(StringDecoder.decrypt(new byte[]{}, 215));
        }
    }

    /**
     * Dereferences authorIcon and authorName without checks, so it relies on inflateStub having
     * found them.
     */
    private void bindData(AdTemplate pAdTemplate) {

        AdInfo adInfo = AdInfoExtractor.getAdInfo(pAdTemplate);

        // The default avatar stays visible until the circular icon loads, and stays if the app
        // icon or portrait URL cannot be loaded.
        Drawable holder = authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(authorIcon, AdInfoHelper.getAppIconUrlOrPortrait(adInfo), holder);

        String name = AdInfoHelper.getDisplayName(adInfo);
        authorName.setText(name);


    }

}
