/* Stand-in for the ad network SDK (not rebuilt here): only the members this app calls. */
package ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
