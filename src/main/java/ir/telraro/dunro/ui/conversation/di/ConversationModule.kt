/*
 * Koin module that makes a new conversation model or view model on every request, taking their
 * other dependencies from the container.
 */
package ir.telraro.dunro.ui.conversation.di

import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.ui.conversation.model.ConversationModel
import ir.telraro.dunro.ui.conversation.viewmodel.ConversationListViewModel
import ir.telraro.dunro.ui.conversation.viewmodel.ConversationViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val chatModule = module {

    factory { ConversationModel(get(), get()) }

    // Callers pass the conversation and then the user email as parameters when resolving this view
    // model.
    factory { (conversation: StandardConversationModel, userEmail: String) ->
        ConversationViewModel(androidApplication(), conversation, get(), get(), get(), userEmail) }

    factory { ConversationListViewModel(androidApplication(), get(), get()) }
}
