// Stand-in for Minecraft's TitleScreen (intermediary class_442): draws its panorama itself; its Mods button does Mod Menu's part.
package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;

public class class_442 extends class_437 {
	public class_442() {
		super(class_2561.method_43470("Title Screen"));
	}

	@Override
	protected void method_25426() {
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Mods"), button -> {
			// Each modmenu entrypoint's screen opens in turn, leaving the last; Mod Menu opens
			// only the chosen mod's.
			for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
				this.field_22787.method_1507(api.getModConfigScreenFactory().create(this));
			}
		}).method_46434(this.field_22789 / 2 - 100, this.field_22790 / 4 + 96, 200, 20).method_46431());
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
