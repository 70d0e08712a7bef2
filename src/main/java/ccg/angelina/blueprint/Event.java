/*
 * Represents one effect a unit operation causes, tagged by type. Only the fields for that type are
 * filled, through the matching add method after construction. print renders the event as an
 * English sentence, using the helpers below to phrase the spawner and the spawn position.
 */
package ccg.angelina.blueprint;

public class Event {
	public enum TYPE {SPAWN, CHANGE_GUIVAR, RESET_LOCATION, KILL_ENTITY, WIN_INSTANCE, LOSE_INSTANCE}
	public enum SPAWNER {PLAYER, SELECT_RANDOM}
	public enum SPAWN_POS {ABOVE_SPAWNER, BELOW_SPAWNER, LEFT_SPAWNER, RIGHT_SPAWNER, ON_SPAWNER}
	public enum EFFECT_TARGET {PLAYER, FIRST_TYPE, SECOND_TYPE}
	
	public TYPE type;
	public SPAWNER spawner; //populated if type is SPAWN
	public String spawnerType; //populated if type is SPAWN and spawner is SELECT_RANDOM
	public SPAWN_POS spawnPosition; //populated if type is SPAWN
	public String objectToSpawn; //populated if type is SPAWN
	public String guiVariableName; //populated if type is CHANGE_GUIVAR
	public Integer variableChange; //populated if type is CHANGE_GUIVAR
	public Integer entityNumber; //populated if type is RESET_LOCATION or KILL_ENTITY
	public EFFECT_TARGET target; //populated if type is RESET_LOCATION or KILL_ENTITY
	
	public Event(TYPE eventType)
	{
		this.type = eventType;
	}

	/**
	 * Used when the player spawns, so spawnerType stays null. Names are upper-cased before lookup,
	 * so "player" and "above_spawner" are accepted; an unknown name makes valueOf throw
	 * IllegalArgumentException.
	 */
	public void addSpawn(String spawner, String spawnpos, String spawnedobject) {
		this.spawner = SPAWNER.valueOf(spawner.toUpperCase());
		this.spawnPosition = SPAWN_POS.valueOf(spawnpos.toUpperCase());
		this.objectToSpawn = spawnedobject;
		
	}
	
	/**
	 * Used for SELECT_RANDOM, where spawnerType names the kind of object from which a spawner is
	 * picked at random.
	 */
	public void addSpawn(String spawner, String spawnerType, String spawnpos, String spawnedobject) {
		this.spawner = SPAWNER.valueOf(spawner.toUpperCase());
		this.spawnerType = spawnerType;
		this.spawnPosition = SPAWN_POS.valueOf(spawnpos.toUpperCase());
		this.objectToSpawn = spawnedobject;
		
	}
	
	public void addVarChange(String varName, int value) {
		this.guiVariableName = varName;
		this.variableChange = value;
	}
	
	/**
	 * Entity number 1 targets the first collision type and 2 the second. Any other number is still
	 * stored but leaves target unchanged; addResetEntity follows the same mapping.
	 */
	public void addKillEntity(Integer entityNum) {
		if (entityNum.intValue() == 1)
		{
			this.target = EFFECT_TARGET.FIRST_TYPE;
		}
		else if (entityNum.intValue() == 2)
		{
			this.target = EFFECT_TARGET.SECOND_TYPE;
		}
		entityNumber = entityNum;
	}
	
	public void addResetEntity(Integer entityNum) {
		if (entityNum.intValue() == 1)
		{
			this.target = EFFECT_TARGET.FIRST_TYPE;
		}
		else if (entityNum.intValue() == 2)
		{
			this.target = EFFECT_TARGET.SECOND_TYPE;
		}
		entityNumber = entityNum;
	}

	public void print() {
		// Each case reads only the fields its type fills, so the matching add method must have run
		// first; a null field there throws NullPointerException when unboxed or switched on.
		switch(type)
		{
		case SPAWN:
			// Example: spawner PLAYER, object "Bullet" and ABOVE_SPAWNER print "The player spawns
			// a new Bullet above itself."
			System.out.println(getSpawnerAsString() + " spawns a new " + objectToSpawn +getSpawnLocationAsString());
			break;
		case CHANGE_GUIVAR:
			if (variableChange.intValue() > 0)
				System.out.println("Increase variable " + guiVariableName + " by " + variableChange);
			else System.out.println("Decrease variable " + guiVariableName + " by " + variableChange);
			break;
		case KILL_ENTITY:
			// Any entity number other than 1 is described as the second target.
			String tgt = entityNumber.intValue() == 1? "first" : "second";
			System.out.println("The " + tgt + " target object is killed.");
			break;
		case RESET_LOCATION:
			tgt = entityNumber.intValue() == 1? "first" : "second";
			System.out.println("The " + tgt + " target object is reset to its original location.");
			break;
		case WIN_INSTANCE:
			System.out.println("The player completes the level.");
			break;
		case LOSE_INSTANCE:
			System.out.println("The player loses the game.");
			break;
		}
	}
	

	private String getSpawnLocationAsString()
	{
		switch(this.spawnPosition)
		{
		case ABOVE_SPAWNER:
			return " above itself.";
		case BELOW_SPAWNER:
			return " below itself.";
		case LEFT_SPAWNER:
			return " left of itself.";
		case RIGHT_SPAWNER:
			return " right of itself.";
		// ON_SPAWNER falls here, so the sentence gets no position phrase.
		default:
			return "";
		}
	}
	
	public String getSpawnerAsString()
	{
		switch(this.spawner)
		{
		case PLAYER:
			return "The player";
		case SELECT_RANDOM:
			return "A random " + this.spawnerType;
		default:
			return "";
		}
	}
}
