/*
 * Holds one conversation message for a layout to bind; it has no logic.
 */
package ir.telraro.dunro.ui.business.viewmodel

import ir.telraro.dunro.dataaccess.model.StandardMessageModel

class ConversationMessageItemViewModel(
    val message: StandardMessageModel
)
