/*
 * Paints an opaque black full-area background, then the configured startup text centered and the
 * footer text at the bottom left. When the client's field_1772 is non-null, the text is drawn
 * through it. Otherwise each text is rasterized by NoMojangTextTexture and blitted as a texture.
 * Both paths place text with getTextBounds, which turns an anchor and the already-scaled text size
 * into a top-left position.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
public final class NoMojangOverlayRenderer {
	/**
	 * Colors are ARGB with a fully opaque alpha byte.
	 */
	private static final int STARTUP_COLOR = 0xFFB0B0B0;
	private static final int FOOTER_COLOR = 0xFF808080;
	private static final float STARTUP_SCALE = 1.0F;
	private static final float FOOTER_SCALE = 1.0F;

	private NoMojangOverlayRenderer() {
	}

	public static void render(class_332 context, NoMojangConfig config, int width, int height) {
		// Opaque fill, so nothing drawn earlier on this context shows through.
		context.method_25294(0, 0, width, height, 0xFF000000);

		class_310 client = class_310.method_1551();
		if (client.field_1772 != null) {
			drawText(context, client.field_1772, config.getStartupText(), NoMojangTextAnchor.CENTER,
				STARTUP_SCALE, STARTUP_COLOR, width, height, true);
			drawText(context, client.field_1772, config.getFooterText(), NoMojangTextAnchor.BOTTOM_LEFT,
				FOOTER_SCALE, FOOTER_COLOR, width, height, false);
			return;
		}

		// No text renderer yet (early startup): draw the text from AWT-rendered textures instead.
		drawFallbackText(context, NoMojangTextTexture.Slot.STARTUP, config.getStartupText(), NoMojangTextAnchor.CENTER,
			STARTUP_SCALE, STARTUP_COLOR, width, height, true);
		drawFallbackText(context, NoMojangTextTexture.Slot.FOOTER, config.getFooterText(), NoMojangTextAnchor.BOTTOM_LEFT,
			FOOTER_SCALE, FOOTER_COLOR, width, height, false);
	}

	private static void drawText(class_332 context, class_327 textRenderer, String rawText, NoMojangTextAnchor anchor,
			float scale, int color, int screenWidth, int screenHeight, boolean centerDefault) {
		// Null or blank text draws nothing.
		String textValue = rawText == null ? "" : rawText;
		if (textValue.isBlank()) {
			return;
		}

		class_2561 text = class_2561.method_43470(textValue);
		int textWidth = textRenderer.method_27525(text);
		int textHeight = textRenderer.field_1773;
		// Bounds are worked out in unscaled units from the scaled size, then divided by scale
		// below because drawing happens inside the scaled matrix. Example: with scale 2 and bounds
		// x 100, the text is drawn at 50, which the 2x matrix maps back to 100.
		Rect bounds = getTextBounds(anchor, screenWidth, screenHeight, Math.round(textWidth * scale),
			Math.round(textHeight * scale), centerDefault);

		Matrix3x2fStack matrices = context.method_51448();

		// The push/pop pair stops the scale from leaking into later drawing on the same context.
		matrices.pushMatrix();
		matrices.scale(scale, scale);
		context.method_27535(textRenderer, text, Math.round(bounds.x() / scale), Math.round(bounds.y() / scale), color);
		matrices.popMatrix();
	}

	private static void drawFallbackText(class_332 context, NoMojangTextTexture.Slot slot, String rawText,
			NoMojangTextAnchor anchor, float scale, int color, int screenWidth, int screenHeight, boolean centerDefault) {
		String textValue = rawText == null ? "" : rawText;
		if (textValue.isBlank()) {
			return;
		}

		// Cached per slot, so frames with the same text, color and scale reuse one texture instead
		// of rebuilding it.
		NoMojangTextTexture.TextTexture texture = NoMojangTextTexture.getOrCreate(slot, textValue, color, scale);
		// A null result means the build failed, and the text is skipped for this frame.
		if (texture == null) {
			return;
		}

		// The texture's size already reflects the scale through the font size, so it is drawn 1:1
		// with no matrix scaling.
		Rect bounds = getTextBounds(anchor, screenWidth, screenHeight, texture.width(), texture.height(), centerDefault);
		context.method_25290(class_10799.field_56883, texture.textureId(), bounds.x(), bounds.y(), 0.0F, 0.0F,
			texture.width(), texture.height(), texture.width(), texture.height());
	}

	private static Rect getTextBounds(NoMojangTextAnchor anchor, int screenWidth, int screenHeight, int textWidth,
			int textHeight, boolean centerDefault) {
		int margin = 6;

		// Example with a 854x480 area and 100x9 text: CENTER with centerDefault gives x = 377 and
		// y = 471 / 2 - 4 = 231; BOTTOM_LEFT gives x = 6 and y = 480 - 9 - 14 = 457. Text wider
		// than the area yields a negative x for the centered anchors.
		return switch (anchor) {
			case TOP -> new Rect((screenWidth - textWidth) / 2, 24, textWidth, textHeight);
			case BOTTOM -> new Rect((screenWidth - textWidth) / 2, screenHeight - textHeight - 12, textWidth, textHeight);
			case TOP_LEFT -> new Rect(margin, 24, textWidth, textHeight);
			case TOP_RIGHT -> new Rect(screenWidth - textWidth - margin, 24, textWidth, textHeight);
			case BOTTOM_LEFT -> new Rect(margin, screenHeight - textHeight - 14, textWidth, textHeight);
			case BOTTOM_RIGHT -> new Rect(screenWidth - textWidth - margin, screenHeight - textHeight - 14, textWidth, textHeight);
			case CENTER -> new Rect((screenWidth - textWidth) / 2, (screenHeight - textHeight) / 2 - (centerDefault ? 4 : 0), textWidth, textHeight);
		};
	}

	@Environment(EnvType.CLIENT)
	private record Rect(int x, int y, int width, int height) {
	}
}
