/*
 * Holds the fixed brand table and four levels, and derives the player's progress from two
 * preference keys. Each query rereads COMPLETE_LOGOS and builds fresh BrandTO copies flagged as
 * guessed, which the count and point methods then tally over all brands or over one level. Static
 * initialization fills BRAND_NAMES while BRANDS is built, so a brand's position is both its index
 * in BRANDS and its index in BRAND_NAMES. The two view helpers write the hints count and the
 * active level's header into an activity's TextViews, and LogosListActivity calls them again after
 * each guess form returns.
 */
package logo.quiz.car.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import logo.quiz.commons.BrandTO;

/**
 * The brands and levels of the quiz, and the player's progress, read from the default
 * SharedPreferences. COMPLETE_LOGOS holds one comma-separated flag per brand position, "1" for
 * guessed; "allHints" is the hints count.
 */
public class ScoreUtil {
	/**
	 * Prefix joined to a brand's article name in brand(); an empty article name yields an empty
	 * link instead, which BrandTO.hasWikipediaLink reports as no link.
	 */
	private static final String WIKIPEDIA = "http://en.wikipedia.org/wiki/";
	/**
	 * Both the size of each level in LEVELS and the divisor that maps a brand position to its
	 * level. Changing it regroups BRANDS, whose four runs of 48 (192 brands) line up with the four
	 * LEVELS.
	 */
	private static final int LOGOS_PER_LEVEL = 48;

	/**
	 * Level ids run 1 to 4 in order, so checkLevelCompletedLogos finds a level at index id - 1.
	 * The first level needs no answers to unlock; each later one needs 24, half of the 48 logos on
	 * the level before it.
	 */
	private static final Level[] LEVELS = { new Level(1, LOGOS_PER_LEVEL, 0, R.drawable.bg_1),
			new Level(2, LOGOS_PER_LEVEL, 24, R.drawable.bg_2),
			new Level(3, LOGOS_PER_LEVEL, 24, R.drawable.bg_3),
			new Level(4, LOGOS_PER_LEVEL, 24, R.drawable.bg_4) };

	/** Accepted answers by brand position, the display name first. */
	private static final List<String[]> BRAND_NAMES = new ArrayList<String[]>();

	/** Best known first: each run of LOGOS_PER_LEVEL brands is one level. */
	private static final BrandTO[] BRANDS = {
			brand("Audi", R.drawable.audi, "cars", "Germany", "Part of the Volkswagen Group", "Audi"),
			brand("BMW|Bayerische Motoren Werke", R.drawable.bmw, "cars", "Germany", "Based in Munich", "BMW"),
			brand("Mercedes|Mercedes-Benz|Mercedes Benz", R.drawable.mercedes, "cars", "Germany", "Its star has three points", "Mercedes-Benz"),
			brand("Volkswagen|VW|Volksvagen", R.drawable.volksvagen, "cars", "Germany", "Its name means people's car", "Volkswagen"),
			brand("Ferrari", R.drawable.ferrari, "cars", "Italy", "Based in Maranello", "Ferrari"),
			brand("Porsche", R.drawable.porsche, "cars", "Germany", "Based in Stuttgart", "Porsche"),
			brand("Lamborghini", R.drawable.lamborghini, "cars", "Italy", "Its emblem is a bull", "Lamborghini"),
			brand("Ford", R.drawable.ford, "cars", "United States", "Founded by Henry Ford", "Ford_Motor_Company"),
			brand("Honda", R.drawable.honda, "cars", "Japan", "", "Honda"),
			brand("Fiat", R.drawable.fiat, "cars", "Italy", "Based in Turin", "Fiat"),
			brand("Renault", R.drawable.renault, "cars", "France", "", "Renault"),
			brand("Peugeot", R.drawable.peugeot, "cars", "France", "Its emblem is a lion", "Peugeot"),
			brand("Citroen|Citro\u00ebn", R.drawable.citroen, "cars", "France", "", "Citro\u00ebn"),
			brand("Opel", R.drawable.opel, "cars", "Germany", "Its emblem is a lightning bolt", "Opel"),
			brand("Volvo", R.drawable.volvo, "cars", "Sweden", "Based in Gothenburg", "Volvo_Cars"),
			brand("Mazda", R.drawable.mazda, "cars", "Japan", "Based in Hiroshima", "Mazda"),
			brand("Kia|Kia Motors", R.drawable.kia, "cars", "South Korea", "", "Kia"),
			brand("Hyundai", R.drawable.hyundai, "cars", "South Korea", "", "Hyundai_Motor_Company"),
			brand("Chevrolet|Chevy", R.drawable.chevrolet, "cars", "United States", "Part of General Motors", "Chevrolet"),
			brand("Jeep", R.drawable.jeep, "cars", "United States", "Known for its off-road vehicles", "Jeep"),
			brand("Dodge", R.drawable.dodge, "cars", "United States", "", "Dodge"),
			brand("Jaguar", R.drawable.jaguar, "cars", "United Kingdom", "Named after a big cat", "Jaguar_Cars"),
			brand("Land Rover|Landrover", R.drawable.land_rover, "cars", "United Kingdom", "", "Land_Rover"),
			brand("Lexus", R.drawable.lexus, "cars", "Japan", "The luxury brand of Toyota", "Lexus"),
			brand("Mitsubishi", R.drawable.mitsubishi, "cars", "Japan", "Its name means three diamonds", "Mitsubishi_Motors"),
			brand("Subaru", R.drawable.subaru, "cars", "Japan", "Its emblem shows the Pleiades", "Subaru"),
			brand("Suzuki", R.drawable.suzuki, "cars", "Japan", "", "Suzuki"),
			brand("Seat", R.drawable.seat, "cars", "Spain", "", "SEAT"),
			brand("Skoda|\u0160koda|Scoda", R.drawable.scoda, "cars", "Czech Republic", "", "\u0160koda_Auto"),
			brand("Smart", R.drawable.smart, "cars", "Germany", "Makes small two-seat city cars", "Smart_(marque)"),
			brand("Tesla|Tesla Motors", R.drawable.tesla, "cars", "United States", "Makes electric cars", "Tesla,_Inc."),
			brand("Bentley", R.drawable.bentley, "cars", "United Kingdom", "", "Bentley"),
			brand("Bugatti", R.drawable.bugatti, "cars", "France", "", "Bugatti"),
			brand("Maserati", R.drawable.maserati, "cars", "Italy", "Its emblem is a trident", "Maserati"),
			brand("Rolls-Royce|Rolls Royce", R.drawable.rolls_royce, "cars", "United Kingdom", "", "Rolls-Royce_Motor_Cars"),
			brand("Aston Martin|Astonmartin", R.drawable.astonmartin, "cars", "United Kingdom", "Drives James Bond", "Aston_Martin"),
			brand("Lotus", R.drawable.lotus, "cars", "United Kingdom", "", "Lotus_Cars"),
			brand("Chrysler", R.drawable.chrysler, "cars", "United States", "", "Chrysler"),
			brand("Infiniti", R.drawable.infiniti, "cars", "Japan", "The luxury brand of Nissan", "Infiniti"),
			brand("Acura", R.drawable.acura, "cars", "Japan", "The luxury brand of Honda", "Acura"),
			brand("Dacia", R.drawable.dacia, "cars", "Romania", "Part of Renault", "Automobile_Dacia"),
			brand("Lada", R.drawable.lada, "cars", "Russia", "", "Lada"),
			brand("Saab", R.drawable.saab, "cars", "Sweden", "", "Saab_Automobile"),
			brand("Yamaha", R.drawable.yamaha, "motorbikes", "Japan", "", "Yamaha_Motor_Company"),
			brand("Ducati", R.drawable.ducati, "motorbikes", "Italy", "", "Ducati"),
			brand("Kawasaki", R.drawable.kawasaki, "motorbikes", "Japan", "", "Kawasaki_Heavy_Industries"),
			brand("Goodyear", R.drawable.goodyear, "tyres", "United States", "", "Goodyear_Tire_and_Rubber_Company"),
			brand("BP|British Petroleum", R.drawable.bp, "fuel", "United Kingdom", "", "BP"),

			brand("McLaren", R.drawable.mclaren, "cars", "United Kingdom", "Races in Formula One too", "McLaren_Automotive"),
			brand("Pagani", R.drawable.pagani, "cars", "Italy", "", "Pagani_(company)"),
			brand("Koenigsegg", R.drawable.koenigsegg, "cars", "Sweden", "", "Koenigsegg"),
			brand("Abarth", R.drawable.abarth, "cars", "Italy", "Its emblem is a scorpion", "Abarth"),
			brand("Alpina", R.drawable.alpina, "cars", "Germany", "Tunes BMW cars", "Alpina"),
			brand("Brabus", R.drawable.brabus, "cars", "Germany", "Tunes Mercedes-Benz cars", "Brabus"),
			brand("Maybach", R.drawable.maybach, "cars", "Germany", "", "Maybach"),
			brand("Corvette|Chevrolet Corvette", R.drawable.corvette, "cars", "United States", "A sports car by Chevrolet", "Chevrolet_Corvette"),
			brand("GMC", R.drawable.gmc, "trucks", "United States", "", "GMC_(automobile)"),
			brand("General Motors|GM", R.drawable.general_motors, "cars", "United States", "", "General_Motors"),
			brand("Hummer", R.drawable.hummer, "cars", "United States", "", "Hummer"),
			brand("Lincoln", R.drawable.lincoln, "cars", "United States", "The luxury brand of Ford", "Lincoln_Motor_Company"),
			brand("Ram|Ram Trucks", R.drawable.ram, "trucks", "United States", "", "Ram_Trucks"),
			brand("Vauxhall", R.drawable.vauxhall, "cars", "United Kingdom", "", "Vauxhall_Motors"),
			brand("MG", R.drawable.mg, "cars", "United Kingdom", "", "MG_Cars"),
			brand("Rover", R.drawable.rover, "cars", "United Kingdom", "", "Rover_Company"),
			brand("Isuzu", R.drawable.isuzu, "trucks", "Japan", "", "Isuzu"),
			brand("Daewoo", R.drawable.daewoo, "cars", "South Korea", "", "Daewoo_Motors"),
			brand("Proton", R.drawable.proton, "cars", "Malaysia", "", "Proton_Holdings"),
			brand("Tata|Tata Motors", R.drawable.tata, "cars", "India", "", "Tata_Motors"),
			brand("Chery", R.drawable.chery, "cars", "China", "", "Chery"),
			brand("Geely", R.drawable.geely, "cars", "China", "", "Geely"),
			brand("BYD", R.drawable.byd, "cars", "China", "", "BYD_Auto"),
			brand("Scion", R.drawable.scion, "cars", "United States", "A brand of Toyota", "Scion_(automobile)"),
			brand("Saturn", R.drawable.saturn, "cars", "United States", "A brand of General Motors", "Saturn_Corporation"),
			brand("Plymouth", R.drawable.plymouth, "cars", "United States", "", "Plymouth_(automobile)"),
			brand("Spyker", R.drawable.spyker, "cars", "Netherlands", "", "Spyker_Cars"),
			brand("Fisker", R.drawable.fisker, "cars", "United States", "", "Fisker_Automotive"),
			brand("Shelby", R.drawable.shelby, "cars", "United States", "", "Shelby_American"),
			brand("Daimler", R.drawable.daimler, "cars", "Germany", "", "Daimler_AG"),
			brand("Benz", R.drawable.benz, "cars", "Germany", "Founded by Karl Benz", "Benz_%26_Cie."),
			brand("Scania", R.drawable.scania, "trucks", "Sweden", "", "Scania_AB"),
			brand("Iveco", R.drawable.iveco, "trucks", "Italy", "", "Iveco"),
			brand("DAF", R.drawable.daf, "trucks", "Netherlands", "", "DAF_Trucks"),
			brand("Mack|Mack Trucks", R.drawable.mack, "trucks", "United States", "Its emblem is a bulldog", "Mack_Trucks"),
			brand("Kenworth", R.drawable.kenworth, "trucks", "United States", "", "Kenworth"),
			brand("Peterbilt", R.drawable.peterbilt, "trucks", "United States", "", "Peterbilt"),
			brand("Unimog", R.drawable.unimog, "trucks", "Germany", "Built by Mercedes-Benz", "Unimog"),
			brand("Bridgestone", R.drawable.bridgestone, "tyres", "Japan", "", "Bridgestone"),
			brand("Castrol", R.drawable.castrol, "motor oil", "United Kingdom", "", "Castrol"),
			brand("Vespa", R.drawable.vespa, "motorbikes", "Italy", "Makes scooters", "Vespa"),
			brand("Piaggio", R.drawable.piaggio, "motorbikes", "Italy", "", "Piaggio"),
			brand("Triumph", R.drawable.triumph, "motorbikes", "United Kingdom", "", "Triumph_Motorcycles_Ltd"),
			brand("Trabant", R.drawable.trabant, "cars", "Germany", "", "Trabant"),
			brand("Wartburg", R.drawable.wartburg, "cars", "Germany", "", "Wartburg_(car)"),
			brand("Zastava", R.drawable.zastava, "cars", "Serbia", "", "Zastava_Automobiles"),
			brand("Yugo", R.drawable.yugo, "cars", "Serbia", "", "Yugo"),
			brand("Tatra", R.drawable.tatra, "trucks", "Czech Republic", "", "Tatra_(company)"),

			brand("Austin", R.drawable.austin, "cars", "United Kingdom", "", "Austin_Motor_Company"),
			brand("Lancia", R.drawable.lancia, "cars", "Italy", "", "Lancia"),
			brand("Holden", R.drawable.holden, "cars", "Australia", "", "Holden"),
			brand("TVR", R.drawable.tvr, "cars", "United Kingdom", "", "TVR"),
			brand("Morgan", R.drawable.morgan, "cars", "United Kingdom", "", "Morgan_Motor_Company"),
			brand("Noble", R.drawable.noble, "cars", "United Kingdom", "", "Noble_Automotive"),
			brand("Saleen", R.drawable.saleen, "cars", "United States", "", "Saleen"),
			brand("Panoz", R.drawable.panoz, "cars", "United States", "", "Panoz"),
			brand("Wiesmann", R.drawable.wiesmann, "cars", "Germany", "", "Wiesmann"),
			brand("Gumpert", R.drawable.gumpert, "cars", "Germany", "", "Gumpert"),
			brand("Mansory", R.drawable.mansory, "cars", "Germany", "", "Mansory"),
			brand("De Tomaso|Detomaso", R.drawable.detomaso, "cars", "Italy", "", "De_Tomaso"),
			brand("DMC|DeLorean", R.drawable.dmc, "cars", "United States", "Built the DeLorean", "DeLorean_Motor_Company"),
			brand("Jensen", R.drawable.jensen, "cars", "United Kingdom", "", "Jensen_Motors"),
			brand("Lagonda", R.drawable.lagonda, "cars", "United Kingdom", "", "Lagonda"),
			brand("Talbot", R.drawable.talbot, "cars", "France", "", "Talbot"),
			brand("Hillman", R.drawable.hillman, "cars", "United Kingdom", "", "Hillman"),
			brand("Riley", R.drawable.riley, "cars", "United Kingdom", "", "Riley_Motor"),
			brand("British Leyland|Leyland", R.drawable.britishleyland, "cars", "United Kingdom", "", "British_Leyland"),
			brand("Willys|Willys-Overland", R.drawable.willys, "cars", "United States", "", "Willys"),
			brand("Nash", R.drawable.nash, "cars", "United States", "", "Nash_Motors"),
			brand("Rambler", R.drawable.rambler, "cars", "United States", "", "Rambler_(automobile)"),
			brand("Packard|Pacard", R.drawable.pacard, "cars", "United States", "", "Packard"),
			brand("Eagle", R.drawable.eagle, "cars", "United States", "A brand of Chrysler", "Eagle_(automobile)"),
			brand("GAZ", R.drawable.gaz, "cars", "Russia", "", "GAZ"),
			brand("Kamaz", R.drawable.kamaz, "trucks", "Russia", "", "KAMAZ"),
			brand("MAZ", R.drawable.maz, "trucks", "Belarus", "", "Minsk_Automobile_Plant"),
			brand("Perodua", R.drawable.perodua, "cars", "Malaysia", "", "Perodua"),
			brand("Mahindra|Machindra", R.drawable.machindra, "cars", "India", "", "Mahindra_%26_Mahindra"),
			brand("Luxgen", R.drawable.luxgen, "cars", "Taiwan", "", "Luxgen"),
			brand("Brilliance|Brillance", R.drawable.brillance, "cars", "China", "", "Brilliance_Auto"),
			brand("Emgrand", R.drawable.emgrand, "cars", "China", "A brand of Geely", "Emgrand"),
			brand("Landwind", R.drawable.landwind, "cars", "China", "", "Landwind"),
			brand("Foton", R.drawable.foton, "trucks", "China", "", "Foton_Motor"),
			brand("Hino", R.drawable.hino, "trucks", "Japan", "Part of Toyota", "Hino_Motors"),
			brand("Freightliner|Frei", R.drawable.frei, "trucks", "United States", "", "Freightliner_Trucks"),
			brand("Navistar", R.drawable.navistar, "trucks", "United States", "", "Navistar_International"),
			brand("Western Star|Westernstar", R.drawable.westernstar, "trucks", "United States", "", "Western_Star_Trucks"),
			brand("Paccar", R.drawable.paccar, "trucks", "United States", "", "Paccar"),
			brand("Neoplan", R.drawable.neoplan, "buses", "Germany", "", "Neoplan"),
			brand("Setra", R.drawable.setra, "buses", "Germany", "", "Setra"),
			brand("Steyr", R.drawable.steyr, "trucks", "Austria", "", "Steyr-Daimler-Puch"),
			brand("ERF", R.drawable.erf, "trucks", "United Kingdom", "", "ERF_(truck_manufacturer)"),
			brand("LDV", R.drawable.ldv, "trucks", "United Kingdom", "", "LDV_Group"),
			brand("Jawa", R.drawable.jawa, "motorbikes", "Czech Republic", "", "Jawa_Moto"),
			brand("Autobacs", R.drawable.autobacs, "car parts", "Japan", "", "Autobacs_Seven"),
			brand("Avia", R.drawable.avia, "trucks", "Czech Republic", "", "Avia_(company)"),
			brand("LIAZ|Liaz", R.drawable.liaz, "trucks", "Czech Republic", "", "LIAZ"),

			brand("Artega", R.drawable.artega, "cars", "Germany", "", "Artega"),
			brand("Astra", R.drawable.astra, "trucks", "Italy", "", ""),
			brand("Aixam|Axiam", R.drawable.axiam, "cars", "France", "Makes microcars", "Aixam"),
			brand("Bitter", R.drawable.bitter, "cars", "Germany", "", "Bitter_Cars"),
			brand("Bricklin", R.drawable.bricklin, "cars", "Canada", "", "Bricklin_SV-1"),
			brand("Bufori", R.drawable.bufori, "cars", "Malaysia", "", "Bufori"),
			brand("Callaway", R.drawable.callaway, "cars", "United States", "", "Callaway_Cars"),
			brand("Camper", R.drawable.camper, "shoes", "Spain", "", "Camper_(company)"),
			brand("Caparo", R.drawable.caparo, "cars", "United Kingdom", "", "Caparo_T1"),
			brand("Carver", R.drawable.carver, "cars", "Netherlands", "", ""),
			brand("Chivas Regal|Chivas", R.drawable.chivasregal, "whisky", "Scotland", "", "Chivas_Regal"),
			brand("Cizeta", R.drawable.cizeta, "cars", "Italy", "", "Cizeta"),
			brand("Coda", R.drawable.coda, "cars", "United States", "Made electric cars", "Coda_Automotive"),
			brand("Duisen", R.drawable.duisen, "cars", "", "", ""),
			brand("Elfin", R.drawable.elfin, "cars", "Australia", "", "Elfin_Sports_Cars"),
			brand("Elva", R.drawable.elva, "cars", "United Kingdom", "", "Elva_(car_manufacturer)"),
			brand("Facel Vega|Facel", R.drawable.facelvega, "cars", "France", "", "Facel_Vega"),
			brand("Franklin", R.drawable.franklin, "cars", "United States", "", "Franklin_(automobile)"),
			brand("Ginetta", R.drawable.ginetta, "cars", "United Kingdom", "", "Ginetta_Cars"),
			brand("Godiva", R.drawable.godiva, "chocolate", "Belgium", "", "Godiva_Chocolatier"),
			brand("Hispano-Suiza|Hispano Suiza|Hispano", R.drawable.hispano, "cars", "Spain", "", "Hispano-Suiza"),
			brand("Hommell|Homell", R.drawable.homell, "cars", "France", "", "Hommell"),
			brand("Ino", R.drawable.ino, "cars", "", "", ""),
			brand("Invicta", R.drawable.invicta, "cars", "United Kingdom", "", ""),
			brand("Iran Khodro|Ikco", R.drawable.iran1, "cars", "Iran", "", "Iran_Khodro"),
			brand("Saipa", R.drawable.iran2, "cars", "Iran", "", "SAIPA"),
			brand("Kaipan", R.drawable.kaipan, "cars", "Czech Republic", "", ""),
			brand("Laraki", R.drawable.laraki, "cars", "Morocco", "", "Laraki"),
			brand("Lister", R.drawable.lister, "cars", "United Kingdom", "", "Lister_Motor_Company"),
			brand("Marcos", R.drawable.marcos, "cars", "United Kingdom", "", "Marcos_Engineering"),
			brand("Marussia", R.drawable.marussia, "cars", "Russia", "", "Marussia_Motors"),
			brand("Mastretta", R.drawable.mastretta, "cars", "Mexico", "", "Mastretta"),
			brand("Minardi", R.drawable.minardi, "cars", "Italy", "A Formula One team", "Minardi"),
			brand("Mitsuoka", R.drawable.mitsuoka, "cars", "Japan", "", "Mitsuoka"),
			brand("Naza", R.drawable.naza, "cars", "Malaysia", "", "Naza"),
			brand("Oltcit|Olcit", R.drawable.olcit, "cars", "Romania", "", "Oltcit"),
			brand("Orion", R.drawable.orion, "cars", "", "", ""),
			brand("PGO", R.drawable.pgo, "cars", "France", "", ""),
			brand("Robur", R.drawable.robur, "trucks", "Germany", "", "Robur"),
			brand("Sisu", R.drawable.sisu, "trucks", "Finland", "", "Sisu_Auto"),
			brand("Stu", R.drawable.stu, "cars", "", "", ""),
			brand("Tavria|ZAZ Tavria", R.drawable.tavria, "cars", "Ukraine", "", "ZAZ_Tavria"),
			brand("Troller", R.drawable.troller, "cars", "Brazil", "", ""),
			brand("Venturi", R.drawable.venturi, "cars", "Monaco", "", "Venturi_Automobiles"),
			brand("Veritas", R.drawable.veritas, "cars", "Germany", "", ""),
			brand("Voort", R.drawable.voort, "cars", "", "", ""),
			brand("Westfield", R.drawable.westfield, "cars", "United Kingdom", "", "Westfield_Sportscars"),
			brand("Zimmer", R.drawable.zimmer, "cars", "United States", "", "") };

	/**
	 * Called once per array element, in array order, while the BRANDS static initializer runs.
	 * This relies on BRAND_NAMES being declared above BRANDS: static fields initialize in textual
	 * order, and moving BRAND_NAMES below would leave it null here.
	 */
	private static BrandTO brand(String names, int drawable, String category, String country, String hint2,
			String wikipediaArticle) {
		// The pattern is escaped because a bare | is regex alternation; "BMW|Bayerische Motoren
		// Werke" gives two accepted answers, and the first is shown as the name.
		String[] brandNames = names.split("\\|");
		// The list size before adding equals the number of earlier calls, so positions run 0, 1, 2
		// and so on, matching each brand's index in BRANDS.
		int brandPosition = BRAND_NAMES.size();
		BRAND_NAMES.add(brandNames);
		// Integer division groups positions by 48: position 47 (BP) gives 47 / 48 + 1 = level 1,
		// and position 48 (McLaren) gives level 2. Empty country or article strings stay empty
		// instead of becoming a bare prefix. The template is never marked guessed; getBrands sets
		// that flag.
		return new BrandTO(brandNames[0], drawable, brandPosition / LOGOS_PER_LEVEL + 1, category,
				country.equals("") ? "" : "Comes from " + country, hint2,
				wikipediaArticle.equals("") ? "" : WIKIPEDIA + wikipediaArticle, brandPosition, false);
	}

	/**
	 * All brands in position order, each with its guessed flag.
	 */
	public static BrandTO[] getBrands(Context context) {
		// The default "0,0" holds only two flags; positions with no flag count as not guessed
		// through the bounds test below rather than failing.
		String[] completeLogos = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("COMPLETE_LOGOS", "0,0").split(",");
		// New objects on each call: BrandTO has only final fields, so the guessed flag can only be
		// set by copying the template into a fresh instance, and the static templates stay
		// unchanged.
		BrandTO[] brands = new BrandTO[BRANDS.length];
		// Walks every template, so the result has the same length and order as BRANDS.
		for (int i = 0; i < BRANDS.length; i++) {
			BrandTO brand = BRANDS[i];
			// Only the exact flag "1" counts as guessed; any other text, including "0" or an empty
			// entry, does not. The position passed is i, which equals the template's own position.
			brands[i] = new BrandTO(brand.getbrandName(), brand.getDrawable(), brand.getLevel(),
					brand.getCategory(), brand.getHint1(), brand.getHint2(), brand.getWikipediaLink(), i,
					i < completeLogos.length && completeLogos[i].equals("1"));
		}
		return brands;
	}

	/**
	 * Scans every brand on each call and keeps those whose level matches, in position order; a
	 * level outside 1 to 4 yields an empty array.
	 */
	public static BrandTO[] getBrands(Context context, int level) {
		List<BrandTO> levelBrands = new ArrayList<BrandTO>();
		// Builds the full flagged list first, so the level filter sees the same guessed flags as
		// the whole-game counts.
		for (BrandTO brand : getBrands(context)) {
			if (brand.getLevel() == level) {
				levelBrands.add(brand);
			}
		}
		// toArray with a presized array fills that array and returns it.
		return levelBrands.toArray(new BrandTO[levelBrands.size()]);
	}

	/**
	 * Returns the stored array itself, display name first; a position outside 0 to
	 * getBrandsCount() - 1 makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	public static String[] getBrandNames(int brandPosition) {
		return BRAND_NAMES.get(brandPosition);
	}

	/**
	 * 192 with the current table; the padding in getCompletedLogosCount and the flag positions in
	 * COMPLETE_LOGOS follow this length.
	 */
	public static int getBrandsCount() {
		return BRANDS.length;
	}

	/**
	 * Returns the shared array itself, not a copy.
	 */
	public static Level[] getLevelsInfo() {
		return LEVELS;
	}

	/**
	 * First pads COMPLETE_LOGOS with "0" to one flag per brand, as the guess form writes at the
	 * brand's position.
	 */
	public static int getCompletedLogosCount(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String completeLogos = settings.getString("COMPLETE_LOGOS", "0,0");
		// Counts the stored flags. With the default "0,0" that is 2, so the loop appends ",0" 190
		// times to reach 192 flags.
		int flags = completeLogos.split(",").length;
		// Only pads: a stored string with as many flags as brands or more is kept as it is, and
		// getBrands never reads flags past the last brand.
		if (flags < BRANDS.length) {
			// Starts from the stored text so existing flags keep their positions; each appended
			// ",0" adds one unguessed flag at the end.
			StringBuilder paddedLogos = new StringBuilder(completeLogos);
			for (int i = flags; i < BRANDS.length; i++) {
				paddedLogos.append(",0");
			}
			// commit writes synchronously before getBrands reads the preferences again. The
			// padding only adds "0" flags, so it does not change the count returned.
			settings.edit().putString("COMPLETE_LOGOS", paddedLogos.toString()).commit();
		}
		// Counts guessed brands across all levels.
		return completedCount(getBrands(context));
	}

	/**
	 * Unlike the overload above, this one does not pad the stored flags; missing flags still count
	 * as not guessed.
	 */
	public static int getCompletedLogosCount(Context context, int level) {
		return completedCount(getBrands(context, level));
	}

	/**
	 * A guessed brand scores its level.
	 */
	public static int getCompletedPoints(Context context) {
		// Sums points over every level.
		return completedPoints(getBrands(context));
	}

	public static int getCompletedPoints(Context context, int level) {
		// Sums points for one level only; a level outside 1 to 4 scores 0.
		return completedPoints(getBrands(context, level));
	}

	/**
	 * Shared by both count overloads; an empty array gives 0.
	 */
	private static int completedCount(BrandTO[] brands) {
		int count = 0;
		for (BrandTO brand : brands) {
			// Reads the flag set in getBrands; the templates in BRANDS would always report false.
			if (brand.isComplete()) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Example: 10 guessed on level 1 and 5 on level 2 score 10 * 1 + 5 * 2 = 20; unguessed brands
	 * score nothing.
	 */
	private static int completedPoints(BrandTO[] brands) {
		int points = 0;
		for (BrandTO brand : brands) {
			if (brand.isComplete()) {
				// The level number doubles as the points value, so a level 4 logo is worth four
				// times a level 1 logo.
				points += brand.getLevel();
			}
		}
		return points;
	}

	public static int getAvailibleHintsCount(Context context) {
		// Reads the int stored under "allHints", or 0 when it is unset.
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("allHints", 0);
	}

	/**
	 * Shows the hints count; tapping its container opens the free hints screen.
	 */
	public static void setHintsAndScore(final Activity activity, int hintsLabelId, int hintsContainerId,
			int hintsCountId) {
		// The "" + prefix turns the number into text, because TextView.setText(int) would treat
		// the int as a string resource id instead of showing it. The label is singular only for
		// exactly 1, so 0 reads "0 hints".
		int hints = getAvailibleHintsCount(activity);
		((TextView) activity.findViewById(hintsCountId)).setText("" + hints);
		((TextView) activity.findViewById(hintsLabelId)).setText(hints == 1 ? "hint" : "hints");
		// Each call sets a fresh listener, replacing any earlier one, so repeated refreshes do not
		// stack handlers.
		activity.findViewById(hintsContainerId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Starts FreeHintsActivity on top of the calling activity, using the application
				// context for the intent as the other screens do.
				activity.startActivity(new Intent(activity.getApplicationContext(), FreeHintsActivity.class));
			}
		});
	}

	/**
	 * The active level's header: "Level N", "done/total" and its points.
	 */
	public static void checkLevelCompletedLogos(Activity activity, int completedLogosCounterId,
			int completedLogosPointsId, int levelLabelId) {
		// The active level must lie in 1 to 4, because LEVELS is indexed with level - 1 below, and
		// any other value throws ArrayIndexOutOfBoundsException. Example: level 2 with 30 guessed
		// shows "Level 2", "30/48" and 60 points.
		int level = LevelUtil.getActiveLevel();
		((TextView) activity.findViewById(levelLabelId)).setText("Level " + level);
		((TextView) activity.findViewById(completedLogosCounterId)).setText(getCompletedLogosCount(activity,
				level) + "/" + LEVELS[level - 1].getLogosCount());
		((TextView) activity.findViewById(completedLogosPointsId)).setText(""
				+ getCompletedPoints(activity, level));
	}
}
