/*
 * Keeps the three user settings in one shared static instance, which is read from and written to
 * nomojang.json in the Fabric config directory with Gson. load() replaces the instance, save()
 * writes whatever the instance currently holds, and callers change that same instance through its
 * setters before they call save(). sanitize() keeps both text fields non-null and non-blank, so
 * the two text getters always return usable text once an object has been sanitized.
 */
package com.example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class NoMojangConfig {
	private static final String DEFAULT_STARTUP_TEXT = "Your game is starting";
	private static final String DEFAULT_FOOTER_TEXT = "Nomojang by Sample Author";
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("nomojang.json");

	/**
	 * Starts out as defaults, and every later assignment is non-null, so get() never returns null,
	 * even before load() runs.
	 */
	private static NoMojangConfig instance = defaults();

	private String startupText = DEFAULT_STARTUP_TEXT;
	private String footerText = DEFAULT_FOOTER_TEXT;
	private boolean darkMainMenuBackground = false;

	public static NoMojangConfig get() {
		return instance;
	}

	public static NoMojangConfig defaults() {
		return new NoMojangConfig();
	}

	/**
	 * Used to build drafts and preview snapshots, so that edits never touch the live instance.
	 * sanitize() also repairs a source object that has blank text. other must be non-null.
	 */
	public static NoMojangConfig copyOf(NoMojangConfig other) {
		NoMojangConfig copy = new NoMojangConfig();
		copy.startupText = other.startupText;
		copy.footerText = other.footerText;
		copy.darkMainMenuBackground = other.darkMainMenuBackground;
		copy.sanitize();
		return copy;
	}

	public static void load() {
		// A missing file is written out with the defaults, so the user ends up with a file they
		// can edit.
		if (!Files.exists(CONFIG_PATH)) {
			instance = defaults();
			save();
			return;
		}

		try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
			NoMojangConfig loaded = GSON.fromJson(reader, NoMojangConfig.class);
			// Gson returns null for empty input, for example a zero-byte file, and that case falls
			// back to the defaults. Gson builds the object through the no-arg constructor, so any
			// key missing from the JSON keeps its field initializer value.
			instance = loaded == null ? defaults() : loaded;
			instance.sanitize();
		} catch (IOException | JsonParseException exception) {
			instance = defaults();
			save();
		}
	}

	public static void save() {
		instance.sanitize();

		try {
			Files.createDirectories(CONFIG_PATH.getParent());
			try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
				GSON.toJson(instance, writer);
			}
		} catch (IOException ignored) {
		}
	}

	public String getStartupText() {
		return this.startupText;
	}

	/**
	 * Null or blank input is not stored; sanitize() puts the default text back instead.
	 */
	public void setStartupText(String startupText) {
		this.startupText = startupText;
		this.sanitize();
	}

	public String getFooterText() {
		return this.footerText;
	}

	public void setFooterText(String footerText) {
		this.footerText = footerText;
		this.sanitize();
	}

	public boolean isDarkMainMenuBackground() {
		return this.darkMainMenuBackground;
	}

	public void setDarkMainMenuBackground(boolean darkMainMenuBackground) {
		this.darkMainMenuBackground = darkMainMenuBackground;
	}

	/**
	 * Example: a JSON value of "   " for startupText is blank, so it becomes "Your game is
	 * starting". An explicit JSON null is replaced in the same way.
	 */
	private void sanitize() {
		if (this.startupText == null || this.startupText.isBlank()) {
			this.startupText = DEFAULT_STARTUP_TEXT;
		}

		if (this.footerText == null || this.footerText.isBlank()) {
			this.footerText = DEFAULT_FOOTER_TEXT;
		}
	}
}
