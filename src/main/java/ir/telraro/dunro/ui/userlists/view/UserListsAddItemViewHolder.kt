/*
 * Binds the list's add row: each update gives the binding a new UserListsAddItemViewModel wrapping
 * the openAddDialog subject passed into this holder.
 */
package ir.telraro.dunro.ui.userlists.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import ir.telraro.BR
import ir.telraro.dunro.ui.userlists.viewmodel.UserListsAddItemViewModel

class UserListsAddItemViewHolder(val binding: ViewDataBinding,
                                 val openAddDialog: PublishSubject<Unit>
) : RecyclerView.ViewHolder(binding.root) {
    fun update() {
        binding.setVariable(BR.viewModel, UserListsAddItemViewModel(openAddDialog))
        binding.executePendingBindings()
    }
}
