/*
 * Extracts the page uuid and the numeric comment id from comment links, and chooses COMMENT only
 * when both are present and the id parses.
 */
package ir.telraro.android.model.urlanalyzer;

public class UrlActionCommentView extends UrlAction {
    static String EXTRA_UUID = "";
    static String EXTRA_COMMENT_ID = "";

    @Override
    protected void analyze() {
        String[] paths = url.getPath().split("/");
        // uuid is the third path part, the comment id the fifth
        if (paths.length >= 5) {
            try {
                intentExtras.put(EXTRA_UUID, url.getPath().split("/")[2]);
                // For "/page/abc/comment/42" the parts are ["", "page", "abc", "comment", "42"],
                // so the id is 42. A non-numeric id such as "x" throws and falls back to WEB_VIEW.
                intentExtras.put(EXTRA_COMMENT_ID, Integer.valueOf(url.getPath().split("/")[4]));
                action = Action.COMMENT;
            } catch (NumberFormatException e) {
                action = Action.WEB_VIEW;
            }
        } else {
            action = Action.WEB_VIEW;
        }
    }
}
