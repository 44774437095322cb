/*
 * Builds an edit dialog in code on each show call: a vertical layout with the picture, loaded from
 * imagePath by the app's image loader, above a text field. The constructor only stores its
 * arguments, and nothing appears until show(). It is a plain AlertDialog, not a fragment, so it is
 * not recreated after a configuration change.
 */
package ir.telraro.android.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import ir.telraro.android.KtApp;
import ir.telraro.android.R;
import ir.telraro.android.model.Business;

/**
 * Shows the picture at imagePath with a description field: the image's current description when
 * an image is given, empty for a new picture. OK hands the text to the listener; cancel runs
 * onCancel.
 */
public class EditDescriptionDialog {

    public interface EditDoneListener {
        void onEditDone(String description);
    }

    private final Context context;
    private final String imagePath;
    private final Business.Image image;
    private final EditDoneListener listener;
    private final View.OnClickListener onCancel;

    public EditDescriptionDialog(Context context, String imagePath, Business.Image image, EditDoneListener listener, View.OnClickListener onCancel) {
        this.context = context;
        this.imagePath = imagePath;
        this.image = image;
        this.listener = listener;
        this.onCancel = onCancel;
    }

    public void show() {
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final ImageView picture = new ImageView(context);
        picture.setAdjustViewBounds(true);
        layout.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final EditText description = new EditText(context);
        description.setHint(R.string.edit_description_hint);
        // The field is prefilled only when the image has a description that is neither null nor
        // the literal text "null"; otherwise the hint shows.
        if (image != null && image.getDescription() != null && !"null".equals(image.getDescription()))
            description.setText(image.getDescription());
        layout.addView(description);
        KtApp.getImageLoader(context).displayImage(imagePath, picture);
        // OK passes the field's text as typed, even when empty. The negative button calls onCancel
        // with a null view, and closing by back or an outside tap calls neither callback.
        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(R.string.ok, (dialog, which) -> listener.onEditDone(description.getText().toString()))
                .setNegativeButton(R.string.reject, (dialog, which) -> onCancel.onClick(null))
                .show();
    }
}
