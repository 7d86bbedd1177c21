/*
 * Registers NoMojangConfigScreen as this mod's config screen through the ModMenuApi interface, and
 * builds a fresh screen each time with the parent it should return to.
 */
package com.example;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class NoMojangModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> new NoMojangConfigScreen(parent);
	}
}
