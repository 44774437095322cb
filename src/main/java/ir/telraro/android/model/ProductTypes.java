/*
 * Enumerates product kinds, each carrying the lowercase string that getType returns.
 */
package ir.telraro.android.model;

public enum ProductTypes {
    INTEGRATION("integration"),
    BUSINESS("business"),
    CHARITY("charity"),
    NONE("none");
    private final String type;

    private ProductTypes(String type) {
        this.type = type;
    }

    public final String getType() {
        return type;
    }
}
