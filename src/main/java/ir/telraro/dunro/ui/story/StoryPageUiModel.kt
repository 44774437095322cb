/*
 * Parcelable page of stories whose seen flag, cover and title are observable for data binding.
 */
package ir.telraro.dunro.ui.story

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import ir.telraro.dunro.widget.storyplayer.userstory.StoryType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoryPageUiModel(
    val id: String,
    val isSeen: ObservableBoolean,
    val coverUrl: ObservableField<String>,
    val stories: MutableList<StoryUiModel>,
    val storyType: StoryType,
    val title: ObservableField<String>,
    var startIndex: Int
) : Parcelable
