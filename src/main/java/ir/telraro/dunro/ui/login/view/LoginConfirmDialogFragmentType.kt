/*
 * Selects a confirm dialog's mode; NORMAL is the fallback when none is stored.
 */
package ir.telraro.dunro.ui.login.view

enum class LoginConfirmDialogFragmentType {

    NORMAL, PREVENT
}
