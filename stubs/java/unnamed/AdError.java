/*
 * Stand-in for the ad network's error report; the app only passes it on.
 */
package unnamed;

public class AdError {
}
