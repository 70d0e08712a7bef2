/*
 * Hands the entity chosen by its TARGET to game.kill each time the trigger fires. The choice is
 * made anew at each firing, so first and second follow the current pair.
 */
package ccg.angelina.game.model.event.effect;

import ccg.angelina.game.model.event.trigger.AbstractTrigger;
import ccg.angelina.game.playable.MainGamePlayable;

public class KillEntityEffect extends AbstractEffect {
	private TARGET target;

	public KillEntityEffect(AbstractTrigger trigger, TARGET target) {
		super(trigger);
		this.target = target;
	}

	@Override
	public void apply(MainGamePlayable game) {
		game.kill(target.select(game, trigger));
	}
}
