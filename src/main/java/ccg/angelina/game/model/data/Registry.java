/*
 * All fields are static, so one set of state is shared by the whole process, across every game and
 * test.
 */
package ccg.angelina.game.model.data;

import ccg.angelina.game.model.control.ControlScheme;
import ccg.angelina.game.model.level.Level;
import ccg.angelina.game.model.object.Entity;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * The game's shared state: TemplateParser fills it and MainGamePlayable reads it.
 */
public class Registry {
	/**
	 * Template entities by type name; SpawnEffect and the tests copy them with newInstance.
	 */
	public static HashMap<String, Entity> archetypes = new HashMap<String, Entity>();
	public static LinkedList<Level> levels = new LinkedList<Level>();
	public static Level activeLevel;
	/**
	 * Looked up by name by ChangeGuiVarEffect and GuiVarCheckTrigger.
	 */
	public static HashMap<String, IntegerVariable> guiVariables = new HashMap<String, IntegerVariable>();
	public static ControlScheme controls;
}
