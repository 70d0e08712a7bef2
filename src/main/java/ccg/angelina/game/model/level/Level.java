/*
 * Maps each type name to its Group of entities for one level.
 */
package ccg.angelina.game.model.level;

import java.util.HashMap;

public class Level {
	public HashMap<String, Group> listOfGroups = new HashMap<String, Group>();
}
