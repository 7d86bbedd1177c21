package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoMojangConfigTest {
	@TempDir
	static Path gameDir;

	static Path file;

	@BeforeAll
	static void startLoader() throws Exception {
		FabricLoader.start(gameDir, Map.of(), NoMojangConfigTest.class.getClassLoader());
		file = Files.createDirectories(gameDir.resolve("config")).resolve("nomojang.json");
	}

	private static NoMojangConfig loadAtClientStart(String json) throws Exception {
		if (json == null) {
			Files.deleteIfExists(file);
		} else {
			Files.writeString(file, json);
		}
		new ExampleModClient().onInitializeClient();
		return NoMojangConfig.get();
	}

	@Test
	void writesDefaultsWhenMissingAndReadsSavedValues() throws Exception {
		NoMojangConfig config = loadAtClientStart(null);
		assertEquals("Your game is starting", config.getStartupText());
		assertTrue(Files.readString(file).contains("\"footerText\": \"Nomojang by Sample Author\""));

		config = loadAtClientStart("{\"startupText\": \"Hi\", \"footerText\": \"Me\", \"darkMainMenuBackground\": true}");
		assertEquals("Hi", config.getStartupText());
		assertEquals("Me", config.getFooterText());
		assertTrue(config.isDarkMainMenuBackground());
	}

	@Test
	void blankTextsFallBackToDefaults() throws Exception {
		NoMojangConfig config = loadAtClientStart("{\"startupText\": \"  \", \"footerText\": \"\"}");
		assertEquals("Your game is starting", config.getStartupText());
		assertEquals("Nomojang by Sample Author", config.getFooterText());
	}

	@Test
	void unreadableFileGivesDefaultsAndIsRewritten() throws Exception {
		NoMojangConfig config = loadAtClientStart("{not json");
		assertEquals("Your game is starting", config.getStartupText());
		assertTrue(Files.readString(file).contains("\"startupText\": \"Your game is starting\""));
	}
}
