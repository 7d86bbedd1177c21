// Stand-in for Fabric Loader's launcher: reads each fabric.mod.json, applies their mixins with the real Mixin, starts the game.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class KnotClient {
	private static final String GAME_MAIN = "net.minecraft.client.main.Main";
	private static IMixinTransformer transformer;
	static ClassLoader gameLoader;

	private KnotClient() {
	}

	public static void main(String[] args) throws Exception {
		// Reads --gameDir only as the first two arguments; Fabric Loader finds it anywhere.
		Path gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "");
		Map<String, List<String>> entrypoints = new HashMap<>();
		List<String> mixinConfigs = new ArrayList<>();
		for (URL url : Collections.list(KnotClient.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
				// Each fabric.mod.json here must have entrypoints and mixins listed as strings;
				// Fabric Loader takes both as optional and also accepts object entries.
				JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
				for (Map.Entry<String, JsonElement> entry : mod.getAsJsonObject("entrypoints").entrySet()) {
					entry.getValue().getAsJsonArray().forEach(name -> entrypoints.computeIfAbsent(entry.getKey(), key -> new ArrayList<>()).add(name.getAsString()));
				}
				mod.getAsJsonArray("mixins").forEach(config -> mixinConfigs.add(config.getAsString()));
			}
		}

		// Mixin is set up on the first main call only, and later calls in the same JVM reuse that
		// transformer and its configs; Fabric Loader launches once per process.
		if (transformer == null) {
			MixinBootstrap.init();
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			mixinConfigs.forEach(Mixins::addConfiguration);
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = ((MixinServiceKnot) MixinService.getService()).createTransformer();
		}

		gameLoader = new GameClassLoader(KnotClient.class.getClassLoader());
		FabricLoader.start(gameDir, entrypoints, gameLoader);
		Class.forName(GAME_MAIN, true, gameLoader).getMethod("main", String[].class).invoke(null, (Object) args);
	}

	// Defines game and mod classes itself, each passed through Mixin first; the launcher's and Mixin's classes come from the parent.
	private static final class GameClassLoader extends ClassLoader {
		private GameClassLoader(ClassLoader parent) {
			super(parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (this.getClassLoadingLock(name)) {
				Class<?> loaded = this.findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				if (name.startsWith("java") || name.startsWith("jdk.") || name.startsWith("sun.") || name.startsWith("net.fabricmc.")
						|| name.startsWith("org.spongepowered.") || name.startsWith("org.objectweb.")) {
					return super.loadClass(name, resolve);
				}
				try (InputStream in = this.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					if (in == null) {
						return super.loadClass(name, resolve);
					}
					byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
					return this.defineClass(name, bytes, 0, bytes.length);
				} catch (IOException exception) {
					throw new ClassNotFoundException(name, exception);
				}
			}
		}
	}
}
