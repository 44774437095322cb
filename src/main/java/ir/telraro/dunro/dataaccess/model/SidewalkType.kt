/*
 * Section kinds keyed by a type string, with NONE as the fallback for unknown strings.
 */
package ir.telraro.dunro.dataaccess.model

enum class SidewalkType(val type: String) {
  TRENDING_BUSINESSES("trendingBusinesses"),
  SPECIAL_BUSINESSES("specialBusinesses"),
  /**
   * Lookups must use this spelling, "popularNeighbourhoods".
   */
  POPULAR_NEIGHBORHOODS("popularNeighbourhoods"),
  BLOG_POSTS("blogPosts"),
  REVIEW("review"),
  REVIEWS("reviews"),
  LOADING("loading"),
  PLACEHOLDER("placeholder"),
  STORY("story"),
  USERS_BUNDLE("topUsers"),
  GUILDS("guilds"),
  BUSINESS_OWNER("businessOwner"),
  NEW_BUSINESSES("newBusinesses"),
  DISCOUNTS("discounts"),
  NONE("none");

  /**
   * Exact, case-sensitive match, so "Story" falls back to NONE. As an instance member, it must be
   * called on some constant.
   */
  fun get(type: String): SidewalkType = values().find { it.type == type } ?: NONE
}
