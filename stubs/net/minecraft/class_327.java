// Stand-in for Minecraft's TextRenderer (intermediary class_327): every character is 6 pixels wide, a line 9 high.
package net.minecraft;

public class class_327 {
	public final int field_1773 = 9;

	public int method_27525(class_2561 text) {
		return text.toString().length() * 6;
	}
}
