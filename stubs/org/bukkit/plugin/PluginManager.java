// Stand-in for the Bukkit server API: registers listeners and calls events, by priority.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private static class Handler {
		final Listener listener;
		final Method method;
		final int priority;

		Handler(Listener listener, Method method, int priority) {
			this.listener = listener;
			this.method = method;
			this.priority = priority;
		}
	}

	private final List<Handler> handlers = new ArrayList<Handler>();

	// Takes the listener's @EventHandler methods, kept in priority order (registration order within one).
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation == null || method.getParameterTypes().length != 1) continue;
			method.setAccessible(true);
			int priority = annotation.priority().ordinal();
			int at = handlers.size();
			while (at > 0 && handlers.get(at - 1).priority > priority) at--;
			handlers.add(at, new Handler(listener, method, priority));
		}
	}

	// Runs every handler that takes the event, from LOWEST to MONITOR; one that fails is reported and passed.
	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				System.out.println("[Server] Could not pass " + event.getClass().getSimpleName() + " to " + handler.method.getName() + ":");
				(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(System.out);
			}
		}
	}
}
