/*
 * Enumerates a business's three ownership states: not claimed, claimed and premium.
 */
package ir.telraro.dunro.ui.business.viewmodel

enum class BusinessOwnershipStatus {
    NOT_CLAIMED,
    CLAIMED,
    PREMIUM,
}
