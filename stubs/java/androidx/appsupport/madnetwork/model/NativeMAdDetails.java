// Stand-in for the house ad network SDK (androidx.appsupport.madnetwork): the content of a native ad.
package androidx.appsupport.madnetwork.model;

import android.text.TextUtils;

public class NativeMAdDetails {

    private final String title;
    private final String body;
    private final String callToAction;
    private final String iconUrl;
    private final String mediaUrl;

    public NativeMAdDetails(String title, String body, String callToAction, String iconUrl, String mediaUrl) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.mediaUrl = mediaUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }

    public String getBody() {
        return body;
    }

    public boolean hasBody() {
        return !TextUtils.isEmpty(body);
    }

    public String getCallToAction() {
        return callToAction;
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(callToAction);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
