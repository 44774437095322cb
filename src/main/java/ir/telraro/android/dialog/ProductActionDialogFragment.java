package ir.telraro.android.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ir.telraro.android.R;

/**
 * The page owner's choices on a product: edit, delete or cancel. The host activity is the
 * listener; each choice tells it and then dismisses the dialog.
 */
public class ProductActionDialogFragment extends DialogFragment {

    public interface ProductActionListener {
        void onPADEditClick();

        void onPADDeleteClick();

        void onPADCancelClick();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ProductActionListener listener = (ProductActionListener) requireActivity();
        String[] labels = {getString(R.string.product_action_edit), getString(R.string.remove), getString(R.string.reject)};
        return new AlertDialog.Builder(requireContext())
                .setItems(labels, (dialog, which) -> {
                    if (which == 0) {
                        listener.onPADEditClick();
                    } else if (which == 1) {
                        listener.onPADDeleteClick();
                    } else {
                        listener.onPADCancelClick();
                    }
                    dismiss();
                })
                .create();
    }
}
