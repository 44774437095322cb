package ir.telraro.android.network;

/**
 * URLs of the older page registration: its captcha, the three register forms (own business,
 * someone else's, a public place) and the similar-places search.
 */
public class ApiConfig {

    private final String base = API.getDefault().getHostname() + "api/v1.1/page/register/";

    public String captchaImageUrl = base + "captcha";
    public String captchaRequiredUrl = base + "captcha/required";
    public String careerFormUrl = base + "self";
    public String othersFormUrl = base + "other";
    public String publicFormUrl = base + "public";
    // The similar-places search (model.SearchResult reads data[], filters[], current_page, last_page).
    public String SEARCH_URL = API.getDefault().getHostname() + "api/v1.1/page/search";

    /**
     * A new instance each time, so its URLs follow the current hostname (as API.getDefault()).
     */
    public static ApiConfig getInstance() {
        return new ApiConfig();
    }
}
