package ccg.angelina.game.model.event.trigger;

import ccg.angelina.game.model.object.Entity;
import ccg.angelina.game.playable.MainGamePlayable;

import java.util.ArrayList;

import org.newdawn.slick.Input;

/**
 * Fires for each entity of the type that is off the screen, with that entity first.
 */
public class LeaveScreenTrigger extends AbstractTrigger {
	private String type;

	public LeaveScreenTrigger(String type) {
		this.type = type;
	}

	@Override
	public void check(Input input, int delta, MainGamePlayable game) {
		// A copy, since the effects may kill or spawn
		for (Entity e : new ArrayList<Entity>(game.getGroup(type).members)) {
			if (e.isOffScreen(game)) {
				fire(game, e, null);
			}
		}
	}
}
