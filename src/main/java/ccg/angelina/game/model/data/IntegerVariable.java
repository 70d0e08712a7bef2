package ccg.angelina.game.model.data;

public class IntegerVariable {
	private int value, max, min;

	public IntegerVariable(int value, int max, int min) {
		this.value = value;
		this.max = max;
		this.min = min;
	}

	public int getValue() {
		return value;
	}

	/**
	 * The value changes by the given amount, but stays within min and max.
	 */
	public void change(int change) {
		value = Math.max(min, Math.min(max, value + change));
	}
}
