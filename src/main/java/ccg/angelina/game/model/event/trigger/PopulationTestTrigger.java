/*
 * Fires with no entities on every check while the named type's group has no members.
 */
package ccg.angelina.game.model.event.trigger;

import ccg.angelina.game.playable.MainGamePlayable;

import org.newdawn.slick.Input;

public class PopulationTestTrigger extends AbstractTrigger {
	private String type;

	public PopulationTestTrigger(String type) {
		this.type = type;
	}

	@Override
	public void check(Input input, int delta, MainGamePlayable game) {
		if (game.getGroup(type).members.isEmpty()) {
			fire(game, null, null);
		}
	}
}
