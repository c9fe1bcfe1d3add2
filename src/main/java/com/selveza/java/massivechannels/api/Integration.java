/*
 * The single method through which a player's message is passed to an integration.
 */
package com.selveza.java.massivechannels.api;

import com.selveza.java.massivechannels.entity.CPlayer;

public interface Integration {

    public void chat(CPlayer cPlayer, String message);
}
