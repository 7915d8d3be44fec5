/*
 * Holds optional styling values for a native ad template: a typeface, text size and text color for
 * each of five text parts (call to action, title, sponsored label, social context and body), plus
 * ColorDrawable backgrounds for the call-to-action and for the whole template. Values are written
 * only through the nested Builder, which fills one instance field by field and hands it out from
 * build(), while the outer class exposes getters alone. Any value never set keeps its field
 * default: null for typefaces and drawables, -1 for sizes and colors.
 */
package com.garlevan.adsmanager.fan.format;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * Has no setters of its own, and its implicit public constructor yields an instance with every
 * field at its default, so styled values come only from the Builder.
 */
public class FanNativeTemplateStyle {

    private Typeface callToActionTextTypeface;
    /**
     * Sizes and colors start at -1, so a getter returns -1 both when nothing was set and when a
     * caller passed -1 on purpose; readers cannot tell the two cases apart.
     */
    private float callToActionTextSize = -1f;
    private int callToActionTextColor = -1;
    private ColorDrawable callToActionBackgroundColor;

    private Typeface bodyTextTypeface;
    private float bodyTextSize = -1.0f;
    private int bodyTextColor = -1;

    private Typeface titleTextTypeface;
    private float titleTextSize = -1f;
    private int titleTextColor = -1;

    private Typeface sponsoredTextTypeface;
    private float sponsoredTextSize = -1f;
    private int sponsoredTextColor = -1;

    private Typeface socialContentTextTypeface;
    private float socialContentTextSize = -1f;
    private int socialContentTextColor = -1;

    /**
     * Background for the template as a whole, kept apart from the call-to-action background; it
     * stays null until withMainBackgroundColor is called.
     */
    private ColorDrawable mainBackgroundColor;

    /**
     * Each getter returns the field exactly as stored, with no fallback for unset values, so
     * callers get the -1 or null default directly.
     */
    public int getBodyTextColor() {
        return bodyTextColor;
    }

    public float getBodyTextSize() {
        return bodyTextSize;
    }

    public Typeface getBodyTextTypeface() {
        return bodyTextTypeface;
    }

    public ColorDrawable getCallToActionBackgroundColor() {
        return callToActionBackgroundColor;
    }

    public int getCallToActionTextColor() {
        return callToActionTextColor;
    }

    public float getCallToActionTextSize() {
        return callToActionTextSize;
    }

    public Typeface getCallToActionTextTypeface() {
        return callToActionTextTypeface;
    }

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public int getSocialContentTextColor() {
        return socialContentTextColor;
    }

    public float getSocialContentTextSize() {
        return socialContentTextSize;
    }

    public Typeface getSocialContentTextTypeface() {
        return socialContentTextTypeface;
    }

    public int getSponsoredTextColor() {
        return sponsoredTextColor;
    }

    public float getSponsoredTextSize() {
        return sponsoredTextSize;
    }

    public Typeface getSponsoredTextTypeface() {
        return sponsoredTextTypeface;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public Typeface getTitleTextTypeface() {
        return titleTextTypeface;
    }

    /**
     * Creates the style up front and writes each setter call straight into it, so setters chain in
     * any order and calling one twice simply keeps the later value.
     */
    public static class Builder {

        /**
         * The one instance this builder mutates; it is never replaced, so every setter and every
         * build() call on this builder touch the same object.
         */
        private FanNativeTemplateStyle styles;

        public Builder() {
            styles = new FanNativeTemplateStyle();
        }

        public Builder withCallToActionTextTypeface(Typeface callToActionTextTypeface) {
            styles.callToActionTextTypeface = callToActionTextTypeface;
            return this;
        }

        /**
         * Sizes and colors are stored as given with no range check, so zero or negative values
         * pass through unchanged.
         */
        public Builder withCallToActionTextSize(float callToActionTextSize) {
            styles.callToActionTextSize = callToActionTextSize;
            return this;
        }

        public Builder withCallToActionTextColor(int callToActionTextColor) {
            styles.callToActionTextColor = callToActionTextColor;
            return this;
        }

        public Builder withCallToActionBackgroundColor(ColorDrawable callToActionBackgroundColor) {
            styles.callToActionBackgroundColor = callToActionBackgroundColor;
            return this;
        }

        public Builder withTitleTextTypeface(Typeface titleTextTypeface) {
            styles.titleTextTypeface = titleTextTypeface;
            return this;
        }

        public Builder withTitleTextSize(float titleTextSize) {
            styles.titleTextSize = titleTextSize;
            return this;
        }

        public Builder withTitleTextColor(int titleTextColor) {
            styles.titleTextColor = titleTextColor;
            return this;
        }

        public Builder withSponsoredTextTypeface(Typeface sponsoredTextTypeface) {
            styles.sponsoredTextTypeface = sponsoredTextTypeface;
            return this;
        }

        public Builder withSponsoredTextSize(float sponsoredTextSize) {
            styles.sponsoredTextSize = sponsoredTextSize;
            return this;
        }

        public Builder withSponsoredTextColor(int sponsoredTextColor) {
            styles.sponsoredTextColor = sponsoredTextColor;
            return this;
        }

        public Builder withSocialContentTextTypeface(Typeface socialContentTextTypeface) {
            styles.socialContentTextTypeface = socialContentTextTypeface;
            return this;
        }

        public Builder withSocialContentTextSize(float socialContentTextSize) {
            styles.socialContentTextSize = socialContentTextSize;
            return this;
        }

        public Builder withSocialContentTextColor(int socialContentTextColor) {
            styles.socialContentTextColor = socialContentTextColor;
            return this;
        }

        public Builder withBodyTextTypeface(Typeface bodyTextTypeface) {
            styles.bodyTextTypeface = bodyTextTypeface;
            return this;
        }

        public Builder withBodyTextSize(float bodyTextSize) {
            styles.bodyTextSize = bodyTextSize;
            return this;
        }

        public Builder withBodyTextColor(int bodyTextColor) {
            styles.bodyTextColor = bodyTextColor;
            return this;
        }

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        /**
         * Returns the same instance on every call rather than a copy, so setters called after
         * build() still change a style already handed out, and two build() calls return one shared
         * object.
         */
        public FanNativeTemplateStyle build() {
            return styles;
        }
    }
}
