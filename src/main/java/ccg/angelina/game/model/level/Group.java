/*
 * Keeps one type's entities in insertion order. Code that walks members while effects run copies
 * the list first.
 */
package ccg.angelina.game.model.level;

import ccg.angelina.game.model.object.Entity;

import java.util.LinkedList;

/**
 * The entities of one type.
 */
public class Group {
	public String type;
	public LinkedList<Entity> members = new LinkedList<Entity>();

	public Group(String type) {
		this.type = type;
	}

	public static Group emptyGroup(String type) {
		return new Group(type);
	}

	/**
	 * Counts from 0; an index past the end throws IndexOutOfBoundsException.
	 */
	public Entity get(int i) {
		return members.get(i);
	}

	public void add(Entity e) {
		members.add(e);
	}
}
