/*
 * Data class holding a story id, business UUID and Long createdAt; equality compares all three.
 */
package ir.telraro.dunro.dataaccess

data class SeenStory(val businessUuid: String, val createdAt: Long, val storyId: String)
