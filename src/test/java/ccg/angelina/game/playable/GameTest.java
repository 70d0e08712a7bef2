/*
 * Plays the spaceinvaders game without a display. The constructor in parse runs once for the
 * class, and the tests read archetypes, controls and GUI variables from the static Registry. Each
 * test inits its own MainGamePlayable on a mocked 640 by 480 container. checkEvents with delta 0
 * runs the triggers without time passing, while game.update also moves entities.
 */
package ccg.angelina.game.playable;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import ccg.angelina.blueprint.Definition.SCREEN_EDGEPOLICY;
import ccg.angelina.game.model.data.Registry;
import ccg.angelina.game.model.event.EventHandler;
import ccg.angelina.game.model.object.Entity;
import ccg.angelina.implementation.Instance;
import ccg.angelina.implementation.reader.ImplementationReader;

import java.util.LinkedList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Input;

/**
 * The shipped game, parsed and played on a container that needs no display.
 */
public class GameTest {
	/**
	 * Unstubbed Mockito calls return 0, false or null, so isKeyPressed reports no key until a test
	 * stubs it.
	 */
	GameContainer container = mock(GameContainer.class);
	Input input = mock(Input.class);
	/**
	 * JUnit makes a new instance for each test, so each test gets fresh mocks and a fresh game.
	 */
	MainGamePlayable game = new MainGamePlayable();

	@BeforeAll
	static void parse() {
		new PlayableGame("test", "spaceinvaders");
	}

	@BeforeEach
	void start() throws Exception {
		when(container.getInput()).thenReturn(input);
		// These stubs set the screen size that edge policies and off-screen checks use.
		when(container.getWidth()).thenReturn(640);
		when(container.getHeight()).thenReturn(480);
		game.init(container, null);
	}

	LinkedList<Entity> group(String type) {
		return game.getGroup(type).members;
	}

	/**
	 * Copies the archetype and adds it without calling its controller's init, unlike SpawnEffect.
	 */
	Entity add(String type, float x, float y) {
		Entity e = Registry.archetypes.get(type).newInstance(x, y);
		game.getGroup(type).add(e);
		return e;
	}

	int guiVar(String name) {
		return Registry.guiVariables.get(name).getValue();
	}

	@Test
	void collisionsKillResetAndCount() {
		Entity alien = group("alien").get(0);
		// A second alien and three bullets are all placed at the first alien's position, so every
		// alien-bullet pair overlaps.
		add("alien", alien.x(), alien.y());
		for (int i = 0; i < 3; i++) {
			add("bullet", alien.x(), alien.y());
		}
		EventHandler.checkEvents(input, 0, game);
		// Each alien takes one bullet: a killed bullet hits nothing more, and the third is left.
		assertFalse(group("alien").contains(alien));
		// The level's aliens plus the added one, less the two killed.
		assertEquals(8, group("alien").size());
		assertEquals(1, group("bullet").size());
		assertEquals(20, guiVar("score"));

		Entity player = game.getPlayerEntity();
		player.setVelocity(100, 0);
		// One second at 100 pixels a second moves the player to 404; the bomb collision then sends
		// it back to its starting x of 304.
		player.update(game, 1000);
		add("bomb", player.x(), player.y());
		EventHandler.checkEvents(input, 0, game);
		assertEquals(304, player.x());
		assertEquals(2, guiVar("lives"));
		assertTrue(group("bomb").isEmpty());
	}

	@Test
	void spawnsAboveThePlayerAndBelowAnAlien() {
		// The stub makes the button trigger fire on this check.
		when(input.isKeyPressed(Input.KEY_SPACE)).thenReturn(true);
		EventHandler.checkEvents(input, 0, game);
		Entity bullet = group("bullet").get(0);
		// A 32-pixel player at 304, 440 with an 8-pixel bullet centred above it.
		assertEquals(304 + 12, bullet.x());
		assertEquals(440 - 8, bullet.y());

		when(input.isKeyPressed(Input.KEY_SPACE)).thenReturn(false);
		EventHandler.checkEvents(input, 0, game);
		// With the key no longer reported, no second bullet appears.
		assertEquals(1, group("bullet").size());
		assertTrue(group("bomb").isEmpty());
		// Less than a second is left over from earlier updates, so one more second fires once.
		EventHandler.checkEvents(input, 1000, game);
		assertEquals(1, group("bomb").size());
		Entity bomb = group("bomb").get(0);
		// Below a 16-high alien is (16 - h) / 2 + (16 + h) / 2 = 16 lower whatever the bomb's
		// height h.
		assertEquals(60 + 16, bomb.y());
		// The spawning alien is picked at random, so any alien centred over the bomb passes.
		assertTrue(group("alien").stream().anyMatch(a -> a.x() + 4 == bomb.x()));
	}

	@Test
	void winsWithNoAliensAndLosesWithNoLives() {
		EventHandler.checkEvents(input, 0, game);
		// Neither flag is set while aliens remain and lives are above 0.
		assertFalse(game.gameWin || game.gameLose);
		for (Entity alien : new LinkedList<Entity>(group("alien"))) {
			game.kill(alien);
		}
		EventHandler.checkEvents(input, 0, game);
		// An empty alien group makes the population trigger fire the win.
		assertTrue(game.gameWin);

		// change clamps, so -5 from any smaller value lands on the minimum, 0.
		Registry.guiVariables.get("lives").change(-5);
		assertEquals(0, guiVar("lives"));
		EventHandler.checkEvents(input, 0, game);
		assertTrue(game.gameLose);
	}

	@Test
	void offScreenEntitiesLeavePlay() throws Exception {
		// y 481 is past the bottom of the 480-high screen and y 400 is on it, so the leave-screen
		// trigger removes only the first.
		add("bomb", 100, 481);
		add("bomb", 100, 400);
		EventHandler.checkEvents(input, 0, game);
		assertEquals(1, group("bomb").size());

		// A bullet's KILL edge policy: the game's update removes it.
		add("bullet", 100, 0);
		game.update(container, null, 100);
		assertTrue(group("bullet").isEmpty());
	}

	@Test
	void edgePolicies() {
		// Each row is x after one second and 1 if shouldKill is set, starting from 630 at 100
		// pixels a second.
		float[][] expected = {{-16, 0}, {730, 1}, {624, 0}, {730, 0}};
		SCREEN_EDGEPOLICY[] policies = {SCREEN_EDGEPOLICY.WRAP, SCREEN_EDGEPOLICY.KILL, SCREEN_EDGEPOLICY.BLOCK, SCREEN_EDGEPOLICY.NONE};
		for (int i = 0; i < policies.length; i++) {
			Entity e = new Entity(630, 100, "thing");
			e.setEdgePolicy(policies[i]);
			e.setVelocity(100, 0);
			e.update(game, 1000);
			assertEquals(expected[i][0], e.x(), policies[i].name());
			assertEquals(expected[i][1] == 1, e.shouldKill(), policies[i].name());
		}
		// BOUNCE is checked by velocity, since its x stays at 730.
		Entity e = new Entity(630, 100, "thing");
		e.setEdgePolicy(SCREEN_EDGEPOLICY.BOUNCE);
		e.setVelocity(100, 0);
		e.update(game, 1000);
		assertEquals(-100, e.velocityX());
	}

	@Test
	void arrowsMoveThePlayerAlongXOnly() throws Exception {
		Entity player = game.getPlayerEntity();
		// KEY_UP does nothing because this scheme moves along x only; 0.1 s at 200 pixels a second
		// takes 304 to 324.
		Registry.controls.keyPressed(Input.KEY_RIGHT, ' ');
		Registry.controls.keyPressed(Input.KEY_UP, ' ');
		game.update(container, null, 100);
		assertEquals(324, player.x());
		assertEquals(440, player.y());

		// Releasing right while moving right stops the player.
		Registry.controls.keyReleased(Input.KEY_RIGHT, ' ');
		game.update(container, null, 100);
		assertEquals(324, player.x());

		// BLOCK keeps the player on the screen.
		Registry.controls.keyPressed(Input.KEY_RIGHT, ' ');
		for (int i = 0; i < 3; i++) {
			game.update(container, null, 1000);
		}
		// BLOCK holds the 32-wide player at 640 - 32.
		assertEquals(640 - 32, player.x());
	}

	@Test
	void aliensPatrolAboutWhereTheyStarted() throws Exception {
		Entity alien = group("alien").get(0);
		// The controller runs before each move, so the turn shows one step late: the alien reaches
		// 220 and only then heads back.
		float[] expected = {140, 180, 220, 180, 140};
		for (float x : expected) {
			game.update(container, null, 1000);
			assertEquals(x, alien.x());
		}
	}

	@Test
	void restartLoadsTheLevelAsTheFileHasIt() throws Exception {
		game.kill(group("alien").get(0));
		Registry.controls.keyPressed(Input.KEY_LEFT, ' ');
		// Lives reach 0, so this update ends in a loss; the 500 ms also moves the player left.
		Registry.guiVariables.get("lives").change(-3);
		game.update(container, null, 500);
		assertTrue(game.gameLose);

		// Pressing R while the game is lost restarts it in the next update.
		when(input.isKeyPressed(Input.KEY_R)).thenReturn(true);
		game.update(container, null, 0);
		assertFalse(game.gameLose);
		// Each group's entities must match the file's instances in count, order and position, so
		// the killed alien is back and the player is at its start.
		for (LinkedList<Instance> instances : ImplementationReader.readImplementation("spaceinvaders").get(0).listOfGroups.values()) {
			LinkedList<Entity> entities = group(instances.get(0).getEntityType());
			assertEquals(instances.size(), entities.size());
			for (int i = 0; i < instances.size(); i++) {
				assertEquals(instances.get(i).getX(), entities.get(i).x());
				assertEquals(instances.get(i).getY(), entities.get(i).y());
			}
		}
		assertEquals(3, guiVar("lives"));

		// The new player is the one the arrows move.
		Registry.controls.keyPressed(Input.KEY_RIGHT, ' ');
		game.update(container, null, 100);
		assertEquals(324, game.getPlayerEntity().x());
	}
}
