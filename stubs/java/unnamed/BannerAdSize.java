/*
 * Stand-in for the first ad network's banner sizes, the same as AdSize.
 */
package unnamed;

public class BannerAdSize extends AdSize {
}
