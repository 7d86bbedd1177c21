// Stand-in for Minecraft's ScreenTexts (intermediary class_5244): the common button labels.
package net.minecraft;

public final class class_5244 {
	/**
	 * Literal text here; vanilla uses translatable keys.
	 */
	public static final class_2561 field_24335 = class_2561.method_43470("Cancel");
	public static final class_2561 field_24339 = class_2561.method_43470("Back");

	private class_5244() {
	}
}
