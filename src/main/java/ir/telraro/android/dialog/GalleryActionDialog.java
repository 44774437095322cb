/*
 * Owner actions on a gallery item. Callers set the listener and switch on options, then show the
 * dialog, and onCreateDialog builds the list from the flags as they are at that moment. The
 * fragment instance is retained across rotation, so the flags and the listener survive it.
 */
package ir.telraro.android.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import ir.telraro.android.R;

/**
 * The gallery owner's action chooser: add, edit description and delete are offered only after
 * their show*Option call; download and cancel are always there. Each choice tells the listener and
 * then dismisses the dialog.
 */
public class GalleryActionDialog extends DialogFragment {

    public interface GalleryActionListener {
        void onGADAddClick();

        void onGADEditDescClick();

        void onGADDeleteClick();

        void onGADDownloadClick();

        void onGADCancelClick();
    }

    private GalleryActionListener listener;
    private boolean addVisible;
    private boolean editDescVisible;
    private boolean deleteVisible;

    public void setListener(GalleryActionListener listener) {
        this.listener = listener;
    }

    public void showAddOption() {
        addVisible = true;
    }

    public void showEditDescOption() {
        editDescVisible = true;
    }

    public void showDeleteOption() {
        deleteVisible = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog recreated without a listener could not report a choice, so it closes at once.
        if (listener == null) dismiss();
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // labels and actions grow in step, so a tapped index always runs the action of its own
        // label. Example: with only delete switched on, the labels are remove, download, cancel,
        // and index 1 runs onGADDownloadClick.
        final List<String> labels = new ArrayList<>();
        final List<Runnable> actions = new ArrayList<>();
        if (addVisible) {
            labels.add(getString(R.string.gallery_action_add));
            actions.add(() -> listener.onGADAddClick());
        }
        if (editDescVisible) {
            labels.add(getString(R.string.gallery_action_edit_description));
            actions.add(() -> listener.onGADEditDescClick());
        }
        if (deleteVisible) {
            labels.add(getString(R.string.remove));
            actions.add(() -> listener.onGADDeleteClick());
        }
        labels.add(getString(R.string.gallery_action_download));
        actions.add(() -> listener.onGADDownloadClick());
        labels.add(getString(R.string.reject));
        actions.add(() -> listener.onGADCancelClick());
        return new AlertDialog.Builder(requireContext())
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    // The listener is told before the dialog closes. Back or an outside tap closes
                    // the dialog without calling onGADCancelClick.
                    actions.get(which).run();
                    dismiss();
                })
                .create();
    }
}
