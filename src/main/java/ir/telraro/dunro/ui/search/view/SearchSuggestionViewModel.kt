/*
 * Data-binding model for a single suggestion item. It exposes observable icon settings that notify
 * the binding on each assignment, plus the item's icon URL and a styled label text. The text is
 * rebuilt on every read from the item's labels, one span per non-empty label. click hands the
 * item's destination param to the listener given at construction.
 */
package ir.telraro.dunro.ui.search.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.dataaccess.model.StandardDestinationParamModel
import ir.telraro.dunro.dataaccess.model.StandardLabelModel
import ir.telraro.dunro.dataaccess.model.StandardSuggestionItemModel

class SearchSuggestionViewModel(
    private val context: Context,
    private val suggestionItem: StandardSuggestionItemModel,
    private val clickListener: (StandardDestinationParamModel) -> Unit
) : BaseObservable() {

    /**
     * Each setter notifies with the generated BR id of the same name so that bound views refresh;
     * renaming the property requires the matching BR id.
     */
    @Bindable
    var showIconRounded: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showIconRounded)
        }

    @Bindable
    var iconDrawable: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.iconDrawable)
        }

    /**
     * Nullable packed ARGB colour.
     */
    @Bindable
    @ColorInt
    var iconTintColor: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.iconTintColor)
        }

    @Bindable
    var showIconBackground: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showIconBackground)
        }

    /**
     * Read once at construction and never notified, so later changes to the item are not
     * reflected.
     */
    @get:Bindable
    val iconUrl = suggestionItem.iconUrl

    /**
     * No caching: every binding read runs buildLabelText again.
     */
    @get:Bindable
    val text: CharSequence
        get() = buildLabelText()

    private fun buildLabelText(): CharSequence {
        if (suggestionItem.labels.isEmpty()) return ""
        val spans = mutableListOf<SpannableString>()
        for (label: StandardLabelModel in suggestionItem.labels) {
            if (label.label.isNotEmpty()) {
                // A blank hex code falls back to the primary text colour. Color.parseColor accepts
                // only forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException
                // otherwise, which propagates out of the text getter.
                val color: Int = if (label.hexColorCode.isBlank()) {
                    ContextCompat.getColor(context, R.color.primary_text_color)
                } else {
                    Color.parseColor(label.hexColorCode)
                }
                // AbsoluteSizeSpan(int) takes pixels, so a positive label.size is used as pixels,
                // like the dimension-resource fallback.
                val size: Int = if (label.size > 0) {
                    label.size
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.search_suggestion_section_label_size_medium)
                }
                // Each of the three spans covers the whole label, from 0 to its length.
                val span = SpannableString(label.label).apply {
                    setSpan(
                        ForegroundColorSpan(color),
                        0,
                        label.label.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        StyleSpan(if (label.isBold) Typeface.BOLD else Typeface.NORMAL),
                        0,
                        label.label.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        AbsoluteSizeSpan(size),
                        0,
                        label.label.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                spans.add(span)
            }
        }
        // Labels are joined with no separator and keep their spans. For example, "ab" (bold), ""
        // and "cd" give "abcd", with only "ab" bold and the empty label skipped.
        return TextUtils.concat(*spans.toTypedArray())
    }

    fun click() {
        clickListener(suggestionItem.destination.param)
    }
}
