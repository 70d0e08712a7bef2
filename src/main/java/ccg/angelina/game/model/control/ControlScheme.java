package ccg.angelina.game.model.control;

import ccg.angelina.game.model.object.Entity;
import ccg.angelina.game.playable.PlayableGame;

import org.newdawn.slick.Input;
import org.newdawn.slick.KeyListener;

/**
 * Moves the player with the arrow keys, on the allowed axes only. SPACE_INVADERS and PONG move
 * while a key is held; PACMAN keeps going the last way pressed.
 */
public class ControlScheme implements KeyListener {
	public static enum CONTROL_TYPE {PACMAN, SPACE_INVADERS, PONG}

	// Pixels a second
	private static final float SPEED = 200;

	private CONTROL_TYPE type;
	private boolean moveX, moveY;
	private Entity player;

	public ControlScheme(PlayableGame game, CONTROL_TYPE type, boolean moveX, boolean moveY) {
		this.type = type;
		this.moveX = moveX;
		this.moveY = moveY;
	}

	public void addPlayer(Entity player) {
		this.player = player;
	}

	@Override
	public void keyPressed(int key, char c) {
		float dx = direction(key, Input.KEY_LEFT, Input.KEY_RIGHT, moveX);
		float dy = direction(key, Input.KEY_UP, Input.KEY_DOWN, moveY);
		if (dx == 0 && dy == 0) {
			return;
		}
		if (type == CONTROL_TYPE.PACMAN) {
			// One way at a time
			player.setVelocity(dx * SPEED, dy * SPEED);
		} else {
			player.setVelocity(dx != 0 ? dx * SPEED : player.velocityX(), dy != 0 ? dy * SPEED : player.velocityY());
		}
	}

	@Override
	public void keyReleased(int key, char c) {
		if (type == CONTROL_TYPE.PACMAN) {
			return;
		}
		float dx = direction(key, Input.KEY_LEFT, Input.KEY_RIGHT, moveX);
		float dy = direction(key, Input.KEY_UP, Input.KEY_DOWN, moveY);
		float vx = player.velocityX(), vy = player.velocityY();
		// Releasing a key stops the player only if it is going that key's way.
		if (dx != 0 && Math.signum(vx) == dx) vx = 0;
		if (dy != 0 && Math.signum(vy) == dy) vy = 0;
		player.setVelocity(vx, vy);
	}

	private static float direction(int key, int less, int more, boolean allowed) {
		if (!allowed) {
			return 0;
		}
		return key == less ? -1 : key == more ? 1 : 0;
	}

	@Override
	public void setInput(Input input) {
	}

	@Override
	public boolean isAcceptingInput() {
		return true;
	}

	@Override
	public void inputEnded() {
	}

	@Override
	public void inputStarted() {
	}
}
