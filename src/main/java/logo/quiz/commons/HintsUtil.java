/*
 * Lists the hints available for one brand, in the order they are offered, each with whether it was
 * already used, read from a per-brand flag such as "isUsedHint3Brand" plus the brand position.
 * Hints 1 and 2 appear only when their text is non-empty, hint 3 only for names longer than two
 * characters, hint 4 only when category hints are requested, and hint 5, the full name, always
 * appears.
 */
package logo.quiz.commons;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class HintsUtil {

    public static List<Hint> getAllHintsForBrand(final BrandTO brandTO, final Context context,
            final boolean isCategoryHint) {
        List<Hint> hints = new ArrayList<Hint>();

        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        if (!brandTO.getHint1().equals("")) {
            boolean isUsedHint1 = settings.getBoolean("isUsedHint1Brand" + brandTO.getBrandPosition(), false);
            hints.add(new Hint(1, brandTO.getHint1(), isUsedHint1));
        }

        if (!brandTO.getHint2().equals("")) {
            boolean isUsedHint2 = settings.getBoolean("isUsedHint2Brand" + brandTO.getBrandPosition(), false);
            hints.add(new Hint(2, brandTO.getHint2(), isUsedHint2));
        }

        if (brandTO.getbrandName().length() > 2) {
            boolean isUsedHint3 = settings.getBoolean("isUsedHint3Brand" + brandTO.getBrandPosition(), false);
            hints.add(new Hint(3, "Half solution: " + hideCharsInBrandName(brandTO.getbrandName()), isUsedHint3));
        }

        if (isCategoryHint) {
            boolean isUsedHint4 = settings.getBoolean("isUsedHint4Brand" + brandTO.getBrandPosition(), false);
            hints.add(new Hint(4, "Brand is from category '" + brandTO.getCategory() + "'.", isUsedHint4));
        }

        boolean isUsedHint5 = settings.getBoolean("isUsedHint5Brand" + brandTO.getBrandPosition(), false);
        hints.add(new Hint(5, "Full solution: " + brandTO.getbrandName(), isUsedHint5));

        return hints;
    }

    /**
     * Hides every character at an odd index except the last one, so "Nike" becomes "N_ke" and its
     * final "e" stays visible. A hidden space becomes two spaces, so word breaks stay visible.
     */
    private static String hideCharsInBrandName(final String brandName) {
        String brandNameWithHiddenChars = "";
        int i = 0;
        for (char c : brandName.toCharArray()) {
            if (i % 2 != 0 && i != brandName.length() - 1) {
                if (c == ' ') {
                    brandNameWithHiddenChars += "  ";
                } else {
                    brandNameWithHiddenChars += "_";
                }
            } else {
                brandNameWithHiddenChars += c;
            }
            i++;
        }
        return brandNameWithHiddenChars;
    }
}
