/*
 * Pairs a permission type with the listener that receives its outcome.
 */
package ir.telraro.dunro.ui.permissionsdialog.view

data class PermissionsDialogParams(
    val type: PermissionsDialog.PermissionType,
    val listener: PermissionsDialog.PermissionsDialogListener
)
