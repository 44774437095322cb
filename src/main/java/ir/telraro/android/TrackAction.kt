/*
 * Verbs for tracked events, each exposing its display text through value.
 */
package ir.telraro.android

enum class TrackAction(val value: String) {

    CLICK("Click"),

    SCROLL("Scroll"),

    FINISH("Finish"),

    SKIP("Skip"),

    SELECT_COMMENT_PIC("select pic for comment")
}
