package ir.telraro.android.mapWrapper

data class MapMarker(val lat: Double, val lng: Double, val iconResId: Int = 0) {

    // markers are compared by position only, the icon is ignored
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        val marker = other as? MapMarker
        return marker != null && lat == marker.lat && lng == marker.lng
    }

    override fun hashCode(): Int {
        // Hashes position only, matching equals, so markers that differ only by icon count as
        // equal.
        return lat.hashCode() * 31 + lng.hashCode()
    }
}
