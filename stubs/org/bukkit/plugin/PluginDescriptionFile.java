// Stand-in for the Bukkit server API: a plugin.yml's name, version and main class.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, String> values = new HashMap<String, String>();

	// Reads the "key: value" lines of a plugin.yml.
	public PluginDescriptionFile(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			int colon = line.indexOf(':');
			if (colon > 0) values.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
		}
	}

	public String getName() {
		return values.get("name");
	}

	public String getVersion() {
		return values.get("version");
	}

	public String getMain() {
		return values.get("main");
	}
}
