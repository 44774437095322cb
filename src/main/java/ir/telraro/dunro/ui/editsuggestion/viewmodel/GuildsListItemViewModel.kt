/*
 * Backs one row of the guild/category picker that is bound to select_guild_item through data
 * binding. A row whose parent flag is set only expands or collapses. While it is expanded,
 * getChildesView builds one child row per entry of category.child, and each child shares the same
 * EditSuggestionViewModel and uuid. A leaf row toggles its selection and copies it into the shared
 * tempSelectedGuilds list, which this code caps at three entries. Every click, whichever branch it
 * takes, ends with an emission on onItemClicked.
 */
package ir.telraro.dunro.ui.editsuggestion.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import io.reactivex.subjects.PublishSubject

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY_CLICK_ON_ITEM
import ir.telraro.android.PiwikTrackAction.BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY_OPEN_SUBCATEGORY
import ir.telraro.android.PiwikTrackCategory.BUSINESS_EDIT_SUGGESTION
import ir.telraro.android.sendTrack
import ir.telraro.android.view.CustomSnackbar
import ir.telraro.dunro.dataaccess.model.StandardCategoryItemModel
import ir.telraro.dunro.dataaccess.model.StandardGuildModel

class GuildsListItemViewModel(
    val context: Context,
    val category: StandardCategoryItemModel,
    val mainEditSuggestionViewModel: EditSuggestionViewModel,
    val uuid: String
) :
    BaseObservable() {

    /**
     * This single list is cleared and refilled each time getChildesView runs while the row is
     * expanded, so callers always get back this same ArrayList instance.
     */
    private val childesView = arrayListOf<View>()
    val onItemClicked: PublishSubject<Unit> = PublishSubject.create<Unit>()

    /**
     * Only itemClicked flips this, and only on parent rows; getChildesView builds children only
     * while it is true.
     */
    @Bindable
    var expanded = false
    set(value) {
        field = value
        notifyPropertyChanged(BR.expanded)
    }


    /**
     * Picks the branch in itemClicked: true rows expand or collapse, false rows toggle selection.
     */
    @Bindable
    var parent = false
    set(value) {
        field = value
        notifyPropertyChanged(BR.parent)
    }



    /**
     * background and textColor have no backing field and are derived from selected, so their
     * bindings must be notified here as well.
     */
    @Bindable
    var selected: Boolean = false
            set(value) {
                field = value
                notifyPropertyChanged(BR.selected)
                notifyPropertyChanged(BR.background)
                notifyPropertyChanged(BR.textColor)
            }

    /**
     * The setter ignores the value it is given and only re-notifies; the drawable always follows
     * selected.
     */
    @get:Bindable
    var background: Int
            get() {
                return if (selected)
                    R.drawable.box_warm_gray_4dp
                else
                    R.drawable.border_warm_gray_4dp

            }
        set(value) {
            notifyPropertyChanged(BR.background)
        }

    @get:Bindable
    var textColor: Int
            get() {
                return if (selected)
                    ContextCompat.getColor(context, R.color.white)
                else
                    ContextCompat.getColor(context, R.color.greyishBrown)
            }

        set(value) {
            notifyPropertyChanged(BR.textColor)
        }


    /**
     * Child views are rebuilt on every call. Each child's selected flag is preset by matching ids
     * in tempSelectedGuilds, so selections survive a collapse and re-expand. For example, with
     * four children where the second one's id is already in the list, four views come back and
     * only the second shows as selected.
     */
    fun getChildesView(): ArrayList<View> {
        if (expanded) {
            val inflater = LayoutInflater.from(context)
            childesView.clear()
            childesView.addAll(category.child.map { cat_guild ->
                val catMainModel = GuildsListItemViewModel(context, cat_guild, mainEditSuggestionViewModel,uuid)
                catMainModel.selected = (mainEditSuggestionViewModel.tempSelectedGuilds.any { guild->guild.id == cat_guild.id})
                // The view is inflated with no parent and without attaching, so the caller has to
                // add the returned roots to a container.
                val categoryBinding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.select_guild_item,
                        null,
                        false
                    )
                categoryBinding.setVariable(BR.viewModel, catMainModel)
                // Applies the bindings at once, so the returned view already shows the child's
                // selected state.
                categoryBinding.executePendingBindings()
                categoryBinding.root
            })
            return childesView
        } else {
            return arrayListOf()
        }
    }

    fun itemClicked() {
        if (parent) {
            expanded = !expanded
            if (expanded) {
                sendTrack(BUSINESS_EDIT_SUGGESTION,
                    BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY_OPEN_SUBCATEGORY, label = uuid)
            }
        } else {
            selected = !selected
            // Deselecting removes the first entry with the same id; if no entry matches, the list
            // stays as it is.
            if (!selected){
                sendTrack(BUSINESS_EDIT_SUGGESTION,
                    BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY_CLICK_ON_ITEM, value = -1, label =  uuid)
                val index = mainEditSuggestionViewModel.tempSelectedGuilds.indexOfFirst { it.id ==category.id}
                if (index!=-1) mainEditSuggestionViewModel.tempSelectedGuilds.removeAt(index)
            }else{
                sendTrack(BUSINESS_EDIT_SUGGESTION,
                    BUSINESS_EDIT_SUGGESTION_ADD_CATEGORY_CLICK_ON_ITEM, value = 1, label =  uuid)
                // The size is checked before adding. With three entries already in the list, an
                // error snackbar is set and selected is flipped back to false, which re-notifies
                // the bindings and leaves the list unchanged.
                if (mainEditSuggestionViewModel.tempSelectedGuilds.size==3) {
                    mainEditSuggestionViewModel.error.set(CustomSnackbar.SnackBarParams(
                        message = "بیش از ۳ دسته\u200cبندی نمی\u200cتوان انتخاب کرد.",
                        isLocked = false,
                        dismissButtonListener = View.OnClickListener {},
                        type = CustomSnackbar.SnackbarType.RED
                    ))
                    selected = !selected
                }else
                    mainEditSuggestionViewModel.tempSelectedGuilds.add(StandardGuildModel(category.id,category.title))

            }

        }
        // Emitted on every click, whether it expanded, selected, deselected or was rejected by the
        // cap.
        onItemClicked.onNext(Unit)
    }

}
