/*
 * Fills a grid of four media tiles, each about half the row wide, for a business section row.
 * onUpdateView stores the business and calls initViews. initViews wires the show-all link and
 * registers a one-shot layout listener. Once the row has a measured width, that listener sizes the
 * four tiles and then calls setupImages. setupImages rebuilds the shared list through
 * setupMediaList and binds up to its first four items to tiles 1 to 4; video tiles open the player
 * and image tiles open the gallery. Tile images therefore load only after the first layout pass
 * that follows each update.
 */
package ir.telraro.android.business.viewholder

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import ir.telraro.android.Analytics
import ir.telraro.android.AnalyticsAction
import ir.telraro.android.AnalyticsAction2
import ir.telraro.android.AnalyticsCategory
import ir.telraro.android.R
import ir.telraro.android.activity.PlayerActivity
import ir.telraro.android.business.BusinessActivity
import ir.telraro.android.business.BusinessSection
import ir.telraro.android.business.BusinessSectionViewable
import ir.telraro.android.business.CommonMedia
import ir.telraro.android.model.Business
import ir.telraro.android.model.SBTemplate
import ir.telraro.android.util.AppUtils
import ir.telraro.android.view.CustomTextView

class SectionViewHolderFourMedia(val itemView: View) : BusinessSectionViewable {
    /**
     * Rebuilt from the business on every setupImages call; position i in this list is bound to
     * tile i + 1, so its order decides which media lands in which tile.
     */
    val list = ArrayList<CommonMedia.Item>();
    /**
     * Set on each non-null update; goToBusinessAllMediaPage reads it at tap time, so analytics use
     * the latest business.
     */
    lateinit var business: Business


    override fun onUpdateView(context: Context, businessSection: BusinessSection, data: Any?, business: Business?): View? {
        // A null business binds nothing and returns null.
        if (business != null) {
            this.business = business;
            initViews(context, business);
            showOrHideHeader(business);
            return itemView;
        } else
            return null;
    }

    private fun showOrHideHeader(business: Business) {
        // WHITE always shows the header; DOCTOR shows it only when the template has no featured
        // video; any other case leaves the header's visibility untouched.
        if (business.template.type == SBTemplate.Type.WHITE) {
            itemView.findViewById<RelativeLayout>(R.id.vgFeaturedVideoHeader).visibility = View.VISIBLE
        } else if (business.template.type == SBTemplate.Type.DOCTOR) {
            if (business.template.featuredVideo.isEmpty()) {
                itemView.findViewById<RelativeLayout>(R.id.vgFeaturedVideoHeader).visibility = View.VISIBLE
            }
        }
    }

    // Special media take precedence; fall back to all media when there are none
    private fun setupMediaList(business: Business) {
        // Clearing first keeps repeated updates from appending the same media twice.
        list.clear()
        // Example: 2 special videos and 0 special images give a list of just those 2 videos, and
        // regular media are ignored. With no special media at all, every video is added before
        // every image, so videos take the first tiles.
        if (business.media.specialVideos.size + business.media.specialImages.size == 0) {
            list.addAll(business.media.videos.map { CommonMedia.Item.fromBusinessVideo(it) })

            list.addAll(business.media.images.map { CommonMedia.Item.fromBusinessImage(it) })
        } else {
            list.addAll(business.media.specialVideos.map { CommonMedia.Item.fromBusinessVideo(it) })

            list.addAll(business.media.specialImages.map { CommonMedia.Item.fromBusinessImage(it) })
        }
    }

    private fun initViews(context: Context, business: Business) {
        // Tile sizes depend on the measured width, so they are set once layout has happened
        itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first callback, so sizing and image binding
                // run once per registration. removeOnGlobalLayoutListener exists only from API 16
                // (JELLY_BEAN), so older devices use the deprecated removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } else {
                    itemView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }

                // Every tile gets this same margin on all four sides.
                val margin = (AppUtils.dpToPx(context, 4f)).toInt()
                val width = itemView.width
                // Each tile is a square whose side is half the row width minus dpToPx(30f).
                // Example: a 1080 px row where dpToPx returns 90 gives 540 - 90 = 450 px per side;
                // the same formula is repeated for all four tiles.
                itemView.findViewById<RelativeLayout>(R.id.rlIV1).layoutParams.width = width / 2 - AppUtils.dpToPx(itemView.context, 30f).toInt()
                itemView.findViewById<RelativeLayout>(R.id.rlIV1).layoutParams.height = width / 2 - AppUtils.dpToPx(itemView.context, 30f).toInt()

                // This cast requires each tile to sit directly in a GridLayout; otherwise it
                // throws ClassCastException.
                val params1 = itemView.findViewById<RelativeLayout>(R.id.rlIV1).layoutParams as GridLayout.LayoutParams
                params1.setMargins(margin, margin, margin, margin)


                itemView.findViewById<RelativeLayout>(R.id.rlIV2).layoutParams.width = width / 2 - AppUtils.dpToPx(itemView.context, 30f).toInt()
                itemView.findViewById<RelativeLayout>(R.id.rlIV2).layoutParams.height = width / 2 - AppUtils.dpToPx(itemView.context, 30f).toInt()
                val params2 = itemView.findViewById<RelativeLayout>(R.id.rlIV2).layoutParams as GridLayout.LayoutParams
                params2.setMargins(margin, margin, margin, margin)


                itemView.findViewById<RelativeLayout>(R.id.rlIV3).layoutParams.width = width / 2 - AppUtils.dpToPx(itemView.context, 30f).toInt()
                itemView.findViewById<RelativeLayout>(R.id.rlIV3).layoutParams.height = width / 2 - AppUtils.dpToPx(itemView.context, 30f).toInt()
                val params3 = itemView.findViewById<RelativeLayout>(R.id.rlIV3).layoutParams as GridLayout.LayoutParams
                params3.setMargins(margin, margin, margin, margin)

                itemView.findViewById<RelativeLayout>(R.id.rlIV4).layoutParams.width = width / 2 - AppUtils.dpToPx(itemView.context, 30f).toInt()
                itemView.findViewById<RelativeLayout>(R.id.rlIV4).layoutParams.height = width / 2 - AppUtils.dpToPx(itemView.context, 30f).toInt()
                val params4 = itemView.findViewById<RelativeLayout>(R.id.rlIV4).layoutParams as GridLayout.LayoutParams
                params4.setMargins(margin, margin, margin, margin)


                // Binding happens here, after sizing, so images are loaded only once the row has
                // been laid out and the tiles have their size.
                setupImages(context, business)
            }
        })

        // Casting the context requires the row to be inside a BusinessActivity; any other context
        // throws ClassCastException on tap.
        itemView.findViewById<CustomTextView>(R.id.tvShowAllMedia).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (itemView.context as BusinessActivity).startGallery(null)
                Analytics.sendEvent(BusinessActivity.getSpecialCategoryForAnalytics(business),
                        AnalyticsAction2.CLICK.value(), "Show All Media", 0)
            }

        })
    }

    private fun setupImages(context: Context, business: Business) {
        setupMediaList(business)
        // With an empty list the grid is not made visible and no tile is touched.
        if (!list.isEmpty()) {
            itemView.findViewById<GridLayout>(R.id.vgGridLayput).visibility = View.VISIBLE
            // The loop walks the whole list, but only indices 0 to 3 match a branch, so items past
            // the fourth are skipped. With fewer than four items, the remaining tiles are not
            // changed here.
            for (i in 0..list.size - 1) {
                val media = list[i]
                var url: String
                // Videos show their thumbnail; images show their large version.
                if (media.isVideo)
                    url = media.thumbnail;
                else
                    url = media.large

                when (i) {
                    0 -> {
                        Analytics.imageLoader().displayImage(url, itemView.findViewById<ImageView>(R.id.iv1), Analytics.displayOptions())
                        // The padding is in raw pixels, since setPadding takes px.
                        itemView.findViewById<RelativeLayout>(R.id.rlIV1).setPadding(2, 2, 2, 2);
                        itemView.findViewById<RelativeLayout>(R.id.rlIV1).visibility = View.VISIBLE
                        // Videos show the play overlay and open the player directly; images hide
                        // it and open the gallery instead. Each listener captures this iteration's
                        // media, so every tile opens its own item.
                        if (media.isVideo) {
                            itemView.findViewById<RelativeLayout>(R.id.rlPlay1).visibility = View.VISIBLE

                            itemView.findViewById<RelativeLayout>(R.id.rlIV1).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    sendTrack(0)
                                    openViewActivity(context, media)
                                }
                            })
                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.rlPlay1).visibility = View.GONE

                            itemView.findViewById<RelativeLayout>(R.id.rlIV1).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    sendTrack(0)
                                    goToBusinessAllMediaPage(0)
                                }
                            })
                        }
                    }

                    1 -> {
                        Analytics.imageLoader().displayImage(url, itemView.findViewById<ImageView>(R.id.iv2), Analytics.displayOptions())
                        itemView.findViewById<RelativeLayout>(R.id.rlIV2).setPadding(2, 2, 2, 2);
                        itemView.findViewById<RelativeLayout>(R.id.rlIV2).visibility = View.VISIBLE
                        if (media.isVideo) {
                            itemView.findViewById<RelativeLayout>(R.id.rlPlay2).visibility = View.VISIBLE
                            itemView.findViewById<RelativeLayout>(R.id.rlIV2).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    sendTrack(1)
                                    openViewActivity(context, media)
                                }
                            })
                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.rlPlay2).visibility = View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.rlIV2).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    sendTrack(1)
                                    goToBusinessAllMediaPage(1)
                                }
                            })
                        }
                    }

                    2 -> {
                        Analytics.imageLoader().displayImage(url, itemView.findViewById<ImageView>(R.id.iv3), Analytics.displayOptions())
                        itemView.findViewById<RelativeLayout>(R.id.rlIV3).setPadding(2, 2, 2, 2);
                        itemView.findViewById<RelativeLayout>(R.id.rlIV3).visibility = View.VISIBLE
                        if (media.isVideo) {
                            itemView.findViewById<RelativeLayout>(R.id.rlPlay3).visibility = View.VISIBLE
                            itemView.findViewById<RelativeLayout>(R.id.rlIV3).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    sendTrack(2)
                                    openViewActivity(context, media)

                                }
                            })
                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.rlPlay3).visibility = View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.rlIV3).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    sendTrack(2)
                                    goToBusinessAllMediaPage(2)
                                }
                            })
                        }
                    }

                    3 -> {
                        Analytics.imageLoader().displayImage(url, itemView.findViewById<ImageView>(R.id.iv4), Analytics.displayOptions())
                        itemView.findViewById<RelativeLayout>(R.id.rlIV4).setPadding(2, 2, 2, 2);
                        itemView.findViewById<RelativeLayout>(R.id.rlIV4).visibility = View.VISIBLE
                        if (media.isVideo) {
                            itemView.findViewById<RelativeLayout>(R.id.rlPlay4).visibility = View.VISIBLE

                            itemView.findViewById<RelativeLayout>(R.id.rlIV4).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    sendTrack(3)
                                    openViewActivity(context, media)
                                }
                            })
                        } else {
                            itemView.findViewById<RelativeLayout>(R.id.rlPlay4).visibility = View.GONE
                            itemView.findViewById<RelativeLayout>(R.id.rlIV4).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    sendTrack(3)
                                    goToBusinessAllMediaPage(3)
                                }
                            })

                        }


                    }
                }
            }
        }

    }

    /**
     * Uses the context passed to onUpdateView and hands the player only the high-quality URL.
     */
    private fun openViewActivity(context: Context, item: CommonMedia.Item) {
        val playVideoIntent = Intent(context, PlayerActivity::class.java)
        playVideoIntent.putExtra(PlayerActivity.URL_HIGH, item.high)
        context.startActivity(playVideoIntent)
    }

    /**
     * The gallery is opened with null, so no tapped item is passed to it; the tile index reaches
     * only the event value. An image tap therefore logs two events: sendTrack first, then this
     * one.
     */
    private fun goToBusinessAllMediaPage(i: Int) {
        (itemView.context as BusinessActivity).startGallery(null)
        Analytics.sendEvent(BusinessActivity.getSpecialCategoryForAnalytics(business),
                AnalyticsAction2.CLICK.value(), "Show Business Media", i.toLong())
    }

    /**
     * Logs the tapped tile's index (0 to 3) as the event value; it is called before both the video
     * action and the image action.
     */
    fun sendTrack(i: Int) {
        Analytics.sendEvent(AnalyticsCategory.BUSINESS_INFO, AnalyticsAction.BUSINESS_INFO_SHOW_MEDIA, "", i.toLong())
    }

}
