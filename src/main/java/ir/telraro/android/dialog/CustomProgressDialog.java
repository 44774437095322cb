/*
 * A title-less dialog that shows a message, a determinate or indeterminate progress bar, and
 * optional OK and cancel buttons. Its width is set to 90 percent of the display width. Each
 * constructor funnels into the String one, which inflates the layout and looks up every view, so
 * setButton, setIndeterminate and setMessage can be called at any point after construction.
 */
package ir.telraro.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import ir.telraro.android.R;
import ir.telraro.android.view.CustomButton;
import ir.telraro.android.view.CustomTextView;
import ir.telraro.android.view.MaterialProgressBar;

public class CustomProgressDialog extends Dialog {

    ProgressBar progressBar;
    MaterialProgressBar indeterminateProgressBar;
    CustomTextView messageText;
    CustomButton okButton, cancelButton;

    public CustomProgressDialog(Context context, String message) {
        super(context);

        // The no-title feature has to be requested before setContentView on the next line, because
        // the platform rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width;

        // Newer platforms report the display size through getSize into a Point. Older ones fall
        // back to the deprecated getWidth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Point point = new Point();
            display.getSize(point);
            width = point.x;
        } else {
            width = display.getWidth();
        }
        // For example, a 1080 px wide display gives 1080 * 90 / 100 = 972 px, with any fraction
        // truncated by the cast. The height wraps the content.
        int dialogWidth = (int) (width * 90.0 / 100.0);
        getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        messageText = (CustomTextView) findViewById(R.id.txtWaittext);
        okButton = (CustomButton) findViewById(R.id.loading_btnOk);
        cancelButton = (CustomButton) findViewById(R.id.loading_btnCancel);
        progressBar = (ProgressBar) findViewById(R.id.pgsWaitingProgress);
        indeterminateProgressBar = (MaterialProgressBar) findViewById(R.id.pgsWaitingIndeterminateProgressBar);

        messageText.setText(message);
    }

    /**
     * The message resource is resolved through the given context and then passed to the String
     * constructor.
     */
    public CustomProgressDialog(Context context, int messageId) {
        this(context, context.getString(messageId));
    }

    /**
     * Only BUTTON_NEGATIVE (cancel) and BUTTON_POSITIVE (OK) are handled, and any other value is
     * ignored. The chosen button is made visible, relabelled and wired to forward clicks to
     * listener together with this dialog and the same constant. The click does not dismiss the
     * dialog, so the listener has to do that itself. Calling this again for the same button
     * replaces its text and listener.
     */
    @SuppressWarnings("unused")
    public void setButton(int whichButton, CharSequence text, final DialogInterface.OnClickListener listener) {
        if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(text);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(CustomProgressDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            });

        } else if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(text);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(CustomProgressDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            });
        }
    }

    /**
     * Exactly one of the two bars is visible after this call: the plain bar for determinate
     * progress, the material bar for indeterminate.
     */
    public void setIndeterminate(boolean indeterminate) {
        progressBar.setVisibility(indeterminate ? View.GONE : View.VISIBLE);
        indeterminateProgressBar.setVisibility(indeterminate ? View.VISIBLE : View.GONE);
    }

    public void setMessage(CharSequence message) {
        messageText.setText(message);
    }

    /**
     * The loading dialog of the older screens: no message text.
     */
    public CustomProgressDialog(Context context) {
        // An empty message leaves the text view blank.
        this(context, "");
    }
}
