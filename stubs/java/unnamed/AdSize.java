/*
 * Stand-in for the ad networks' banner size; banners here never load, so it carries nothing.
 */
package unnamed;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
