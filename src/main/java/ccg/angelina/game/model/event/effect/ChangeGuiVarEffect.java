/*
 * Adds a fixed amount to a named GUI variable each time its trigger fires. IntegerVariable.change
 * clamps the result to the variable's range.
 */
package ccg.angelina.game.model.event.effect;

import ccg.angelina.game.model.data.Registry;
import ccg.angelina.game.model.event.trigger.AbstractTrigger;
import ccg.angelina.game.playable.MainGamePlayable;

public class ChangeGuiVarEffect extends AbstractEffect {
	private String name;
	private int change;

	public ChangeGuiVarEffect(AbstractTrigger trigger, String name, int change) {
		super(trigger);
		this.name = name;
		this.change = change;
	}

	@Override
	public void apply(MainGamePlayable game) {
		Registry.guiVariables.get(name).change(change);
	}
}
