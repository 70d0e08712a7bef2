/*
 * Each update lets the controller steer first. It then adds acceleration to velocity and velocity
 * to position over delta milliseconds, and then applies the edge policy against the game's screen
 * size. The KILL policy only sets the flag read through shouldKill, and removing the entity is
 * left to the caller. newInstance copies an archetype's settings to a new position and shares the
 * controller, which is why AbstractAI keeps no per-entity state.
 */
package ccg.angelina.game.model.object;

import ccg.angelina.blueprint.Definition;
import ccg.angelina.game.model.control.ai.AbstractAI;
import ccg.angelina.game.model.control.ai.NullAI;
import ccg.angelina.game.playable.MainGamePlayable;

import org.newdawn.slick.Graphics;

/**
 * A game object: a rectangle with a type. Velocity is in pixels a second, acceleration in pixels
 * a second squared.
 */
public class Entity {
	private String type;
	private float x, y;
	private float originalX, originalY;
	/**
	 * The default of 16 by 16 is the MEDIUM size; setSize gives squares of 8, 16 or 32.
	 */
	private float width = 16, height = 16;
	private float velocityX, velocityY, accelerationX, accelerationY;
	/**
	 * An entity with no policy set is held on the screen.
	 */
	private Definition.SCREEN_EDGEPOLICY edgePolicy = Definition.SCREEN_EDGEPOLICY.BLOCK;
	private AbstractAI controller = new NullAI();
	/**
	 * Recomputed by every update under KILL, so an entity that comes back on screen has it
	 * cleared.
	 */
	private boolean kill = false;

	public Entity(float x, float y, String type) {
		this.x = this.originalX = x;
		this.y = this.originalY = y;
		this.type = type;
	}

	/**
	 * A copy of this entity at x, y, which becomes its original location. The copy shares this
	 * entity's controller.
	 */
	public Entity newInstance(float x, float y) {
		Entity e = new Entity(x, y, type);
		e.width = width;
		e.height = height;
		e.setVelocity(velocityX, velocityY);
		e.setAcceleration(accelerationX, accelerationY);
		e.edgePolicy = edgePolicy;
		// The same object, not a copy: one controller serves every instance of the archetype.
		e.controller = controller;
		return e;
	}

	public void setSize(Definition.SIZE size) {
		switch (size) {
		case SMALL:
			width = height = 8;
			break;
		case MEDIUM:
			width = height = 16;
			break;
		case LARGE:
			width = height = 32;
			break;
		}
	}

	public void setAcceleration(float x, float y) {
		this.accelerationX = x;
		this.accelerationY = y;
	}

	public void setVelocity(float x, float y) {
		this.velocityX = x;
		this.velocityY = y;
	}

	public void setEdgePolicy(Definition.SCREEN_EDGEPOLICY policy) {
		this.edgePolicy = policy;
	}

	public void addController(AbstractAI controller) {
		this.controller = controller;
	}

	public AbstractAI getController() {
		return controller;
	}

	public void update(MainGamePlayable game, int delta) {
		// Runs before motion, so a velocity the controller sets in this step, such as a patrol's
		// turn, moves the entity at once.
		controller.update(game, this, delta);
		// Milliseconds to seconds as a float: delta 100 gives 0.1, so 200 pixels a second moves
		// 20.
		float seconds = delta / 1000f;
		// Velocity changes before position, so this step's move already includes this step's
		// acceleration.
		velocityX += accelerationX * seconds;
		velocityY += accelerationY * seconds;
		x += velocityX * seconds;
		y += velocityY * seconds;

		int screenWidth = game.getScreenWidth(), screenHeight = game.getScreenHeight();
		switch (edgePolicy) {
		case WRAP:
			// Example: x 630 at 100 pixels a second for one second reaches 730, which is past 640,
			// so x becomes -16, just off the left edge.
			if (x > screenWidth) x = -width;
			else if (x + width < 0) x = screenWidth;
			if (y > screenHeight) y = -height;
			else if (y + height < 0) y = screenHeight;
			break;
		case KILL:
			// Set only while no part of the entity is on the screen, using the same test as
			// isOffScreen.
			kill = isOffScreen(game);
			break;
		case BLOCK:
			// Example: a 16-wide entity that reaches 730 on a 640-wide screen is held at 624.
			x = Math.max(0, Math.min(screenWidth - width, x));
			y = Math.max(0, Math.min(screenHeight - height, y));
			break;
		// Position is not clamped, so the entity may sit past the edge for a step: at 730 moving
		// at 100 it stays at 730 and its velocity becomes -100.
		case BOUNCE:
			// Turns round only while heading out, so it cannot stick at the edge.
			if (x < 0 && velocityX < 0 || x + width > screenWidth && velocityX > 0) velocityX = -velocityX;
			if (y < 0 && velocityY < 0 || y + height > screenHeight && velocityY > 0) velocityY = -velocityY;
			break;
		// Position is left unbounded and no flag is set.
		case NONE:
			break;
		}
	}

	/**
	 * True once no part of this entity is on the screen.
	 */
	public boolean isOffScreen(MainGamePlayable game) {
		// Strict comparisons, so an entity touching an edge still counts as on the screen: on a
		// 480-high screen, y 481 is off and y 400 is on.
		return x + width < 0 || x > game.getScreenWidth() || y + height < 0 || y > game.getScreenHeight();
	}

	public boolean overlaps(Entity other) {
		// Strict on all four sides, so rectangles that only share an edge do not overlap, while
		// two entities of positive size at the same position always do.
		return x < other.x + other.width && other.x < x + width && y < other.y + other.height && other.y < y + height;
	}

	/**
	 * Restores position only; velocity and acceleration are unchanged.
	 */
	public void resetLocation() {
		x = originalX;
		y = originalY;
	}

	public boolean shouldKill() {
		return kill;
	}

	public void drawSelf(Graphics g) {
		g.fillRect(x, y, width, height);
	}

	public String getType() {
		return type;
	}

	public float x() {
		return x;
	}

	public float y() {
		return y;
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public float originalX() {
		return originalX;
	}

	public float velocityX() {
		return velocityX;
	}

	public float velocityY() {
		return velocityY;
	}
}
