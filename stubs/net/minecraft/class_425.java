// Stand-in for Minecraft's SplashOverlay (intermediary class_425): the overlay drawn while the game loads, Mojang red.
package net.minecraft;

public class class_425 {
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_25294(0, 0, context.method_51421(), context.method_51443(), 0xFFEF323D);
	}
}
