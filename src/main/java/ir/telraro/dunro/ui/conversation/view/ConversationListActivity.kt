/*
 * Shows the conversation list and forwards every outside event to a ConversationListViewModel
 * taken from Koin's root scope. bindView binds the layout, hands over any conversation passed in
 * the launching intent, then registers the activity on the Otto bus. After that, bus events for
 * updated conversations and push notifications go to the view model. onDestroy unregisters from
 * the bus before disposing the view model, so no event reaches it afterwards.
 */
package ir.telraro.dunro.ui.conversation.view

import android.content.Context
import android.content.Intent
import com.squareup.otto.Subscribe
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.appBus
import ir.telraro.dunro.core.BaseActivity
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.helper.pushnotificationhandler.PushNotification
import ir.telraro.dunro.ui.conversation.viewmodel.ConversationListViewModel
import org.koin.android.ext.android.getKoin

class ConversationListActivity : BaseActivity() {

    private val viewModel by lazy {
        getKoin().rootScope.get<ConversationListViewModel>()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // This request code calls onConversationResult whatever the result code or data.
            9187 -> {
                viewModel.onConversationResult()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun bindView() {
        bindView(R.layout.conversation_list_activity, BR.viewModel, viewModel)
        // Only acts when the intent carries a conversation. createIntent puts the extra even when
        // it is null, and then nothing is forwarded.
        intent.getParcelableExtra<StandardConversationModel>(KEY_CONVERSATION)?.let {
            viewModel.onNewConversationReceived(it)
        }
        appBus.register(this)
    }

    @Subscribe
    fun onConversationUpdated(conversation: StandardConversationModel) {
        viewModel.onConversationUpdated(conversation)
    }

    override fun onDestroy() {
        appBus.unregister(this)
        viewModel.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        // A conversation arriving while the activity already exists is handled the same way as in
        // bindView.
        intent?.let {
            it.getParcelableExtra<StandardConversationModel>(KEY_CONVERSATION)
                    ?.let { conversation ->
                        viewModel.onNewConversationReceived(conversation)
                    }
        }
        super.onNewIntent(intent)
    }

    @Subscribe
    fun onNewMessage(pushNotification: PushNotification<StandardConversationModel>) {
        viewModel.onNewMessageReceived(pushNotification)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    companion object {
        private const val KEY_CONVERSATION = "conversation"
        const val REQUEST_CONVERSATIONS_LIST = 8521
        /**
         * The conversation is optional; when given, it is delivered to the view model on launch.
         */
        fun createIntent(context: Context, conversation: StandardConversationModel? = null): Intent {
            return Intent(context, ConversationListActivity::class.java).apply {
                putExtra(KEY_CONVERSATION, conversation)
            }
        }
    }
}
