/*
 * Declares the three constants COMMENT, IMAGE and RATE of CommentType.
 */
package ir.telraro.dunro.ui.comment.viewmodel

enum class CommentType {
    COMMENT, IMAGE, RATE
}
