package ccg.angelina.game.playable;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.AppletGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

/**
 * Game entry point. The whole blueprint is parsed into Registry in the constructor, before the
 * container starts.
 */
public class PlayableGame extends StateBasedGame {
	public static enum GAME_STATES {
		MAINGAME
	}
	
	public static void main(String args[]) {
		try {
			AppGameContainer container = new AppGameContainer(
					new PlayableGame("Space Invaders YAML", "spaceinvaders"));
			// 640x480 windowed at 30 frames per second, so each update delta is about 33 ms.
			container.setDisplayMode(640, 480, false);
			container.setTargetFrameRate(30);
			container.setShowFPS(false);
			container.start();
		} catch (SlickException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create a new game from a given blueprint and implementation.
	 * This data should be stored in a given directory with descriptive 
	 * names - 'rootPath' should be the chosen identifying string for the game.
	 * @param name
	 * @param rootPath The path to the game's .yaml files, EXCLUDING the file.extension.
	 * (e.g. game.blueprint -> simply 'game')
	 */
	public PlayableGame(String name, String rootPath) {
		super(name);
		// Must fill Registry before the container starts, because MainGamePlayable.init reads the
		// active level and the player group.
		TemplateParser.parsePlayable(this,rootPath);
		
		this.addState(new MainGamePlayable());
		this.enterState(GAME_STATES.MAINGAME.ordinal());
	}

	@Override
	public void initStatesList(GameContainer container) throws SlickException {
		// Applet containers get the same 30 fps target. States are already added in the
		// constructor.
		if (container instanceof AppletGameContainer.Container) {
			AppletGameContainer.Container gc = (AppletGameContainer.Container) container;
			gc.setTargetFrameRate(30);	
		}
	}

}
