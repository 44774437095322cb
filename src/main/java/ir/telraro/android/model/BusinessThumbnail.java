/*
 * Declares the title, logo and template styling strings that a business thumbnail supplies, with
 * static fallbacks in DefaultImpls.
 */
package ir.telraro.android.model;

public interface BusinessThumbnail {

    String giveTitle();

    String giveLogo();

    String giveTemplateType();

    String giveTemplateBackgroundColor();

    String giveTemplateTitleColor();

    String giveTemplateContentColor();

    String giveTemplateScheme();

    /**
     * Each fallback ignores its argument and returns an empty string, so an implementer can
     * delegate any method it has no value for.
     */
    final class DefaultImpls {

        public static String giveTitle(BusinessThumbnail thumbnail) {
            return "";
        }

        public static String giveLogo(BusinessThumbnail thumbnail) {
            return "";
        }

        public static String giveTemplateType(BusinessThumbnail thumbnail) {
            return "";
        }

        public static String giveTemplateBackgroundColor(BusinessThumbnail thumbnail) {
            return "";
        }

        public static String giveTemplateTitleColor(BusinessThumbnail thumbnail) {
            return "";
        }

        public static String giveTemplateContentColor(BusinessThumbnail thumbnail) {
            return "";
        }

        public static String giveTemplateScheme(BusinessThumbnail thumbnail) {
            return "";
        }
    }
}
