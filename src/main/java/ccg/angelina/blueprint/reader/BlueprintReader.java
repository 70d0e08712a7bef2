/*
 * Builds a Blueprint from a YAML file. The whole document is loaded as nested maps and lists. Each
 * entry under definitions becomes a Definition, and each entry under unit_operations becomes a
 * UnitOperation with one trigger and its events. readTrigger and readEvent upper-case the type
 * string into an enum constant and copy only the keys that constant uses.
 */
package ccg.angelina.blueprint.reader;

import ccg.angelina.blueprint.Blueprint;
import ccg.angelina.blueprint.Definition;
import ccg.angelina.blueprint.Event;
import ccg.angelina.blueprint.Trigger;
import ccg.angelina.blueprint.UnitOperation;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class BlueprintReader {

	/**
	 * Reads rootPath + ".blueprint": a name, definitions by name (each key handed to
	 * Definition.set) and unit operations by name, each with a trigger and a list of events.
	 */
	@SuppressWarnings("unchecked")
	public static Blueprint readBlueprint(String rootPath) throws IOException {
		Map<String, Object> yaml;
		// Try-with-resources closes the file even when parsing throws.
		try (InputStream in = new FileInputStream(rootPath + ".blueprint")) {
			// The top level must be a mapping from keys to values.
			yaml = new Yaml().load(in);
		}
		Blueprint b = new Blueprint((String) yaml.get("name"));

		// Map.get gives null for a missing section, and the loop below then throws
		// NullPointerException; the same holds for unit_operations.
		Map<String, Map<String, Object>> defs = (Map<String, Map<String, Object>>) yaml.get("definitions");
		for (String name : defs.keySet()) {
			Definition d = new Definition(name);
			for (Map.Entry<String, Object> property : defs.get(name).entrySet()) {
				d.set(property.getKey(), property.getValue());
			}
			b.getDefinitions().add(d);
		}

		Map<String, Map<String, Object>> unops = (Map<String, Map<String, Object>>) yaml.get("unit_operations");
		for (String name : unops.keySet()) {
			UnitOperation op = new UnitOperation(name);
			// Each operation gets exactly one trigger, stored in its public field, and any number
			// of events, added in file order.
			op.trigger = readTrigger((Map<String, Object>) unops.get(name).get("trigger"));
			for (Map<String, Object> event : (Iterable<Map<String, Object>>) unops.get(name).get("events")) {
				op.events.add(readEvent(event));
			}
			b.getUnitOperations().add(op);
		}
		return b;
	}

	private static Trigger readTrigger(Map<String, Object> yaml) {
		// valueOf matches exactly after upper-casing, so at_intervals gives AT_INTERVALS and an
		// unknown name throws IllegalArgumentException.
		Trigger t = new Trigger(Trigger.TYPE.valueOf(((String) yaml.get("type")).toUpperCase()));
		// Only the keys for the chosen type are read; any other keys in the map are ignored.
		switch (t.type) {
		case AT_INTERVALS:
			t.setInterval((Integer) yaml.get("interval"));
			break;
		case COLLISION:
			t.setCollisionTypeOne((String) yaml.get("type_one"));
			t.setCollisionTypeTwo((String) yaml.get("type_two"));
			break;
		case POP_CHECK_ZERO:
			t.setTypePopulationToCheck((String) yaml.get("population"));
			break;
		case GUIVAR_CHECK_ZERO:
			t.setGuiVarToCheck((String) yaml.get("variable"));
			break;
		case LEAVE_SCREEN:
			t.setTargetType(0, (String) yaml.get("target"));
			break;
		}
		return t;
	}

	private static Event readEvent(Map<String, Object> yaml) {
		Event e = new Event(Event.TYPE.valueOf(((String) yaml.get("type")).toUpperCase()));
		switch (e.type) {
		case SPAWN:
			// Only a SELECT_RANDOM spawner names the type it picks from.
			if (yaml.containsKey("spawner_type")) {
				e.addSpawn((String) yaml.get("spawner"), (String) yaml.get("spawner_type"),
						(String) yaml.get("position"), (String) yaml.get("object"));
			} else {
				e.addSpawn((String) yaml.get("spawner"), (String) yaml.get("position"), (String) yaml.get("object"));
			}
			break;
		case CHANGE_GUIVAR:
			// change is read as an Integer, so a negative value such as -1 lowers the variable.
			e.addVarChange((String) yaml.get("variable"), (Integer) yaml.get("change"));
			break;
		case KILL_ENTITY:
			e.addKillEntity((Integer) yaml.get("entity"));
			break;
		case RESET_LOCATION:
			e.addResetEntity((Integer) yaml.get("entity"));
			break;
		}
		return e;
	}
}
