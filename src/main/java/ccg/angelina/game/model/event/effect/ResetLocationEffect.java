/*
 * Moves the entity chosen by its TARGET back to where it was created. The choice is made anew at
 * each firing; velocity is left as it was.
 */
package ccg.angelina.game.model.event.effect;

import ccg.angelina.game.model.event.trigger.AbstractTrigger;
import ccg.angelina.game.playable.MainGamePlayable;

public class ResetLocationEffect extends AbstractEffect {
	private TARGET target;

	public ResetLocationEffect(AbstractTrigger trigger, TARGET target) {
		super(trigger);
		this.target = target;
	}

	@Override
	public void apply(MainGamePlayable game) {
		target.select(game, trigger).resetLocation();
	}
}
