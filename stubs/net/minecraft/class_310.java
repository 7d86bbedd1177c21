// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the window, textures, text renderer, world and screen.
package net.minecraft;

public class class_310 {
	private static class_310 instance;

	private final class_1041 window = new class_1041();
	private final class_1060 textureManager = new class_1060();
	public class_327 field_1772;
	public class_638 field_1687;
	public class_437 field_1755;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return this.window;
	}

	public class_1060 method_1531() {
		return this.textureManager;
	}

	// Shows a screen; its widgets are made the first time only, so a screen shown again keeps them.
	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
		if (screen != null) {
			screen.field_22787 = this;
			screen.field_22789 = this.window.method_4486();
			screen.field_22790 = this.window.method_4502();
			screen.field_22793 = this.field_1772;
			screen.initOnce();
		}
	}

	// One frame of the current screen: its background, then the screen itself.
	public void render() {
		class_332 context = new class_332(this);
		context.print("frame " + this.field_1755.field_22785);
		this.field_1755.method_25420(context, 0, 0, 0.0F);
		this.field_1755.method_25394(context, 0, 0, 0.0F);
	}
}
