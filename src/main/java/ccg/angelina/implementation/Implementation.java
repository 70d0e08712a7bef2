package ccg.angelina.implementation;

import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * One level of a game: group name -> the instances that start in it.
 */
public class Implementation {
	public LinkedHashMap<String, LinkedList<Instance>> listOfGroups = new LinkedHashMap<>();
}
