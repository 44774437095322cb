/*
 * Backs a horizontal list of user cards, structured like the neighbourhood bundle. The outer class
 * builds one adapter lazily and gives a reversed horizontal layout manager. The tracking category
 * passes through the adapter to every bind call. Clicking a row may send a tracking event chosen
 * by that category, then always opens the user's profile with the item's id.
 */
package ir.telraro.dunro.ui.sidewalk.viewmodel

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardSidewalkUserBundleItemModel
import ir.telraro.dunro.helper.openProfileActivity

class SidewalkUserBundleViewModel(
	private val activity: Activity,
	val title: String,
	private val items: List<StandardSidewalkUserBundleItemModel>,
	private val piwikTrackCategory: PiwikTrackCategory
) {

	/**
	 * Created once on first access to adapter; the item list and category cannot change
	 * afterwards.
	 */
	private val adapterLazy = lazy { Adapter(activity, items, piwikTrackCategory) }
	val adapter: Adapter get() = adapterLazy.value

	/**
	 * Each call returns a fresh manager; true reverses layout, placing the first user at the far
	 * end.
	 */
	fun getLayoutManager(view: View): RecyclerView.LayoutManager = LinearLayoutManager(
		view.context,
		LinearLayoutManager.HORIZONTAL,
		true
	)

	class Adapter(
		private val activity: Activity,
		private val items: List<StandardSidewalkUserBundleItemModel>,
		private val piwikTrackCategory: PiwikTrackCategory
	) : RecyclerView.Adapter<Adapter.ViewHolder>() {

		private val layoutInflaterLazy = lazy { LayoutInflater.from(activity) }

		override fun getItemCount() = items.size

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			// The category is passed per bind rather than stored in the holder, so every holder
			// reports under the adapter's one category.
			holder.bind(items[position], piwikTrackCategory)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

			val binding = DataBindingUtil.inflate<ViewDataBinding>(
				getLayoutInflater(),
				R.layout.sidewalk_user_bundle_item,
				parent,
				false
			)

			return ViewHolder(binding)
		}

		private fun getLayoutInflater() = layoutInflaterLazy.value

		class ViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

			fun bind(model: StandardSidewalkUserBundleItemModel, piwikTrackCategory: PiwikTrackCategory) {
				binding.setVariable(BR.data, model)
				binding.executePendingBindings()
				itemView.setOnClickListener {
					// Only WALL and CATEGORY_INFO send an event, labelled with the user id as
					// text. For example, category WALL and id 42 send WALL_SELECT_SUPERIOR_USER
					// with "42". Any other category sends nothing.
					when (piwikTrackCategory) {
						PiwikTrackCategory.WALL               -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SELECT_SUPERIOR_USER, model.id.toString())

						PiwikTrackCategory.CATEGORY_INFO -> sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_SELECT_SUPERIOR_USER, model.id.toString())
						else                                  -> Unit
					}
					// Runs after the tracking branch for every category, so navigation never
					// depends on tracking.
					openProfileActivity(itemView.context, model.id)
				}
			}
		}
	}

}
