/*
 * Common base type for the active and archived wallet card containers.
 */
package ir.telraro.android.model;

public class WalletCategoryItems {
}
