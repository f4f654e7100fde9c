/*
 * Holds one static, mutable text field, set to an empty string when the class is initialised.
 */
package unnamed;

public class SharedText {
	public static String text;
	
	static{
		text = "";
	}
}
