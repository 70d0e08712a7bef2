/*
 * A controller that leaves the entity alone; every Entity starts with one until addController
 * replaces it.
 */
package ccg.angelina.game.model.control.ai;

import ccg.angelina.game.model.object.Entity;
import ccg.angelina.game.playable.MainGamePlayable;

public class NullAI extends AbstractAI {

	@Override
	public void update(MainGamePlayable game, Entity e, int delta) {
	}
}
