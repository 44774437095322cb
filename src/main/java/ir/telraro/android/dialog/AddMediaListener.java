package ir.telraro.android.dialog;

/**
 * Told which kind of media the user chose to add in AddMediaDialog.
 */
public interface AddMediaListener {
    void onAddImageSelected();

    void onAddVideoSelected();
}
