/*
 * Implements EditSuggestionDataSource by forwarding guild list, keyword suggestion and edit
 * suggestion calls to another EditSuggestionDataSource, keeping no state beyond that reference.
 */
package ir.telraro.dunro.dataaccess.repository

import ir.telraro.dunro.dataaccess.EditSuggestionDataSource
import ir.telraro.dunro.dataaccess.remote.model.editsuggestion.request.SetEditSuggestionRequest

class EditSuggestionRepository(remote: EditSuggestionDataSource) : EditSuggestionDataSource {

    private val editSuggestionRemoteSource = remote

    override fun getKeywordsSuggestion(guilds: List<String>) =
        editSuggestionRemoteSource.getKeywordsSuggestion(guilds)

    /**
     * The uuid and the prepared request are passed through untouched, so any checking of the
     * request is left to the delegate.
     */
    override fun sendEditSuggestionRequest(
        uuid: String,
        businessRequest: SetEditSuggestionRequest
    ) =
        editSuggestionRemoteSource.sendEditSuggestionRequest(uuid, businessRequest)

    override fun getGuildsList() = editSuggestionRemoteSource.getGuildsList()
}
