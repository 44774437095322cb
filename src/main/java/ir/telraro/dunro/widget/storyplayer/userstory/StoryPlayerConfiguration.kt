/*
 * Bundles the hooks and switches a story player is built with. Every field has a default, so a
 * caller passes only the ones it changes.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

import android.view.ViewGroup
import android.widget.ListPopupWindow

/**
 * The callbacks are nullable lambdas, and popupMenuProvider may itself return null instead of a
 * popup.
 */
data class StoryPlayerConfiguration(
    val popupMenuProvider: ((container: ViewGroup, story: StoryPage, myStory: Story) -> ListPopupWindow?)? = null,
    val enableAddToHighlight: Boolean? = true,
    val addToHighlightClickListener: ((story: StoryPage, myStory: Story) -> Unit)? = null,
    val onBtnMoreDetailClick: ((myStory: Story) -> Unit)? = null,
    val onAvatarClick: ((myStory: Story) -> Unit)? = null,
    val isAvatarClickable: Boolean = true,
    val showBusinessInfoButton: Boolean = false,
    val userId: String= "",
)
