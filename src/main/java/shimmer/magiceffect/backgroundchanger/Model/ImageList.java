package shimmer.magiceffect.backgroundchanger.Model;

/**
 * One stored feed entry: an app-list row (message, applink, appicon) or an emoji row.
 */
public class ImageList {
    private String message, applink, appicon, emoji;

    public ImageList(String message, String applink, String appicon) {
        this.message = message;
        this.applink = applink;
        this.appicon = appicon;
    }

    public ImageList(String emoji) {
        this.emoji = emoji;
    }

    public String getMessage() {
        return message;
    }

    public String getApplink() {
        return applink;
    }

    public String getAppicon() {
        return appicon;
    }

    public String getEmoji() {
        return emoji;
    }
}
