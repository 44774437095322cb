/*
 * Declares one callback taking a position, layout height, layout width and icon width, all as
 * ints.
 */
package ir.telraro.android.business.products;

public interface OnProductImageClickListener {
    public void onProductImageClicked(int positionX, int positionY, int layoutHeight, int layoutWidth, int iconWidth);
}
