// Stand-in for Minecraft's TextureManager (intermediary class_1060): the registered textures by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
	private final Map<class_2960, class_1043> textures = new HashMap<>();

	public void method_4616(class_2960 id, class_1043 texture) {
		class_1043 previous = this.textures.put(id, texture);
		if (previous != null && previous != texture) {
			previous.close();
		}
	}

	public void method_4615(class_2960 id) {
		class_1043 texture = this.textures.remove(id);
		if (texture != null) {
			texture.close();
		}
	}

	/**
	 * Unregistered ids give null here; Minecraft's getTexture loads and registers one instead.
	 */
	public class_1043 method_4619(class_2960 id) {
		return this.textures.get(id);
	}
}
