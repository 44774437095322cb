/*
 * A dialog fragment offering four actions (take a picture, open the gallery, delete, cancel). Each
 * action is forwarded to an OnSPDButtonClick listener, after which the dialog dismisses itself.
 * The listener must be set before the fragment is created: onCreate dismisses immediately when
 * none is present, and the notify methods call it without a null check. The delete button can be
 * hidden before or after the view exists, because the choice is kept in deleteVisible and applied
 * when the view is built.
 */
package ir.telraro.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import ir.telraro.android.R;

public class SelectPictureDialog extends DialogFragment implements View.OnClickListener {

    //Interfaces
    public interface OnSPDButtonClick {
        void onSPDCancelClick();

        void onSPDDeleteClick();

        void onSPDGalleryClick();

        void onSPDCameraClick();
    }

    //Buttons
    private View takePictureButton;
    private View openGalleryButton;
    private View deleteButton;
    private View cancelButton;

    //Variables
    private OnSPDButtonClick listener;
    /**
     * Defaults to true. Cleared only by hideDeleteBtn.
     */
    private boolean deleteVisible = true;

    private void notifyCancelClick() {
        listener.onSPDCancelClick();
        dismiss();
    }

    private void notifyDeleteClick() {
        listener.onSPDDeleteClick();
        dismiss();
    }

    private void notifyGalleryClick() {
        listener.onSPDGalleryClick();
        dismiss();
    }

    private void notifyCameraClick() {
        listener.onSPDCameraClick();
        dismiss();
    }

    /**
     * Safe to call before onCreateView: the flag is applied when the view is built. After that,
     * the button is hidden directly.
     */
    public void hideDeleteBtn() {
        deleteVisible = false;
        if (deleteButton != null)
            deleteButton.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // One handler serves all four buttons, dispatched by view id. Any other id does nothing.
        switch (v.getId()) {
            case R.id.vTakePictureBtn:
                notifyCameraClick();
                break;
            case R.id.vOpenGalleryBtn:
                notifyGalleryClick();
                break;
            case R.id.vDeleteBtn:
                notifyDeleteClick();
                break;
            case R.id.vCancelBtn:
                notifyCancelClick();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a listener the dialog closes at once, since the notify methods require one.
        if (listener == null) dismiss();
        // A retained instance is kept across configuration changes, so the listener field survives
        // recreation.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_picture, container, false);
        //Binding
        takePictureButton = view.findViewById(R.id.vTakePictureBtn);
        openGalleryButton = view.findViewById(R.id.vOpenGalleryBtn);
        deleteButton = view.findViewById(R.id.vDeleteBtn);
        cancelButton = view.findViewById(R.id.vCancelBtn);

        // Applies a hideDeleteBtn call made before the view existed.
        if (!deleteVisible) deleteButton.setVisibility(View.GONE);

        //Listener
        takePictureButton.setOnClickListener(this);
        openGalleryButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Must run before the dialog's content is set, which the fragment does after this method
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Forces left-to-right layout for the whole dialog window, whatever the locale direction.
        ViewCompat.setLayoutDirection(getDialog().getWindow().getDecorView(), ViewCompat.LAYOUT_DIRECTION_LTR);

        return view;
    }

    //Setters
    public void setListener(OnSPDButtonClick listener) {
        this.listener = listener;
    }
}
