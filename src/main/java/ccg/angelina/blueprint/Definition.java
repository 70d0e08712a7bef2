/*
 * Describes one kind of game object: its size, movement, control scheme, AI controller,
 * screen-edge behaviour, color, and initial velocity and acceleration. The constructor sets
 * defaults. set then maps a case-insensitive key with a loosely typed value onto the typed fields,
 * turning strings into enum constants.
 */
package ccg.angelina.blueprint;

import java.util.ArrayList;

public class Definition {
	
	public static enum SIZE {LARGE, MEDIUM, SMALL};
	public static enum MOVEMENT {STATIC, XAXIS_ONLY, XYAXIS, YAXIS_ONLY, FIXEDVELOCITY};
	public static enum CONTROLS {PACMAN, PONG, SPACE_INVADERS, NONE};
	public static enum CONTROLLER {TRACK_PLAYER, AVOID_PLAYER, PATROL, NONE};
	public static enum SCREEN_EDGEPOLICY {WRAP, KILL, BLOCK, BOUNCE, NONE};
	
	public SIZE size;
	public MOVEMENT movement;
	public CONTROLS controlType;
	public CONTROLLER controller;
	public SCREEN_EDGEPOLICY edgepolicy;
	public String name;
	public String color;
	
	public float initialAccelerationX;
	public float initialAccelerationY;
	public float initialVelocityX;
	public float initialVelocityY;

	/**
	 * Defaults give a medium, static, white object with no controls or controller that is blocked
	 * at the screen edge; the four motion floats start at zero.
	 */
	public Definition(String name)
	{
		this.size = SIZE.MEDIUM;
		this.movement = MOVEMENT.STATIC;
		this.controlType = CONTROLS.NONE;
		this.controller = CONTROLLER.NONE;
		this.edgepolicy = SCREEN_EDGEPOLICY.BLOCK;
		this.color = "white";
		this.name = name;
	}
	

	/**
	 * Keys are matched ignoring case, and an unknown key changes nothing. Enum keys expect a
	 * String, so set("size", "small") becomes SIZE.SMALL; a name that matches no constant makes
	 * valueOf throw IllegalArgumentException.
	 */
	public void set(String type, Object value) {
		if (type.equalsIgnoreCase("size"))
		{
			setSize(((String)value).toUpperCase());
		}
		else if (type.equalsIgnoreCase("movement")){
			setMovement(((String)value).toUpperCase());
		}
		else if (type.equalsIgnoreCase("controls")){
			setControls(((String)value).toUpperCase());
		}
		else if (type.equalsIgnoreCase("controller")){
			setController(((String)value).toUpperCase());
		}
		else if (type.equalsIgnoreCase("init_acceleration")){
			// The value must be a two-element list read as x then y. The assert is checked only
			// when assertions are enabled, and each integer is widened to float.
			ArrayList<Integer> acceleration = (ArrayList)value;
			assert acceleration.size() == 2;
			this.initialAccelerationX = acceleration.get(0).intValue();
			this.initialAccelerationY = acceleration.get(1).intValue();
		}
		else if (type.equalsIgnoreCase("init_velocity")){
			ArrayList<Integer> velocity = (ArrayList)value;
			assert velocity.size() == 2;
			this.initialVelocityX = velocity.get(0).intValue();
			this.initialVelocityY = velocity.get(1).intValue();
		}
		else if (type.equalsIgnoreCase("screen_edgepolicy")){
			setEdgePolicy(((String)value).toUpperCase());
		}
		else if (type.equalsIgnoreCase("color")){
			setColor((String) value);
		}
	}


	private void setColor(String value) {
		this.color = value;
	}


	/**
	 * setSize and setMovement do not upper-case their argument themselves, so direct callers must
	 * pass the exact constant name, such as MEDIUM.
	 */
	public void setSize(String size)
	{
		this.size = SIZE.valueOf(size);
	}
	
	public void setMovement(String movement)
	{
		this.movement = MOVEMENT.valueOf(movement);
	}
	
	public void setControls(String controls)
	{
		this.controlType = CONTROLS.valueOf(controls.toUpperCase());
	}
	
	public void setController(String controller) {
		this.controller = CONTROLLER.valueOf(controller.toUpperCase());
	}
	
	public void setEdgePolicy(String policy)
	{
		this.edgepolicy = SCREEN_EDGEPOLICY.valueOf(policy.toUpperCase());
	}

}
