package ccg.angelina.implementation;

/**
 * One entity that starts in a level: its type and where it starts.
 */
public class Instance {
	private String entityType;
	private int x, y;

	public Instance(String entityType, int x, int y) {
		this.entityType = entityType;
		this.x = x;
		this.y = y;
	}

	public String getEntityType() {
		return entityType;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
