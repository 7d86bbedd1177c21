// Stand-in for Minecraft's TitleScreen (intermediary class_442): draws its panorama itself.
package net.minecraft;

public class class_442 extends class_437 {
	public class_442() {
		super(class_2561.method_43470("Title Screen"));
	}

	@Override
	public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		this.method_57728(context, deltaTicks);
		super.method_25394(context, mouseX, mouseY, deltaTicks);
	}
}
