package logo.quiz.car.game;

/**
 * One level: its id (1-based), logos count, the correct answers on the level before that unlock it,
 * and its row background.
 */
public class Level {
	private final int id;
	private final int logosCount;
	private final int unlockLimit;
	private final int levelBackgroundResource;

	public Level(int id, int logosCount, int unlockLimit, int levelBackgroundResource) {
		this.id = id;
		this.logosCount = logosCount;
		this.unlockLimit = unlockLimit;
		this.levelBackgroundResource = levelBackgroundResource;
	}

	public int getId() {
		return id;
	}

	public int getLogosCount() {
		return logosCount;
	}

	public int getUnlockLimit() {
		return unlockLimit;
	}

	public int getLevelBackgroundResource() {
		return levelBackgroundResource;
	}
}
