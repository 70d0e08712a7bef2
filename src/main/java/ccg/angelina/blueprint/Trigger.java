/*
 * Describes the condition that fires a unit operation: a button press, a timer, a collision
 * between two object kinds, an empty population, a GUI variable reaching zero, or leaving the
 * screen. The type chosen at construction decides which of the other fields matter. print phrases
 * the trigger as a sentence.
 */
package ccg.angelina.blueprint;

public class Trigger {
	public enum TYPE {
		PUSH_BUTTON_1, AT_INTERVALS, COLLISION, POP_CHECK_ZERO, GUIVAR_CHECK_ZERO, LEAVE_SCREEN
	};

	public TYPE type;
	public int interval;

	private String[] targetClasses; // population(s) that get tested for collisions
	private String collisionClassOne;
	private String collisionClassTwo;

	private String typePopToCheck;
	private String guivarToCheck;

	/**
	 * COLLISION gets two target slots and every other type gets one; setTargetType can only fill
	 * slots within that size.
	 */
	public Trigger(TYPE trigType) {
		this.type = trigType;
		switch (trigType) {
		case COLLISION:
			targetClasses = new String[2];
			break;
		case LEAVE_SCREEN:
			targetClasses = new String[1];
			break;
		default:
			targetClasses = new String[1];
			break;
		}
	}

	/**
	 * Unboxes its argument, so passing null throws NullPointerException.
	 */
	public void setInterval(Integer interval) {
		this.interval = interval;
	}

	// Collision-related
	public void setCollisionTypeOne(String type) {
		this.collisionClassOne = type;
	}
	
	public void setCollisionTypeTwo(String type)
	{
		this.collisionClassTwo = type;
	}

	public String getCollisionTypeOne()
	{
		return this.collisionClassOne;
	}
	
	public String getCollisionTypeTwo()
	{
		return this.collisionClassTwo;
	}
	
	public String getTypePopulationToCheck() {
		return typePopToCheck;
	}

	public String getGuiVarToCheck() {
		return guivarToCheck;
	}

	/**
	 * An index outside the slots yields null rather than an exception, whereas setTargetType with
	 * such an index throws ArrayIndexOutOfBoundsException.
	 */
	public String getTargetType(int i) {
		if (i >= 0 && i < this.targetClasses.length)
			return this.targetClasses[i];
		else
			return null;
	}

	public void setTargetType(int i, String type) {
		this.targetClasses[i] = type;
	}

	public void setTypePopulationToCheck(String type) {
		this.typePopToCheck = type;
	}

	public void setGuiVarToCheck(String type) {
		this.guivarToCheck = type;
	}

	public void print() {
		switch (this.type) {
		case PUSH_BUTTON_1:
			System.out.println("Fires when button 1 (default spacebar) is pressed.");
			break;
		case COLLISION:
			// Example: types Enemy and Bullet print "Fires when Enemys and Bullets collide." The
			// two names come from the collision setters, not from targetClasses.
			System.out.println("Fires when " + collisionClassOne + "s and " + collisionClassTwo + "s collide.");
			break;
		case AT_INTERVALS:
			System.out.println("Fires at intervals of " + interval + " seconds.");
			break;
		case LEAVE_SCREEN:
			// A LEAVE_SCREEN trigger prints nothing.
			break;
		case POP_CHECK_ZERO:
			System.out.println("Fires when there are no " + typePopToCheck + "s left on the screen.");
			break;
		case GUIVAR_CHECK_ZERO:
			System.out.println("Fires when " + guivarToCheck + " is zero.");
		}

	}
}
