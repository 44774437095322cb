/*
 * Search orderings, each paired with a string value that can be looked back up.
 */
package ir.telraro.dunro.dataaccess.model

enum class SearchOrderType(val value: String) {
  DISTANCE("distance"),
  MOST_POPULAR("most_popular"),
  SCORE_DISTANCE("score_distance"),
  SCORE_DISTANCE_RATE("score_distance_rate"),
  MOST_RELATED("most_related");

  companion object {
    /**
     * Matches value ignoring case, so "Distance" gives DISTANCE; a null or unknown value gives
     * null, and so does a string matching more than one constant.
     */
    fun getByValue(value: String?): SearchOrderType? {
      var resultValue: SearchOrderType? = null
      var resultFound = false
      for (searchType in SearchOrderType.values()) {
        if (searchType.value.equals(value, true)) {
          if (resultFound) return null
          resultValue = searchType
          resultFound = true
        }
      }
      return if (resultFound) resultValue else null
    }
  }
}
