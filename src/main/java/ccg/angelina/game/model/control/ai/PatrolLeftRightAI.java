package ccg.angelina.game.model.control.ai;

import ccg.angelina.game.model.object.Entity;
import ccg.angelina.game.playable.MainGamePlayable;

/**
 * Walks an entity, at its own x velocity, left and right of where it started: it turns round
 * once it is more than range of its own widths away.
 */
public class PatrolLeftRightAI extends AbstractAI {
	private int range;

	public PatrolLeftRightAI(int range) {
		this.range = range;
	}

	@Override
	public void update(MainGamePlayable game, Entity e, int delta) {
		float distance = range * e.width();
		if (e.x() > e.originalX() + distance && e.velocityX() > 0
				|| e.x() < e.originalX() - distance && e.velocityX() < 0) {
			e.setVelocity(-e.velocityX(), e.velocityY());
		}
	}
}
