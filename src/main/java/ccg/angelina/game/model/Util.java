package ccg.angelina.game.model;

import java.util.Random;

public class Util {
	private static final Random random = new Random();

	/**
	 * A random int from 0 to n - 1.
	 */
	public static int randomInt(int n) {
		return random.nextInt(n);
	}
}
