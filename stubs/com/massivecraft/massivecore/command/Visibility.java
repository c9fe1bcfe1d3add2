// Replaces MassiveCore: who sees a command in help; SECRET, only a sender who meets its requirements.
package com.massivecraft.massivecore.command;

public enum Visibility {
	VISIBLE, SECRET
}
