package me.toptas.fancyshowcase;

/**
 * Stand-in for FancyShowCaseView's focus shapes.
 */
public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
