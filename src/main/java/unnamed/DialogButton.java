/*
 * Lists the three dialog button slots: positive, neutral and negative.
 */
package unnamed;

public enum DialogButton {
    POSITIVE, NEUTRAL, NEGATIVE
}
