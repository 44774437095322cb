/*
 * Shows a fixed list of businesses in a RecyclerView, binding each row's layout to a
 * RelatedBusinessItemViewModel through data binding. When the adapter is attached to a grid, it
 * narrows the grid's span count to fit the list. On each bind it hands the view model a callback
 * that sends an analytics track with the business uuid. Which track is sent, if any, depends on
 * the pair of sidewalkType and piwikTrackCategory.
 */
package ir.telraro.dunro.ui.sidewalk.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.math.MathUtils
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.SidewalkType
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel
import ir.telraro.dunro.util.dpToPx

class BusinessBundleAdapter(
    val activity: Activity,
    private val businessBundle: List<StandardBusinessModel>,
    private val spanCount: Int,
    private val sidewalkType: SidewalkType,
    private val piwikTrackCategory: PiwikTrackCategory
) : RecyclerView.Adapter<BusinessBundleAdapter.BusinessBundleItemViewHolder>() {

    class BusinessBundleItemViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: RelatedBusinessItemViewModel) {
            // The left padding is set to 30dp on every bind, while the top, right and bottom
            // paddings are kept as they are.
            binding.root.setPadding(
                dpToPx(binding.root.context, 30),
                binding.root.paddingTop,
                binding.root.paddingRight,
                binding.root.paddingBottom
            )

            binding.setVariable(BR.viewModel, model)
            // Applies the new model at once, so a recycled row never shows the previous business
            // while it is measured.
            binding.executePendingBindings()
        }
    }

    /**
     * Created on first use, which is the first onCreateViewHolder, and reused for every later row.
     */
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(activity) }

    override fun getItemCount(): Int = businessBundle.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The span count is the list size clamped to 1..spanCount. For example, 2 businesses with
        // spanCount 4 give 2 spans, so items fill the row. An empty list gives 1, because
        // GridLayoutManager rejects a count below 1. Other layout managers are left untouched.
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? GridLayoutManager)?.let { layoutManager ->
            layoutManager.spanCount = MathUtils.clamp(businessBundle.size, 1, spanCount)
        }
    }

    override fun onBindViewHolder(holder: BusinessBundleItemViewHolder, position: Int) {
        // The callback sends the uuid of the value it receives as the track's final argument.
        holder.bind(RelatedBusinessItemViewModel(activity, businessBundle[position]) {
            // NEW_BUSINESSES is tracked only under CATEGORY_INFO. SPECIAL_BUSINESSES and
            // TRENDING_BUSINESSES are tracked under both CATEGORY_INFO and WALL. Every other
            // combination sends nothing.
            when (sidewalkType) {
                SidewalkType.NEW_BUSINESSES -> {
                    when (piwikTrackCategory) {
                        PiwikTrackCategory.CATEGORY_INFO -> sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_SHOW_NEW_BUSINESS, "", 0, it.uuid)
                        else -> {
                            // do nothing
                        }
                    }
                }
                SidewalkType.SPECIAL_BUSINESSES -> {
                    when (piwikTrackCategory) {
                        PiwikTrackCategory.CATEGORY_INFO -> sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_SHOW_SPECIAL_BUSINESS, "", 0, it.uuid)
                        PiwikTrackCategory.WALL -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SHOW_SPECIAL_BUSINESS, "", 0, it.uuid)
                        else -> {
                            // do nothing
                        }
                    }
                }
                SidewalkType.TRENDING_BUSINESSES -> {
                    when (piwikTrackCategory) {
                        PiwikTrackCategory.CATEGORY_INFO -> sendTrack(PiwikTrackCategory.CATEGORY_INFO, PiwikTrackAction.CATEGORY_INFO_SHOW_MOST_VIEWED_BUSINESS, "", 0, it.uuid)
                        PiwikTrackCategory.WALL -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SHOW_MOST_VIEWED_BUSINESS, "", 0, it.uuid)
                        else -> {
                            // do nothing
                        }
                    }
                }
                else -> {
                    // do nothing
                }
            }

        })
    }

    /**
     * viewType is ignored, so every row uses the same layout. The view is not attached to the
     * parent here because RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessBundleItemViewHolder {
        return BusinessBundleItemViewHolder(
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.business_activity_related_item, parent, false
            )
        )
    }


}
