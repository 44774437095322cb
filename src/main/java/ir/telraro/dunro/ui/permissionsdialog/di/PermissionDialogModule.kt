/*
 * Defines Koin wiring that builds a PermissionsDialogViewModel from a caller-supplied
 * PermissionType and a CompositeDisposable taken from the Koin graph.
 */
package ir.telraro.dunro.ui.permissionsdialog.di

import io.reactivex.disposables.CompositeDisposable
import ir.telraro.dunro.ui.permissionsdialog.view.PermissionsDialog
import ir.telraro.dunro.ui.permissionsdialog.viewmodel.PermissionsDialogViewModel
import org.koin.dsl.module

/**
 * Resolving the view model needs the PermissionType passed as a parameter, and a loaded module
 * must provide CompositeDisposable.
 */
val permissionsDialogModule = module {

    // factory creates new instance when requested
    factory { (permissionType: PermissionsDialog.PermissionType) ->

        PermissionsDialogViewModel(
            permissionType,
            get<CompositeDisposable>()
        )
    }
}
