/*
 * Turns the blueprint and implementation files under one root path into the shared game state in
 * Registry: archetypes, the player control scheme, event triggers with their effects, and the
 * first level. It runs from the PlayableGame constructor before the main state is added, so
 * Registry is filled before MainGamePlayable reads it. Definitions are handled first because the
 * level step checks each placed instance's type against the archetypes they produce. A trigger or
 * effect type with no case here, or a level type with no archetype, stops parsing with an
 * IllegalArgumentException.
 */
package ccg.angelina.game.playable;

import ccg.angelina.blueprint.Blueprint;
import ccg.angelina.blueprint.Definition;
import ccg.angelina.blueprint.Event;
import ccg.angelina.blueprint.Trigger;
import ccg.angelina.blueprint.UnitOperation;
import ccg.angelina.blueprint.reader.BlueprintReader;
import ccg.angelina.game.model.control.ControlScheme;
import ccg.angelina.game.model.control.ai.NullAI;
import ccg.angelina.game.model.control.ai.PatrolLeftRightAI;
import ccg.angelina.game.model.data.Registry;
import ccg.angelina.game.model.event.EventHandler;
import ccg.angelina.game.model.event.effect.AbstractEffect;
import ccg.angelina.game.model.event.effect.ChangeGuiVarEffect;
import ccg.angelina.game.model.event.effect.InstanceLoseEffect;
import ccg.angelina.game.model.event.effect.InstanceWinEffect;
import ccg.angelina.game.model.event.effect.KillEntityEffect;
import ccg.angelina.game.model.event.effect.ResetLocationEffect;
import ccg.angelina.game.model.event.effect.SpawnEffect;
import ccg.angelina.game.model.event.trigger.AbstractTrigger;
import ccg.angelina.game.model.event.trigger.ButtonTrigger;
import ccg.angelina.game.model.event.trigger.CollisionTrigger;
import ccg.angelina.game.model.event.trigger.GuiVarCheckTrigger;
import ccg.angelina.game.model.event.trigger.IntervalTrigger;
import ccg.angelina.game.model.event.trigger.LeaveScreenTrigger;
import ccg.angelina.game.model.event.trigger.PopulationTestTrigger;
import ccg.angelina.game.model.level.Group;
import ccg.angelina.game.model.level.Level;
import ccg.angelina.game.model.object.Entity;
import ccg.angelina.implementation.Implementation;
import ccg.angelina.implementation.Instance;
import ccg.angelina.implementation.reader.ImplementationReader;

import java.util.LinkedList;

import org.newdawn.slick.Input;

public class TemplateParser {

	/**
	 * Parse a Blueprint and Implementation into a playable game.
	 * @param g PlayableGame instance which will be verbised.
	 * @param yamlRoot
	 */
	public static void parsePlayable(PlayableGame g, String yamlRoot) {
		Blueprint b;
		LinkedList<Implementation> implementations;
		// A read failure stops the parse, so no game starts on an empty Registry.
		try {
			// Both readers take the same root path; the blueprint gives the types and rules, and
			// the implementation gives the level layouts.
			b = BlueprintReader.readBlueprint(yamlRoot);
			implementations = ImplementationReader.readImplementation(yamlRoot);
		} catch (Exception e) {
			throw new IllegalArgumentException("Could not read the game files at " + yamlRoot + ".", e);
		}
		
		//Create the type definitions
		for (Definition d : b.getDefinitions()) {
			// Archetypes sit at (-1, -1); levels get positioned copies of them through
			// newInstance.
			Entity archetype = new Entity(-1,-1,d.name);
			archetype.setSize(d.size);
			archetype.setAcceleration(d.initialAccelerationX,d.initialAccelerationY);
			archetype.setVelocity(d.initialVelocityX,d.initialVelocityY);
			archetype.setEdgePolicy(d.edgepolicy);
			Registry.archetypes.put(d.name, archetype);
			
			if (d.name.equalsIgnoreCase("player")) {
				// PACMAN is the fallback, kept for any control type other than SPACE_INVADERS or
				// PONG.
				ControlScheme.CONTROL_TYPE controls = ControlScheme.CONTROL_TYPE.PACMAN;
				switch (d.controlType) {
				case SPACE_INVADERS:
					controls = ControlScheme.CONTROL_TYPE.SPACE_INVADERS;
					break;
				case PONG:
					controls = ControlScheme.CONTROL_TYPE.PONG;
					break;
				}
				
				// Registry.controls is assigned only for XAXIS_ONLY movement, with true and false
				// passed to ControlScheme as shown.
				switch (d.movement) {
				case XAXIS_ONLY:
					Registry.controls = new ControlScheme(g,controls,true,false);
					break;
				}
				
				archetype.addController(new NullAI());
			} else {
				System.err.println(d.controller);
				// A non-player type gets PatrolLeftRightAI(5) only when its controller is PATROL.
				switch (d.controller) {
				case PATROL: 
					archetype.addController(new PatrolLeftRightAI(5));
				}
			}
		}
		
		//Events - triggers do not care about concrete object definitions, other than for handling collisions
		for (UnitOperation op : b.getUnitOperations()) {
			// Each unit operation becomes one trigger; its events are attached to it as effects,
			// and the trigger is then registered with EventHandler.
			AbstractTrigger t = null;
			switch (op.trigger.type) {
			case PUSH_BUTTON_1:
				// The blueprint's first push button is mapped to the space bar.
				t = new ButtonTrigger(Input.KEY_SPACE);
				break;
			case AT_INTERVALS:
				t = new IntervalTrigger(op.trigger.interval);
				break;
			case COLLISION:
				t = new CollisionTrigger(op.trigger.getCollisionTypeOne(),op.trigger.getCollisionTypeTwo());
				break;
			case POP_CHECK_ZERO:
				t = new PopulationTestTrigger(op.trigger.getTypePopulationToCheck());
				break;
			case GUIVAR_CHECK_ZERO:
				t = new GuiVarCheckTrigger(op.trigger.getGuiVarToCheck());
				break;
			case LEAVE_SCREEN:
				t = new LeaveScreenTrigger(op.trigger.getTargetType(0));
				break;
			}
			
			// A trigger type with no case above leaves t null, and parsing stops here.
			if (t==null) {
				throw new IllegalArgumentException("Wasn't expecting " + op.trigger.type.toString() + " in TemplateParser.");
			}
			
			for (Event e : op.events) {
				AbstractEffect event = null;
				switch (e.type) {
				case SPAWN:
					event = new SpawnEffect(
							t,
							AbstractEffect.TARGET.fromBlueprint(e,e.spawner),
							SpawnEffect.SPAWN_LOCATION.fromBlueprint(e.spawnPosition),
							e.objectToSpawn);
					break;
				case CHANGE_GUIVAR:
					event = new ChangeGuiVarEffect(t, e.guiVariableName, e.variableChange);
					break;
				case RESET_LOCATION:
					event = new ResetLocationEffect(t,AbstractEffect.TARGET.fromBlueprint(e.target));
					break;
				case KILL_ENTITY:
					event = new KillEntityEffect(t,AbstractEffect.TARGET.fromBlueprint(e.target));
					break;
				case WIN_INSTANCE:
					event = new InstanceWinEffect(t);
					break;
				case LOSE_INSTANCE:
					event = new InstanceLoseEffect(t);
				}
				
				// As with triggers, an effect type with no case leaves event null and is rejected.
				if (event == null) {
					throw new IllegalArgumentException("Effect was added with unrecognised/unparsable type " + e.type);
				}
				
				t.registerEvent(event);
			}
			// Registration comes after all effects are attached, so a rejected effect means the
			// trigger is never registered.
			EventHandler.addEvent(t);
		}
		
		//Load the implementation
		Implementation firstLevel = implementations.get(0);
		Level level = new Level();
		for (String defName : firstLevel.listOfGroups.keySet()) {
			LinkedList<Instance> instanceGroup = firstLevel.listOfGroups.get(defName);

			// A group's type is taken from its first instance, not from the map key, and every
			// instance in the group is built from that one archetype.
			String typeName = instanceGroup.get(0).getEntityType();
			if (Registry.archetypes.keySet().contains(typeName)) {
				Group levelGroup = new Group(typeName);

				for (Instance i : instanceGroup) {
					Entity concreteInstance = Registry.archetypes.get(typeName).newInstance(i.getX(), i.getY());
					levelGroup.members.add(concreteInstance);
				}
				// Groups are keyed by type name, so if two implementation groups have the same
				// type, only the later one is kept.
				level.listOfGroups.put(typeName, levelGroup);
			} else {
				throw new IllegalArgumentException("Type " + typeName + " in implementation is not defined as a type in definitions.");
			}
		}
		Registry.levels.add(level);
		// MainGamePlayable copies its entities from this active level on init and again on every
		// restart.
		Registry.activeLevel = level;
	}
}
