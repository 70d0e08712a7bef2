/*
 * Holds a named game description as two ordered lists: definitions of object kinds, and unit
 * operations that pair a trigger with the events it causes. Callers fill the lists through the
 * constructors or the add methods. print walks both lists and hands each trigger and event to its
 * own print.
 */
package ccg.angelina.blueprint;

import java.util.Collection;
import java.util.LinkedList;

public class Blueprint {
	private String name;
	LinkedList<Definition> definitions = new LinkedList<>();
	LinkedList<UnitOperation> unitOperations = new LinkedList<>();

	/**
	 * Without a name the blueprint is called "Untitled Game", the same default the collection
	 * constructor uses.
	 */
	public Blueprint()
	{
		this.name = "Untitled Game";
	}
	
	public Blueprint(String name)
	{
		this.name = name;
	}
	
	public Blueprint(Collection<Definition> defs, Collection<UnitOperation> unops)
	{
		this.name = "Untitled Game";
		this.definitions.addAll(defs);
		this.unitOperations.addAll(unops); 
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void addDefinitions(Collection<Definition> defs)
	{
		this.definitions.addAll(defs);
	}
	
	public void addUnitOperations(Collection<UnitOperation> unops)
	{
		this.unitOperations.addAll(unops);
	}
	
	/**
	 * Returns the stored list itself, so edits made by the caller change this blueprint.
	 */
	public LinkedList<Definition> getDefinitions(){
		return definitions;
	}
	
	public LinkedList<UnitOperation> getUnitOperations()
	{
		return unitOperations;
	}

	// Debugging / test method -- prints the blueprint to console for verification purposes
	public void print() {
		System.out.println("Blueprint for game " + this.name);
		System.out.println("\nDEFINITIONS");
			for (Definition d: definitions)
			{
				System.out.println(d.name);
				System.out.println("Movement: " + d.movement);
				System.out.println("Size: " + d.size + "\n");
			}
		System.out.println("---\nUNIT OPERATIONS\n---");
		for (UnitOperation unop: unitOperations)
		{
			System.out.println(unop.name);
			// Each unit operation must have its trigger assigned before printing, since it is
			// dereferenced directly here.
			unop.trigger.print();
			System.out.println("\nCauses:");
			for (Event e: unop.events)
			{
				e.print();
			}
			System.out.println("\n---\n");
		}
	}

	
}
