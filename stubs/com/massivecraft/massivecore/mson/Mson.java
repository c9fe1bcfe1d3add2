// Replaces MassiveCore: chat text with a tooltip and a click command; what a console is sent of it is its text.
package com.massivecraft.massivecore.mson;

import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.util.Txt;

import java.util.Arrays;
import java.util.List;

public class Mson {
	private final String text;
	private final List<Mson> parts;
	private String tooltip;
	private String command;

	private Mson(String text, Mson... parts) {
		this.text = text;
		this.parts = Arrays.asList(parts);
	}

	public static Mson parse(String text) {
		return new Mson(Txt.parse(text));
	}

	public static Mson mson(Mson... parts) {
		return new Mson("", parts);
	}

	public Mson tooltip(String tooltip) {
		this.tooltip = tooltip;
		return this;
	}

	// Clicked, it runs the command with these arguments: "/ch join General".
	public Mson command(MassiveCommand command, String... args) {
		this.command = command.getPath() + " " + String.join(" ", args);
		return this;
	}

	public String toPlain() {
		StringBuilder ret = new StringBuilder(text);
		for (Mson part : parts) ret.append(part.toPlain());
		return ret.toString();
	}
}
