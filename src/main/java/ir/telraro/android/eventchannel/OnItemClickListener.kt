package ir.telraro.android.eventchannel

/**
 * A tap on an event of a channel: its link.
 */
interface OnItemClickListener {
    fun onItemClick(selfLink: String?)
}
