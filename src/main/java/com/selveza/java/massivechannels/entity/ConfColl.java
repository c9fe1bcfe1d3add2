/*
 * Singleton store for the single configuration entity with id "config", which activation loads or
 * creates and hands to Conf.get().
 */
package com.selveza.java.massivechannels.entity;

import com.massivecraft.massivecore.store.Coll;

public class ConfColl extends Coll<Conf>
{ 
	private static ConfColl i = new ConfColl();
	public static ConfColl get() { return i; }
	
	@Override
	public void setActive(boolean active)
	{
		super.setActive(active);
		if ( ! active) return;
		
		if ( ! this.containsId("config"))
		{
			Conf.i = this.create("config");
			return;
		}
		
		Conf.i = this.get("config");
	}
	
}
