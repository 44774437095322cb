/*
 * Defines the three activity tabs, each with a type string, zero-based tab position and display
 * title.
 */
package ir.telraro.dunro.ui.profile.view

enum class UserActivityPageType(val type: String, val pageNumber: Int, val title: String) {
    EDIT_SUGGESTIONS("editSuggestion", 0, "پیشنهاد ویرایش"),
    REGISTERED_BUSINESSES("businessRegister", 1, "ثبت کسب و کار"),
    REVIEWS_AND_PHOTOS("review", 2, "نظرات و عکس\u200cها")
}
