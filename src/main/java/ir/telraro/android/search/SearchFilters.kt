package ir.telraro.android.search

import org.json.JSONObject

/**
 * The older search screens' view of a search's filters: the sort options, the guilds, "open now"
 * and "open at a chosen time", over the Filters a search answer carries (parse reads the same
 * "filters" JSON). Selections write straight into those Filters.
 */
class SearchFilters {

    val filters = Filters()
    private var sortOptions = listOf<SortOption>()
    private var guildOptions = listOf<GuildOption>()

    fun parse(json: JSONObject): SearchFilters {
        filters.parse(json)
        sortOptions = filters.sort.map { SortOption(it) }
        guildOptions = filters.guilds.map { GuildOption(it) }
        return this
    }

    fun sortOptions(): List<SortOption> = sortOptions

    fun guildOptions(): List<GuildOption> = guildOptions

    fun openNow() = OpenNowOption(filters.opensAt)

    fun openCustom() = OpenCustomOption(filters.opensAtSpecific)

    fun activeCount(): Int = filters.activeCount

    /**
     * True once any filter is chosen.
     */
    fun isApplied(): Boolean = activeCount() > 0
}

class SortOption(private val sort: SearchFilterSort) {
    fun label(): String = sort.title
    fun isSelected(): Boolean = sort.isActive
    fun setSelected(selected: Boolean) {
        sort.isActive = selected
    }
}

class GuildOption(private val guild: SearchFilterGuild) {
    fun name(): String = guild.title
    fun count(): Int = guild.doc_count
    fun isSelected(): Boolean = guild.isActive
    fun setSelected(selected: Boolean) {
        guild.isActive = selected
    }
}

class OpenNowOption(private val opensAt: SearchFilterOpensAt) {
    fun isChecked(): Boolean = opensAt.isActive
    fun setChecked(checked: Boolean) {
        opensAt.isActive = checked
    }
}

class OpenCustomOption(private val opensAt: SearchFilterOpensAtSpecific) {
    fun isChecked(): Boolean = opensAt.isActive
    fun setChecked(checked: Boolean) {
        opensAt.isActive = checked
    }

    /**
     * The chosen time, as a timestamp in seconds.
     */
    fun setTime(timestamp: Long) {
        opensAt.value = timestamp
    }
}

/**
 * What the filter panel tells its screen when a sort or guild is picked.
 */
interface FilterCallback {
    fun onSortSelected(option: SortOption)
    fun onGuildSelected(option: GuildOption)
    fun onGuildDeselected(option: GuildOption)
}
