/*
 * A two-item picker: tapping a choice calls the listener's image or video method and closes the
 * dialog. The listener is set before showing and survives rotation because the fragment instance
 * is retained.
 */
package ir.telraro.android.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ir.telraro.android.R;

/**
 * Asks whether to add a picture or a video; the choice goes to the listener and the dialog closes.
 */
public class AddMediaDialog extends DialogFragment {

    private AddMediaListener listener;

    public void setListener(AddMediaListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated with no listener would have nowhere to send a tap, so it closes at
        // once. setRetainInstance keeps this same instance, and its listener, across configuration
        // changes.
        if (listener == null) dismiss();
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{getString(R.string.add_media_image), getString(R.string.add_media_video)}, (dialog, which) -> {
                    if (which == 0) listener.onAddImageSelected();
                    else listener.onAddVideoSelected();
                    dismiss();
                })
                .create();
    }
}
