/*
 * Exposes one conversation to a data-bound list row and, on openChat, pushes a navigation request
 * onto the shared PublishSubject for whoever subscribes to start the conversation screen.
 */
package ir.telraro.dunro.ui.conversation.viewmodel

import android.content.Context

import androidx.databinding.BaseObservable

import io.reactivex.subjects.PublishSubject

import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.ui.conversation.view.ConversationActivity

class ConversationItemViewModel(
    private val context: Context,
    private val navigationSource: PublishSubject<DunroViewModel.NavigationModel>,
    val conversation: StandardConversationModel
) : BaseObservable() {

    /**
     * Emits an intent built by ConversationActivity.createIntent for this conversation, with
     * request code 9187, rather than starting the activity directly.
     */
    fun openChat() {
        navigationSource.onNext(
            DunroViewModel.NavigationModel(
                ConversationActivity.createIntent(
                    context,
                    conversation
                ),
                9187
            )
        )
    }
}
