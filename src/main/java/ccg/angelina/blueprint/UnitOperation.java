/*
 * Couples a name and a trigger with the ordered list of events it causes; the trigger starts null.
 */
package ccg.angelina.blueprint;

import java.util.LinkedList;

public class UnitOperation {
	
	public Trigger trigger;
	public LinkedList<Event> events;
	public String name;
	
	public UnitOperation(String name)
	{
		this.events = new LinkedList<Event>();
		this.name = name;
	}
}
