package logo.quiz.commons;

/**
 * One own promotion: its banner image, its id (also the preference key that marks it used) and the
 * store page it opens.
 */
public class MyAdCommons {
	private final int imageResource;
	private final String adId;
	private final String adUrl;

	public MyAdCommons(int imageResource, String adId, String adUrl) {
		this.imageResource = imageResource;
		this.adId = adId;
		this.adUrl = adUrl;
	}

	public int getImageResource() {
		return imageResource;
	}

	public String getAdId() {
		return adId;
	}

	public String getAdUrl() {
		return adUrl;
	}
}
