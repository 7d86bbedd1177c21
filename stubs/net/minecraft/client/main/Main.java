// Stand-in for Minecraft's main class: starts the client, draws the loading overlay, shows the title screen, then reads commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_425;
import net.minecraft.class_442;
import net.minecraft.class_638;

public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws IOException {
		class_310 client = new class_310();
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		drawLoadingFrame(client);
		client.field_1772 = new class_327();
		drawLoadingFrame(client);
		client.method_1507(new class_442());
		client.render();

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		// Drives the client from console commands on standard input until "quit" or end of input,
		// whereas Minecraft's main parses launch options and hands control to the client's own run
		// loop.
		for (String line = input.readLine(); line != null && !line.equals("quit"); line = input.readLine()) {
			if (line.startsWith("click ")) {
				client.field_1755.click(line.substring(6));
			} else if (line.startsWith("type ")) {
				client.field_1755.type(line.substring(5));
			} else if (line.equals("world")) {
				client.field_1687 = client.field_1687 == null ? new class_638() : null;
			} else {
				System.out.println("unknown command: " + line);
			}
			client.render();
		}
	}

	private static void drawLoadingFrame(class_310 client) {
		class_332 context = new class_332(client);
		context.print("frame loading");
		new class_425().method_25394(context, 0, 0, 0.0F);
	}
}
