package ccg.angelina.game.model.event.effect;

import ccg.angelina.blueprint.Event;
import ccg.angelina.game.model.event.trigger.AbstractTrigger;
import ccg.angelina.game.model.object.Entity;
import ccg.angelina.game.playable.MainGamePlayable;

public abstract class AbstractEffect {
	protected AbstractTrigger trigger;

	public AbstractEffect(AbstractTrigger trigger) {
		this.trigger = trigger;
	}

	/**
	 * Runs each time the trigger fires.
	 */
	public abstract void apply(MainGamePlayable game);

	/**
	 * Whom an effect acts on: the player, the first or second entity of the trigger's firing, or
	 * a random entity of a type.
	 */
	public static class TARGET {
		private Event.EFFECT_TARGET target;
		private String randomType;

		private TARGET(Event.EFFECT_TARGET target, String randomType) {
			this.target = target;
			this.randomType = randomType;
		}

		public static TARGET fromBlueprint(Event e, Event.SPAWNER spawner) {
			if (spawner == Event.SPAWNER.SELECT_RANDOM) {
				return new TARGET(null, e.spawnerType);
			}
			return new TARGET(Event.EFFECT_TARGET.PLAYER, null);
		}

		public static TARGET fromBlueprint(Event.EFFECT_TARGET target) {
			return new TARGET(target, null);
		}

		/**
		 * Null where a random entity is wanted from an empty group.
		 */
		public Entity select(MainGamePlayable game, AbstractTrigger trigger) {
			if (randomType != null) {
				return game.selectRandom(randomType);
			}
			switch (target) {
			case PLAYER:
				return game.getPlayerEntity();
			case FIRST_TYPE:
				return trigger.first;
			default:
				return trigger.second;
			}
		}
	}
}
