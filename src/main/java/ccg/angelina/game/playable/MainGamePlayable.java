/*
 * Runs the one in-game state. It builds live entity groups from the level held in Registry,
 * updates and draws them each frame, and stops updating once a win or lose flag is set. init and
 * resetLevel both copy the active level into entityGroups, give the shared control scheme the
 * player entity, and create fresh score and lives variables. update moves every entity, removes
 * those whose shouldKill is true, then lets EventHandler check its triggers against this state.
 * Effects can reach back through kill, getGroup, selectRandom and the win and lose setters. After
 * the game ends, pressing R rebuilds everything from the level template.
 */
package ccg.angelina.game.playable;

import ccg.angelina.game.model.Util;
import ccg.angelina.game.model.data.IntegerVariable;
import ccg.angelina.game.model.data.Registry;
import ccg.angelina.game.model.event.EventHandler;
import ccg.angelina.game.model.level.Group;
import ccg.angelina.game.model.level.Level;
import ccg.angelina.game.model.object.Entity;

import java.util.HashMap;
import java.util.LinkedList;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class MainGamePlayable extends BasicGameState {


	public MainGamePlayable() {
	}


	/**
	 * Maps each type name to its group of live entities; render and update walk it, and kill
	 * removes from it. getPlayerEntity needs a "player" key whose group has at least one member.
	 */
	HashMap<String, Group> entityGroups = new HashMap<String, Group>();


	public int screenWidth, screenHeight;

	/**
	 * While either flag is set, update does no entity or event work and only waits for the restart
	 * key.
	 */
	public boolean gameLose = false;
	public boolean gameWin = false;

	@Override
	public void init(GameContainer container, StateBasedGame game)
			throws SlickException {
		loadActiveLevel();
		container.getInput().addKeyListener(Registry.controls);
		Registry.controls.addPlayer(getPlayerEntity());
		Registry.guiVariables.put("score", new IntegerVariable(0,10000,0));
		Registry.guiVariables.put("lives", new IntegerVariable(3,5,0));
		this.screenWidth = container.getWidth();
		this.screenHeight = container.getHeight();
	}

	private void resetLevel(GameContainer container) {
		// Starts from an empty map so no group from the ended game survives the restart.
		entityGroups = new HashMap<String, Group>();
		loadActiveLevel();
		container.getInput().addKeyListener(Registry.controls);
		Registry.controls.addPlayer(getPlayerEntity());
		// The GUI variables are replaced with new objects, so a restart begins with the same score
		// and lives as init sets.
		Registry.guiVariables.put("score", new IntegerVariable(0,10000,0));
		Registry.guiVariables.put("lives", new IntegerVariable(3,5,0));
	}

	private void loadActiveLevel() {
		Level l = Registry.activeLevel;

		//Populate the entities
		for (String type : Registry.archetypes.keySet()) {
			Group g = new Group(type);
			entityGroups.put(type, g);
		}

		for (String groupType : l.listOfGroups.keySet()) {
			Group g = entityGroups.get(groupType);

			//create an instance, add it to the group
			for (Entity e : l.listOfGroups.get(groupType).members) {
				// Each level entity serves as a template: a new instance is made at its position,
				// so the stored level keeps its entities and a restart can copy them again. The
				// controller is fetched from the template entity and initialised with this state
				// and the new copy.
				Entity concrete = e.newInstance(e.x(), e.y());
				e.getController().init(this, concrete);
				g.add(concrete);
			}
		}
	}


	@Override
	public void render(GameContainer container, StateBasedGame game,
			Graphics graphics) throws SlickException {
		for (String s : entityGroups.keySet()) {
			LinkedList<Entity> groupEntities = entityGroups.get(s).members;
			for (Entity e : groupEntities) {
				// Player entities are drawn in red, and the colour goes back to white afterwards
				// so the next entity starts from white.
				if (s.equalsIgnoreCase("player")) {
					graphics.setColor(Color.red);
				}
				e.drawSelf(graphics);
				if (s.equalsIgnoreCase("player")) {
					graphics.setColor(Color.white);
				}
			}
		}

		// GUI variables are listed down the left edge, 20 pixels apart: the first at y 20, the
		// second at 40, and so on.
		int y = 20;
		Graphics g = container.getGraphics();
		g.setColor(Color.white);
		for (String key : Registry.guiVariables.keySet()) {
			g.drawString(key + ": " + Registry.guiVariables.get(key).getValue(), 10f, y);
			y += 20;
		}
		
		if(gameLose) {
			// The text starts at the screen centre, so on a 640 by 480 window it begins at (320,
			// 240), right of and below the middle.
			g.drawString("You Lost!\nPress 'R' to play again.",container.getWidth()/2,container.getHeight()/2);
		}
		
		if(gameWin) {
			g.drawString("You Won!\nPress 'R' to play again.",container.getWidth()/2,container.getHeight()/2);
		}
	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {

		if(!gameLose && !gameWin) {
			Input i = container.getInput();
			getPlayerEntity();

			for (String s : entityGroups.keySet()) {
				LinkedList<Entity> groupEntities = entityGroups.get(s).members;
				for (Entity e : groupEntities) {
					e.update(this, delta);
				}

				// Removal runs in its own pass, after every member of this group has updated. It walks
				// back from the end, so a removal shifts no member that is still to be checked.
				for(int e = groupEntities.size() - 1; e >= 0; e--) {
					if(groupEntities.get(e).shouldKill()) {
						System.out.println("killed a " + groupEntities.get(0).getType());
						kill(groupEntities.get(e));
					}
				}
			}
			// Events run after every group has updated and removed its dead members, so triggers
			// see this frame's positions and population.
			EventHandler.checkEvents(i,delta,this);
		} else {
			//game is over
			//check for restart key
			if (container.getInput().isKeyPressed(Input.KEY_R)) {
				// The flags are cleared after the reset, so the next update resumes normal play on
				// the rebuilt groups.
				resetLevel(container);
				this.gameLose = false;
				this.gameWin = false;
			}
		}
	}

	public Entity getPlayerEntity() {
		return entityGroups.get("player").get(0);
	}

	@Override
	public int getID() {
		return PlayableGame.GAME_STATES.MAINGAME.ordinal();
	}

	/**
	 * An unknown type gets Group.emptyGroup(type) rather than null.
	 */
	public Group getGroup(String type) {
		if (entityGroups.get(type) == null) {
			return Group.emptyGroup(type);
		}
		return entityGroups.get(type);
	}

	public Entity selectRandom(String targetingType) {
		Group g = entityGroups.get(targetingType);
		// Returns null when the group has no members; otherwise Util.randomInt over the member
		// count gives the index.
		if (g.members.size() == 0) {
			return null;
		}
		return g.members.get(Util.randomInt(g.members.size()));
	}

	/**
	 * Stop updating the passed entity *forever*
	 */
	public void kill(Entity e) {
		// The entity's own type selects its group, and LinkedList.remove drops the first member
		// equal to it.
		Group g = entityGroups.get(e.getType());
		if (g.members.contains(e)) {
			g.members.remove(e);
		} else {
			System.err.println("Tried to kill an entity, "
					+ "but the entity was not in the type's group.");
		}
	}


	public boolean moveCollides(Entity e, int x, int y) {
		//TODO: Implement me
		return false;
	}

	public void setGameWin() {
		this.gameWin = true;
	}
	public void setGameLose() {
		this.gameLose = true;
	}

	public int getScreenWidth() {
		return screenWidth;
	}
	public int getScreenHeight() {
		return screenHeight;
	}
}
