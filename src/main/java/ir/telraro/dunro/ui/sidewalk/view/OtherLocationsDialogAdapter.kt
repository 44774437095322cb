/*
 * Feeds a RecyclerView of selectable cities or neighbourhoods, grouped into optional sections with
 * headers. Callers pass lists to addItems, which rebuilds the private list of header and location
 * wrappers. Each wrapper's typeValue picks the layout in onCreateViewHolder and the holder class
 * in onBindViewHolder. Each location row records whether it matches the user's or the sidewalk's
 * location. Tapping a row sends a tracking event, then hands the view model either the chosen city
 * or the sidewalk's city plus the chosen neighbourhood.
 */
package ir.telraro.dunro.ui.sidewalk.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ir.telraro.BR
import ir.telraro.R
import ir.telraro.android.PiwikTrackAction
import ir.telraro.android.PiwikTrackCategory
import ir.telraro.android.sendTrack
import ir.telraro.dunro.dataaccess.model.StandardCityModel
import ir.telraro.dunro.dataaccess.model.StandardNeighbourhoodModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkLocationModel
import ir.telraro.dunro.dataaccess.model.StandardSidewalkOtherLocationsItemModel
import ir.telraro.dunro.ui.sidewalk.viewmodel.OtherLocationsDialogViewModel

/**
 * The dialog type decides the header titles, which id each row is compared against for
 * highlighting, which tracking action a tap sends, and what the tap selects.
 */
class OtherLocationsDialogAdapter(val viewModel: OtherLocationsDialogViewModel ,val type : OtherLocationsDialog.OtherLocationsDialogType,
                                  val sidewalkLocation : StandardSidewalkLocationModel? , val userLocation : StandardSidewalkLocationModel? , val userId : Int?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A flat list mixing headers and locations in display order, so an index in it is the adapter
     * position.
     */
    private val items = ArrayList<ListItem>()


    /**
     * Records which section a row came from; it is used only to choose the tracking action when
     * the row is tapped.
     */
    enum class LocationCategory{
        POPULAR,
        OTHER,
        SEARCH
    }

    /**
     * These are the values returned by getItemViewType; onCreateViewHolder treats any value other
     * than HEADER as a location row.
     */
    private enum class ViewType(val value: Int) {
        OTHER(0),
        HEADER(1)
    }

    private fun addHeader(title : String){
        items.add(HeaderItemWrapper(title))
    }

    /**
     * Replaces the whole list. A null argument is skipped, the popular and other sections get a
     * header only when their list is non-empty, and search results are appended with no header.
     */
    fun addItems(popular: List<StandardSidewalkOtherLocationsItemModel>? = null, other : List<StandardSidewalkOtherLocationsItemModel>? = null, searchResult: List<StandardSidewalkOtherLocationsItemModel>? = null){
        items.clear()
        // Announces the clear before anything is inserted, so the ranged notifications below count
        // from an empty list.
        notifyDataSetChanged()

        //add popular category
        popular?.let {
            if(it.isNotEmpty()){
                if(type == OtherLocationsDialog.OtherLocationsDialogType.CITY) addHeader("شهرهای پر رونق")
                else addHeader("محله‌های پر رونق")

                addItemsOfCategory(it , LocationCategory.POPULAR)

                // The start is the header's index. With 3 popular items the list holds 4 entries,
                // giving start 0 and count 4. If 2 other items follow, the size becomes 7 and the
                // second call gives start 4 and count 3.
                notifyItemRangeInserted(items.size - (it.size + 1) , it.size + 1)
            }
        }
        other?.let {
            if(it.isNotEmpty()){
                if(type == OtherLocationsDialog.OtherLocationsDialogType.CITY) addHeader("جستجو در سایر شهرها")
                else addHeader("سایر محله‌ها")

                addItemsOfCategory(it , LocationCategory.OTHER)

                notifyItemRangeInserted(items.size - (it.size + 1) , it.size + 1)
            }
        }
        // Search results get no header, and any non-null list, even an empty one, triggers a full
        // refresh rather than a ranged insert.
        searchResult?.let {
            addItemsOfCategory(it , LocationCategory.SEARCH)
            notifyDataSetChanged()
        }
    }

    private fun addItem(model: StandardSidewalkOtherLocationsItemModel, locationCategory: LocationCategory){
        // For CITY dialogs both flags compare the row id with a city id, and for NEIGHBORHOOD
        // dialogs with a neighbourhood id. Any other dialog type never flags a row.
        val isUserSelected = when(type){
            OtherLocationsDialog.OtherLocationsDialogType.CITY -> {
                userLocation?.city?.id == model.id
            }
            OtherLocationsDialog.OtherLocationsDialogType.NEIGHBORHOOD->{
                userLocation?.neighbourhood?.id == model.id
            }
            else -> false
        }
        val isSidewalkSelected = when(type){
            OtherLocationsDialog.OtherLocationsDialogType.CITY -> {
                sidewalkLocation?.city?.id == model.id
            }
            OtherLocationsDialog.OtherLocationsDialogType.NEIGHBORHOOD->{
                sidewalkLocation?.neighbourhood?.id == model.id
            }
            else -> false
        }
        items.add(OtherLocationItemWrapper(model , locationCategory , isUserSelected , isSidewalkSelected))

    }

    private fun addItemsOfCategory(list: List<StandardSidewalkOtherLocationsItemModel> , locationCategory: LocationCategory){
        list.forEach {
            addItem(it , locationCategory)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Header wrappers map to HEADER and every other item to OTHER, through ListItem's default
        // getter.
        return items[position].typeValue
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is OtherLocationsDialogAdapter.OtherLocationItemViewHolder -> {
                // The holder class was chosen from this same item's view type, so these casts hold
                // only while getItemViewType and onCreateViewHolder stay in step.
                val item = items[position] as OtherLocationItemWrapper
                holder.bindItem(item.location , item.locationCategory , item.isUserSelected , item.isSidewalkSelected)
            }
            holder is OtherLocationsDialogAdapter.HeaderViewHolder -> {
                val item = items[position] as HeaderItemWrapper
                holder.bind(item.title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when {
            viewType == ViewType.HEADER.value -> {
                // Layouts are inflated as generic bindings and filled through BR variables, so
                // each layout must declare the variables its holder sets.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater , R.layout.other_locations_dialog_header_item , parent ,false)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater , R.layout.other_locations_dialog_other_location_item , parent ,false)
                OtherLocationItemViewHolder(binding)
            }
        }
    }

    /**
     * Both holders are inner classes so they can read the adapter's type, viewModel,
     * sidewalkLocation and userId.
     */
    private inner class HeaderViewHolder(private val binding : ViewDataBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(title: String) {
            binding.setVariable(BR.title , title)
            // Applies the binding at once rather than on the next frame, so a recycled view does
            // not briefly show its previous title.
            binding.executePendingBindings()
        }

    }

    private inner class OtherLocationItemViewHolder(private val binding : ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(location : StandardSidewalkOtherLocationsItemModel , locationCategory: LocationCategory, isUserSelected : Boolean , isSidewalkSelected : Boolean){
            binding.setVariable(BR.title , location.name)
            binding.setVariable(BR.isUserLocation , isUserSelected)
            binding.setVariable(BR.isFeedLocation , isSidewalkSelected)
            binding.executePendingBindings()
            // The listener is replaced on every bind, so it captures this row's location and
            // category rather than those of the view's earlier occupant.
            itemView.setOnClickListener(View.OnClickListener {

                when(type){
                    OtherLocationsDialog.OtherLocationsDialogType.CITY->{
                        when(locationCategory){
                            LocationCategory.SEARCH -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SELECT_OTHER_CITIES_SEARCHED_CITIES, "", 0, userId?.toString())
                            LocationCategory.POPULAR -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SELECT_OTHER_CITIES_THRIVING_CITIES, "", 0, userId?.toString())
                            LocationCategory.OTHER -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SELECT_OTHER_CITIES_OTHER_CITIES, "", 0, userId?.toString())
                        }
                    }
                    OtherLocationsDialog.OtherLocationsDialogType.NEIGHBORHOOD->{
                        when(locationCategory){
                            LocationCategory.SEARCH -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SELECT_OTHER_NEIGHBOURHOODS_SEARCHED_NEIGHBOURHOODS, "", 0, userId?.toString())
                            LocationCategory.POPULAR -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SELECT_OTHER_NEIGHBOURHOODS_THRIVING_NEIGHBOURHOODS, "", 0, userId?.toString())
                            LocationCategory.OTHER -> sendTrack(PiwikTrackCategory.WALL, PiwikTrackAction.WALL_SELECT_OTHER_NEIGHBOURHOODS_OTHER_NEIGHBOURHOODS, "", 0, userId?.toString())
                        }

                    }
                }
                // A city tap selects only the city. A neighbourhood tap pairs the sidewalk's
                // current city with the chosen neighbourhood, and does nothing when the sidewalk
                // location or its city is null.
                if(type == OtherLocationsDialog.OtherLocationsDialogType.CITY) viewModel.itemSelected(StandardCityModel(location.id , location.name) , null)
                else {
                    sidewalkLocation?.let {
                        if(it.city != null)
                            viewModel.itemSelected(sidewalkLocation.city!! , StandardNeighbourhoodModel(location.id , location.name))
                    }
                }
            })
        }
    }

    /**
     * Common type for list entries; typeValue is derived from the concrete class, so the wrappers
     * need no override.
     */
    private interface ListItem {
        val typeValue: Int
            get() = when (this) {
                is HeaderItemWrapper -> ViewType.HEADER.value
                else -> ViewType.OTHER.value
            }
    }

    /**
     * The selection flags are computed once in addItem, so they stay fixed until addItems rebuilds
     * the list.
     */
    private class OtherLocationItemWrapper(val location : StandardSidewalkOtherLocationsItemModel , val locationCategory: LocationCategory , val isUserSelected : Boolean , val isSidewalkSelected : Boolean) : ListItem
    private class HeaderItemWrapper(val title : String) : ListItem
}
