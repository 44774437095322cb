/*
 * An immutable record for one story item, holding its URL, length, owner and detail link, with
 * Type naming its kind.
 */
package ir.telraro.dunro.widget.storyplayer.userstory

data class Story(
    val id: String,
    val index: Int,
    val type: Type,
    val url: String,
    val length: Long,
    val createdAt: Long,

    val owner: StoryOwner,
    val moreDetailUrl: String
) {
    enum class Type {
        IMAGE
    }
}
