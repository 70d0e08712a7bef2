/*
 * Fires with no entities in any check where Input.isKeyPressed reports its key.
 */
package ccg.angelina.game.model.event.trigger;

import ccg.angelina.game.playable.MainGamePlayable;

import org.newdawn.slick.Input;

public class ButtonTrigger extends AbstractTrigger {
	private int key;

	public ButtonTrigger(int key) {
		this.key = key;
	}

	@Override
	public void check(Input input, int delta, MainGamePlayable game) {
		if (input.isKeyPressed(key)) {
			fire(game, null, null);
		}
	}
}
