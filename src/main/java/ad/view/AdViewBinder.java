package ad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

/**
 * Holds the view ids for one ad layout, plus the root view those ids belong to. The id fields are
 * final, and instances are made only through Builder.
 */
public class AdViewBinder{
    public final int layoutId;
    public final int titleId;
    public final int descId;
    public final int callToActionId;
    public final int iconId;

    public final int mainImageId;

    public  final int adChoicesId;

    private View rootView;
    public final int adLogoId;

    /**
     * Copies every builder field. Any id whose setter was never called stays 0, the int default.
     */
    private AdViewBinder(@NonNull Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        descId = builder.descId;
        iconId = builder.iconId;
        callToActionId = builder.callToActionId;
        mainImageId = builder.mainImageId;
        adLogoId = builder.adLogoId;
        adChoicesId = builder.adChoicesId;
        rootView = builder.rootView;
    }

    /**
     * This is 0 when the binder was built from an existing view instead of a layout resource.
     */
    public int getLayoutId() {
        return layoutId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getDescId() {
        return descId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    public int getMainImageId() {
        return mainImageId;
    }

    public int getAdChoicesId() {
       return adChoicesId;
    }

    public int getIconId() {
        return iconId;
    }

    public View getRootView() {
        return rootView;
    }

    public int getAdLogoId() {
        return adLogoId;
    }

    /**
     * Builder for {@link AdViewBinder}.
     */
    public static final class Builder {
        /**
         * Fixed by the constructor. The other ids stay 0 until their setter is called.
         */
        private final int layoutId;

        private int titleId;
        private int descId;
        private int iconId;
        private int callToActionId;

        private int mainImageId;
        private int adChoicesId;

        private View rootView;

        private int adLogoId;
        /**
         * Constructs a new builder with the required layout id value
         * and inflates the root view from it.
         *
         * @param layoutId The id for the layout of an ad view.
         */
        public Builder(Context context,int layoutId) {
            Collections.emptyMap();
            this.layoutId = layoutId;
            // Inflates with a null parent and attachToRoot false. The new view therefore has no
            // parent, and the XML root's layout_ attributes are not applied.
            rootView = LayoutInflater.from(context).inflate(layoutId,null,false);
        }
        /**
         * No layout resource backs this view, so layoutId is 0.
         */
        public Builder(View view) {
            Collections.emptyMap();
            layoutId = 0;
            rootView = view;
        }

        /**
         * Sets the id for the title.
         *
         * @param titleId The id for the title.
         * @return This builder.
         */
        @NonNull
        public final Builder setTitleId(int titleId) {
            // Each setter returns this for chaining. Calling a setter twice keeps the last value.
            this.titleId = titleId;
            return this;
        }

        /**
         * Sets the id for the description.
         *
         * @param descId The id for the description.
         * @return This builder.
         */
        @NonNull
        public final Builder setDescId(int descId) {
            this.descId = descId;
            return this;
        }

        /**
         * Sets the id for the call to action button.
         *
         * @param callToActionId The id for the call to action button.
         * @return This builder.
         */
        @NonNull
        public final Builder setCallToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        /**
         * Sets the id for the main image.
         *
         * @param mainImageId The id for the main image.
         * @return This builder.
         */
        @NonNull
        public final Builder setMainImageId(int mainImageId) {
            this.mainImageId = mainImageId;
            return this;
        }

        /**
         * Sets the id for the ad choices view.
         *
         * @param adChoicesId The id for the ad choices view.
         * @return This builder.
         */
        @NonNull
        public final Builder setAdChoicesId(int adChoicesId) {
            this.adChoicesId = adChoicesId;
            return this;
        }

        /**
         * Sets the id for the icon image.
         *
         * @param iconId The id for the icon image.
         * @return This builder.
         */
        @NonNull
        public final Builder setIconId(int iconId) {
            this.iconId = iconId;
            return this;
        }

        /**
         * Sets the id for the logo view.
         *
         * @param adLogoId The id for the logo view.
         * @return This builder.
         */
        @NonNull
        public final Builder setAdLogoId(int adLogoId) {
            this.adLogoId = adLogoId;
            return this;
        }

        /**
         * @return The {@link AdViewBinder} that this builder created.
         */
        @NonNull
        public final AdViewBinder build() {
            // Each call makes a new binder from the current values. All binders built this way
            // share the same root view instance.
            return new AdViewBinder(this);
        }
    }
}
