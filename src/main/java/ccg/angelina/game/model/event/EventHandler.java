package ccg.angelina.game.model.event;

import ccg.angelina.game.model.event.trigger.AbstractTrigger;
import ccg.angelina.game.playable.MainGamePlayable;

import java.util.LinkedList;

import org.newdawn.slick.Input;

public class EventHandler {
	private static LinkedList<AbstractTrigger> triggers = new LinkedList<AbstractTrigger>();

	public static void addEvent(AbstractTrigger t) {
		triggers.add(t);
	}

	/**
	 * Checks every registered trigger once; each time one fires, its effects run in order.
	 */
	public static void checkEvents(Input input, int delta, MainGamePlayable game) {
		for (AbstractTrigger t : triggers) {
			t.check(input, delta, game);
		}
	}
}
