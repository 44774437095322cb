package ir.telraro.android.network;

/**
 * The app's settings for the code scanner: the text of the sample code and the page it opens.
 * Both stay empty until something sets them; then a scan of that text opens that page.
 */
public class AppConfig {
    public static String defaultUuid = "";

    private static final AppConfig INSTANCE = new AppConfig();

    public String pbText = "";

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
