package ccg.angelina.game.model.control.ai;

import ccg.angelina.game.model.object.Entity;
import ccg.angelina.game.playable.MainGamePlayable;

/**
 * A controller serves every entity of its type, so it keeps no state of one entity: what an
 * entity needs lives in the Entity.
 */
public abstract class AbstractAI {

	/**
	 * Called for each entity as it comes into play.
	 */
	public void init(MainGamePlayable game, Entity e) {
	}

	/**
	 * Called by Entity.update before the entity moves.
	 */
	public abstract void update(MainGamePlayable game, Entity e, int delta);
}
