/*
 * Checks that a text slot keeps at most one texture registered under its id: the same text reuses
 * it, a new text replaces it, and blank text removes it.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class NoMojangTextTextureTest {
	@Test
	void aSlotKeepsOneTextureForItsText() {
		// A new client replaces the static instance, so this run starts with an empty texture
		// manager.
		class_1060 textures = new class_310().method_1531();
		NoMojangTextTexture.Slot slot = NoMojangTextTexture.Slot.STARTUP;
		class_2960 id = slot.getTextureId();

		NoMojangTextTexture.TextTexture first = NoMojangTextTexture.getOrCreate(slot, "Hello", 0xFFFFFFFF, 1.0F);
		class_1043 registered = textures.method_4619(id);
		assertEquals(id, first.textureId());
		// The same slot, text, colour and scale give the same object and leave the registered
		// texture untouched.
		assertSame(first, NoMojangTextTexture.getOrCreate(slot, "Hello", 0xFFFFFFFF, 1.0F));
		assertSame(registered, textures.method_4619(id));

		NoMojangTextTexture.TextTexture changed = NoMojangTextTexture.getOrCreate(slot, "Hello world", 0xFFFFFFFF, 1.0F);
		assertNotSame(first, changed);
		assertTrue(changed.width() > first.width());
		assertNotSame(registered, textures.method_4619(id));

		// Blank text gives no texture and unregisters the slot's id.
		assertNull(NoMojangTextTexture.getOrCreate(slot, " ", 0xFFFFFFFF, 1.0F));
		assertNull(textures.method_4619(id));
	}
}
