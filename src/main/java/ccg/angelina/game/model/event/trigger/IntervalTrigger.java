/*
 * Fires with no entities once the milliseconds passed to check add up to interval seconds, at most
 * once per check.
 */
package ccg.angelina.game.model.event.trigger;

import ccg.angelina.game.playable.MainGamePlayable;

import org.newdawn.slick.Input;

public class IntervalTrigger extends AbstractTrigger {
	private int interval;
	private int elapsed = 0;

	/**
	 * @param interval Seconds of game time between firings
	 */
	public IntervalTrigger(int interval) {
		this.interval = interval;
	}

	@Override
	public void check(Input input, int delta, MainGamePlayable game) {
		elapsed += delta;
		if (elapsed >= interval * 1000) {
			// Subtracting rather than zeroing keeps the overshoot: interval 2 with deltas 1500 and
			// then 700 reaches 2200, fires, and carries 200 over.
			elapsed -= interval * 1000;
			fire(game, null, null);
		}
	}
}
