/*
 * Holds the text typefaces, sizes and colors and the call-to-action background for a recommended
 * in-app item. Sizes, colors and the background are filled from resources when an instance is
 * constructed, and any of them can be overridden through the nested Builder. The Builder creates
 * one styles instance in its constructor, and each with* call writes straight into that instance
 * and returns the builder for chaining. build hands back that same instance, and typefaces stay
 * unset unless a Builder call assigns them.
 */
package com.obriria.inapp.theme

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.obriria.inapp.R
import com.norriro.utils.AppResourcesCompat

/**
 * Default color, sizes and drawable.
 * */
class InAppRecommendedStyles(
        private val context: Context
) {

    /**
     * Typefaces have no default, so a null getter result means no custom font was chosen or the
     * chosen font resolved to null.
     */
    private var recommendedNameTextTypeface: Typeface? = null
    private var recommendedDeveloperTextTypeface: Typeface? = null
    private var recommendedPriceTextTypeface: Typeface? = null
    private var recommendedBadgeTextTypeface: Typeface? = null
    private var recommendedCallToActionTextTypeface: Typeface? = null

    /**
     * Sizes and colors below are resolved once, from the constructor's context, at construction;
     * Builder calls replace these values outright.
     */
    private var recommendedNameTextSize: Float = AppResourcesCompat.getDimensionToPixel(context, R.dimen.inapp_name_text_size)
    private var recommendedNameTextColor: Int = AppResourcesCompat.getColor(context, R.color.inapp_name_text_color)
    private var recommendedDeveloperTextSize: Float = AppResourcesCompat.getDimensionToPixel(context, R.dimen.inapp_developer_text_size)
    private var recommendedDeveloperTextColor: Int = AppResourcesCompat.getColor(context, R.color.inapp_developer_text_color)
    private var recommendedPriceTextSize: Float = AppResourcesCompat.getDimensionToPixel(context, R.dimen.inapp_price_text_size)
    private var recommendedPriceTextColor: Int = AppResourcesCompat.getColor(context, R.color.inapp_price_text_color)
    private var recommendedBadgeTextSize: Float = AppResourcesCompat.getDimensionToPixel(context, R.dimen.inapp_badge_text_size)
    private var recommendedBadgeTextColor: Int = AppResourcesCompat.getColor(context, R.color.inapp_badge_text_color)

    /**
     * Nullable, and withCallToActionBackground can set it to null, removing the default
     * background.
     */
    private var recommendedCallToActionBackground: Drawable? = AppResourcesCompat.getDrawable(context, R.drawable.inapp_call_to_action_background)
    private var recommendedCallToActionTextSize: Float = AppResourcesCompat.getDimensionToPixel(context, R.dimen.inapp_call_to_action_text_size)
    private var recommendedCallToActionTextColor: Int = AppResourcesCompat.getColor(context, R.color.inapp_call_to_action_text_color)

    fun getRecommendedNameTextTypeface(): Typeface? {
        return recommendedNameTextTypeface
    }

    fun getRecommendedDeveloperTextTypeface(): Typeface? {
        return recommendedDeveloperTextTypeface
    }

    fun getRecommendedPriceTextTypeface(): Typeface? {
        return recommendedPriceTextTypeface
    }

    fun getRecommendedBadgeTextTypeface(): Typeface? {
        return recommendedBadgeTextTypeface
    }

    fun getRecommendedCallToActionTextTypeface(): Typeface? {
        return recommendedCallToActionTextTypeface
    }

    fun getRecommendedNameTextSize(): Float {
        return recommendedNameTextSize
    }

    fun getRecommendedNameTextColor(): Int {
        return recommendedNameTextColor
    }

    fun getRecommendedDeveloperTextSize(): Float {
        return recommendedDeveloperTextSize
    }

    fun getRecommendedDeveloperTextColor(): Int {
        return recommendedDeveloperTextColor
    }

    fun getRecommendedPriceTextSize(): Float {
        return recommendedPriceTextSize
    }

    fun getRecommendedPriceTextColor(): Int {
        return recommendedPriceTextColor
    }

    fun getRecommendedBadgeTextSize(): Float {
        return recommendedBadgeTextSize
    }

    fun getRecommendedBadgeTextColor(): Int {
        return recommendedBadgeTextColor
    }

    fun getRecommendedCallToActionBackground(): Drawable? {
        return recommendedCallToActionBackground
    }

    fun getRecommendedCallToActionTextSize(): Float {
        return recommendedCallToActionTextSize
    }

    fun getRecommendedCallToActionTextColor(): Int {
        return recommendedCallToActionTextColor
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Builds overrides directly on a single InAppRecommendedStyles instance created up front, so
     * the resource defaults are already in place before any with* call.
     */
    class Builder {
        /**
         * Assigned only in the constructor, so the ?. calls below always reach the instance; it is
         * nullable only in its declared type.
         */
        private var styles: InAppRecommendedStyles?
        private val context: Context

        constructor(context: Context) {
            this.context = context
            styles = InAppRecommendedStyles(context)
        }

        /**
         * Must be top most preference of text-style builder
         * If this is called then other text(s) overrides their style and builder also overrides style.
         * */
        fun withAllTextTypeface(fontPath: String): Builder {
            // Each field triggers its own load, so five Typeface objects come from the same path.
            // Call order decides the result: withAllTextTypeface("a.ttf") then
            // withNameTextTypeface("b.ttf") leaves name on b.ttf and the other four on a.ttf,
            // while the reverse order overwrites name with a.ttf as well.
            styles?.recommendedNameTextTypeface = applyTypeface(fontPath)
            styles?.recommendedDeveloperTextTypeface = applyTypeface(fontPath)
            styles?.recommendedPriceTextTypeface = applyTypeface(fontPath)
            styles?.recommendedBadgeTextTypeface = applyTypeface(fontPath)
            styles?.recommendedCallToActionTextTypeface = applyTypeface(fontPath)
            return this
        }

        /**
         * Must be top most preference of text-style builder
         * If this is called then other text(s) overrides their style and builder also overrides style.
         * */
        fun withAllTextTypeface(font: Int): Builder {
            // Unlike the per-text setters, neither overload catches exceptions, so a failing load
            // reaches the caller; here each field takes whatever AppResourcesCompat.getFont
            // returns, null included.
            styles?.recommendedNameTextTypeface = applyTypeface(font)
            styles?.recommendedDeveloperTextTypeface = applyTypeface(font)
            styles?.recommendedPriceTextTypeface = applyTypeface(font)
            styles?.recommendedBadgeTextTypeface = applyTypeface(font)
            styles?.recommendedCallToActionTextTypeface = applyTypeface(font)
            return this
        }

        fun withNameTextTypeface(fontPath: String): Builder {
            // A failed load only prints a stack trace, and since the assignment never runs, the
            // field keeps its previous value, e.g. a typeface set earlier by withAllTextTypeface,
            // or null.
            try {
                styles?.recommendedNameTextTypeface = applyTypeface(fontPath)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        fun withNameTextTypeface(font: Int): Builder {
            try {
                // A null result from getFont is not an exception, so it still overwrites the field
                // with null.
                styles?.recommendedNameTextTypeface = applyTypeface(font)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        /**
         * Stored without conversion, while the default came through getDimensionToPixel, so pass a
         * value in the same unit as that default.
         */
        fun withNameTextSize(size: Float): Builder {
            styles?.recommendedNameTextSize = size
            return this
        }

        /**
         * Stored as given; the default went through AppResourcesCompat.getColor, so a resolved
         * color value fits here, not a resource id.
         */
        fun withNameTextColor(color: Int): Builder {
            styles?.recommendedNameTextColor = color
            return this
        }

        /**
         * Same keep-previous-on-failure behavior as withNameTextTypeface.
         */
        fun withDeveloperTextTypeface(fontPath: String): Builder {
            try {
                styles?.recommendedDeveloperTextTypeface = applyTypeface(fontPath)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        fun withDeveloperTextTypeface(font: Int): Builder {
            try {
                styles?.recommendedDeveloperTextTypeface = applyTypeface(font)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        fun withDeveloperTextSize(size: Float): Builder {
            styles?.recommendedDeveloperTextSize = size
            return this
        }

        fun withDeveloperTextColor(color: Int): Builder {
            styles?.recommendedDeveloperTextColor = color
            return this
        }

        /**
         * Same catch-and-keep-previous handling as the name typeface setters.
         */
        fun withPriceTextTypeface(fontPath: String): Builder {
            try {
                styles?.recommendedPriceTextTypeface = applyTypeface(fontPath)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        fun withPriceTextTypeface(font: Int): Builder {
            try {
                styles?.recommendedPriceTextTypeface = applyTypeface(font)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        fun withPriceTextSize(size: Float): Builder {
            styles?.recommendedPriceTextSize = size
            return this
        }

        fun withPriceTextColor(color: Int): Builder {
            styles?.recommendedPriceTextColor = color
            return this
        }

        /**
         * Same catch-and-keep-previous handling as the name typeface setters.
         */
        fun withBadgeTextTypeface(fontPath: String): Builder {
            try {
                styles?.recommendedBadgeTextTypeface = applyTypeface(fontPath)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        fun withBadgeTextTypeface(font: Int): Builder {
            try {
                styles?.recommendedBadgeTextTypeface = applyTypeface(font)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        fun withBadgeTextSize(size: Float): Builder {
            styles?.recommendedBadgeTextSize = size
            return this
        }

        fun withBadgeTextColor(color: Int): Builder {
            styles?.recommendedBadgeTextColor = color
            return this
        }

        /**
         * Same catch-and-keep-previous handling as the name typeface setters.
         */
        fun withCallToActionTextTypeface(fontPath: String): Builder {
            try {
                styles?.recommendedCallToActionTextTypeface = applyTypeface(fontPath)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        fun withCallToActionTextTypeface(font: Int): Builder {
            try {
                styles?.recommendedCallToActionTextTypeface = applyTypeface(font)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return this
        }

        /**
         * Stored as given with no unit conversion, like the other size setters.
         */
        fun withCallToActionTextSize(size: Float): Builder {
            styles?.recommendedCallToActionTextSize = size
            return this
        }

        fun withCallToActionTextColor(color: Int): Builder {
            styles?.recommendedCallToActionTextColor = color
            return this
        }

        /**
         * Accepts null, which removes the resource default so getRecommendedCallToActionBackground
         * then returns null.
         */
        fun withCallToActionBackground(background: Drawable?): Builder {
            styles?.recommendedCallToActionBackground = background
            return this
        }

        /**
         * Typeface.createFromAsset reads the path relative to the assets root and throws when the
         * font cannot be loaded, which the per-text setters catch.
         */
        private fun applyTypeface(path: String): Typeface {
            return Typeface.createFromAsset(context.assets, path)
        }

        /**
         * Nullable because AppResourcesCompat.getFont is declared that way, letting a null
         * typeface reach the style fields.
         */
        private fun applyTypeface(font: Int): Typeface? {
            return AppResourcesCompat.getFont(context, font)
        }

        fun getContext(): Context {
            return this.context
        }

        /**
         * Returns the same instance every time, not a copy, so with* calls made after build still
         * change an already returned styles object; the result is nullable only by declaration.
         */
        fun build(): InAppRecommendedStyles? {
            return styles
        }
    }

    companion object
}
