package logo.quiz.commons;

/**
 * One hint of a brand: its number (1 to 5, also its preference key part), text and whether it has
 * been shown.
 */
public class Hint {
	private final int id;
	private final String hint;
	private final boolean used;

	public Hint(int id, String hint, boolean used) {
		this.id = id;
		this.hint = hint;
		this.used = used;
	}

	public int getId() {
		return id;
	}

	public String getHint() {
		return hint;
	}

	public boolean isUsed() {
		return used;
	}
}
