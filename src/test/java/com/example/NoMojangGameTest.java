/*
 * Runs the whole client through KnotClient with System.out and System.in swapped, so each test
 * drives it with text commands and checks the draw lines it prints. Settings go into
 * config/nomojang.json under a new temporary game directory per test. play can be called several
 * times in one test, and each run reads the file the previous run left. The printed output is cut
 * into frames at each line starting with "frame ", and positions are checked against the 640 by
 * 360 window that class_1041 reports.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoMojangGameTest {
	/**
	 * The full-window fill the tests expect in place of the panorama when the dark background is
	 * on.
	 */
	private static final String DARK_FILL = "fill 0 0 640 360 #FF090B0E";
	/**
	 * The last two draws of frame 1 with default settings: x 257 is the centre 320 less half of 21
	 * characters at 6 pixels each (126 / 2 = 63), y 171 is (360 - 9) / 2 - 4, and y 337 is 360
	 * less the 9-pixel line less 14.
	 */
	private static final String DEFAULT_TEXTS = "text \"Your game is starting\" 257 171 #FFB0B0B0\n"
		+ "text \"Nomojang by Sample Author\" 6 337 #FF808080\n";

	/**
	 * JUnit gives each test method a new empty directory here, so the settings file starts absent.
	 */
	@TempDir
	Path gameDir;

	// Starts the game as a user does, with these settings (none: no file) and these commands; returns what it printed.
	private String play(String settings, String commands) throws Exception {
		// A null settings string leaves any file from an earlier run in place, so a later play in
		// the same test reads what the previous run saved.
		if (settings != null) {
			Files.writeString(Files.createDirectories(this.gameDir.resolve("config")).resolve("nomojang.json"), settings);
		}
		// Both standard streams are put back in finally, so an exception from the game still
		// restores the test's console.
		PrintStream out = System.out;
		InputStream in = System.in;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
			// Commands are lines on standard input; an empty string gives no commands.
			System.setIn(new ByteArrayInputStream(commands.getBytes(StandardCharsets.UTF_8)));
			// KnotClient reads the game directory only when --gameDir is the first of the
			// arguments.
			KnotClient.main(new String[] {"--gameDir", this.gameDir.toString()});
		} finally {
			System.setOut(out);
			System.setIn(in);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Splitting at each line that starts with "frame " leaves what was printed before the first
	 * frame in element 0, so frame i is element i + 1, and each piece starts with the title that
	 * followed "frame ", e.g. "loading".
	 */
	private static String frame(String printed, int index) {
		return printed.split("(?m)^frame ")[index + 1];
	}

	/**
	 * Centred means x = (640 - width) / 2 and y 4 above the vertical middle, otherwise x 6 and a
	 * gap of 14 below; a 66 by 9 texture would centre at (640 - 66) / 2 = 287 and (360 - 9) / 2 -
	 * 4 = 171.
	 */
	private static void assertTexture(String frame, String slot, boolean centred) {
		Matcher texture = Pattern.compile("texture nomojang:dynamic/" + slot + "_text (\\d+) (\\d+) (\\d+)x(\\d+)").matcher(frame);
		// The frame is the failure message, so the drawn lines show when no texture line matches.
		assertTrue(texture.find(), frame);
		int width = Integer.parseInt(texture.group(3));
		int height = Integer.parseInt(texture.group(4));
		assertEquals(centred ? (640 - width) / 2 : 6, Integer.parseInt(texture.group(1)));
		assertEquals(centred ? (360 - height) / 2 - 4 : 360 - height - 14, Integer.parseInt(texture.group(2)));
	}

	/**
	 * No file, blank texts and unparsable JSON all draw the defaults; the first run writes the
	 * file, and after the unparsable run the file holds the default footer again, so a bad file is
	 * rewritten.
	 */
	@Test
	void settingsAreWrittenWhenMissingAndFallBackToDefaults() throws Exception {
		Path file = this.gameDir.resolve("config/nomojang.json");
		assertTrue(frame(this.play(null, ""), 1).endsWith(DEFAULT_TEXTS));
		assertTrue(Files.readString(file).contains("\"startupText\": \"Your game is starting\""));
		// A startup text of one space and an empty footer count as missing, not as texts to draw.
		assertTrue(frame(this.play("{\"startupText\": \" \", \"footerText\": \"\"}", ""), 1).endsWith(DEFAULT_TEXTS));
		assertTrue(frame(this.play("{not json", ""), 1).endsWith(DEFAULT_TEXTS));
		assertTrue(Files.readString(file).contains("\"footerText\": \"Nomojang by Sample Author\""));
	}

	/**
	 * In frame 0 the black fill must come right after the splash overlay's red fill, with both
	 * texts as textures; frame 1 draws them as plain text, "Hello there" at 320 - 66 / 2 = 287.
	 */
	@Test
	void loadingOverlayShowsTheTextsOverBlack() throws Exception {
		String printed = this.play("{\"startupText\": \"Hello there\", \"footerText\": \"by me\"}", "");
		String early = frame(printed, 0);
		assertTrue(early.startsWith("loading\nfill 0 0 640 360 #FFEF323D\nfill 0 0 640 360 #FF000000\n"), early);
		assertTexture(early, "startup", true);
		assertTexture(early, "footer", false);
		assertTrue(frame(printed, 1).endsWith("fill 0 0 640 360 #FF000000\n"
			+ "text \"Hello there\" 287 171 #FFB0B0B0\ntext \"by me\" 6 337 #FF808080\n"), printed);
	}

	/**
	 * These indices expect one frame per command from frame 3 on: the dark fill on frames 2, 4 and
	 * 5, and on 3 and 6 the title screen's panorama or the #C0101010 dimming fill that class_437
	 * draws only when a world is set.
	 */
	@Test
	void darkBackgroundReplacesThePanoramaOutsideAWorld() throws Exception {
		String printed = this.play("{\"darkMainMenuBackground\": true}", "world\nworld\nclick Mods\nworld\n");
		assertTrue(frame(printed, 2).contains(DARK_FILL), printed);
		assertTrue(frame(printed, 3).contains("panorama"), printed);
		assertTrue(frame(printed, 4).contains(DARK_FILL), printed);
		assertTrue(frame(printed, 5).startsWith("NoMojang Settings\n" + DARK_FILL), printed);
		assertTrue(frame(printed, 6).startsWith("NoMojang Settings\nfill 0 0 640 360 #C0101010"), printed);

		// With the option off, the title screen keeps its panorama and no frame has the dark fill.
		printed = this.play("{\"darkMainMenuBackground\": false}", "");
		assertTrue(frame(printed, 2).contains("panorama"), printed);
		assertFalse(printed.contains(DARK_FILL), printed);
	}

	/**
	 * Frames 3 to 8 follow the six commands: text typed right after opening goes to the startup
	 * field, clicking a field's label focuses it for the next type, and Save writes the file with
	 * two-space indents and returns to the title screen, now dark.
	 */
	@Test
	void settingsScreenSavesResetsAndCancels() throws Exception {
		Path file = this.gameDir.resolve("config/nomojang.json");
		String printed = this.play(null, "click Mods\ntype Hi\nclick Footer text\ntype Me\nclick Dark main menu background\nclick Save\n");
		assertTrue(frame(printed, 8).startsWith("Title Screen\n" + DARK_FILL), printed);
		assertEquals("{\n  \"startupText\": \"Hi\",\n  \"footerText\": \"Me\",\n  \"darkMainMenuBackground\": true\n}", Files.readString(file));
		// The next run draws the saved text: "Hi" centres at 320 - 12 / 2 = 314.
		assertTrue(frame(this.play(null, ""), 1).contains("text \"Hi\" 314 171 #FFB0B0B0\ntext \"Me\" 6 337"));

		String saved = Files.readString(file);
		// Reset puts the default back in the field (frame 5), Cancel returns to the title screen
		// (frame 6), and the file stays as saved.
		printed = this.play(null, "click Mods\ntype Draft\nclick Reset\nclick Cancel\n");
		// x 165 centres the 310-wide field: (640 - 310) / 2.
		assertTrue(frame(printed, 5).contains("widget \"Startup text\" 165 84 310x20 = \"Your game is starting\""), printed);
		assertTrue(frame(printed, 6).startsWith("Title Screen"), printed);
		assertEquals(saved, Files.readString(file));

		// Saving an empty text writes the default startup text, not an empty one.
		this.play(null, "click Mods\ntype \nclick Save\n");
		assertTrue(Files.readString(file).contains("\"startupText\": \"Your game is starting\""));
	}

	/**
	 * Preview draws the unsaved draft as at startup, "Draft" at 320 - 30 / 2 = 305; Back returns
	 * to the settings screen with the draft still in the field, and nothing is saved.
	 */
	@Test
	void previewDrawsTheUnsavedDraftAndGoesBack() throws Exception {
		String printed = this.play(null, "click Mods\ntype Draft\nclick Preview\nclick Back\n");
		assertTrue(frame(printed, 5).contains("fill 0 0 640 360 #FF000000\ntext \"Draft\" 305 171 #FFB0B0B0\n"), printed);
		assertTrue(frame(printed, 6).contains("widget \"Startup text\" 165 84 310x20 = \"Draft\""), printed);
		assertTrue(Files.readString(this.gameDir.resolve("config/nomojang.json")).contains("Your game is starting"));
	}
}
