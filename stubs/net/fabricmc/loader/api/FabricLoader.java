// Stand-in for Fabric Loader's FabricLoader: the game directory of this launch and the mods' entrypoints.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
	private static FabricLoader instance;

	private final Path gameDir;
	private final Map<String, List<String>> entrypoints;
	private final ClassLoader classLoader;

	private FabricLoader(Path gameDir, Map<String, List<String>> entrypoints, ClassLoader classLoader) {
		this.gameDir = gameDir.toAbsolutePath();
		this.entrypoints = entrypoints;
		this.classLoader = classLoader;
	}

	// Called by the launcher: the game directory, the entrypoints of fabric.mod.json and the class loader of this launch.
	public static void start(Path gameDir, Map<String, List<String>> entrypoints, ClassLoader classLoader) {
		instance = new FabricLoader(gameDir, entrypoints, classLoader);
	}

	public static FabricLoader getInstance() {
		// This is null until start runs, unlike Fabric Loader, where an instance always exists.
		return instance;
	}

	public Path getConfigDir() {
		return this.gameDir.resolve("config");
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> result = new ArrayList<>();
		for (String className : this.entrypoints.getOrDefault(key, List.of())) {
			try {
				result.add(type.cast(Class.forName(className, true, this.classLoader).getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException exception) {
				throw new RuntimeException("Cannot create entrypoint " + className, exception);
			}
		}
		return result;
	}
}
