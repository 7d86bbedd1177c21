// Stand-in for Minecraft's Screen (intermediary class_437): a titled screen that keeps its widgets and the focused one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
	public class_310 field_22787;
	public int field_22789;
	public int field_22790;
	public class_327 field_22793;
	protected final class_2561 field_22785;

	private final List<class_339> widgets = new ArrayList<>();
	private class_339 focused;
	private boolean initialized;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	void initOnce() {
		if (!this.initialized) {
			this.initialized = true;
			this.method_25426();
		}
	}

	protected void method_25426() {
	}

	public void method_25419() {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		for (class_339 widget : this.widgets) {
			widget.draw(context);
		}
	}

	// Outside a world the panorama, in a world a dimming fill.
	public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		if (this.field_22787.field_1687 == null) {
			this.method_57728(context, deltaTicks);
		} else {
			context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
		}
	}

	protected void method_57728(class_332 context, float deltaTicks) {
		context.print("panorama 0 0 " + this.field_22789 + " " + this.field_22790);
	}

	protected <T extends class_339> T method_37063(T widget) {
		this.widgets.add(widget);
		return widget;
	}

	protected void method_48265(class_339 widget) {
		this.focused = widget;
	}

	// `click LABEL`: the widget takes the focus and is pressed.
	public void click(String label) {
		for (class_339 widget : this.widgets) {
			if (widget.label().equals(label)) {
				this.method_48265(widget);
				widget.press();
				return;
			}
		}
	}

	// `type TEXT`: the focused text field's text.
	public void type(String text) {
		if (this.focused instanceof class_342 field) {
			field.method_1852(text);
		}
	}
}
