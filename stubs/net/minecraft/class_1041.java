// Stand-in for Minecraft's Window (intermediary class_1041): a window of a fixed scaled size.
package net.minecraft;

/**
 * The size is fixed at 640x360 here. In Minecraft it follows the window and the GUI scale.
 */
public class class_1041 {
	public int method_4486() {
		return 640;
	}

	public int method_4502() {
		return 360;
	}
}
