/*
 * Turns a YAML file into one Implementation per level, keeping the file's order of levels and of
 * the instances in each group. The whole document is loaded at once and then walked as lists and
 * maps.
 */
package ccg.angelina.implementation.reader;

import ccg.angelina.implementation.Implementation;
import ccg.angelina.implementation.Instance;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class ImplementationReader {

	/**
	 * Reads rootPath + ".implementation": a list of levels, each mapping group names to a list of
	 * instances with their type, x and y.
	 */
	@SuppressWarnings("unchecked")
	public static LinkedList<Implementation> readImplementation(String rootPath) throws IOException {
		// The top level must be a list of levels, each a mapping from group name to a list of
		// instance mappings.
		List<Map<String, List<Map<String, Object>>>> yaml;
		try (InputStream in = new FileInputStream(rootPath + ".implementation")) {
			yaml = new Yaml().load(in);
		}
		LinkedList<Implementation> levels = new LinkedList<>();
		for (Map<String, List<Map<String, Object>>> level : yaml) {
			Implementation imp = new Implementation();
			for (String group : level.keySet()) {
				LinkedList<Instance> instances = new LinkedList<>();
				for (Map<String, Object> i : level.get(group)) {
					// x and y must be YAML integers: a value such as 12.5 loads as a Double and
					// the cast throws ClassCastException.
					instances.add(new Instance((String) i.get("type"), (Integer) i.get("x"), (Integer) i.get("y")));
				}
				// A group name repeated within one level replaces the earlier list.
				imp.listOfGroups.put(group, instances);
			}
			levels.add(imp);
		}
		return levels;
	}
}
