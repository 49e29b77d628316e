/*
 * Holds the mod's user settings as public fields with defaults, which the AutoConfig library saves
 * under the name astrocraft and shows on a settings screen split into tabs by each field's
 * Category annotation. Nested static classes describe compound values: custom star entries, the
 * globe numbers, colours, and planets whose orbit and appearance data sit in their own objects.
 * Planets nest through their moons list, so the default planets value is a tree of bodies and
 * their moons. The annotations only shape the screen (tooltips, slider bounds, collapsing,
 * hiding), while the constructors supply the starting values.
 */
package mod.lwhrvw.astrocraft.config;

import java.util.List;
import java.util.Random;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

import mod.lwhrvw.astrocraft.Planet;

@Config(name = "astrocraft")
public class AstrocraftConfig implements ConfigData {

    /**
     * BoundedDiscrete turns this into a slider from 0 to 6 on the settings screen; the default of
     * 5 sits inside that range.
     */
    @ConfigEntry.Category("general")
	@ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 6)
    public int magnitudeLimit = 5;
    @ConfigEntry.Category("general")
    public boolean enableStarColor = true;
    @ConfigEntry.Category("general")
    @ConfigEntry.Gui.Tooltip
    public boolean angledSky = true;
    @ConfigEntry.Category("general")
    @ConfigEntry.Gui.Tooltip
    public double latitude = -30;

    @ConfigEntry.Category("stars")
    public float baseSize = 0.85f;
    @ConfigEntry.Category("stars")
	@ConfigEntry.Gui.Tooltip
    public boolean showConstellations = false;
    @ConfigEntry.Category("stars")
    public boolean enableRealStars = true;
    @ConfigEntry.Category("stars")
    public boolean enableCustomStars = true;
    /**
     * Starts as an empty List.of(), which is unmodifiable, so code that wants to add stars must
     * build a new list rather than add to this one.
     */
    @ConfigEntry.Category("stars")
    public List<Star> customStars = List.of();

    @ConfigEntry.Category("sun+moon")
	@ConfigEntry.Gui.Tooltip
    public double yearLength = 365.25;
	@ConfigEntry.Category("sun+moon")
	@ConfigEntry.Gui.Tooltip
    public double monthLength = 29.53;
    @ConfigEntry.Category("sun+moon")
    public double moonInclination = 12.875;
    @ConfigEntry.Category("sun+moon")
    public boolean enableEclipses = true;
    @ConfigEntry.Category("sun+moon")
    public boolean hideNewMoon = true;

    @ConfigEntry.Category("planets")
    public boolean enablePlanets = true;
	@ConfigEntry.Category("planets")
	@ConfigEntry.Gui.Tooltip
    public String observerPlanet = "Earth";

    /**
     * Each entry passes its numbers in the order magnitude, diameter, semi-major axis, period,
     * inclination, eccentricity, obliquity, then colour, texture, rings and atmosphere; the
     * entries that end with a list use the constructor that also sets moons.
     */
    @ConfigEntry.Category("planets")
    public List<ConfigurablePlanet> planets = List.of(
            new ConfigurablePlanet("Mercury", -0.613, 4879.4, 0.39,  0.240846, 11.2, 0.20563, 0.1, new Color(247, 255, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE),
            new ConfigurablePlanet("Venus",   -4.384, 12104.0, 0.723, 0.615198, 5.424, 0.006772, 2.6, new Color(255, 255, 247, 1.0f), Planet.Texture.SMOOTH, false, Planet.Atmosphere.THICK),
            new ConfigurablePlanet("Earth",   -3.99,  12742.0, 1.0,   1.0, 1.57869, 0.0167086, 23.45, new Color(47, 151, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NORMAL, List.of(
                    new ConfigurablePlanet("Moon", 0.28, 8687.0, 0.00257, 0.0748026, 12.86, 0.0549, 6.68, new Color(255, 255, 255, 1.0f), Planet.Texture.MOON, false, Planet.Atmosphere.NONE)
            )),
            new ConfigurablePlanet("Mars",    -1.601, 6779.0,  1.524,  1.88085, 1.850, 0.0934, 25.19, new Color(255, 103, 26, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NORMAL, List.of(
                    new ConfigurablePlanet("Phobos", 11.7770310244, 23.16, 6.267469e-05, 0.0008731286, 1.093, 0.0151, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE),
                    new ConfigurablePlanet("Deimos", 13.0133921222, 12.54, 0.0001568, 0.0034579, 0.93, 0.00033, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE)
            )),

            new ConfigurablePlanet("Jupiter", -9.395, 139820.0, 5.20, 11.862, 1.31, 0.0484, 3.12, new Color(255, 204, 64, 1.0f), Planet.Texture.BANDED, false, Planet.Atmosphere.THICK, List.of(
                    new ConfigurablePlanet("Io", -1.67775163585, 10929.599999999999, 0.01409779425, 0.0048436, 0.05, 0, 0, new Color(255, 255, 64, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE),
                    new ConfigurablePlanet("Europa", -1.41944836229, 9364.8, 0.02243013209, 0.0097226, 0.471, 0, 0, new Color(239, 239, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE),
                    new ConfigurablePlanet("Ganymede", -2.074, 15804.599999999999, 0.03577591028, 0.0195881, 0.204, 0, 0, new Color(255, 239, 223, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE),
                    new ConfigurablePlanet("Callisto", -1.154, 14461.800000000001, 0.062925360875, 0.045692, 0.205, 0, 0, new Color(143, 159, 175, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE)
            )),
            new ConfigurablePlanet("Saturn",  -8.914, 74898.0, 9.54,  29.4475, 2.490, 0.0541, 26.73, new Color(239, 255, 144, 1.0f), Planet.Texture.BANDED, true, Planet.Atmosphere.THICK, List.of(
                    new ConfigurablePlanet("Titan", -2.297, 10299.0, 0.024503089401, 0.043655, 0.34854, 0.02, 0, new Color(255, 127, 0, 1.0f), Planet.Texture.SMOOTH, false, Planet.Atmosphere.NORMAL),
                    new ConfigurablePlanet("Iapetus", 0.538, 2936.0, 0.07140783456, 0.2171704, 17.28, 0.02768, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE),
                    new ConfigurablePlanet("Rhea", -0.244, 3058.0, 0.01057049805, 0.0123701, 0, 0.00126, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE),
                    new ConfigurablePlanet("Dione", 0.422, 2245.6, 0.00756820932, 0.0074932, 0, .0022, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE),
                    new ConfigurablePlanet("Tethys", 1.0, 2124.0, 0.005908219110000001, 0.00516852, 0, 0, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE)
            )),
            new ConfigurablePlanet("Uranus",  -7.110, 51118.0, 19.8, 84.0205, 0.770, 0.0472, 82.1, new Color(47, 208, 255, 1.0f), Planet.Texture.SMOOTH, false, Planet.Atmosphere.NORMAL, List.of(
                    new ConfigurablePlanet("Titania", 0.155, 1576.8, 0.00291387837, 0.0238363, 82.50, 0, 0, new Color(255, 239, 223, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE),
                    new ConfigurablePlanet("Oberon", 1.048, 1522.8, 0.00390059028, 0.03686031485, 82.00, 0, 0, new Color(255, 223, 207, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.NONE)
            )),
            new ConfigurablePlanet("Neptune", -7.000, 49244.0, 30.0,  164.8, 1.770, 0.0086, 29.56, new Color(47, 64, 255, 1.0f), Planet.Texture.SMOOTH, false, Planet.Atmosphere.NORMAL, List.of(
                    new ConfigurablePlanet("Triton", -1.200, 2706.8, 0.00237, -0.016089949, 23.115, 0, 0, new Color(223, 239, 255, 1.0f), Planet.Texture.SMOOTH, false, Planet.Atmosphere.THIN)
            )),
            new ConfigurablePlanet("Pluto",   -0.450, 2376.6, 39.48, 247.94, 17.140, 0.2488, 29.6, new Color(255, 255, 255, 1.0f), Planet.Texture.TERRESTIAL, false, Planet.Atmosphere.THIN, List.of(
                    new ConfigurablePlanet("Charon", 1, 1212, 0.000131, 0.017487, 0.08, 0.0002, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.MOON, false, Planet.Atmosphere.NONE)
            )),
            new ConfigurablePlanet("", 3.3, 946, 2.77,  4.6, 10.60, 0.2313, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.NONE, false, Planet.Atmosphere.NONE),
            new ConfigurablePlanet("", 4.1, 545, 2.77,  5.557, 34.83, 0.0758, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.NONE, false, Planet.Atmosphere.NONE),
            new ConfigurablePlanet("", 3.2, 525.4, 2.36,  3.629, 7.14, 0.0887, 0, new Color(255, 255, 255, 1.0f), Planet.Texture.NONE, false, Planet.Atmosphere.NONE)
    );

    @ConfigEntry.Category("advanced")
    public int updateTime = 1000;
    @ConfigEntry.Category("advanced")
    public boolean roundStars = false;
    /**
     * This and the next two light settings are sliders bounded to 0 through 100 on the screen.
     */
    @ConfigEntry.Category("advanced")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int sunLight = 100;
    @ConfigEntry.Category("advanced")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int moonLight = 20;
    @ConfigEntry.Category("advanced")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int ambientLight = 10;

    @ConfigEntry.Category("advanced")
    public float maxSizeMultiplier = 0.4f;
    @ConfigEntry.Category("advanced")
    public float diameterScale = 20.0f;
    @ConfigEntry.Category("advanced")
    public float starBrightnessBase = 15.0f;
    @ConfigEntry.Category("advanced")
    public float starBrightnessModifier = 0.75f;
    @ConfigEntry.Category("advanced")
    @ConfigEntry.Gui.Tooltip
    public boolean deadzone = true;
    @ConfigEntry.Category("advanced")
    public int updateOffset = 0;
    @ConfigEntry.Category("advanced")
    @ConfigEntry.Gui.Tooltip
    public double copyCount = 64;
    @ConfigEntry.Category("advanced")
    @ConfigEntry.Gui.Tooltip
    public double copyRange = 4.0E-4;
    @ConfigEntry.Category("advanced")
    public double seasonOffset = 0.0;
    @ConfigEntry.Category("advanced")
    public boolean moonMode = false;
    @ConfigEntry.Category("advanced")
    public boolean globeMode = false;
    @ConfigEntry.Category("advanced")
    public boolean timezones = false;
    /**
     * CollapsibleObject shows the three Globe fields as one foldable group instead of as separate
     * top-level rows.
     */
    @ConfigEntry.Category("advanced")
    @ConfigEntry.Gui.CollapsibleObject
    public Globe earthGlobe = new Globe();
    @ConfigEntry.Category("advanced")
    @ConfigEntry.Gui.Tooltip
    public boolean simulateAtmosphere = true;
    @ConfigEntry.Category("advanced")
    public boolean showEcliptic = false;
    @ConfigEntry.Category("advanced")
    public boolean showEquator = false;

    /**
     * Plain holder for three numbers edited together through earthGlobe; a new instance starts
     * with both axis values at 0.
     */
    public static class Globe {
        public double meridianX = 0;
        public double equatorZ = 0;
        public double blocks90 = 16500;
    }

    /**
     * One entry of customStars; a new entry starts with an empty name, zero numbers and a white
     * colour, and its colour fields appear inline because of TransitiveObject.
     */
    public static class Star {
        public String name = "";
        public double magn = 0;
        public double ra = 0;
        public double de = 0;
        @ConfigEntry.Gui.TransitiveObject
        public Color color = new Color();
    }

    /**
     * Describes one body in the planets tree; orbit and appearance are separate objects so the
     * screen can fold them, and moons holds further ConfigurablePlanet entries of the same shape.
     */
    public static class ConfigurablePlanet {
        public String name;
        @ConfigEntry.Gui.CollapsibleObject
        public Orbit orbit;
        @ConfigEntry.Gui.CollapsibleObject
        public Appearance appearance;
        /**
         * Stays an empty unmodifiable list unless the moons constructor replaces it, so bodies
         * built with twelve arguments have no moons.
         */
        public List<ConfigurablePlanet> moons = List.of();
        /**
         * Excluded keeps the seed off the screen, so users never edit it directly; only the
         * constructors set it.
         */
        @ConfigEntry.Gui.Excluded
        public int seed = 0;

        /**
         * The chained call already sets seed from the empty name, and the next line then replaces
         * it with a random number, so each planet added this way gets a different seed; its
         * atmosphere is left null.
         */
        public ConfigurablePlanet() {
            this("", -2, 0, 1, 1, 0, 0, 0, new Color(), Planet.Texture.NONE, false, null);
            this.seed = new Random().nextInt();
        }

        /**
         * Spreads the flat argument list over two objects: the orbit takes semi-major axis,
         * period, inclination, eccentricity and obliquity, and the appearance takes magnitude,
         * texture, rings, colour, diameter and atmosphere, so the order here differs from both of
         * theirs.
         */
        public ConfigurablePlanet(String pname, double magn, double diam, double sma, double per, double inc,
                                  double ecc, double obl, Color col, Planet.Texture tx, boolean r, Planet.Atmosphere atmos) {
            this.name = pname;
            // String.hashCode depends only on the characters, so a body with a given name gets the
            // same seed on every run, unlike the random seed of the no-argument constructor.
            this.seed = pname.hashCode();
            this.orbit = new Orbit(sma, per, inc, ecc, obl);
            this.appearance = new Appearance(magn, tx, r, col, diam, atmos);
        }

        /**
         * Delegates all body data to the twelve-argument constructor and only then swaps in the
         * given moons list, which is stored as passed rather than copied.
         */
        public ConfigurablePlanet(String pname, double magn, double diam, double sma, double per, double inc,
                                  double ecc, double obl, Color col, Planet.Texture tx, boolean r, Planet.Atmosphere atmos, List<ConfigurablePlanet> moonls) {
            this(pname, magn, diam, sma, per, inc, ecc, obl, col, tx, r, atmos);
            this.moons = moonls;
        }

        @Override
        public String toString() {
            return this.name;
        }

        /**
         * Orbit numbers of one body, shown as a collapsible group inside each planet entry.
         */
        public static class Orbit {
            @ConfigEntry.Gui.Tooltip
            public double semiMajorAxis;
            @ConfigEntry.Gui.Tooltip
            public double period;
            public double inclination;
            public double eccentricity;
            public double obliquity;

            public Orbit(double sma, double per, double inc, double ecc, double obl) {
                this.semiMajorAxis = sma;
                this.period = per;
                this.inclination = inc;
                this.eccentricity = ecc;
                this.obliquity = obl;
            }

            /**
             * Defaults to axis 1, period 1 and zero inclination, eccentricity and obliquity,
             * matching what the no-argument ConfigurablePlanet passes.
             */
            public Orbit() {
                this(1, 1, 0, 0, 0);
            }
        }

        /**
         * Look of one body; diameter and atmosphere are Excluded, so the screen edits only
         * magnitude, texture, rings and colour, and the other two keep whatever the constructor or
         * saved file gave them.
         */
        public static class Appearance {
            @ConfigEntry.Gui.Tooltip
            public double magnitude;
            public Planet.Texture texture;
            public boolean rings;
            @ConfigEntry.Gui.TransitiveObject
            public Color color;
            @ConfigEntry.Gui.Excluded
            public double diameter;
            @ConfigEntry.Gui.Excluded
            public Planet.Atmosphere atmosphere;

            public Appearance(double mag, Planet.Texture tx, boolean r, Color clr, double diam, Planet.Atmosphere atmos) {
                this.magnitude = mag;
                this.texture = tx;
                this.rings = r;
                this.color = clr;
                this.diameter = diam;
                this.atmosphere = atmos;
            }

            /**
             * Starts at magnitude -2, no texture, no rings, white and zero diameter, with
             * atmosphere left null.
             */
            public Appearance() {
                this(-2, Planet.Texture.NONE, false, new Color(), 0, null);
            }
        }
    }

    /**
     * RGB values are kept as whole numbers from 0 to 255 for editing, and the getters below turn
     * them into fractions for drawing.
     */
    public static class Color {

        @ConfigEntry.BoundedDiscrete(max = 255)
        public int red;
        @ConfigEntry.BoundedDiscrete(max = 255)
        public int green;
        @ConfigEntry.BoundedDiscrete(max = 255)
        public int blue;
        /**
         * Excluded from the screen, so alpha keeps the 1.0 every constructor gives it unless the
         * saved file holds another value.
         */
        @ConfigEntry.Gui.Excluded
        public float alpha;

        public Color() {
            this(255, 255, 255, 1.0f);
        }

        public Color(int red, int green, int blue, float alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        /**
         * Divides by 255.0f so 0 maps to 0.0 and 255 maps to 1.0; for example 128 gives about
         * 0.502.
         */
        public float getRed() { return red / 255.0f; }
        public float getGreen() { return green / 255.0f; }
        public float getBlue() { return blue / 255.0f; }

        @Override
        public String toString() {
            return String.format("%d,%d,%d,%f", red, green, blue, alpha);
        }
    }
}
