/*
 * Opens the conversation screen for a received conversation. It passes a copy whose title is
 * replaced by the business title, together with the business uuid, so the screen shows the
 * business name instead of the conversation's own title.
 */
package ir.telraro.dunro.ui.business.viewmodel

import io.reactivex.functions.Consumer
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.helper.openConversationActivity

internal class ConversationOpenConsumer(
        private val business: StandardBusinessModel,
        private val viewModel: BusinessViewModel
) : Consumer<StandardConversationModel> {
    override fun accept(t: StandardConversationModel) {
        openConversationActivity(
                viewModel.activity,
                conversation = t.copy(title = business.title),
                businessUuid = business.uuid
        )
    }
}
