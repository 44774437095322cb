package ir.telraro.android.user

/**
 * Both fields are mutable. Equality compares the title and the id.
 */
internal data class TitleIdItem(var title : String = "", var id : Int = -123666)
