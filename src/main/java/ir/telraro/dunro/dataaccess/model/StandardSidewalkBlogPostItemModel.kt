/*
 * Blog post entry where id and url must be given, while image and title default to empty.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardSidewalkBlogPostItemModel(
    val id: String,
    val image:String = "",
    val title:String = "",
    val url: String
)
