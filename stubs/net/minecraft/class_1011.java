// Stand-in for Minecraft's NativeImage (intermediary class_1011): ARGB pixels in memory.
package net.minecraft;

public class class_1011 implements AutoCloseable {
	private final int width;
	private int[] pixels;

	public class_1011(int width, int height, boolean useStb) {
		this.width = width;
		this.pixels = new int[width * height];
	}

	public void method_61941(int x, int y, int color) {
		this.pixels[y * this.width + x] = color;
	}

	@Override
	public void close() {
		this.pixels = null;
	}
}
