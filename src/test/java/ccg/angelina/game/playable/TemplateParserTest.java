/*
 * Checks that loading the bundled game fills the shared Registry with archetypes and level groups,
 * and that the blueprint reader decodes triggers and spawn events. It also checks that an
 * implementation file naming a type absent from the blueprint definitions is rejected.
 */
package ccg.angelina.game.playable;

import static org.junit.jupiter.api.Assertions.*;

import ccg.angelina.blueprint.Blueprint;
import ccg.angelina.blueprint.Event;
import ccg.angelina.blueprint.Trigger;
import ccg.angelina.blueprint.UnitOperation;
import ccg.angelina.blueprint.reader.BlueprintReader;
import ccg.angelina.game.model.data.Registry;
import ccg.angelina.game.model.level.Group;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TemplateParserTest {

	@Test
	void readsTheShippedGame() throws Exception {
		// The constructor is called only for its side effect of filling the static Registry fields
		// read below, so it must run before those assertions.
		new PlayableGame("test", "spaceinvaders");
		assertTrue(Registry.archetypes.keySet().containsAll(java.util.List.of("player", "alien", "bullet", "bomb")));
		assertEquals(32, Registry.archetypes.get("player").width());

		Group aliens = Registry.activeLevel.listOfGroups.get("alien");
		assertEquals(9, aliens.members.size());
		assertEquals(100, aliens.get(0).x());
		assertEquals(60, aliens.get(0).y());
		assertEquals(440, Registry.activeLevel.listOfGroups.get("player").get(0).y());

		Blueprint b = BlueprintReader.readBlueprint("spaceinvaders");
		// Index 1 is the second unit operation in blueprint order.
		UnitOperation drop = b.getUnitOperations().get(1);
		assertEquals(Trigger.TYPE.AT_INTERVALS, drop.trigger.type);
		assertEquals(1, drop.trigger.interval);
		Event spawn = drop.events.get(0);
		assertEquals(Event.SPAWNER.SELECT_RANDOM, spawn.spawner);
		assertEquals("alien", spawn.spawnerType);
		assertEquals(Event.SPAWN_POS.BELOW_SPAWNER, spawn.spawnPosition);
		assertEquals("bomb", spawn.objectToSpawn);
		assertEquals("bomb", b.getUnitOperations().get(4).trigger.getTargetType(0));
	}

	@Test
	void rejectsAnUndefinedTypeInTheImplementation(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("game.blueprint"), "name: g\ndefinitions:\n  ship: {size: small}\nunit_operations: {}\n");
		// The blueprint defines only "ship", so the type "rock" here is undefined.
		Files.writeString(dir.resolve("game.implementation"), "- ships:\n    - {type: rock, x: 1, y: 2}\n");
		// Both files share the base path passed here, which has no extension.
		assertThrows(IllegalArgumentException.class, () -> TemplateParser.parsePlayable(null, dir.resolve("game").toString()));
	}
}
