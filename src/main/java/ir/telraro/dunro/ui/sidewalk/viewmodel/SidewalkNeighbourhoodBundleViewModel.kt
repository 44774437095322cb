/*
 * Backs a horizontal list of neighbourhood cards with a title, a lazily created adapter and a
 * reversed horizontal layout manager. The adapter inflates each row through data binding and hands
 * each item to a holder. The holder binds the item as the layout's data variable and reports its
 * neighborhoodId to the optional selection callback on click. The callback and item list pass
 * unchanged from the outer class to every holder.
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
import ir.telraro.dunro.dataaccess.model.StandardSidewalkNeighborhoodBundleItemModel

class SidewalkNeighbourhoodBundleViewModel(
	private val activity: Activity,
	val title: String,
	private val items: List<StandardSidewalkNeighborhoodBundleItemModel>,
	private val onNeighborhoodSelected: ((Int) -> Unit)? = null
) {

	/**
	 * Built on first read of adapter; later reads return the same instance, so the list is fixed
	 * at construction.
	 */
	private val adapterLazy = lazy { Adapter(activity, onNeighborhoodSelected, items) }

	val adapter: Adapter get() = adapterLazy.value

	/**
	 * A new manager is made per call. The true flag reverses layout, so item 0 sits at the far end
	 * of the row.
	 */
	fun getLayoutManager(view: View): RecyclerView.LayoutManager = LinearLayoutManager(
		view.context,
		LinearLayoutManager.HORIZONTAL,
		true
	)

	class Adapter(
		private val activity: Activity,
		private val onNeighborhoodSelected: ((Int) -> Unit)? = null,
		private val items: List<StandardSidewalkNeighborhoodBundleItemModel>
	) : RecyclerView.Adapter<Adapter.ViewHolder>() {

		private val layoutInflaterLazy = lazy { LayoutInflater.from(activity) }

		override fun getItemCount() = items.size

		override fun onBindViewHolder(holder: ViewHolder, position: Int) {
			holder.bind(items[position])
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

			// attachToParent is false because RecyclerView attaches item views itself; parent only
			// supplies layout params.
			val binding = DataBindingUtil.inflate<ViewDataBinding>(
				getLayoutInflater(),
				R.layout.sidewalk_neighbourhood_item,
				parent,
				false
			)

			return ViewHolder(binding, onNeighborhoodSelected)
		}

		private fun getLayoutInflater() = layoutInflaterLazy.value

		class ViewHolder(
			private val binding: ViewDataBinding,
			private val onNeighborhoodSelected: ((Int) -> Unit)? = null
		) : RecyclerView.ViewHolder(binding.root) {

			fun bind(model: StandardSidewalkNeighborhoodBundleItemModel) {
				binding.setVariable(BR.data, model)
				// Applies the new item at once, so a recycled row does not briefly show the
				// previous item.
				binding.executePendingBindings()
				// Reset on every bind so a recycled holder reports its current item; with a null
				// callback a click does nothing.
				itemView.setOnClickListener {
					onNeighborhoodSelected?.invoke(model.neighborhoodId)
				}
			}
		}
	}

}
