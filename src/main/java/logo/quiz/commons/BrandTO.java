package logo.quiz.commons;

import java.io.Serializable;

/**
 * One brand logo as the screens pass it around: its display name, art, level (also its points),
 * category, hints, Wikipedia link, position among all brands and whether it has been guessed.
 */
public class BrandTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String brandName;
	private final int drawable;
	private final int level;
	private final String category;
	private final String hint1;
	private final String hint2;
	private final String wikipediaLink;
	private final int brandPosition;
	private final boolean complete;

	public BrandTO(String brandName, int drawable, int level, String category, String hint1,
			String hint2, String wikipediaLink, int brandPosition, boolean complete) {
		this.brandName = brandName;
		this.drawable = drawable;
		this.level = level;
		this.category = category;
		this.hint1 = hint1;
		this.hint2 = hint2;
		this.wikipediaLink = wikipediaLink;
		this.brandPosition = brandPosition;
		this.complete = complete;
	}

	public String getbrandName() {
		return brandName;
	}

	public int getDrawable() {
		return drawable;
	}

	public int getLevel() {
		return level;
	}

	public String getCategory() {
		return category;
	}

	public String getHint1() {
		return hint1;
	}

	public String getHint2() {
		return hint2;
	}

	public String getWikipediaLink() {
		return wikipediaLink;
	}

	public boolean hasWikipediaLink() {
		return !wikipediaLink.equals("");
	}

	public int getBrandPosition() {
		return brandPosition;
	}

	public boolean isComplete() {
		return complete;
	}
}
