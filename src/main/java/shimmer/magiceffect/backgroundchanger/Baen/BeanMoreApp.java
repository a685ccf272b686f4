/*
 * Holds one more-apps entry: a display name and two image URLs, set once by the constructor and
 * only read back through getters.
 */
package shimmer.magiceffect.backgroundchanger.Baen;

/**
 * One entry of the more-apps list that MoreAppAdapter shows.
 */
public class BeanMoreApp {
    /**
     * Either URL may be empty; MoreAppAdapterTest builds entries with only one of the two set.
     */
    private String name, logoUrl, IMG_URL;

    public BeanMoreApp(String name, String logoUrl, String IMG_URL) {
        this.name = name;
        this.logoUrl = logoUrl;
        this.IMG_URL = IMG_URL;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getIMG_URL() {
        return IMG_URL;
    }
}
