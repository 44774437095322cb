/*
 * Builds a business page as a vertical stack of section views inside one ViewGroup, with one view
 * holder for each BusinessSection. The lists sections and viewHolderList and the container's
 * children stay index-aligned: createAndAddSections rebuilds all three, and removeItem drops one
 * position from each. changeItem rebinds one holder with the business, a comment or a similar
 * business, picking the data by section type. updateBusiness, updateComments and
 * updateRelatedBusiness first trim sections to match the available data and then rebind. Comment
 * and similar-business sections are treated as contiguous runs, since a section's data index is
 * its position minus the first position of its run.
 */
package ir.telraro.android.business

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ir.telraro.android.R
import ir.telraro.android.business.viewholder.SectionViewHolder360
import ir.telraro.android.business.viewholder.SectionViewHolderButtons
import ir.telraro.android.business.viewholder.SectionViewHolderCommentPager
import ir.telraro.android.business.viewholder.SectionViewHolderContact
import ir.telraro.android.business.viewholder.SectionViewHolderDescription
import ir.telraro.android.business.viewholder.SectionViewHolderEvents
import ir.telraro.android.business.viewholder.SectionViewHolderFeaturedVideo
import ir.telraro.android.business.viewholder.SectionViewHolderFourMedia
import ir.telraro.android.business.viewholder.SectionViewHolderGallery
import ir.telraro.android.business.viewholder.SectionViewHolderHours
import ir.telraro.android.business.viewholder.SectionViewHolderIntegration
import ir.telraro.android.business.viewholder.SectionViewHolderMain
import ir.telraro.android.business.viewholder.SectionViewHolderMap
import ir.telraro.android.business.viewholder.SectionViewHolderPhoneDirectionAddress
import ir.telraro.android.business.viewholder.SectionViewHolderSocial
import ir.telraro.android.business.viewholder.SectionViewHolderSocialNetworks
import ir.telraro.android.business.viewholder.SectionViewHolderSpecialFooter
import ir.telraro.android.business.viewholder.SectionViewHolderTitle
import ir.telraro.android.business.viewholder.SectionViewHolderTop
import ir.telraro.android.business.viewholder.SectionViewHolderTopSpecialDoctor
import ir.telraro.android.business.viewholder.SectionViewHolderTopSpecialJewelry
import ir.telraro.android.business.viewholder.SectionViewHolderTopSpecialWhite
import ir.telraro.android.business.viewholder.SectionViewHolderType
import ir.telraro.android.model.Business

/**
 * The list passed in is kept as the live sections list, so later removeItem calls also shrink the
 * caller's list.
 */
class BusinessSectionsManager(
        private val sectionsContainer: ViewGroup,
        private var business: Business?,
        sections: MutableList<BusinessSection>) {

    /**
     * Holds the section type for each position; position i here matches viewHolderList[i] and
     * child i of sectionsContainer.
     */
    private var sections: MutableList<BusinessSection> = mutableListOf()
    private val viewHolderList: MutableList<BusinessSectionViewable> = mutableListOf()
    /**
     * Stays null until updateComments finds at least one comment section, so binding a COMMENT
     * section before that hits the fallback in changeItem.
     */
    private var comments: MutableList<Comment>? = null
    private var similarBusinesses: MutableList<SimilarBusiness>? = null

    init {
        // Runs after the property initializers above it, so sections and viewHolderList already
        // exist when the views are built.
        this.createAndAddSections(sections)
    }

    /**
     * Picks the data for one position. Example: with sections [TOP, COMMENT, COMMENT, SIMILAR],
     * position 2 gives firstComment 1, so it binds comments[1].
     */
    private fun changeItem(position: Int) {
        val vh = viewHolderList[position]
        val section = sections[position]
        if (section == BusinessSection.COMMENT) {
            // Any exception here, such as a null list or an index past the list's end, is caught,
            // and the holder is rebound with null data and a null business.
            try {
                vh.onUpdateView(context, section, comments!![position - firstComment], business)
            } catch (e: Exception) {
                e.printStackTrace()
                vh.onUpdateView(context, section, null, null)
            }

        } else if (section == BusinessSection.SIMILAR) {
            try {
                vh.onUpdateView(context, section, similarBusinesses!![position - firstRelativeBusiness], business)
            } catch (e: Exception) {
                e.printStackTrace()
                vh.onUpdateView(context, section, null, null)
            }

        } else {
            // Every other section type receives the whole business, both as its data and as the
            // business argument.
            vh.onUpdateView(context, section, business, business)
        }
    }

    // Drops the sections the current business has no data for and rebuilds the views
    private fun clearNullSections() {
        // Each of the four checks filters out some section types and rebuilds the entire
        // container, so one call can rebuild up to four times. Each later check reads the sections
        // left by the earlier ones. The business must be non-null here.
        if (!business!!.media.hasMedia && business!!.userMedia.list.isEmpty()) {
            val sects: MutableList<BusinessSection> = mutableListOf()
            for (i in sections.indices) {
                if (sections[i] != BusinessSection.GALLERY && sections[i] != BusinessSection.FOUR_MEDIA) {
                    sects.add(sections[i])
                }
            }

            createAndAddSections(sects)
        }

        if (business!!.events == null || business!!.events!!.isEmpty()) {
            val sects: MutableList<BusinessSection> = mutableListOf()
            for (i in sections.indices) {
                if (sections[i] != BusinessSection.EVENTS) {
                    sects.add(sections[i])
                }
            }

            createAndAddSections(sects)
        }

        // The safe-call chain treats a null template, a null featuredVideo or a null or empty high
        // value as no video.
        if (business?.template?.featuredVideo?.high.isNullOrEmpty()) {
            val sects: MutableList<BusinessSection> = mutableListOf()
            for (i in sections.indices) {
                if (sections[i] != BusinessSection.FEATURED_VIDEO) {
                    sects.add(sections[i])
                }
            }

            createAndAddSections(sects)
        }

        // isNullOrBlank also counts a whitespace-only value as missing.
        if (business?.template?.dunro360.isNullOrBlank()) {
            val sects: MutableList<BusinessSection> = mutableListOf()

            for (i in 0 until sections.size) {
                if (sections[i] != BusinessSection.BUSINESS_360) {
                    sects.add(sections[i])
                }
            }
            createAndAddSections(sects)
        }

    }

    /**
     * Inflates one layout per section, chosen by the section's viewHolderType code; any code
     * without a branch falls back to the main section layout.
     */
    private fun createAndAddSections(sections: MutableList<BusinessSection>) {
        val context = this.context
        // Holders and views are cleared before the loop so that the indices start again from zero
        // for the new list.
        viewHolderList.clear()
        this.sections.clear()
        this.sections = sections

        sectionsContainer.removeAllViews()

        for (section in sections) {

            val view: View
            val viewHolderType = section.viewHolderType.code
            when (viewHolderType) {
                SectionViewHolderType.TITLE.code -> {
                    view = View.inflate(context, R.layout.section_view_title, null)
                    viewHolderList.add(SectionViewHolderTitle(view))
                }
                SectionViewHolderType.TOP.code -> {
                    view = View.inflate(context, R.layout.section_view_top, null)
                    // Only the TOP holder is given a reference back to this manager.
                    viewHolderList.add(SectionViewHolderTop(view).setManager(this))
                }
                SectionViewHolderType.EVENTS.code -> {
                    view = View.inflate(context, R.layout.section_view_events, null)
                    viewHolderList.add(SectionViewHolderEvents(view))

                }
                SectionViewHolderType.BUTTONS.code -> {
                    view = View.inflate(context, R.layout.section_view_buttons, null)
                    viewHolderList.add(SectionViewHolderButtons(view))
                }
                SectionViewHolderType.GALLERY.code -> {
                    view = View.inflate(context, R.layout.section_view_gallery, null)
                    viewHolderList.add(SectionViewHolderGallery(view))
                }
                SectionViewHolderType.SOCIAL.code -> {
                    view = View.inflate(context, R.layout.section_view_social, null)
                    viewHolderList.add(SectionViewHolderSocial(view))
                }
                SectionViewHolderType.INTEGRATION.code -> {
                    view = View.inflate(context, R.layout.section_view_integration, null)
                    viewHolderList.add(SectionViewHolderIntegration(view))
                }
                SectionViewHolderType.CONTACTS.code -> {
                    view = View.inflate(context, R.layout.section_view_contact, null)
                    viewHolderList.add(SectionViewHolderContact(view))
                }
                SectionViewHolderType.DESCRIPTION.code -> {
                    view = View.inflate(context, R.layout.section_view_description, null)
                    viewHolderList.add(SectionViewHolderDescription(view))
                }
                SectionViewHolderType.HOURS.code -> {
                    view = View.inflate(context, R.layout.section_view_hours, null)
                    viewHolderList.add(SectionViewHolderHours(view))
                }

                SectionViewHolderType.COMMENT_PAGER.code -> {
                    view = View.inflate(context, R.layout.section_view_comment_pager, null)
                    viewHolderList.add(SectionViewHolderCommentPager(view))
                }
                SectionViewHolderType.TOP_SPECIAL_DOCTOR.code -> {
                    view = View.inflate(context, R.layout.section_view_top_special_doctor, null)
                    viewHolderList.add(SectionViewHolderTopSpecialDoctor(view))
                }
                SectionViewHolderType.TOP_SPECIAL_WHITE.code -> {
                    view = View.inflate(context, R.layout.section_view_top_special_white, null)
                    viewHolderList.add(SectionViewHolderTopSpecialWhite(view))
                }
                SectionViewHolderType.MAP.code -> {
                    view = View.inflate(context, R.layout.section_view_map, null)
                    viewHolderList.add(SectionViewHolderMap(view))
                }
                SectionViewHolderType.PHONE_DIRECTION_ADDRESS.code -> {
                    view = View.inflate(context, R.layout.section_view_phone_direction_address, null)
                    viewHolderList.add(SectionViewHolderPhoneDirectionAddress(view))
                }
                SectionViewHolderType.TOP_SPECIAL_JWERLY.code -> {
                    view = View.inflate(context, R.layout.section_view_top_special_jewelry, null)
                    viewHolderList.add(SectionViewHolderTopSpecialJewelry(view))
                }
                SectionViewHolderType.FEATURED_VIDEO.code -> {
                    view = View.inflate(context, R.layout.section_view_featured_video, null)
                    viewHolderList.add(SectionViewHolderFeaturedVideo(view))
                }
                SectionViewHolderType.FOUR_MEDIA.code -> {
                    view = View.inflate(context, R.layout.section_view_four_media, null)
                    viewHolderList.add(SectionViewHolderFourMedia(view))
                }
                SectionViewHolderType.SPECIAL_FOOTER.code -> {
                    view = View.inflate(context, R.layout.section_view_special_footer, null)
                    viewHolderList.add(SectionViewHolderSpecialFooter(view))
                }
                SectionViewHolderType.SOCIAL_NETWORKS.code -> {
                    view = View.inflate(context, R.layout.section_view_social_networks, null)
                    viewHolderList.add(SectionViewHolderSocialNetworks(view))
                }
                SectionViewHolderType.BUSINESS_360.code -> {
                    view = View.inflate(context, R.layout.section_view_business_360, null)
                    viewHolderList.add(SectionViewHolder360(view))
                }
                else -> {
                    view = View.inflate(context, R.layout.section_view_main, null)
                    viewHolderList.add(SectionViewHolderMain(view))
                }
            }
            // The holder just added is always the last one; it is bound with null data so it shows
            // its empty state until changeItem supplies real data.
            viewHolderList[viewHolderList.size - 1].onUpdateView(context, section, null, null)

            // Views are appended in list order, which keeps the child index equal to the section
            // position.
            sectionsContainer.addView(view)
        }
    }

    /**
     * The cast throws if the container's context is not a BusinessActivity.
     */
    private val businessActivity: BusinessActivity
        get() {
            return this.context as BusinessActivity
        }

    private val context: Context
        get() {
            return sectionsContainer.context
        }

    /**
     * Returns -1 when there is no COMMENT section; for example, [TOP, COMMENT] gives 1.
     */
    private val firstComment: Int

        get() {
            for (i in sections.indices) {
                if (sections[i] == BusinessSection.COMMENT) return i
            }
            return -1

        }

    private val firstRelativeBusiness: Int
        get() {
            for (i in sections.indices) {
                if (sections[i] == BusinessSection.SIMILAR) return i
            }
            return -1

        }

    /**
     * Removes only the first ALL_COMMENTS section found.
     */
    private fun hideSectionAllCommentsButton() {
        for (i in sections.indices) {
            if (sections[i] == BusinessSection.ALL_COMMENTS) {
                removeItem(i)
                break
            }
        }
    }

    /**
     * Rebinds every holder in position order through changeItem.
     */
    private fun notifySectionsChanged() {
        for (i in sections.indices) {
        }

        for (i in viewHolderList.indices) {
            changeItem(i)
        }

    }

    /**
     * Removes the same index from the container, the holders and the sections so they stay
     * aligned. The position must be valid in all three.
     */
    private fun removeItem(position: Int) {
        sectionsContainer.removeViewAt(position)
        viewHolderList.removeAt(position)
        sections.removeAt(position)

    }

    val numberOfCommentSects: Int
        get() {
            var count = 0
            for (section in sections) {
                count = if (section == BusinessSection.COMMENT) count + 1 else count
            }
            return count
        }

    val numberOfSimilarSects: Int
        get() {
            var count = 0
            for (section in sections) {
                count = if (section == BusinessSection.SIMILAR) count + 1 else count
            }
            return count
        }

    /**
     * Returns the internal list itself, typed as read-only, so later rebuilds show up through the
     * returned reference.
     */
    fun getViewHolderList(): List<BusinessSectionViewable> {
        return viewHolderList
    }

    /**
     * Acts only on the first SectionViewHolderSocial found; nothing happens if there is none.
     */
    fun showCheckIn() {
        for (viewHolder in this.viewHolderList) {
            if (viewHolder is SectionViewHolderSocial){
                viewHolder.tryShowCheckInDialog()
                break
            }
        }
    }

    /**
     * The business is stored before trimming because clearNullSections reads it, and every holder
     * is rebound only after the section list is final.
     */
    fun updateBusiness(newBusiness: Business, clearNulls: Boolean) {
        this.business = newBusiness
        if (clearNulls) clearNullSections()
        notifySectionsChanged()
    }

    /**
     * Example: with three comment sections and one new comment, two sections are removed, comments
     * becomes [newComments[0]], and only position firstComment is rebound.
     */
    fun updateComments(newComments: List<Comment>) {
        val firstComment = this.firstComment
        val currentComments = this.numberOfCommentSects
        if (newComments.size < currentComments) {
            // Each removal at the same index shifts the next comment section into that spot, so
            // the loop removes consecutive sections starting at firstComment.
            for (i in 0..currentComments - newComments.size - 1) {
                removeItem(firstComment)
            }
        }

        val remainingCommentSections = this.numberOfCommentSects
        // With no comment sections left, the ALL_COMMENTS section is removed and the comments
        // field keeps its old value.
        if (remainingCommentSections == 0) {
            hideSectionAllCommentsButton()
            return
        } else {

            comments = mutableListOf()

            // After trimming, newComments has at least this many entries; any comments beyond the
            // number of sections are ignored.
            for (i in 0..remainingCommentSections - 1) {
                comments!!.add(newComments[i])
            }

            for (i in 0..comments!!.size - 1) {
                changeItem(firstComment + i)
            }

        }
    }

    /**
     * A null list counts as size zero, so every similar-business section is removed.
     */
    fun updateRelatedBusiness(newBusinesses: List<SimilarBusiness>?) {
        val firstRelativeBusiness = firstRelativeBusiness
        val numberOfSimilarSections = numberOfSimilarSects

        if ((newBusinesses?.size
                        ?: 0) < numberOfSimilarSections) {

            for (i in 0..numberOfSimilarSections - (newBusinesses?.size ?: 0) - 1) {
                removeItem(firstRelativeBusiness)
            }
        }

        val remainingSimilarSections = this.numberOfSimilarSects

        // The list is reset even when no sections remain, so changeItem never reads stale entries.
        similarBusinesses = mutableListOf()

        for (i in 0..remainingSimilarSections - 1) {
            // The !! is reached only when sections remain, which needs a non-null list with enough
            // entries after trimming.
            similarBusinesses!!.add(newBusinesses!![i])
        }

        // firstRelativeBusiness was read before the removals; it still points at the run's start
        // because the removals happen at that same index.
        for (i in 0..remainingSimilarSections - 1) {
            changeItem(firstRelativeBusiness + i)
        }

    }

}
