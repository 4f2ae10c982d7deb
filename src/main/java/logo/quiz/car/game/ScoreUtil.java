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
	private static final String WIKIPEDIA = "http://en.wikipedia.org/wiki/";
	private static final int LOGOS_PER_LEVEL = 48;

	private static final Level[] LEVELS = { new Level(1, LOGOS_PER_LEVEL, 0, R.drawable.bg_1),
			new Level(2, LOGOS_PER_LEVEL, 24, R.drawable.bg_2),
			new Level(3, LOGOS_PER_LEVEL, 24, R.drawable.bg_3),
			new Level(4, LOGOS_PER_LEVEL, 24, R.drawable.bg_4) };

	/** Accepted answers by brand position, the display name first. */
	private static final List<String[]> BRAND_NAMES = new ArrayList<String[]>();

	/** Best known first: each run of LOGOS_PER_LEVEL brands is one level. */
	private static final BrandTO[] BRANDS = {
			b("Audi", R.drawable.audi, "cars", "Germany", "Part of the Volkswagen Group", "Audi"),
			b("BMW|Bayerische Motoren Werke", R.drawable.bmw, "cars", "Germany", "Based in Munich", "BMW"),
			b("Mercedes|Mercedes-Benz|Mercedes Benz", R.drawable.mercedes, "cars", "Germany", "Its star has three points", "Mercedes-Benz"),
			b("Volkswagen|VW|Volksvagen", R.drawable.volksvagen, "cars", "Germany", "Its name means people's car", "Volkswagen"),
			b("Ferrari", R.drawable.ferrari, "cars", "Italy", "Based in Maranello", "Ferrari"),
			b("Porsche", R.drawable.porsche, "cars", "Germany", "Based in Stuttgart", "Porsche"),
			b("Lamborghini", R.drawable.lamborghini, "cars", "Italy", "Its emblem is a bull", "Lamborghini"),
			b("Ford", R.drawable.ford, "cars", "United States", "Founded by Henry Ford", "Ford_Motor_Company"),
			b("Honda", R.drawable.honda, "cars", "Japan", "", "Honda"),
			b("Fiat", R.drawable.fiat, "cars", "Italy", "Based in Turin", "Fiat"),
			b("Renault", R.drawable.renault, "cars", "France", "", "Renault"),
			b("Peugeot", R.drawable.peugeot, "cars", "France", "Its emblem is a lion", "Peugeot"),
			b("Citroen|Citro\u00ebn", R.drawable.citroen, "cars", "France", "", "Citro\u00ebn"),
			b("Opel", R.drawable.opel, "cars", "Germany", "Its emblem is a lightning bolt", "Opel"),
			b("Volvo", R.drawable.volvo, "cars", "Sweden", "Based in Gothenburg", "Volvo_Cars"),
			b("Mazda", R.drawable.mazda, "cars", "Japan", "Based in Hiroshima", "Mazda"),
			b("Kia|Kia Motors", R.drawable.kia, "cars", "South Korea", "", "Kia"),
			b("Hyundai", R.drawable.hyundai, "cars", "South Korea", "", "Hyundai_Motor_Company"),
			b("Chevrolet|Chevy", R.drawable.chevrolet, "cars", "United States", "Part of General Motors", "Chevrolet"),
			b("Jeep", R.drawable.jeep, "cars", "United States", "Known for its off-road vehicles", "Jeep"),
			b("Dodge", R.drawable.dodge, "cars", "United States", "", "Dodge"),
			b("Jaguar", R.drawable.jaguar, "cars", "United Kingdom", "Named after a big cat", "Jaguar_Cars"),
			b("Land Rover|Landrover", R.drawable.land_rover, "cars", "United Kingdom", "", "Land_Rover"),
			b("Lexus", R.drawable.lexus, "cars", "Japan", "The luxury brand of Toyota", "Lexus"),
			b("Mitsubishi", R.drawable.mitsubishi, "cars", "Japan", "Its name means three diamonds", "Mitsubishi_Motors"),
			b("Subaru", R.drawable.subaru, "cars", "Japan", "Its emblem shows the Pleiades", "Subaru"),
			b("Suzuki", R.drawable.suzuki, "cars", "Japan", "", "Suzuki"),
			b("Seat", R.drawable.seat, "cars", "Spain", "", "SEAT"),
			b("Skoda|\u0160koda|Scoda", R.drawable.scoda, "cars", "Czech Republic", "", "\u0160koda_Auto"),
			b("Smart", R.drawable.smart, "cars", "Germany", "Makes small two-seat city cars", "Smart_(marque)"),
			b("Tesla|Tesla Motors", R.drawable.tesla, "cars", "United States", "Makes electric cars", "Tesla,_Inc."),
			b("Bentley", R.drawable.bentley, "cars", "United Kingdom", "", "Bentley"),
			b("Bugatti", R.drawable.bugatti, "cars", "France", "", "Bugatti"),
			b("Maserati", R.drawable.maserati, "cars", "Italy", "Its emblem is a trident", "Maserati"),
			b("Rolls-Royce|Rolls Royce", R.drawable.rolls_royce, "cars", "United Kingdom", "", "Rolls-Royce_Motor_Cars"),
			b("Aston Martin|Astonmartin", R.drawable.astonmartin, "cars", "United Kingdom", "Drives James Bond", "Aston_Martin"),
			b("Lotus", R.drawable.lotus, "cars", "United Kingdom", "", "Lotus_Cars"),
			b("Chrysler", R.drawable.chrysler, "cars", "United States", "", "Chrysler"),
			b("Infiniti", R.drawable.infiniti, "cars", "Japan", "The luxury brand of Nissan", "Infiniti"),
			b("Acura", R.drawable.acura, "cars", "Japan", "The luxury brand of Honda", "Acura"),
			b("Dacia", R.drawable.dacia, "cars", "Romania", "Part of Renault", "Automobile_Dacia"),
			b("Lada", R.drawable.lada, "cars", "Russia", "", "Lada"),
			b("Saab", R.drawable.saab, "cars", "Sweden", "", "Saab_Automobile"),
			b("Yamaha", R.drawable.yamaha, "motorbikes", "Japan", "", "Yamaha_Motor_Company"),
			b("Ducati", R.drawable.ducati, "motorbikes", "Italy", "", "Ducati"),
			b("Kawasaki", R.drawable.kawasaki, "motorbikes", "Japan", "", "Kawasaki_Heavy_Industries"),
			b("Goodyear", R.drawable.goodyear, "tyres", "United States", "", "Goodyear_Tire_and_Rubber_Company"),
			b("BP|British Petroleum", R.drawable.bp, "fuel", "United Kingdom", "", "BP"),

			b("McLaren", R.drawable.mclaren, "cars", "United Kingdom", "Races in Formula One too", "McLaren_Automotive"),
			b("Pagani", R.drawable.pagani, "cars", "Italy", "", "Pagani_(company)"),
			b("Koenigsegg", R.drawable.koenigsegg, "cars", "Sweden", "", "Koenigsegg"),
			b("Abarth", R.drawable.abarth, "cars", "Italy", "Its emblem is a scorpion", "Abarth"),
			b("Alpina", R.drawable.alpina, "cars", "Germany", "Tunes BMW cars", "Alpina"),
			b("Brabus", R.drawable.brabus, "cars", "Germany", "Tunes Mercedes-Benz cars", "Brabus"),
			b("Maybach", R.drawable.maybach, "cars", "Germany", "", "Maybach"),
			b("Corvette|Chevrolet Corvette", R.drawable.corvette, "cars", "United States", "A sports car by Chevrolet", "Chevrolet_Corvette"),
			b("GMC", R.drawable.gmc, "trucks", "United States", "", "GMC_(automobile)"),
			b("General Motors|GM", R.drawable.general_motors, "cars", "United States", "", "General_Motors"),
			b("Hummer", R.drawable.hummer, "cars", "United States", "", "Hummer"),
			b("Lincoln", R.drawable.lincoln, "cars", "United States", "The luxury brand of Ford", "Lincoln_Motor_Company"),
			b("Ram|Ram Trucks", R.drawable.ram, "trucks", "United States", "", "Ram_Trucks"),
			b("Vauxhall", R.drawable.vauxhall, "cars", "United Kingdom", "", "Vauxhall_Motors"),
			b("MG", R.drawable.mg, "cars", "United Kingdom", "", "MG_Cars"),
			b("Rover", R.drawable.rover, "cars", "United Kingdom", "", "Rover_Company"),
			b("Isuzu", R.drawable.isuzu, "trucks", "Japan", "", "Isuzu"),
			b("Daewoo", R.drawable.daewoo, "cars", "South Korea", "", "Daewoo_Motors"),
			b("Proton", R.drawable.proton, "cars", "Malaysia", "", "Proton_Holdings"),
			b("Tata|Tata Motors", R.drawable.tata, "cars", "India", "", "Tata_Motors"),
			b("Chery", R.drawable.chery, "cars", "China", "", "Chery"),
			b("Geely", R.drawable.geely, "cars", "China", "", "Geely"),
			b("BYD", R.drawable.byd, "cars", "China", "", "BYD_Auto"),
			b("Scion", R.drawable.scion, "cars", "United States", "A brand of Toyota", "Scion_(automobile)"),
			b("Saturn", R.drawable.saturn, "cars", "United States", "A brand of General Motors", "Saturn_Corporation"),
			b("Plymouth", R.drawable.plymouth, "cars", "United States", "", "Plymouth_(automobile)"),
			b("Spyker", R.drawable.spyker, "cars", "Netherlands", "", "Spyker_Cars"),
			b("Fisker", R.drawable.fisker, "cars", "United States", "", "Fisker_Automotive"),
			b("Shelby", R.drawable.shelby, "cars", "United States", "", "Shelby_American"),
			b("Daimler", R.drawable.daimler, "cars", "Germany", "", "Daimler_AG"),
			b("Benz", R.drawable.benz, "cars", "Germany", "Founded by Karl Benz", "Benz_%26_Cie."),
			b("Scania", R.drawable.scania, "trucks", "Sweden", "", "Scania_AB"),
			b("Iveco", R.drawable.iveco, "trucks", "Italy", "", "Iveco"),
			b("DAF", R.drawable.daf, "trucks", "Netherlands", "", "DAF_Trucks"),
			b("Mack|Mack Trucks", R.drawable.mack, "trucks", "United States", "Its emblem is a bulldog", "Mack_Trucks"),
			b("Kenworth", R.drawable.kenworth, "trucks", "United States", "", "Kenworth"),
			b("Peterbilt", R.drawable.peterbilt, "trucks", "United States", "", "Peterbilt"),
			b("Unimog", R.drawable.unimog, "trucks", "Germany", "Built by Mercedes-Benz", "Unimog"),
			b("Bridgestone", R.drawable.bridgestone, "tyres", "Japan", "", "Bridgestone"),
			b("Castrol", R.drawable.castrol, "motor oil", "United Kingdom", "", "Castrol"),
			b("Vespa", R.drawable.vespa, "motorbikes", "Italy", "Makes scooters", "Vespa"),
			b("Piaggio", R.drawable.piaggio, "motorbikes", "Italy", "", "Piaggio"),
			b("Triumph", R.drawable.triumph, "motorbikes", "United Kingdom", "", "Triumph_Motorcycles_Ltd"),
			b("Trabant", R.drawable.trabant, "cars", "Germany", "", "Trabant"),
			b("Wartburg", R.drawable.wartburg, "cars", "Germany", "", "Wartburg_(car)"),
			b("Zastava", R.drawable.zastava, "cars", "Serbia", "", "Zastava_Automobiles"),
			b("Yugo", R.drawable.yugo, "cars", "Serbia", "", "Yugo"),
			b("Tatra", R.drawable.tatra, "trucks", "Czech Republic", "", "Tatra_(company)"),

			b("Austin", R.drawable.austin, "cars", "United Kingdom", "", "Austin_Motor_Company"),
			b("Lancia", R.drawable.lancia, "cars", "Italy", "", "Lancia"),
			b("Holden", R.drawable.holden, "cars", "Australia", "", "Holden"),
			b("TVR", R.drawable.tvr, "cars", "United Kingdom", "", "TVR"),
			b("Morgan", R.drawable.morgan, "cars", "United Kingdom", "", "Morgan_Motor_Company"),
			b("Noble", R.drawable.noble, "cars", "United Kingdom", "", "Noble_Automotive"),
			b("Saleen", R.drawable.saleen, "cars", "United States", "", "Saleen"),
			b("Panoz", R.drawable.panoz, "cars", "United States", "", "Panoz"),
			b("Wiesmann", R.drawable.wiesmann, "cars", "Germany", "", "Wiesmann"),
			b("Gumpert", R.drawable.gumpert, "cars", "Germany", "", "Gumpert"),
			b("Mansory", R.drawable.mansory, "cars", "Germany", "", "Mansory"),
			b("De Tomaso|Detomaso", R.drawable.detomaso, "cars", "Italy", "", "De_Tomaso"),
			b("DMC|DeLorean", R.drawable.dmc, "cars", "United States", "Built the DeLorean", "DeLorean_Motor_Company"),
			b("Jensen", R.drawable.jensen, "cars", "United Kingdom", "", "Jensen_Motors"),
			b("Lagonda", R.drawable.lagonda, "cars", "United Kingdom", "", "Lagonda"),
			b("Talbot", R.drawable.talbot, "cars", "France", "", "Talbot"),
			b("Hillman", R.drawable.hillman, "cars", "United Kingdom", "", "Hillman"),
			b("Riley", R.drawable.riley, "cars", "United Kingdom", "", "Riley_Motor"),
			b("British Leyland|Leyland", R.drawable.britishleyland, "cars", "United Kingdom", "", "British_Leyland"),
			b("Willys|Willys-Overland", R.drawable.willys, "cars", "United States", "", "Willys"),
			b("Nash", R.drawable.nash, "cars", "United States", "", "Nash_Motors"),
			b("Rambler", R.drawable.rambler, "cars", "United States", "", "Rambler_(automobile)"),
			b("Packard|Pacard", R.drawable.pacard, "cars", "United States", "", "Packard"),
			b("Eagle", R.drawable.eagle, "cars", "United States", "A brand of Chrysler", "Eagle_(automobile)"),
			b("GAZ", R.drawable.gaz, "cars", "Russia", "", "GAZ"),
			b("Kamaz", R.drawable.kamaz, "trucks", "Russia", "", "KAMAZ"),
			b("MAZ", R.drawable.maz, "trucks", "Belarus", "", "Minsk_Automobile_Plant"),
			b("Perodua", R.drawable.perodua, "cars", "Malaysia", "", "Perodua"),
			b("Mahindra|Machindra", R.drawable.machindra, "cars", "India", "", "Mahindra_%26_Mahindra"),
			b("Luxgen", R.drawable.luxgen, "cars", "Taiwan", "", "Luxgen"),
			b("Brilliance|Brillance", R.drawable.brillance, "cars", "China", "", "Brilliance_Auto"),
			b("Emgrand", R.drawable.emgrand, "cars", "China", "A brand of Geely", "Emgrand"),
			b("Landwind", R.drawable.landwind, "cars", "China", "", "Landwind"),
			b("Foton", R.drawable.foton, "trucks", "China", "", "Foton_Motor"),
			b("Hino", R.drawable.hino, "trucks", "Japan", "Part of Toyota", "Hino_Motors"),
			b("Freightliner|Frei", R.drawable.frei, "trucks", "United States", "", "Freightliner_Trucks"),
			b("Navistar", R.drawable.navistar, "trucks", "United States", "", "Navistar_International"),
			b("Western Star|Westernstar", R.drawable.westernstar, "trucks", "United States", "", "Western_Star_Trucks"),
			b("Paccar", R.drawable.paccar, "trucks", "United States", "", "Paccar"),
			b("Neoplan", R.drawable.neoplan, "buses", "Germany", "", "Neoplan"),
			b("Setra", R.drawable.setra, "buses", "Germany", "", "Setra"),
			b("Steyr", R.drawable.steyr, "trucks", "Austria", "", "Steyr-Daimler-Puch"),
			b("ERF", R.drawable.erf, "trucks", "United Kingdom", "", "ERF_(truck_manufacturer)"),
			b("LDV", R.drawable.ldv, "trucks", "United Kingdom", "", "LDV_Group"),
			b("Jawa", R.drawable.jawa, "motorbikes", "Czech Republic", "", "Jawa_Moto"),
			b("Autobacs", R.drawable.autobacs, "car parts", "Japan", "", "Autobacs_Seven"),
			b("Avia", R.drawable.avia, "trucks", "Czech Republic", "", "Avia_(company)"),
			b("LIAZ|Liaz", R.drawable.liaz, "trucks", "Czech Republic", "", "LIAZ"),

			b("Artega", R.drawable.artega, "cars", "Germany", "", "Artega"),
			b("Astra", R.drawable.astra, "trucks", "Italy", "", ""),
			b("Aixam|Axiam", R.drawable.axiam, "cars", "France", "Makes microcars", "Aixam"),
			b("Bitter", R.drawable.bitter, "cars", "Germany", "", "Bitter_Cars"),
			b("Bricklin", R.drawable.bricklin, "cars", "Canada", "", "Bricklin_SV-1"),
			b("Bufori", R.drawable.bufori, "cars", "Malaysia", "", "Bufori"),
			b("Callaway", R.drawable.callaway, "cars", "United States", "", "Callaway_Cars"),
			b("Camper", R.drawable.camper, "shoes", "Spain", "", "Camper_(company)"),
			b("Caparo", R.drawable.caparo, "cars", "United Kingdom", "", "Caparo_T1"),
			b("Carver", R.drawable.carver, "cars", "Netherlands", "", ""),
			b("Chivas Regal|Chivas", R.drawable.chivasregal, "whisky", "Scotland", "", "Chivas_Regal"),
			b("Cizeta", R.drawable.cizeta, "cars", "Italy", "", "Cizeta"),
			b("Coda", R.drawable.coda, "cars", "United States", "Made electric cars", "Coda_Automotive"),
			b("Duisen", R.drawable.duisen, "cars", "", "", ""),
			b("Elfin", R.drawable.elfin, "cars", "Australia", "", "Elfin_Sports_Cars"),
			b("Elva", R.drawable.elva, "cars", "United Kingdom", "", "Elva_(car_manufacturer)"),
			b("Facel Vega|Facel", R.drawable.facelvega, "cars", "France", "", "Facel_Vega"),
			b("Franklin", R.drawable.franklin, "cars", "United States", "", "Franklin_(automobile)"),
			b("Ginetta", R.drawable.ginetta, "cars", "United Kingdom", "", "Ginetta_Cars"),
			b("Godiva", R.drawable.godiva, "chocolate", "Belgium", "", "Godiva_Chocolatier"),
			b("Hispano-Suiza|Hispano Suiza|Hispano", R.drawable.hispano, "cars", "Spain", "", "Hispano-Suiza"),
			b("Hommell|Homell", R.drawable.homell, "cars", "France", "", "Hommell"),
			b("Ino", R.drawable.ino, "cars", "", "", ""),
			b("Invicta", R.drawable.invicta, "cars", "United Kingdom", "", ""),
			b("Iran Khodro|Ikco", R.drawable.iran1, "cars", "Iran", "", "Iran_Khodro"),
			b("Saipa", R.drawable.iran2, "cars", "Iran", "", "SAIPA"),
			b("Kaipan", R.drawable.kaipan, "cars", "Czech Republic", "", ""),
			b("Laraki", R.drawable.laraki, "cars", "Morocco", "", "Laraki"),
			b("Lister", R.drawable.lister, "cars", "United Kingdom", "", "Lister_Motor_Company"),
			b("Marcos", R.drawable.marcos, "cars", "United Kingdom", "", "Marcos_Engineering"),
			b("Marussia", R.drawable.marussia, "cars", "Russia", "", "Marussia_Motors"),
			b("Mastretta", R.drawable.mastretta, "cars", "Mexico", "", "Mastretta"),
			b("Minardi", R.drawable.minardi, "cars", "Italy", "A Formula One team", "Minardi"),
			b("Mitsuoka", R.drawable.mitsuoka, "cars", "Japan", "", "Mitsuoka"),
			b("Naza", R.drawable.naza, "cars", "Malaysia", "", "Naza"),
			b("Oltcit|Olcit", R.drawable.olcit, "cars", "Romania", "", "Oltcit"),
			b("Orion", R.drawable.orion, "cars", "", "", ""),
			b("PGO", R.drawable.pgo, "cars", "France", "", ""),
			b("Robur", R.drawable.robur, "trucks", "Germany", "", "Robur"),
			b("Sisu", R.drawable.sisu, "trucks", "Finland", "", "Sisu_Auto"),
			b("Stu", R.drawable.stu, "cars", "", "", ""),
			b("Tavria|ZAZ Tavria", R.drawable.tavria, "cars", "Ukraine", "", "ZAZ_Tavria"),
			b("Troller", R.drawable.troller, "cars", "Brazil", "", ""),
			b("Venturi", R.drawable.venturi, "cars", "Monaco", "", "Venturi_Automobiles"),
			b("Veritas", R.drawable.veritas, "cars", "Germany", "", ""),
			b("Voort", R.drawable.voort, "cars", "", "", ""),
			b("Westfield", R.drawable.westfield, "cars", "United Kingdom", "", "Westfield_Sportscars"),
			b("Zimmer", R.drawable.zimmer, "cars", "United States", "", "") };

	private static BrandTO b(String names, int drawable, String category, String country, String hint2,
			String wikipediaArticle) {
		String[] brandNames = names.split("\\|");
		int brandPosition = BRAND_NAMES.size();
		BRAND_NAMES.add(brandNames);
		return new BrandTO(brandNames[0], drawable, brandPosition / LOGOS_PER_LEVEL + 1, category,
				country.equals("") ? "" : "Comes from " + country, hint2,
				wikipediaArticle.equals("") ? "" : WIKIPEDIA + wikipediaArticle, brandPosition, false);
	}

	/**
	 * All brands in position order, each with its guessed flag.
	 */
	public static BrandTO[] getBrands(Context context) {
		String[] completeLogos = PreferenceManager.getDefaultSharedPreferences(context)
				.getString("COMPLETE_LOGOS", "0,0").split(",");
		BrandTO[] brands = new BrandTO[BRANDS.length];
		for (int i = 0; i < BRANDS.length; i++) {
			BrandTO brand = BRANDS[i];
			brands[i] = new BrandTO(brand.getbrandName(), brand.getDrawable(), brand.getLevel(),
					brand.getCategory(), brand.getHint1(), brand.getHint2(), brand.getWikipediaLink(), i,
					i < completeLogos.length && completeLogos[i].equals("1"));
		}
		return brands;
	}

	public static BrandTO[] getBrands(Context context, int level) {
		List<BrandTO> levelBrands = new ArrayList<BrandTO>();
		for (BrandTO brand : getBrands(context)) {
			if (brand.getLevel() == level) {
				levelBrands.add(brand);
			}
		}
		return levelBrands.toArray(new BrandTO[levelBrands.size()]);
	}

	public static String[] getBrandNames(int brandPosition) {
		return BRAND_NAMES.get(brandPosition);
	}

	public static int getBrandsCount() {
		return BRANDS.length;
	}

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
		int flags = completeLogos.split(",").length;
		if (flags < BRANDS.length) {
			StringBuilder paddedLogos = new StringBuilder(completeLogos);
			for (int i = flags; i < BRANDS.length; i++) {
				paddedLogos.append(",0");
			}
			settings.edit().putString("COMPLETE_LOGOS", paddedLogos.toString()).commit();
		}
		return completedCount(getBrands(context));
	}

	public static int getCompletedLogosCount(Context context, int level) {
		return completedCount(getBrands(context, level));
	}

	/**
	 * A guessed brand scores its level.
	 */
	public static int getCompletedPoints(Context context) {
		return completedPoints(getBrands(context));
	}

	public static int getCompletedPoints(Context context, int level) {
		return completedPoints(getBrands(context, level));
	}

	private static int completedCount(BrandTO[] brands) {
		int count = 0;
		for (BrandTO brand : brands) {
			if (brand.isComplete()) {
				count++;
			}
		}
		return count;
	}

	private static int completedPoints(BrandTO[] brands) {
		int points = 0;
		for (BrandTO brand : brands) {
			if (brand.isComplete()) {
				points += brand.getLevel();
			}
		}
		return points;
	}

	public static int getAvailibleHintsCount(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("allHints", 0);
	}

	/**
	 * Shows the hints count; tapping its container opens the free hints screen.
	 */
	public static void setHintsAndScore(final Activity activity, int hintsLabelId, int hintsContainerId,
			int hintsCountId) {
		int hints = getAvailibleHintsCount(activity);
		((TextView) activity.findViewById(hintsCountId)).setText("" + hints);
		((TextView) activity.findViewById(hintsLabelId)).setText(hints == 1 ? "hint" : "hints");
		activity.findViewById(hintsContainerId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.startActivity(new Intent(activity.getApplicationContext(), FreeHintsActivity.class));
			}
		});
	}

	/**
	 * The active level's header: "Level N", "done/total" and its points.
	 */
	public static void checkLevelCompletedLogos(Activity activity, int completedLogosCounterId,
			int completedLogosPointsId, int levelLabelId) {
		int level = LevelUtil.getActiveLevel();
		((TextView) activity.findViewById(levelLabelId)).setText("Level " + level);
		((TextView) activity.findViewById(completedLogosCounterId)).setText(getCompletedLogosCount(activity,
				level) + "/" + LEVELS[level - 1].getLogosCount());
		((TextView) activity.findViewById(completedLogosPointsId)).setText(""
				+ getCompletedPoints(activity, level));
	}
}
