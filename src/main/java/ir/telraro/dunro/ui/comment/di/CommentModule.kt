/*
 * Koin module that builds a new CommentModel for each injection, resolving its CommentDataSource
 * from the container.
 */
package ir.telraro.dunro.ui.comment.di

import ir.telraro.dunro.ui.comment.model.CommentModel
import org.koin.dsl.module

val commentModule = module {
    factory { CommentModel(get()) }
}
