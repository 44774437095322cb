/*
 * Area entry that defaults to an empty address and id -1.
 */
package ir.telraro.dunro.dataaccess.model

data class StandardAreaModel(val address: String = "", val id: Int = -1)
