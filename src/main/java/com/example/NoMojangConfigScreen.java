/*
 * Settings UI for NoMojangConfig. The inputs are filled from the live config, and reading them
 * back always goes through a sanitized draft copy. Preview hands that draft to
 * NoMojangPreviewScreen and leaves the live config alone. Save copies the draft's values onto the
 * shared instance, writes the file, then goes back to the parent. Reset only refills the inputs
 * with the defaults. The labels drawn in method_25394 share the inputs' left column.
 */
package com.example;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5676;

@Environment(EnvType.CLIENT)
public class NoMojangConfigScreen extends class_437 {
	/**
	 * Reopened by method_25419, so both closing and saving return here.
	 */
	private final class_437 parent;

	private class_342 startupField;
	private class_342 footerField;
	private class_5676<Boolean> darkMainMenuBackgroundButton;

	public NoMojangConfigScreen(class_437 parent) {
		super(class_2561.method_43470("NoMojang Settings"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		super.method_25426();

		NoMojangConfig config = NoMojangConfig.get();
		// Centers a 310-wide column. Example: a width of 854 gives left = 427 - 155 = 272, so the
		// column spans 272 to 582.
		int left = this.field_22789 / 2 - 155;
		int fieldWidth = 310;

		// The inputs sit at y 84, 144 and 204, each 14 units below its label at 70, 130 and 190.
		this.startupField = this.createTextField(left, 84, fieldWidth, 120,
			config.getStartupText(), "Startup text");
		this.footerField = this.createTextField(left, 144, fieldWidth, 120,
			config.getFooterText(), "Footer text");
		// The value callback is empty. The toggle's state is read only when readDraft builds a
		// draft.
		this.darkMainMenuBackgroundButton = this.method_37063(class_5676.method_32614(config.isDarkMainMenuBackground())
			.method_32617(left, 204, fieldWidth, 20, class_2561.method_43470("Dark main menu background"), (button, value) -> {
			}));

		// Bottom row: Preview at the column's left edge, Save centered, and Reset 5 units to
		// Save's right.
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Preview"), button -> this.openPreview())
			.method_46434(left, this.field_22790 - 28, 100, 20)
			.method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> this.saveAndClose())
			.method_46434(this.field_22789 / 2 - 50, this.field_22790 - 28, 100, 20)
			.method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), button -> this.resetFields())
			.method_46434(this.field_22789 / 2 + 55, this.field_22790 - 28, 100, 20)
			.method_46431());
		// Placed 24 units above Save. It goes back to the parent without applying anything, so
		// unsaved edits are lost.
		this.method_37063(class_4185.method_46430(class_5244.field_24335, button -> this.method_25419())
			.method_46434(this.field_22789 / 2 - 50, this.field_22790 - 52, 100, 20)
			.method_46431());

		this.method_48265(this.startupField);
	}

	@Override
	public void method_25419() {
		if (this.field_22787 != null) {
			this.field_22787.method_1507(this.parent);
		}
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);

		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 18, 0xFFFFFF);
		context.method_27534(this.field_22793, class_2561.method_43470("Customize the startup text and footer text."),
			this.field_22789 / 2, 36, 0x909090);

		this.drawLabel(context, "Main startup text", this.field_22789 / 2 - 155, 70);
		this.drawLabel(context, "Footer text", this.field_22789 / 2 - 155, 130);
		this.drawLabel(context, "Main menu option", this.field_22789 / 2 - 155, 190);
	}

	private class_342 createTextField(int x, int y, int width, int maxLength, String value, String placeholder) {
		class_342 field = new class_342(this.field_22793, x, y, width, 20, class_2561.method_43470(placeholder));
		field.method_1880(maxLength);
		field.method_1852(value);
		this.method_37063(field);
		return field;
	}

	private void drawLabel(class_332 context, String text, int x, int y) {
		context.method_27535(this.field_22793, class_2561.method_43470(text), x, y, 0xB0B0B0);
	}

	/**
	 * Changes only the inputs. The live config and the file keep their old values unless Save is
	 * pressed afterward.
	 */
	private void resetFields() {
		NoMojangConfig defaults = NoMojangConfig.defaults();
		this.startupField.method_1852(defaults.getStartupText());
		this.footerField.method_1852(defaults.getFooterText());
		this.darkMainMenuBackgroundButton.method_32605(defaults.isDarkMainMenuBackground());
	}

	private void openPreview() {
		// The draft is sanitized, so blank inputs preview as the default texts.
		NoMojangConfig draft = this.readDraft();
		if (draft != null && this.field_22787 != null) {
			this.field_22787.method_1507(new NoMojangPreviewScreen(this, draft));
		}
	}

	private void saveAndClose() {
		NoMojangConfig draft = this.readDraft();
		if (draft == null) {
			return;
		}

		// The live instance has to be updated before save(), because save() writes only the static
		// instance, never the draft.
		this.applyToLiveConfig(draft);
		NoMojangConfig.save();
		this.method_25419();
	}

	/**
	 * Builds a copy from the current inputs without touching the live config. The setters turn
	 * blank input back into the defaults.
	 */
	private NoMojangConfig readDraft() {
		NoMojangConfig draft = NoMojangConfig.copyOf(NoMojangConfig.get());
		draft.setStartupText(this.startupField.method_1882());
		draft.setFooterText(this.footerField.method_1882());
		draft.setDarkMainMenuBackground(this.darkMainMenuBackgroundButton.method_32603());
		return draft;
	}

	/**
	 * Writes into the existing instance rather than replacing it, so any reference obtained
	 * earlier from get() sees the new values.
	 */
	private void applyToLiveConfig(NoMojangConfig draft) {
		NoMojangConfig live = NoMojangConfig.get();
		live.setStartupText(draft.getStartupText());
		live.setFooterText(draft.getFooterText());
		live.setDarkMainMenuBackground(draft.isDarkMainMenuBackground());
	}
}
