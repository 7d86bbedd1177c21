// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): a text field that keeps its text within its max length.
package net.minecraft;

public class class_342 extends class_339 {
	private int maxLength = 32;
	private String text = "";

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 placeholder) {
		super(x, y, width, height, placeholder);
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
		this.method_1852(this.text);
	}

	public void method_1852(String text) {
		this.text = text.length() > this.maxLength ? text.substring(0, this.maxLength) : text;
	}

	public String method_1882() {
		return this.text;
	}

	@Override
	protected String value() {
		return "\"" + this.text + "\"";
	}
}
