package ir.telraro.android.slider;

/**
 * What a SliderFragment shows, passed under "slider_type".
 */
public class SliderType {

    public enum Kind {
        INTRO
    }
}
