/*
 * Runs a story strip and its full-screen player. A subclass supplies fetch() and the story menu
 * items, and this class fills storyPages from the result, reacts to clicks from the adapter and
 * the pager, and sends UI requests out through PublishSubjects that the view observes. Story and
 * highlight edits go through protected Completable hooks, and every subscription is added to the
 * shared compositeDisposable. The story menu and the highlight chooser post PAUSE to the pager
 * when they open and RESUME when they close or fail to find their target. Lifecycle callbacks
 * register this object with BusHelper on create and unregister it on destroy.
 */
package ir.telraro.dunro.ui.story.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.dialog.DialogStylizer
import ir.telraro.android.network.NetworkErrorWrapper
import ir.telraro.android.sendTrack
import ir.telraro.android.util.BusHelper
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.core.DunroViewModel
import ir.telraro.dunro.helper.observablelistadapter.ObservableCollection
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialogParams
import ir.telraro.dunro.ui.story.AddToHighlightParams
import ir.telraro.dunro.ui.story.HighlightDialogParams
import ir.telraro.dunro.ui.story.HighlightDialogState
import ir.telraro.dunro.ui.story.StoryCollection
import ir.telraro.dunro.ui.story.StoryPageUiModel
import ir.telraro.dunro.ui.story.StoryPagerEvent
import ir.telraro.dunro.ui.story.StoryUiModel
import ir.telraro.dunro.ui.story.StoryViewState
import ir.telraro.dunro.ui.story.model.StoryModel
import ir.telraro.dunro.ui.story.view.StoryAdapter
import ir.telraro.dunro.ui.story.view.StoryItemListener
import ir.telraro.dunro.ui.story.view.StoryViewerParams
import ir.telraro.dunro.util.dpToPx
import ir.telraro.dunro.widget.storyplayer.StoryPagerView
import ir.telraro.dunro.widget.storyplayer.userstory.Story
import ir.telraro.dunro.widget.storyplayer.userstory.StoryOwner
import ir.telraro.dunro.widget.storyplayer.userstory.StoryPage
import ir.telraro.dunro.widget.storyplayer.userstory.StoryType

/**
 * Base for story screens, which supply fetch(), createStoryMenuItems() and, when they support
 * editing, the Completable hooks; the lifecycle methods only run if an owner adds this object as
 * an observer.
 */
abstract class StoryViewModel(
  protected val context: Context,
  protected val storyModel: StoryModel,
  protected val compositeDisposable: CompositeDisposable
) : DunroViewModel(compositeDisposable),
    StoryPagerView.StoryPagerListener,
    StoryViewerViewModel, StoryItemListener {

  /**
   * Progress flags for binding: loadingStories is set by fetchStories(showLoading = true) and by
   * story removal, and each of the other four follows one highlight request from subscribe to
   * finish.
   */
  val loadingStories = ObservableBoolean()
  val addingStoryToHighlight = ObservableBoolean(false)
  val creatingHighlight = ObservableBoolean(false)
  val savingEditedHighlight = ObservableBoolean(false)
  val removingHighlight = ObservableBoolean(false)
  @get:Bindable
  abstract val showSeparator: Boolean
  /**
   * Adapter position of the selected page in storyPages, so divider and add items are counted in
   * it.
   */
  val scrollPosition = ObservableInt()
  /**
   * Mixed adapter items; only items whose storyPage is non-null are real pages, and the lookups
   * below match them by id.
   */
  val storyPages: ObservableCollection<StoryAdapter.Item> = ObservableCollection()
  val highlights: ObservableCollection<StoryAdapter.Item> = ObservableCollection()

  /**
   * One-shot requests to the view; PublishSubjects keep nothing, so an event sent before the view
   * subscribes is lost.
   */
  val showStoryPublisher = PublishSubject.create<StoryViewerParams>()
  val closeStoryPublisher = PublishSubject.create<Unit>()
  val storyViewStatePublisher = PublishSubject.create<AddToHighlightParams>()
  val highlightDialogStatePublisher = PublishSubject.create<HighlightDialogParams>()
  val noStoriesPublisher = PublishSubject.create<Unit>()
  /**
   * PAUSE and RESUME commands for the pager, sent around menus, dialogs and view-state changes.
   */
  override val storyPagerEventPublisher = PublishSubject.create<StoryPagerEvent>()

  /**
   * True when storyPages holds an item of any kind, not only a story page; it is re-notified after
   * each successful fetch.
   */
  @get:Bindable
  val hasData: Boolean
    get() = storyPages.size > 0


  /**
   * Paired with onDestroy so bus events such as onStoryStateChanged reach this object only while
   * the owner is alive.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE) private fun onCreate() {
    BusHelper.register(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) private fun onDestroy() {
    BusHelper.unregister(this)
  }

  /**
   * The result must expose adapterItems, which replace storyPages, and items, which go to the
   * onSuccess callback of fetchStories.
   */
  abstract fun fetch(): Single<FetchStoriesResult>

  open fun onListScrolled(
    dx: Int,
    dy: Int
  ) {
  }

  /**
   * Order of the returned list is the order of the popup rows; only DELETE, DELETE_FROM_HIGHLIGHT
   * and REPORT act when clicked, and any other type does nothing.
   */
  abstract fun createStoryMenuItems(
    storyPage: StoryPageUiModel,
    story: StoryUiModel
  ): List<StoryMenuType>

  // region analytics
  protected open fun onAddStoryClickPiwik() {

  }

  /**
   * Analytics hooks with empty bodies; subclasses override the ones they track.
   */
  protected open fun onAddHighlightClickPiwik() {

  }

  protected open fun onAddToHighlightClickPiwik() {

  }

  protected open fun onHighlightClickPiwik(highlight: StoryPageUiModel) {

  }

  protected open fun onHighlightLongClickPiwik(highlight: StoryPageUiModel) {

  }

  protected open fun removeHighlightPiwik(highlightId: String) {
  }

  protected open fun createHighlightPiwik() {

  }

  protected open fun saveEditedHighlightPiwik(highlightId: String) {

  }

  protected open fun onStoryPartStartPiwik(
    storyPage: StoryPage,
    story: Story
  ) {
  }

  protected open fun storyPageSelectedPiwik(storyPage: StoryPage) {
  }
  // endregion

  protected open fun goToStoryCreatorActivity() {
  }

  /**
   * Editing hooks default to a Completable that completes at once, so without an override the
   * callers below run their success branch with no request made.
   */
  open protected fun updateHighlight(
    highlightId: String,
    newName: String
  ): Completable {
    return Completable.complete()
  }

  open protected fun removeStoryFromHighlight(
    highlightId: String,
    storyId: String
  ): Completable {
    return Completable.complete()
  }

  open protected fun addStoryToHighlight(
    storyId: String,
    highlightId: String
  ): Completable {
    return Completable.complete()
  }

  open protected fun removeHighlight(highlightId: String): Completable {
    return Completable.complete()
  }

  open protected fun createHighlight(
    storyId: String,
    highlightName: String
  ): Completable {
    return Completable.complete()
  }

  /**
   * Pauses the pager and returns an unshown popup for the given story, or null after resuming when
   * the page or story is not found in storyPages; the caller must show the popup, and its
   * dismissal resumes playback.
   */
  protected fun showStoryMenu(
    view: View,
    storyPage: StoryPage,
    story: Story
  ): ListPopupWindow? {
    storyPagerEventPublisher.onNext(StoryPagerEvent.PAUSE)
    val gallery = try {
      // first() throws when no item matches, and a matching item with no storyPage is turned into
      // an exception, so both cases take the same resume-and-return path.
      storyPages.first { it.id == storyPage.id }.storyPage ?: throw NullPointerException()
    } catch (ex: Exception) {
      storyPagerEventPublisher.onNext(StoryPagerEvent.RESUME)
      return null
    }

    val galleryImage = try {
      gallery.stories.first { it.id == story.id }
    } catch (ex: Exception) {
      storyPagerEventPublisher.onNext(StoryPagerEvent.RESUME)
      return null
    }

    val popup = ListPopupWindow(context)
    popup.setAnchorView(view)
    popup.setModal(true)
    // Fixed width of 110 dp converted to pixels for this device.
    popup.width = dpToPx(context, 110)
    popup.height = ListPopupWindow.WRAP_CONTENT
    popup.setListSelector(ContextCompat.getDrawable(context, R.drawable.transparent))
    popup.setBackgroundDrawable(
        ContextCompat.getDrawable(
            context,
            R.drawable.box_white_4dp
        )
    )

    val popupItemType = object : ArrayAdapter<StoryMenuType>(
        context,
        R.layout.popup_item_with_separator
    ) {
      // Each row inflates a new binding and ignores convertView, which is why the ViewHolder lint
      // warning is suppressed.
      @SuppressLint("ViewHolder") override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
      ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(
                context
            ), R.layout.popup_item_with_separator, null, false
        )
        val type = getItem(position)
        // generated data-binding variable ids of the item layout
        binding.setVariable(BR.title, type?.label ?: "")

        binding.setVariable(BR.separator, false)
        return binding.root
      }
    }
    popupItemType.addAll(
        createStoryMenuItems(gallery, galleryImage)
    )

    popup.setAdapter(popupItemType)
    popup.setOnItemClickListener(object : AdapterView.OnItemClickListener {
      override fun onItemClick(
        parent: AdapterView<*>,
        itemView: View?,
        position: Int,
        id: Long
      ) {
        // The adapter only holds StoryMenuType values from createStoryMenuItems, so the cast
        // matches what was added.
        when (parent.getItemAtPosition(position) as StoryMenuType) {
          // A plain story delete asks for confirmation first, while DELETE_FROM_HIGHLIGHT below
          // removes at once; both send the same tracking action.
          StoryMenuType.DELETE -> {
            sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_MORE_OPTION_DELETE, "", 0, galleryImage.id)
            dialogSource.onNext(
                DialogStylizer.Params(
                    title = "حذف استوری",
                    okButtonAction = {
                      removeStoryFromPage(gallery, galleryImage)
                      popup.dismiss()
                    },
                    cancelButtonAction = {
                      popup.dismiss()
                    },
                    message = "آیا میخواهید استوری را پاک کنید؟"
                )
            )
          }
          StoryMenuType.DELETE_FROM_HIGHLIGHT -> {
            sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_MORE_OPTION_DELETE, "", 0, galleryImage.id)
            removeStoryFromPage(gallery, galleryImage)
            popup.dismiss()
          }
          StoryMenuType.REPORT -> {
            // Report tracking carries the logged-in user's id, where the delete branches carry the
            // story id.
            sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_MORE_OPTION_REPORT, "", 0, storyModel.getLoggedInUser().id)
            reportStory(galleryImage)
            popup.dismiss()
          }
          else -> {
          }
        }
      }
    })

    // Every path out of the popup, including the dialog buttons that call dismiss, passes through
    // here and resumes the pager.
    popup.setOnDismissListener {
      storyPagerEventPublisher.onNext(StoryPagerEvent.RESUME)
    }
    return popup
  }

  /**
   * Sends the report and shows a toast on the main thread for success or failure; nothing else
   * changes.
   */
  private fun reportStory(galleryImage: StoryUiModel) {
    compositeDisposable.add(
        storyModel.reportStory(galleryImage.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              Toast.makeText(context, "استوری با موفقیت گزارش شد.", Toast.LENGTH_SHORT)
                  .show()
            }, {
              it.printStackTrace()
              Toast.makeText(context, "بروز مشکل در گزارش استوری.", Toast.LENGTH_SHORT)
                  .show()
            })
    )
  }

  /**
   * Pauses the pager and fills highlights with one AddHighlightItem followed by one
   * AddToHighlightItem per highlight page in storyPages order, so three highlight pages give four
   * chooser items; lookup failures resume the pager and stop.
   */
  protected fun showAddToHighlightDialog(
    storyPage: StoryPage,
    story: Story
  ) {
    onAddToHighlightClickPiwik()
    storyPagerEventPublisher.onNext(StoryPagerEvent.PAUSE)
    val gallery = try {
      storyPages.first { it.id == storyPage.id }.storyPage ?: throw NullPointerException()
    } catch (ex: Exception) {
      storyPagerEventPublisher.onNext(StoryPagerEvent.RESUME)
      return
    }
    val galleryImage = try {
      gallery.stories.first { it.id == story.id }
    } catch (ex: Exception) {
      storyPagerEventPublisher.onNext(StoryPagerEvent.RESUME)
      return
    }
    val newStoryList = arrayListOf<StoryAdapter.Item>(
        StoryAdapter.AddHighlightItem(
            galleryImage, this
        )
    )
    newStoryList.addAll(
        storyPages.mapNotNull { it.storyPage }
            .filter { it.storyType == StoryType.HIGHLIGHT }
            .map { StoryAdapter.AddToHighlightItem(it, galleryImage, this) }
    )
    highlights.replace(newStoryList)
    // Switching to the chooser is tracked and sends PAUSE again, keeping the pager stopped while
    // the chooser is open.
    changeStoryViewState(
        galleryImage, StoryViewState.STORY_PLAYER,
        StoryViewState.HIGHLIGHT_CHOOSER
    )
  }

  /**
   * The when has no else, so these three StoryType values are the only cases; a featured story is
   * left untouched and no request is made.
   */
  private fun removeStoryFromPage(gallery: StoryPageUiModel, galleryImage: StoryUiModel) {
    val removeObservable = when (gallery.storyType) {
      StoryType.FEATURED_STORY -> return
      StoryType.BUSINESS_STORY -> storyModel.removeStory(galleryImage.id)
      StoryType.HIGHLIGHT -> removeStoryFromHighlight(gallery.id, galleryImage.id)
    }
    compositeDisposable.add(
        removeObservable
            .doOnSubscribe {
              closeStoryPublisher.onNext(Unit)
              loadingStories.set(true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              closeStoryPublisher.onNext(Unit)
              loadingStories.set(false)
              // Without highlight items the list is edited in place: removing b from stories [a,
              // b, c] leaves [a, c] with the cover set to c's thumbnail, and removing the last
              // story drops the whole page; otherwise the whole list is fetched again.
              if (storyPages.none { it is StoryAdapter.HighlightItem }) {
                val indexOfFirst = gallery.stories.indexOfFirst { it.id == galleryImage.id }
                if (indexOfFirst >= 0) {
                  gallery.stories.removeAt(indexOfFirst)
                  if (gallery.stories.isEmpty()) {
                    removeStoryPage(gallery)
                  } else {
                    gallery.coverUrl.set(gallery.stories.last().thumbnail)
                  }
                }
                notifyPropertyChanged(BR.showSeparator)
              } else {
                fetchStories()
              }
              snackbarSource.onNext(
                  CustomSnackbar.SnackBarParams(
                      message = "استوری حذف شد.",
                      type = CustomSnackbar.SnackbarType.GREEN
                  )
              )
              // In the refetch branch storyPages still holds the old items here, since
              // fetchStories replaces them later.
              if (storyPages.isEmpty())
                noStoriesPublisher.onNext(Unit)
            }, {
              Toast.makeText(context, NetworkErrorWrapper.fromRetrofitError(it).errorString, Toast.LENGTH_SHORT)
                  .show()
              loadingStories.set(false)
            })
    )
  }

  /**
   * An id with no match leaves scrollPosition unchanged, but the analytics hook still runs.
   */
  override fun onStoryPageSelected(storyPage: StoryPage) {
    val index = storyPages.indexOfFirst { it.id == storyPage.id }
    if (index > -1)
      scrollPosition.set(index)
    storyPageSelectedPiwik(storyPage)
  }

  /**
   * For featured and business stories, the seen state is saved on every start, the server mark is
   * sent only the first time, and the page's last index is stored while the page is unseen;
   * highlights and pages not in storyPages are skipped.
   */
  override fun onStoryPartStart(
    storyPage: StoryPage,
    story: Story
  ) {
    onStoryPartStartPiwik(storyPage, story)
    val insideStoryPage = storyPages.firstOrNull { it.id == storyPage.id }?.storyPage?: return
    when {
      insideStoryPage.storyType == StoryType.HIGHLIGHT -> {

      }
      insideStoryPage.storyType == StoryType.FEATURED_STORY || insideStoryPage.storyType == StoryType.BUSINESS_STORY -> {
        // story.index is the position given by getStories through mapIndexed, so it indexes the
        // same stories list directly.
        val model = insideStoryPage.stories[story.index]
        // Errors from both seen requests are dropped with empty handlers.
        compositeDisposable.add(
            storyModel.saveSeenStory(model.owner.id, model)
                .subscribe({}, {})
        )
        if (!model.isSeen) {
          compositeDisposable.add(
              storyModel.markStoryAsSeen(story.id)
                  .subscribe({}, {})
          )
        }
        model.isSeen = true
        BusHelper.onStorySeen(insideStoryPage.id, model.id)
        if (insideStoryPage.isSeen.get().not())
          storyModel.setStoryPageLastIndex(insideStoryPage)
      }
      else -> {

      }
    }
  }

  /**
   * Marks one story seen from an outside event; an already-seen story returns before the last
   * index is stored, while an unknown story id still stores it, and any exception is only printed.
   */
  fun onStoryStateChanged(storyEvent: StoryEvent) {
    try {
      val insideStoryPage = storyPages.firstOrNull { it.id == storyEvent.storyPageId }?.storyPage?: return
      val storyModel = insideStoryPage.stories.firstOrNull { it.id == storyEvent.storyId }
      if (storyModel != null) {
        if (storyModel.isSeen) return
        storyModel.isSeen = true
        compositeDisposable.add(
            this.storyModel.saveSeenStory(storyModel.owner.id, storyModel)
                .subscribe({}, {})
        )
      }
      this.storyModel.setStoryPageLastIndex(insideStoryPage)
    }
    catch (ex: Exception) {
      ex.printStackTrace()
    }
  }

  /**
   * -1 is PackageManager.PERMISSION_DENIED, so the creator opens at once only when camera and
   * storage write are both granted; otherwise the permission dialog is requested and only
   * onAllowed continues.
   */
  private fun startStoryCreation() {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != -1 &&
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != -1) {
      goToStoryCreatorActivity()
    } else {
      permissionSource.onNext(
          PermissionsDialogParams(
              PermissionsDialog.PermissionType.GALLERY_AND_CAMERA,
              object : PermissionsDialog.PermissionsDialogListener {
                override fun onReject(rejectType: PermissionsDialog.RejectType) {

                }

                override fun onAllowed() {
                  goToStoryCreatorActivity()
                }
              }
          )
      )
    }
  }

  /**
   * After removing the page, a trailing DividerItem is dropped too, so [A, divider, B] becomes [A]
   * when B goes; an empty list stops before that check.
   */
  private fun removeStoryPage(model: StoryPageUiModel) {
    val index = storyPages.indexOfFirst { it.id == model.id }
    if (index >= 0) {
      storyPages.removeAt(index)
      notifyPropertyChanged(BR.showSeparator)
      if (storyPages.isEmpty())
        return
      if (storyPages.last() is StoryAdapter.DividerItem) {
        storyPages.removeAt(storyPages.lastIndex)
      }
    }
  }

  /**
   * Replaces storyPages with the fetched items and then calls onSuccess with the collection;
   * errors are only printed and leave the old list, and showSeparator is re-notified at start, on
   * success and at the end.
   */
  @SuppressLint("CheckResult")
  fun fetchStories(showLoading: Boolean = false, onSuccess: ((StoryCollection) -> Unit)? = null) {
    val observable = fetch()
        .doOnSubscribe {
          if (showLoading) loadingStories.set(true)
          notifyPropertyChanged(BR.showSeparator)
        }
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
          if (showLoading) loadingStories.set(false)
          notifyPropertyChanged(BR.showSeparator)
        }
        .subscribe({
          storyPages.replace(it.adapterItems)
          notifyPropertyChanged(BR.hasData)
          notifyPropertyChanged(BR.showSeparator)
          onSuccess?.invoke(it.items)
        }, {
          it.printStackTrace()
        })
    compositeDisposable.add(
        observable
    )
  }

  /**
   * Opens the options dialog for the pressed highlight through highlightDialogStatePublisher.
   */
  override fun onHighlightLongClick(storyPage: StoryPageUiModel) {
    onHighlightLongClickPiwik(storyPage)
    highlightDialogStatePublisher.onNext(
        HighlightDialogParams(HighlightDialogState.OPTIONS, storyPage)
    )
  }

  /**
   * Public entry that always tracks the transition; success handlers below call
   * internalChangeStoryViewState directly so they are not tracked.
   */
  fun changeStoryViewState(
    story: StoryUiModel?,
    from: StoryViewState,
    to: StoryViewState
  ) {
    internalChangeStoryViewState(from, to, story, true)
  }

  private fun internalChangeStoryViewState(
    fromState: StoryViewState,
    toState: StoryViewState,
    story: StoryUiModel? = null,
    shouldTrack: Boolean = false
  ) {
    // Only these three transitions send a tracking event; any other pair is published without one.
    if (shouldTrack)
      when {
        fromState == StoryViewState.HIGHLIGHT_CHOOSER && toState == StoryViewState.STORY_PLAYER ->
          sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_CLOSE_ADD_TO_HIGHLIGHT)
        fromState == StoryViewState.HIGHLIGHT_CREATOR && toState == StoryViewState.STORY_PLAYER ->
          sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_CLOSE_CREATING_NEW_HIGHLIGHT)
        fromState == StoryViewState.HIGHLIGHT_CREATOR && toState == StoryViewState.HIGHLIGHT_CHOOSER ->
          sendTrack(PiwikTrackCategory.STORY_INFO, PiwikTrackAction.STORY_INFO_RETURN_CREATING_NEW_HIGHLIGHT)
      }
    storyViewStatePublisher.onNext(AddToHighlightParams(fromState, toState, story))
    // Returning to the player resumes it and clears the chooser items after 500 ms, so they stay
    // in place while the view switches back; any other target state pauses the pager.
    if (toState == StoryViewState.STORY_PLAYER) {
      storyPagerEventPublisher.onNext(StoryPagerEvent.RESUME)
      Handler().postDelayed({
        highlights.clear()
      }, 500)
    } else {
      storyPagerEventPublisher.onNext(StoryPagerEvent.PAUSE)
    }
  }

  /**
   * Moves from the chooser to the highlight creator for this story; that change pauses the pager.
   */
  override fun onAddHighlightClick(story: StoryUiModel) {
    onAddHighlightClickPiwik()
    changeStoryViewState(
        story,
        StoryViewState.HIGHLIGHT_CHOOSER,
        StoryViewState.HIGHLIGHT_CREATOR
    )
  }

  override fun onAddToHighlightClick(
    storyPage: StoryPageUiModel,
    story: StoryUiModel
  ) {
    addStoryToHighlightAndRefresh(story, storyPage)
  }

  override fun onAddStoryClick() {
    onAddStoryClickPiwik()
    startStoryCreation()
  }

  override fun onStoriesEnd() {
    closeStoryPublisher.onNext(Unit)
  }

  /**
   * The index is counted within pages of the same type, not within storyPages: with [divider, H1,
   * B1, B2], clicking B2 gives index 1 for BUSINESS_STORY.
   */
  override fun onStoryClick(storyPage: StoryPageUiModel) {
    val index = getStories(storyPage.storyType).indexOfFirst { it.id == storyPage.id }
    if (index < 0) return
    showStoryPublisher.onNext(StoryViewerParams(index, storyPage.storyType))
  }

  /**
   * Builds pager models from the non-null story pages of one type, keeping storyPages order; every
   * story is typed IMAGE, gets its position as index and a null title becomes empty.
   */
  override fun getStories(storyType: StoryType): List<StoryPage> {
    return storyPages.mapNotNull { it.storyPage }
        .filter { it.storyType == storyType }
        .map {
          StoryPage(
              id = it.id,
              title = it.title.get() ?: "",
              type = it.storyType,
              startIndex = it.startIndex,
              stories = it.stories.mapIndexed { index, story ->
                Story(
                    id = story.id,
                    index = index,
                    type = Story.Type.IMAGE,
                    url = story.url,
                    length = story.duration,
                    createdAt = story.createdAt,
                    owner = StoryOwner(
                        story.owner.id,
                        story.owner.name,
                        story.owner.avatarUrl
                    ),
                    moreDetailUrl = story.moreDetailUrl
                )
              }
          )
        }
  }

  fun closeStoryEditorDialog() {
    highlightDialogStatePublisher.onNext(
        HighlightDialogParams(HighlightDialogState.NONE)
    )
  }

  /**
   * Overload of the protected removeHighlight(String); the analytics hook fires before the user
   * confirms, and only the ok button leads to deleteHighlight.
   */
  fun removeHighlight(highlight: StoryPageUiModel) {
    removeHighlightPiwik(highlight.id)
    dialogSource.onNext(
        DialogStylizer.Params(
            "حذف هایلایت",
            "آیا میخواهید هایلایت را پاک کنید؟",
            okButtonAction = { deleteHighlight(highlight) }
        )
    )
  }

  /**
   * On success the player and dialog are closed and the page is removed locally with
   * removeStoryPage, with no refetch; failures show a toast.
   */
  private fun deleteHighlight(highlight: StoryPageUiModel) {
    compositeDisposable.add(
        removeHighlight(highlight.id)
            .doOnSubscribe {
              removingHighlight.set(true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
              removingHighlight.set(false)
            }
            .subscribe({
              closeStoryPublisher.onNext(Unit)
              removeStoryPage(highlight)
              highlightDialogStatePublisher.onNext(HighlightDialogParams(HighlightDialogState.NONE))
              snackbarSource.onNext(
                  CustomSnackbar.SnackBarParams(
                      message = "هایلایت با موفقیت حذف شد.",
                      type = CustomSnackbar.SnackbarType.GREEN
                  )
              )
            }, {
              it.printStackTrace()
              Toast.makeText(context, NetworkErrorWrapper.fromRetrofitError(it).errorString, Toast.LENGTH_SHORT)
                  .show()
            })
    )
  }

  /**
   * An empty name is ignored, though a name of only spaces is sent; on success only the local
   * title changes, and failures are only printed through HighlightEditErrorConsumer with no
   * message shown.
   */
  fun saveEditedHighlight(highlight: StoryPageUiModel, highlightName: EditText) {
    val newName = highlightName.text.toString()
    if (newName.isEmpty()) return
    saveEditedHighlightPiwik(highlight.id)
    compositeDisposable.add(
        updateHighlight(highlight.id, newName)
            .doOnSubscribe {
              savingEditedHighlight.set(true)
            }
            .doFinally {
              savingEditedHighlight.set(false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              highlight.title.set(newName)
              highlightDialogStatePublisher.onNext(
                  HighlightDialogParams(
                      HighlightDialogState.NONE
                  )
              )
              snackbarSource.onNext(
                  CustomSnackbar.SnackBarParams(
                      message = "نام هایلایت با موفقیت تغییر کرد.",
                      type = CustomSnackbar.SnackbarType.GREEN
                  )
              )
            }, HighlightEditErrorConsumer)
    )
  }

  /**
   * Same lookup as onStoryClick, but the viewer is always told HIGHLIGHT while the index is
   * counted among pages of storyPage's own type.
   */
  override fun onHighlightClick(storyPage: StoryPageUiModel) {
    onHighlightClickPiwik(storyPage)
    val index = getStories(storyPage.storyType).indexOfFirst { it.id == storyPage.id }
    if (index < 0) return
    showStoryPublisher.onNext(StoryViewerParams(index, StoryType.HIGHLIGHT))
  }

  /**
   * An empty name is ignored; on success the player is closed, the view returns to the player
   * without tracking, and the list is fetched again with loading shown so the new highlight
   * appears.
   */
  fun createHighlight(
    story: StoryUiModel,
    highlightName: EditText
  ) {
    val newName = highlightName.text.toString()
    if (newName.isEmpty()) return
    createHighlightPiwik()
    compositeDisposable.add(
        createHighlight(
            story.id,
            newName
        )
            .doOnSubscribe {
              creatingHighlight.set(true)
            }
            .doFinally {
              creatingHighlight.set(false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              closeStoryPublisher.onNext(Unit)
              internalChangeStoryViewState(
                  StoryViewState.HIGHLIGHT_CREATOR,
                  StoryViewState.STORY_PLAYER
              )

              snackbarSource.onNext(
                  CustomSnackbar.SnackBarParams(
                      message = "هایلایت با موفقیت ایجاد شد.",
                      type = CustomSnackbar.SnackbarType.GREEN
                  )
              )
              fetchStories(true)
            }, {
              Toast.makeText(context, NetworkErrorWrapper.fromRetrofitError(it).errorString, Toast.LENGTH_SHORT)
                  .show()
            })
    )
  }

  /**
   * Opens the rename dialog for this highlight; saveEditedHighlight and closeStoryEditorDialog
   * both close it by sending NONE.
   */
  fun showHighlightEditorDialog(highlight: StoryPageUiModel) {
    highlightDialogStatePublisher.onNext(
        HighlightDialogParams(HighlightDialogState.EDITOR, highlight)
    )
  }

  /**
   * On success the player closes, the chooser returns to the player untracked and the list is
   * fetched again; the snackbar reads the highlight title at that moment.
   */
  private fun addStoryToHighlightAndRefresh(
    story: StoryUiModel,
    storyPage: StoryPageUiModel
  ) {
    compositeDisposable.add(
        addStoryToHighlight(story.id, storyPage.id)
            .doOnSubscribe { addingStoryToHighlight.set(true) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { addingStoryToHighlight.set(false) }
            .subscribe({
              closeStoryPublisher.onNext(Unit)
              internalChangeStoryViewState(
                  StoryViewState.HIGHLIGHT_CHOOSER,
                  StoryViewState.STORY_PLAYER
              )

              fetchStories(true)
              snackbarSource.onNext(
                  CustomSnackbar.SnackBarParams(
                      message = "استوری مورد نظر با موفقیت به ${storyPage.title.get()} اضافه شد.",
                      type = CustomSnackbar.SnackbarType.GREEN
                  )
              )
            }, {
              Toast.makeText(context, NetworkErrorWrapper.fromRetrofitError(it).errorString, Toast.LENGTH_SHORT)
                  .show()
            })
    )
  }

  /**
   * One shared consumer for rename errors, which only prints the stack trace.
   */
  private object HighlightEditErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(t: Throwable) {
      t.printStackTrace()
    }
  }
}
