// Stand-in for Minecraft's DrawContext (intermediary class_332): prints each draw as one line instead of rendering it.
package net.minecraft;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
	private final class_310 client;
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

	public class_332(class_310 client) {
		this.client = client;
	}

	public void print(String draw) {
		System.out.println(draw);
	}

	public int method_51421() {
		return this.client.method_22683().method_4486();
	}

	public int method_51443() {
		return this.client.method_22683().method_4502();
	}

	public Matrix3x2fStack method_51448() {
		return this.matrices;
	}

	/**
	 * Fills and textures print their coordinates untransformed, unlike Minecraft, which applies
	 * the matrix stack to every draw; only text follows it here.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		this.print(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
	}

	public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		Vector2f at = this.matrices.transformPosition(x, y, new Vector2f());
		this.print(String.format("text \"%s\" %d %d #%08X", text, Math.round(at.x), Math.round(at.y), color));
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		this.method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
	}

	// A texture that is not registered draws as Minecraft's missing texture.
	public void method_25290(String pipeline, class_2960 id, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight) {
		String name = this.client.method_1531().method_4619(id) == null ? "missing" : id.toString();
		this.print(String.format("texture %s %d %d %dx%d", name, x, y, width, height));
	}
}
