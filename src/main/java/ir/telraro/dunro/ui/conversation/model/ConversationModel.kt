/*
 * Wraps the conversation and account data sources for the conversation screen. Each conversation
 * call is passed unchanged to ConversationDataSource and given the same threading: work is
 * subscribed on the RxJava IO scheduler and results are observed on the Android main thread.
 * Callers get back Singles or a Completable to subscribe to, while the login checks go straight to
 * AccountDataSource.
 */
package ir.telraro.dunro.ui.conversation.model

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ir.telraro.android.user.User
import ir.telraro.dunro.dataaccess.AccountDataSource
import ir.telraro.dunro.dataaccess.ConversationDataSource
import ir.telraro.dunro.dataaccess.ConversationDataSource.PagingDirection
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardMessageModel

class ConversationModel(
	private val conversationRepository: ConversationDataSource,
	private val accountRepository: AccountDataSource
) {

	fun isUserLoggedIn() =
		accountRepository.isUserLoggedIn()

	/**
	 * blockingGet waits for the account source to emit, so this call blocks the calling thread,
	 * and an error from the source is thrown here.
	 */
	fun getLoggedInUser(): User =
		accountRepository.getLoggedInUser().blockingGet()

	fun getConversations(count: Int, offset: Int): Single<List<StandardConversationModel>> =
		conversationRepository.getConversations(count, offset)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

	fun markConversationAsRead(conversationId: String): Completable =
		conversationRepository.markConversationAsRead(conversationId)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

	/**
	 * Passes no count, only the AFTER direction and the anchor sequence number.
	 */
	fun getMessagesAfter(conversationId: String, sequenceNumber: Int): Single<List<StandardMessageModel>> =
		conversationRepository.getMessages(
			conversationId,
			PagingDirection.AFTER,
			sequenceNumber
		)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

	fun getMessagesBefore(conversationId: String, count: Int, sequenceNumber: Int): Single<List<StandardMessageModel>> =
		conversationRepository.getMessages(
			conversationId,
			PagingDirection.BEFORE,
			if (sequenceNumber > 0) sequenceNumber else null,
			count
		).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

	fun sendText(conversationId: String, text: String): Single<StandardMessageModel> =
		conversationRepository.sendText(conversationId, text)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

	fun startConversation(businessUuid: String, text: String): Single<StandardConversationModel> =
		conversationRepository.startConversation(businessUuid, text)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
}
