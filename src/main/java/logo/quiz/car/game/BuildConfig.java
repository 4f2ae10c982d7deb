package logo.quiz.car.game;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
