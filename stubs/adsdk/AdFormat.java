/* Stand-in for the ad network SDK (not rebuilt here): only the members this app calls. */
package adsdk;

public enum AdFormat {
    BANNER
}
