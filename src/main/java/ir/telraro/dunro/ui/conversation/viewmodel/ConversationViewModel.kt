/*
 * Drives a chat screen: it loads a conversation's messages into a reversed RecyclerView list,
 * keeps the list current and sends new messages. Every load request goes through one subject as a
 * direction plus a sequence number. Each request becomes a fetch, the fetched items become an
 * AddMessageResult, and the result's notify lambda changes the adapter on the main thread. AFTER
 * requests fetch messages newer than the newest one shown (adapter index 0), and BEFORE requests
 * fetch pages of 20 older than oldestSequenceNumber. Sending either starts the conversation, when
 * it has no id yet, or posts text, then inserts the returned message at index 0 like an AFTER
 * load.
 */
package ir.telraro.dunro.ui.conversation.viewmodel

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.databinding.Bindable
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.android.util.BusHelper
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.dataaccess.model.StandardConversationModel
import ir.telraro.dunro.dataaccess.model.StandardMessageModel
import ir.telraro.dunro.helper.pushnotificationhandler.NotificationHandler
import ir.telraro.dunro.helper.pushnotificationhandler.PushNotification
import ir.telraro.dunro.ui.business.viewmodel.ConversationMessageItemViewModel
import ir.telraro.dunro.ui.conversation.model.ConversationModel
import ir.telraro.dunro.ui.conversation.view.MessageAdapter
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.FirstLastItemSpaceDecoration

import java.security.InvalidParameterException

/**
 * conversation is replaced when a conversation is started and whenever its last message is
 * refreshed; businessUuid is read only when sending while conversation.id is blank.
 */
class ConversationViewModel(
    context: Context,
    var conversation: StandardConversationModel,
    private val disposables: CompositeDisposable,
    private val conversationModel: ConversationModel,
    private val notificationHandler: NotificationHandler,
    val businessUuid: String? = null
) : DunroViewModel(disposables) {

    /**
     * AFTER means newer than a sequence number, BEFORE means older.
     */
    private enum class Direction { AFTER, BEFORE }

    private data class GetMessagesParams(
        val direction: Direction,
        val sequenceNumber: Int
    )

    private data class AddNewMessagesParams(
        val direction: Direction,
        val messageViewModels: List<ConversationMessageItemViewModel>
    )

    /**
     * Carries the adapter work as a lambda, so the list is changed only where notify is called,
     * which is the main thread after observeOn.
     */
    private data class AddMessageResult(
        val notify: () -> Unit
    )

    @Bindable
    var message: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.message)
        }

    @Bindable
    var error: CustomSnackbar.CustomSnackbarError? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.error)
        }

    /**
     * True while a send is in flight; doFinally sets it back to false whether the send succeeds or
     * fails.
     */
    @Bindable
    var sendingMessage: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.sendingMessage)
        }

    @Bindable
    var focusOnMessageInput: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.focusOnMessageInput)
        }

    /**
     * Sequence number of the oldest message loaded so far, and the anchor for the next BEFORE
     * page; it is 0 until a page arrives and becomes 1 once the conversation's first message is
     * in.
     */
    private var oldestSequenceNumber: Int = 0

    /**
     * A PublishSubject drops items sent before it has a subscriber, so the subscription made in
     * initMessagesPublisher must exist before any onNext.
     */
    private val messagesSubject = PublishSubject.create<GetMessagesParams>()

    /**
     * The lambda lets the adapter ask for the next older page.
     */
    private val messageAdapter = MessageAdapter(context) { requestPreviousMessages() }

    /**
     * With reverseLayout, adapter position 0 (the newest message) is drawn at the bottom, so
     * inserting at index 0 adds below and appending at the end extends upward.
     */
    private val layoutManager = LinearLayoutManager(context).apply {
        reverseLayout = true
        isAutoMeasureEnabled = false
    }

    private val itemDecoration =
        FirstLastItemSpaceDecoration(dpToPx(context, 8), true)

    /**
     * The setter notifies on every assignment, even when the value stays 0, so
     * scrollToTopIfVisible can request the same scroll again.
     */
    @Bindable
    var messagePositionToScroll = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.messagePositionToScroll)
        }

    /**
     * The publisher is wired first so later requests are not lost; only a conversation with an id
     * gets the progress item standing for older messages still to load.
     */
    init {
        initMessagesPublisher()
        if (conversation.id.isNotEmpty()) {
            messageAdapter.addProgressItem()
        }
    }

    /**
     * Anchors on oldestSequenceNumber, so the first call asks for messages before 0.
     */
    private fun requestPreviousMessages() {
        messagesSubject.onNext(GetMessagesParams(Direction.BEFORE, oldestSequenceNumber))
    }

    private fun initMessagesPublisher() {
        disposables.add(
            messagesSubject
                .flatMap { params ->
                    if (conversation.id.isEmpty()) {
                        // A conversation with no id has nothing to fetch, so an empty batch keeps
                        // the later steps uniform.
                        Observable.just(AddNewMessagesParams(params.direction, listOf()))
                    } else {
                        val request = when (params.direction) {
                            // Skips the fetch when the anchor is older than the newest shown
                            // message; with newest shown 12, a request from 10 gives an empty
                            // list, while a request from 12 fetches messages after 12.
                            Direction.AFTER -> if (params.sequenceNumber < (messageAdapter.first()?.message?.sequenceNumber
                                    ?: 0)
                            )
                                Single.just(listOf()) else conversationModel.getMessagesAfter(
                                conversation.id,
                                params.sequenceNumber
                            )
                            Direction.BEFORE -> conversationModel.getMessagesBefore(
                                conversation.id,
                                20,
                                params.sequenceNumber
                            )
                                .map {
                                    // The last element of the page becomes the new anchor; an
                                    // empty page leaves the anchor unchanged.
                                    oldestSequenceNumber = it.lastOrNull()?.sequenceNumber ?: oldestSequenceNumber
                                    it
                                }
                        }

                        // Failures are reported through the snackbar and then replaced by an empty
                        // stream, so the outer subscription to the subject survives and later
                        // loads still run.
                        request.map { models ->
                            AddNewMessagesParams(params.direction, models.map {
                                ConversationMessageItemViewModel(it)
                            })
                        }.toObservable()
                            .doOnError { e ->
                                e.printStackTrace()
                                // The error property drives the bound UI, so it is set on the main
                                // thread; its retry listener sends the same params again.
                                AndroidSchedulers.mainThread().scheduleDirect {
                                    error = CustomSnackbar.CustomSnackbarError(e, listener = View.OnClickListener {
                                        messagesSubject.onNext(params)
                                    }, isLocked = false)
                                }
                            }
                            .onErrorResumeNext(Observable.empty<AddNewMessagesParams>())
                    }
                }
                .map { (direction, messages) ->
                    when (direction) {
                        Direction.AFTER -> {
                            // Newest first, without messages the adapter already shows
                            val newMessages = messages
                                .sortedByDescending { it.message.sequenceNumber }
                                .toMutableList()
                                .let { newMessages ->
                                    newMessages.removeAll { message ->
                                        message.message.sequenceNumber <= (messageAdapter.first()?.message?.sequenceNumber
                                            ?: -1)
                                    }

                                    newMessages
                                }

                            // The filter runs when the batch arrives and the insert runs later in
                            // notify; with newest shown 12 and a batch of 11, 13 and 14, only 14
                            // and 13 are inserted at index 0, then the conversation is marked read
                            // and the list follows them if the newest message was on screen.
                            return@map AddMessageResult {
                                if (newMessages.isNotEmpty()) {
                                    messageAdapter.addAll(0, newMessages)
                                    markConversationAsRead()
                                    scrollToTopIfVisible()
                                }
                            }
                        }
                        // Older messages go to the end of the adapter list, before a re-added
                        // progress item; an empty page changes nothing.
                        Direction.BEFORE -> {
                            return@map AddMessageResult {
                                if (messages.isNotEmpty()) {
                                    // An item count of one or less means the list held at most the
                                    // progress item, so this is the first page shown.
                                    if (messageAdapter.itemCount <= 1) markConversationAsRead()
                                    messageAdapter.hideProgressItem()
                                    messageAdapter.addAll(messages)
                                    // The progress item is put back, letting the adapter ask for
                                    // another page, until sequence number 1 has been loaded.
                                    if (!isAllMessagesLoaded()) {
                                        messageAdapter.addProgressItem()
                                    }
                                }
                            }
                        }
                    }
                }
                .doOnError { it.printStackTrace() }
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it.notify() }, { it.printStackTrace() })
        )
    }

    // Sequence number 1 is the first message of the conversation
    private fun isAllMessagesLoaded(): Boolean {
        // Also true for an empty adapter, so no progress item is added then.
        return messageAdapter.itemCount == 0 || oldestSequenceNumber == 1
    }

    /**
     * The local copy is updated and broadcast only after the server call succeeds.
     */
    private fun markConversationAsRead() {
        if (conversation.id.isNotBlank()) disposables.add(
            conversationModel.markConversationAsRead(conversation.id)
                .subscribe({ updateConversationLastMessage() }, { it.printStackTrace() })
        )
    }

    /**
     * Rebuilds the conversation from the newest message in the adapter with zero unread; an empty
     * adapter yields a default StandardMessageModel and empty content text.
     */
    private fun updateConversationLastMessage() {
        conversation =
            conversation.copy(
                lastMessage = messageAdapter.first()?.message ?: StandardMessageModel(),
                lastMessageContent = messageAdapter.first()?.message?.content?.text ?: "",
                unreadMessageCount = 0
            )

        // Other listeners learn of the change through the bus.
        BusHelper.onConversationUpdated(conversation)
    }

    /**
     * findFirstVisibleItemPosition returns 0 only when the newest message is on screen, so a user
     * reading older messages is not moved.
     */
    private fun scrollToTopIfVisible() {
        if (layoutManager.findFirstVisibleItemPosition() == 0)
            messagePositionToScroll = 0
    }

    /**
     * Records a tracking event labelled with the conversation id, then asks the screen to finish.
     */
    fun onBackPressed() {
        sendTrack(
            PiwikTrackCategory.CHAT,
            PiwikTrackAction.CHAT_RETURN,
            label = conversation.id
        )
        actionSource.onNext(DunroViewModel.Action.FINISH)
    }

    /**
     * A push for this conversation triggers an AFTER fetch from the newest shown message; a push
     * for any other conversation becomes a system notification.
     */
    fun onNewMessageReceived(pushNotification: PushNotification<StandardConversationModel>) {
        if (conversation.id == pushNotification.data.id) {
            // A push whose last message is older than the newest shown is ignored; an equal number
            // still triggers a fetch, which the AFTER filter then empties.
            if (pushNotification.data.lastMessage.sequenceNumber < (messageAdapter.first()?.message?.sequenceNumber
                    ?: -1)) return
            messagesSubject.onNext(
                GetMessagesParams(
                    Direction.AFTER,
                    messageAdapter.first()?.message?.sequenceNumber ?: 0
                )
            )
        } else {
            notificationHandler.createNotification(pushNotification)
        }
    }

    fun onResume() {
        // Skips the refresh when the adapter has items but first() gives null, leaving no message
        // to anchor on.
        if (messageAdapter.itemCount != 0 && messageAdapter.first() == null) return
        // With an empty adapter the anchor is 0, so every message after 0 is requested.
        messagesSubject.onNext(
            GetMessagesParams(
                Direction.AFTER,
                messageAdapter.first()?.message?.sequenceNumber ?: 0
            )
        )
    }

    /**
     * Blank input does nothing; the send path mirrors an AFTER load but bypasses the subject and
     * adds the item directly.
     */
    fun sendMessage() {
        if (message.isNotBlank()) {
            sendTrack(
                PiwikTrackCategory.CHAT,
                PiwikTrackAction.CHAT_SEND,
                label = conversation.id
            )
            sendingMessage = true
            disposables.add(
                Single.just(conversation.id)
                    .flatMap {
                        // A conversation without an id is started with this message, and the
                        // returned conversation replaces the local one, so later sends go through
                        // sendText.
                        if (conversation.id.isBlank()) {
                            if (businessUuid != null && businessUuid.isNotBlank()) {
                                conversationModel.startConversation(businessUuid, message).flatMap {
                                    conversation = it

                                    Single.just(it.lastMessage)
                                }
                            } else Single.error(InvalidParameterException("businessUuid can not be empty or null!"))
                        } else conversationModel.sendText(conversation.id, message)
                    }
                    .map {
                        // The sent message is kept only if newer than the newest shown, so it is
                        // not added twice when a push-driven fetch already inserted it.
                        AddNewMessagesParams(
                            Direction.AFTER,
                            if (it.sequenceNumber > (messageAdapter.first()?.message?.sequenceNumber
                                    ?: -1)
                            )
                                listOf(ConversationMessageItemViewModel(it))
                            else listOf()
                        )
                    }
                    .doFinally {
                        // Runs after success or failure, re-enabling the input and moving focus
                        // back to it.
                        sendingMessage = false
                        focusOnMessageInput = true
                    }
                    .subscribe({
                        if (it.messageViewModels.isNotEmpty()) {
                            messageAdapter.addAll(0, it.messageViewModels)
                            updateConversationLastMessage()
                            scrollToTopIfVisible()
                        }

                        // The input is cleared after any success, even when the message was
                        // dropped as already shown.
                        message = ""
                    }, { error ->
                        error.printStackTrace()
                        // Retry calls sendMessage again, which sends whatever message holds at
                        // that moment.
                        this.error = CustomSnackbar.CustomSnackbarError(error, listener = View.OnClickListener {
                            sendMessage()
                        }, isLocked = false)
                    })
            )
        }
    }

    val etMessageEditorActionListener = TextView.OnEditorActionListener { _, _, _ ->
        sendMessage()

        // Returning true marks the editor action as handled.
        true
    }

    /**
     * These accessors hand the list's adapter, layout manager and spacing decoration to the view.
     */
    fun getMessageAdapter() = messageAdapter

    fun getLayoutManager() = layoutManager

    fun getItemDecoration() = itemDecoration
}
