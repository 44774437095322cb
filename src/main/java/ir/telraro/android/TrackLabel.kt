/*
 * Event labels; DONE_EDIT_PROFILE's value "Edit Profile" does not repeat its constant name.
 */
package ir.telraro.android

enum class TrackLabel(val value: String) {

    DONE_EDIT_PROFILE("Edit Profile"),

    LOGIN("Login"),

    COMMENT_PIC_SELECTED_BY_USER("comment's pic selected from suggestion"),

    UNFOLLOW("UnFollow")
}
