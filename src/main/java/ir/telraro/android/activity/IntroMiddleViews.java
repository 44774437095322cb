/*
 * Callbacks that report moves to the next or previous page.
 */
package ir.telraro.android.activity;

public interface IntroMiddleViews {

    void sendNextPageTrack();

    void sendPrevPageTrack();
}
