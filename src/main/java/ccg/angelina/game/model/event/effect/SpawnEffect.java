/*
 * Creates a copy of a registered archetype next to a spawner entity each time its trigger fires.
 * The spawner comes from TARGET.select, either the player or a random member of a type, and
 * nothing is spawned when that gives null. The copy's controller is initialised before the copy
 * joins the group named after the object.
 */
package ccg.angelina.game.model.event.effect;

import ccg.angelina.blueprint.Event;
import ccg.angelina.game.model.data.Registry;
import ccg.angelina.game.model.event.trigger.AbstractTrigger;
import ccg.angelina.game.model.object.Entity;
import ccg.angelina.game.playable.MainGamePlayable;

public class SpawnEffect extends AbstractEffect {

	/**
	 * Where the new entity goes, as a direction from the spawner's centre.
	 */
	public static enum SPAWN_LOCATION {
		ABOVE_SPAWNER(0, -1), BELOW_SPAWNER(0, 1), LEFT_SPAWNER(-1, 0), RIGHT_SPAWNER(1, 0), ON_SPAWNER(0, 0);

		private int dx, dy;

		SPAWN_LOCATION(int dx, int dy) {
			this.dx = dx;
			this.dy = dy;
		}

		public static SPAWN_LOCATION fromBlueprint(Event.SPAWN_POS pos) {
			// Goes by constant name, so SPAWN_POS and SPAWN_LOCATION must keep matching names or
			// valueOf throws IllegalArgumentException.
			return valueOf(pos.name());
		}
	}

	private TARGET spawner;
	private SPAWN_LOCATION location;
	private String objectToSpawn;

	public SpawnEffect(AbstractTrigger trigger, TARGET spawner, SPAWN_LOCATION location, String objectToSpawn) {
		super(trigger);
		this.spawner = spawner;
		this.location = location;
		this.objectToSpawn = objectToSpawn;
	}

	@Override
	public void apply(MainGamePlayable game) {
		Entity from = spawner.select(game, trigger);
		if (from == null) {
			return;
		}
		Entity archetype = Registry.archetypes.get(objectToSpawn);
		// Centred on the spawner, then moved just clear of it in the location's direction
		float x = from.x() + (from.width() - archetype.width()) / 2 + location.dx * (from.width() + archetype.width()) / 2;
		// Example: an 8 by 8 bullet above a 32 by 32 player at 304, 440 gives x = 304 + 12 = 316
		// and y = 440 + 12 - 20 = 432.
		float y = from.y() + (from.height() - archetype.height()) / 2 + location.dy * (from.height() + archetype.height()) / 2;
		Entity spawned = archetype.newInstance(x, y);
		// Every instance shares the archetype's controller, so init is given the new entity.
		spawned.getController().init(game, spawned);
		game.getGroup(objectToSpawn).add(spawned);
	}
}
