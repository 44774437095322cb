package synthetic.outline.text.util;

/**
 * Stand-in for the string-concatenation helper that d8 outlines into generated code.
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
