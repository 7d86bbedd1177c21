/*
 * Stops two class_437 methods, method_25420 and method_57728, at their start and paints the whole
 * drawing area one dark color instead. Both injections share one gate and one fill helper, so they
 * always agree on when and how to replace.
 */
package com.example.mixin.client;

import com.example.NoMojangConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_437.class)
public class MenuBackgroundMixin {
    /**
     * Read as ARGB, the leading FF byte is full alpha.
     */
    private static final int DARK_MENU_COLOR = 0xFF090B0E;

    @Inject(method = "method_25420", at = @At("HEAD"), cancellable = true)
    private void nomojang$replaceMenuBackground(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        // Returning without cancelling lets the original method run as usual.
        if (!shouldReplaceMenuBackground()) {
            return;
        }

        fillBackground(context);
        // Cancelling skips the original body, so nothing is drawn over the fill.
        ci.cancel();
    }

    @Inject(method = "method_57728", at = @At("HEAD"), cancellable = true)
    private void nomojang$replaceTitleScreenBackground(class_332 context, float deltaTicks, CallbackInfo ci) {
        if (!shouldReplaceMenuBackground()) {
            return;
        }

        fillBackground(context);
        ci.cancel();
    }

    // Only outside a world, so in-game screens keep their usual background
    private static boolean shouldReplaceMenuBackground() {
        // A null client fails the gate rather than throwing.
        class_310 client = class_310.method_1551();
        return NoMojangConfig.get().isDarkMainMenuBackground()
            && client != null
            && client.field_1687 == null;
    }

    /**
     * Covers from the origin to the context's full width and height.
     */
    private static void fillBackground(class_332 context) {
        int width = context.method_51421();
        int height = context.method_51443();
        context.method_25294(0, 0, width, height, DARK_MENU_COLOR);
    }
}
