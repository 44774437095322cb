/*
 * Shows a landing page as a vertical list of sections: a description block, a featured-business
 * bundle, a most-visited business list and a list of related landing links. Callers append
 * sections with the add methods. Each add wraps its data in a ListItem and refreshes the whole
 * list, so sections appear in call order. Each item's kind maps to a ViewType code,
 * onCreateViewHolder inflates the layout for that code, and onBindViewHolder casts the item back
 * to its concrete class to fill the holder.
 */
package ir.telraro.dunro.ui.landing.view

import android.app.Activity
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.view.CustomTextView
import ir.telraro.dunro.dataaccess.model.SidewalkType
import ir.telraro.dunro.dataaccess.model.StandardBusinessModel
import ir.telraro.dunro.dataaccess.model.StandardLandingInfoModel
import ir.telraro.dunro.ui.business.viewmodel.RelatedBusinessItemViewModel
import ir.telraro.dunro.ui.sidewalk.view.SidewalkItemAdapter
import ir.telraro.dunro.ui.sidewalk.viewmodel.BusinessBundleViewModel
import ir.telraro.dunro.widget.TextViewPlus

/**
 * The activity is handed to the featured bundle's view model on every bind.
 */
class LandingAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sections in display order. The list only grows, because no method here removes or clears
     * entries.
     */
    private val items = ArrayList<ListItem>()

    /**
     * Every section kind reports its view type through this shared getter. Any ListItem that is
     * none of the first three kinds, including SeeAlsoItem, maps to SEE_ALSO.
     */
    interface ListItem {
        val typeValue: Int
            get() = when (this) {
                is InfoItem -> {
                    ViewType.INFO.value
                }
                is SpecialBusinessesItem -> {
                    ViewType.SPECIAL_BUSINESS.value
                }
                is MostVisitedItem -> {
                    ViewType.MOST_VISITED_BUSINESS.value
                }
                else -> {
                    ViewType.SEE_ALSO.value
                }
            }
    }

    /**
     * The section wrappers are private, so outside code can add sections only through the add
     * methods.
     */
    private class InfoItem(val data: StandardLandingInfoModel) : ListItem
    private class SpecialBusinessesItem(val businesses: List<StandardBusinessModel>) : ListItem
    private class MostVisitedItem(val businesses: List<StandardBusinessModel>) : ListItem
    private class SeeAlsoItem(val items: List<StandardLandingInfoModel>) : ListItem
    /**
     * These codes are returned by getItemViewType and switched on in onCreateViewHolder, so each
     * value must stay distinct.
     */
    private enum class ViewType(val value: Int) {
        INFO(1),
        SPECIAL_BUSINESS(2),
        MOST_VISITED_BUSINESS(3),
        SEE_ALSO(4)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, after addInfoItem and then addSeeAlso, position 0 gives 1 and position 1 gives
     * 4.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].typeValue
    }

    /**
     * Each holder class was chosen from the same item's view type, so every cast below matches the
     * item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InfoViewHolder -> {
                holder.bindData((items[position] as InfoItem).data)
            }
            is SeeAlsoViewHolder -> {
                holder.bindItems((items[position] as SeeAlsoItem).items)
            }
            is SidewalkItemAdapter.BusinessBundleViewHolder -> {
                // The featured bundle gets a new view model on every bind, built from a fixed
                // title string, the activity and that section's businesses.
                holder.bind(
                    BusinessBundleViewModel(
                        "کسب\u200cوکارهای ویژه",
                        activity,
                        (items[position] as SpecialBusinessesItem).businesses,
                        2,
                        SidewalkType.NONE,
                        PiwikTrackCategory.CATEGORY_INFO
                    )
                )
            }
            is MostVisitedViewHolder -> {
                holder.bindItems((items[position] as MostVisitedItem).businesses)
            }
        }
    }

    /**
     * Appends after any existing sections, and notifyDataSetChanged rebinds every visible row, not
     * only the new one. Calling this twice adds two description sections.
     */
    fun addInfoItem(landingInfo: StandardLandingInfoModel) {
        items.add(InfoItem(landingInfo))
        notifyDataSetChanged()
    }

    fun addMostVisitedBusinesses(businesses: List<StandardBusinessModel>) {
        items.add(MostVisitedItem(businesses))
        notifyDataSetChanged()
    }

    /**
     * The list holds landing info models, and each one is shown as a link to its own landing page.
     */
    fun addSeeAlso(businesses: List<StandardLandingInfoModel>) {
        items.add(SeeAlsoItem(businesses))
        notifyDataSetChanged()
    }

    fun addSpecialBusinesses(businesses: List<StandardBusinessModel>) {
        items.add(SpecialBusinessesItem(businesses))
        notifyDataSetChanged()
    }

    /**
     * Each view type gets its own layout. Any unmatched code falls through to the related-links
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.INFO.value -> {
                InfoViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.landing_description,
                        parent,
                        false
                    )
                )
            }
            ViewType.SPECIAL_BUSINESS.value -> {
                // The featured section reuses the sidewalk screen's bundle holder and layout.
                SidewalkItemAdapter.BusinessBundleViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.sidewalk_business_bundle_item,
                        parent,
                        false
                    )
                )
            }
            ViewType.MOST_VISITED_BUSINESS.value -> {
                MostVisitedViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.landing_most_visited_page,
                        parent,
                        false
                    )
                )
            }
            else -> {
                SeeAlsoViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.landing_same_page,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * The binding is kept so that the data variable can be set after the description text is
     * filled.
     */
    private class InfoViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(data: StandardLandingInfoModel) {
            // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the single-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemView.findViewById<TextViewPlus>(R.id.txt_description).text = Html.fromHtml(
                    data.description,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                itemView.findViewById<TextViewPlus>(R.id.txt_description).text =
                    Html.fromHtml(data.description)
            }
            // executePendingBindings applies the new data immediately instead of waiting for the
            // next frame.
            binding.setVariable(BR.data, data)
            binding.executePendingBindings()
        }
    }

    private class SeeAlsoViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(items: List<StandardLandingInfoModel>) {
            // Clears links left from an earlier bind, because a recycled holder would otherwise
            // stack old views under the new ones.
            itemView.findViewById<LinearLayout>(R.id.vgAlso).removeAllViews()
            val context = itemView.context
            for (item in items) {
                itemView.findViewById<LinearLayout>(R.id.vgAlso).addView(
                    CustomTextView(context).apply {
                        text = item.title
                        setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.natural_text
                            )
                        )
                        setOnClickListener {
                            context.startActivity(
                                LandingActivity.createIntent(
                                    itemView.context,
                                    item.landingId.toString()
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    private class MostVisitedViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(items: List<StandardBusinessModel>) {
            // Clears rows left from an earlier bind before the current businesses are added.
            itemView.findViewById<LinearLayout>(R.id.vgMostVisited).removeAllViews()
            for (item in items) {
                itemView.findViewById<LinearLayout>(R.id.vgMostVisited).addView(
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(itemView.context),
                        R.layout.business_activity_related_item,
                        null,
                        false
                    ).apply {
                        setVariable(
                            BR.viewModel,
                            RelatedBusinessItemViewModel(itemView.context as Activity, item) {
                            }
                        )
                    }.root
                )
            }
        }
    }
}
