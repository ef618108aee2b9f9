/*
 * Maps a Google Mobile Ads load error code to a short English text, with one fixed message for
 * each of four known codes.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Text for a Google Mobile Ads load error code.
 */
public class AdErrorMessages {

    public static String getMessage(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "Internal error";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "Invalid request";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "Network Error";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "No fill";
            // Any other code keeps its number in the text, so 7 yields "Unknown error: 7".
            default:
                return "Unknown error: " + errorCode;
        }
    }
}
