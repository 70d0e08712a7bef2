/*
 * Fires with no entities on every check while the named GUI variable is exactly 0, so its effects
 * repeat until the variable changes.
 */
package ccg.angelina.game.model.event.trigger;

import ccg.angelina.game.model.data.Registry;
import ccg.angelina.game.playable.MainGamePlayable;

import org.newdawn.slick.Input;

public class GuiVarCheckTrigger extends AbstractTrigger {
	private String name;

	public GuiVarCheckTrigger(String name) {
		this.name = name;
	}

	@Override
	public void check(Input input, int delta, MainGamePlayable game) {
		if (Registry.guiVariables.get(name).getValue() == 0) {
			fire(game, null, null);
		}
	}
}
