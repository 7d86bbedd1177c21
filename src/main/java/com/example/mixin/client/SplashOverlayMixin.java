/*
 * Hooks the end of class_425's method_25394, so the configured overlay is drawn after that method
 * has finished its own drawing. Each call reads the current config and passes it, with the window
 * size, to NoMojangOverlayRenderer.render.
 */
package com.example.mixin.client;

import com.example.NoMojangConfig;
import com.example.NoMojangOverlayRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_425;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_425.class)
public class SplashOverlayMixin {

    // Draws the configured overlay on top of the loading overlay after it has rendered
    @Inject(method = "method_25394", at = @At("TAIL"))
    private void nomojang$hideMojangSplash(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // The size comes from the client's method_22683 object rather than from the drawing
        // context.
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        // This always runs and never cancels, so the original drawing stays underneath the
        // overlay.
        NoMojangOverlayRenderer.render(context, NoMojangConfig.get(), width, height);
    }
}
