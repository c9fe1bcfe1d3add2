// Replaces MassiveCore: one page of items, eight a page, sent to a command's sender under a title.
package com.massivecraft.massivecore.pager;

import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Pager<T> {
	private static final int HEIGHT = 8;
	private final MassiveCommand command;
	private final String title;
	private final int number;
	private final Msonifier<T> msonifier;
	private List<T> items = new ArrayList<T>();

	public Pager(MassiveCommand command, String title, int number, Msonifier<T> msonifier) {
		this.command = command;
		this.title = title;
		this.number = number;
		this.msonifier = msonifier;
	}

	public void setItems(Collection<T> items) {
		this.items = new ArrayList<T>(items);
	}

	public void message() {
		int pages = Math.max(1, (items.size() + HEIGHT - 1) / HEIGHT);
		if (number < 1 || number > pages) {
			command.sender.sendMessage(Txt.parse("<rose>Invalid page. Must be between 1 and " + pages + "."));
			return;
		}
		command.sender.sendMessage(Txt.titleize(title + " " + number + "/" + pages));
		for (int index = (number - 1) * HEIGHT; index < Math.min(items.size(), number * HEIGHT); index++) {
			// Each item goes out as plain text; MassiveCore's Mson lines can carry click and hover
			// actions, which this stub drops.
			command.sender.sendMessage(msonifier.toMson(items.get(index), index).toPlain());
		}
	}
}
