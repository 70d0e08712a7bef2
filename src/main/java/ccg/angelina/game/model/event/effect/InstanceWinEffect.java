/*
 * Marks the game won each time its trigger fires; the trigger's entities are not used.
 */
package ccg.angelina.game.model.event.effect;

import ccg.angelina.game.model.event.trigger.AbstractTrigger;
import ccg.angelina.game.playable.MainGamePlayable;

public class InstanceWinEffect extends AbstractEffect {

	public InstanceWinEffect(AbstractTrigger trigger) {
		super(trigger);
	}

	@Override
	public void apply(MainGamePlayable game) {
		game.setGameWin();
	}
}
