// Stand-in for Minecraft's NativeImageBackedTexture (intermediary class_1043): a texture made from a native image.
package net.minecraft;

import java.util.function.Supplier;

public class class_1043 implements AutoCloseable {
	private final class_1011 image;

	public class_1043(Supplier<String> nameSupplier, class_1011 image) {
		this.image = image;
	}

	@Override
	public void close() {
		this.image.close();
	}
}
