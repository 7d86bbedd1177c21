/*
 * Shows a snapshot of the settings drawn exactly as NoMojangOverlayRenderer draws them, with one
 * button and the title on top, and returns to the parent when closed. The constructor copies the
 * config it receives, so later edits to the draft or to the live config do not change what this
 * preview shows.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

@Environment(EnvType.CLIENT)
public class NoMojangPreviewScreen extends class_437 {
	private final class_437 parent;
	private final NoMojangConfig previewConfig;

	public NoMojangPreviewScreen(class_437 parent, NoMojangConfig previewConfig) {
		super(class_2561.method_43470("NoMojang Preview"));
		this.parent = parent;
		this.previewConfig = NoMojangConfig.copyOf(previewConfig);
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		this.method_37063(class_4185.method_46430(class_5244.field_24339, button -> this.method_25419())
			.method_46434(this.field_22789 / 2 - 50, this.field_22790 - 28, 100, 20)
			.method_46431());
	}

	@Override
	public void method_25419() {
		if (this.field_22787 != null) {
			this.field_22787.method_1507(this.parent);
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		// The overlay goes first, so its opaque black fill lies beneath the button and the title
		// drawn after it.
		NoMojangOverlayRenderer.render(context, this.previewConfig, this.field_22789, this.field_22790);
		super.method_25394(context, mouseX, mouseY, deltaTicks);

		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 14, 0xFFFFFFFF);
	}
}
