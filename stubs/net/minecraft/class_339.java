// Stand-in for Minecraft's ClickableWidget (intermediary class_339): a labelled widget at a place, drawn as one line.
package net.minecraft;

public abstract class class_339 {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final class_2561 message;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public String label() {
		return this.message.toString();
	}

	protected String value() {
		return null;
	}

	public void press() {
	}

	public void draw(class_332 context) {
		String value = this.value();
		context.print(String.format("widget \"%s\" %d %d %dx%d%s", this.label(), this.x, this.y, this.width, this.height,
			value == null ? "" : " = " + value));
	}
}
