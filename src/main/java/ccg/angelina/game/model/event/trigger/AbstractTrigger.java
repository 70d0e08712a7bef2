/*
 * Holds one trigger's effects and runs them in registration order whenever a subclass's check
 * calls fire. fire stores the firing's entities in first and second before any effect runs,
 * because TARGET.select reads them from here. They stay set until the next firing.
 */
package ccg.angelina.game.model.event.trigger;

import ccg.angelina.game.model.event.effect.AbstractEffect;
import ccg.angelina.game.model.object.Entity;
import ccg.angelina.game.playable.MainGamePlayable;

import java.util.LinkedList;

import org.newdawn.slick.Input;

public abstract class AbstractTrigger {
	private LinkedList<AbstractEffect> effects = new LinkedList<AbstractEffect>();

	// The entities of the current firing, which the effects target as first and second
	public Entity first, second;

	public void registerEvent(AbstractEffect effect) {
		effects.add(effect);
	}

	public abstract void check(Input input, int delta, MainGamePlayable game);

	protected void fire(MainGamePlayable game, Entity first, Entity second) {
		this.first = first;
		this.second = second;
		for (AbstractEffect effect : effects) {
			effect.apply(game);
		}
	}
}
