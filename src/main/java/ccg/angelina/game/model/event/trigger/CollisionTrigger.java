package ccg.angelina.game.model.event.trigger;

import ccg.angelina.game.model.object.Entity;
import ccg.angelina.game.playable.MainGamePlayable;

import java.util.ArrayList;
import java.util.LinkedList;

import org.newdawn.slick.Input;

/**
 * Fires once for each overlapping pair, with typeOne's entity first and typeTwo's second.
 */
public class CollisionTrigger extends AbstractTrigger {
	private String typeOne, typeTwo;

	public CollisionTrigger(String typeOne, String typeTwo) {
		this.typeOne = typeOne;
		this.typeTwo = typeTwo;
	}

	@Override
	public void check(Input input, int delta, MainGamePlayable game) {
		LinkedList<Entity> ones = game.getGroup(typeOne).members;
		// Walks copies, since the effects may kill or spawn; once killed, one is out of play.
		for (Entity one : new ArrayList<Entity>(ones)) {
			for (Entity two : new ArrayList<Entity>(game.getGroup(typeTwo).members)) {
				if (ones.contains(one) && one.overlaps(two)) {
					fire(game, one, two);
				}
			}
		}
	}
}
