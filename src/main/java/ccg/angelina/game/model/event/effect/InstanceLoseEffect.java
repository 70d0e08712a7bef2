/*
 * Marks the game lost each time its trigger fires; the trigger's entities are not used.
 */
package ccg.angelina.game.model.event.effect;

import ccg.angelina.game.model.event.trigger.AbstractTrigger;
import ccg.angelina.game.playable.MainGamePlayable;

public class InstanceLoseEffect extends AbstractEffect {

	public InstanceLoseEffect(AbstractTrigger trigger) {
		super(trigger);
	}

	@Override
	public void apply(MainGamePlayable game) {
		game.setGameLose();
	}
}
