/*
 * Rasterizes a string with AWT, copies the pixels into a class_1011, and registers the result
 * under a fixed identifier per Slot, so text can be drawn while field_1772 is unavailable. Each
 * slot caches one texture keyed by text, color and scale. A request with a different key first
 * passes the old identifier to method_4615 and drops the cache, then builds a new texture. Blank
 * text just clears the slot. The two slots use separate static fields, so startup and footer never
 * evict each other.
 */
package com.example;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class NoMojangTextTexture {
	/**
	 * Fixed per-slot identifiers mean a rebuilt texture always reuses its slot's identifier.
	 */
	private static final class_2960 STARTUP_ID = class_2960.method_60655("nomojang", "dynamic/startup_text");
	private static final class_2960 FOOTER_ID = class_2960.method_60655("nomojang", "dynamic/footer_text");

	private static CachedText startupCache;
	private static CachedText footerCache;

	private NoMojangTextTexture() {
	}

	public static TextTexture getOrCreate(Slot slot, String text, int color, float scale) {
		if (text == null || text.isBlank()) {
			clear(slot);
			return null;
		}

		CachedText cache = getCache(slot);
		CacheKey requested = new CacheKey(text, color, scale);
		// CacheKey is a record, so equals compares text, color and scale by value.
		if (cache != null && cache.key.equals(requested)) {
			return cache.texture;
		}

		// Clearing before the build means a failed build leaves the slot empty instead of holding
		// a stale entry.
		clear(slot);
		TextTexture texture = buildTexture(slot.getTextureId(), text, color, scale);
		if (texture == null) {
			return null;
		}

		setCache(slot, new CachedText(requested, texture));
		return texture;
	}

	private static TextTexture buildTexture(class_2960 textureId, String text, int color, float scale) {
		try {
			// Font size follows the scale with a floor of 12: scale 1.0 gives 14, scale 0.5 gives
			// 7, which is raised to 12, and scale 2.0 gives 28.
			int fontSize = Math.max(12, Math.round(14.0F * scale));
			Font font = new Font("Monospaced", Font.BOLD, fontSize);

			// The 1x1 probe exists only to get FontMetrics for sizing the real image. Math.max
			// keeps both sizes at least 1, since BufferedImage rejects a zero dimension.
			BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
			Graphics2D probeGraphics = probe.createGraphics();
			configureGraphics(probeGraphics);
			probeGraphics.setFont(font);
			FontMetrics metrics = probeGraphics.getFontMetrics();
			int textWidth = Math.max(1, metrics.stringWidth(text));
			int textHeight = Math.max(1, metrics.getHeight());
			probeGraphics.dispose();

			// Offset is fontSize / 8 rounded, at least 1; size 14 gives round(1.75) = 2. The image
			// is enlarged by this amount so the shadow is not cut off.
			int shadowOffset = Math.max(1, Math.round(fontSize / 8.0F));
			BufferedImage image = new BufferedImage(textWidth + shadowOffset, textHeight + shadowOffset, BufferedImage.TYPE_INT_ARGB);
			Graphics2D graphics = image.createGraphics();
			configureGraphics(graphics);
			graphics.setFont(font);

			// drawString takes a baseline y, so using the ascent puts the tallest glyphs at the
			// image's top edge.
			int baseline = metrics.getAscent();
			// Translucent black shadow, drawn first so the colored text lands on top of it.
			graphics.setColor(new Color(0, 0, 0, 160));
			graphics.drawString(text, shadowOffset, baseline + shadowOffset);
			// The true flag keeps the alpha byte of the ARGB color, so 0xFFB0B0B0 draws fully
			// opaque.
			graphics.setColor(new Color(color, true));
			graphics.drawString(text, 0, baseline);
			graphics.dispose();

			class_1011 nativeImage = new class_1011(image.getWidth(), image.getHeight(), true);
			for (int y = 0; y < image.getHeight(); ++y) {
				for (int x = 0; x < image.getWidth(); ++x) {
					// getRGB returns ARGB ints, which are passed unchanged to method_61941.
					nativeImage.method_61941(x, y, image.getRGB(x, y));
				}
			}

			class_1043 texture = new class_1043(() -> "nomojang_text_" + textureId.method_12832(), nativeImage);
			class_310.method_1551().method_1531().method_4616(textureId, texture);
			return new TextTexture(textureId, image.getWidth(), image.getHeight());
		} catch (RuntimeException exception) {
			return null;
		}
	}

	private static void configureGraphics(Graphics2D graphics) {
		// Antialiasing is off, so glyph edges come out hard-edged with no blended fringe pixels.
		graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
	}

	private static CachedText getCache(Slot slot) {
		return slot == Slot.STARTUP ? startupCache : footerCache;
	}

	private static void setCache(Slot slot, CachedText cache) {
		if (slot == Slot.STARTUP) {
			startupCache = cache;
		} else {
			footerCache = cache;
		}
	}

	/**
	 * Does nothing when the slot is already empty. Otherwise it hands the cached identifier to
	 * method_4615 before forgetting the entry.
	 */
	private static void clear(Slot slot) {
		CachedText cache = getCache(slot);
		if (cache != null) {
			class_310.method_1551().method_1531().method_4615(cache.texture.textureId());
			setCache(slot, null);
		}
	}

	@Environment(EnvType.CLIENT)
	public enum Slot {
		STARTUP(STARTUP_ID),
		FOOTER(FOOTER_ID);

		private final class_2960 textureId;

		Slot(class_2960 textureId) {
			this.textureId = textureId;
		}

		public class_2960 getTextureId() {
			return this.textureId;
		}
	}

	@Environment(EnvType.CLIENT)
	private record CacheKey(String text, int color, float scale) {
	}

	@Environment(EnvType.CLIENT)
	private record CachedText(CacheKey key, TextTexture texture) {
	}

	@Environment(EnvType.CLIENT)
	public record TextTexture(class_2960 textureId, int width, int height) {
	}
}
