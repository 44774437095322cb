/*
 * Shows a growing list of leaderboard item view models in a RecyclerView, using data-bound
 * profile_leaderboard_item rows. All rows come from one mutable list. addAll appends to it and
 * reports only the inserted range, while clear empties it and forces a full refresh.
 * onCreateViewHolder inflates a binding, and onBindViewHolder passes the item at that position to
 * ViewHolder.bind, which sets it on the binding.
 */
package ir.telraro.dunro.ui.userlists.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.dunro.ui.profile.viewmodel.ProfileLeaderboardItemViewModel

class ProfileLeaderBoardsAdapter : RecyclerView.Adapter<ProfileLeaderBoardsAdapter.ViewHolder>() {

  /**
   * getItemCount and onBindViewHolder both read this list. It should change only through addAll or
   * clear, so the notifications match its contents.
   */
  private val leaderboardItems: MutableList<ProfileLeaderboardItemViewModel> = mutableListOf()

  class ViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: ProfileLeaderboardItemViewModel) {
      binding.apply {
        // data-binding variable id of the item view model
        setVariable(BR.viewModel, viewModel)
        // Applies the new variable at once, so a recycled row does not briefly show the previous
        // item's data.
        executePendingBindings()
      }
    }
  }

  fun addAll(newItems: List<ProfileLeaderboardItemViewModel>) {
    leaderboardItems.let {
      // start is the old count, which is the first new position: 4 rows plus 3 items
      // gives range 4..6.
      val start = it.size
      it.addAll(newItems)
      // If newItems is empty, this reports an insert of zero items.
      notifyItemRangeInserted(start, newItems.size)
    }
  }

  fun clear() {
    leaderboardItems.clear()
    // Every position goes at once, so a full refresh is used instead of a ranged notification.
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return leaderboardItems.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = leaderboardItems[position]
    holder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding: ViewDataBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      R.layout.profile_leaderboard_item,
      parent,
      false
    )
    return ViewHolder(binding)
  }

}
