// Replaces MassiveCore: a command's failure; its message goes to the sender.
package com.massivecraft.massivecore;

public class MassiveException extends Exception {
	private static final long serialVersionUID = 1L;

	public MassiveException(String message) {
		super(message);
	}
}
