// Stand-in for Minecraft's CyclingButtonWidget (intermediary class_5676): a button that steps through its values when pressed.
package net.minecraft;

import java.util.List;

public class class_5676<T> extends class_339 {
	private final List<T> values;
	private final class_5679<T> callback;
	private T value;

	private class_5676(int x, int y, int width, int height, class_2561 label, List<T> values, T value, class_5679<T> callback) {
		super(x, y, width, height, label);
		this.values = values;
		this.value = value;
		this.callback = callback;
	}

	public static class_5677<Boolean> method_32614(boolean initial) {
		return new class_5677<>(List.of(Boolean.TRUE, Boolean.FALSE), initial);
	}

	public T method_32603() {
		return this.value;
	}

	public void method_32605(T value) {
		this.value = value;
	}

	@Override
	public void press() {
		// Always steps forward through the list, unlike Minecraft's cycling button, which steps
		// backward when Shift is held.
		this.value = this.values.get((this.values.indexOf(this.value) + 1) % this.values.size());
		this.callback.onValueChange(this, this.value);
	}

	@Override
	protected String value() {
		return this.value instanceof Boolean on ? (on ? "ON" : "OFF") : String.valueOf(this.value);
	}

	public interface class_5679<T> {
		void onValueChange(class_5676<T> button, T value);
	}

	public static class class_5677<T> {
		private final List<T> values;
		private final T initial;

		private class_5677(List<T> values, T initial) {
			this.values = values;
			this.initial = initial;
		}

		public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 label, class_5679<T> callback) {
			return new class_5676<>(x, y, width, height, label, this.values, this.initial, callback);
		}
	}
}
