/*
 * Checks that the config survives a save and reload, and checks its value helpers. The first test
 * deletes the JSON file and lets initialization write the defaults. It then edits the JSON text by
 * hand and initializes again to show that the edits are read back, including an added planet that
 * gives no atmosphere. The second test checks the colour getters and text form, and checks that
 * built-in planets and moons take their seeds from their names' hash codes.
 */
package mod.lwhrvw.astrocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import me.shedaniel.autoconfig.AutoConfig;
import org.junit.jupiter.api.Test;

import mod.lwhrvw.astrocraft.config.AstrocraftConfig;
import mod.lwhrvw.astrocraft.config.AstrocraftConfig.Color;
import mod.lwhrvw.astrocraft.config.AstrocraftConfig.ConfigurablePlanet;

class AstrocraftTest {

    /**
     * This is a relative path, so it resolves against the working directory the tests run in.
     */
    private static final Path FILE = Path.of("config", "astrocraft.json");

    @Test
    void firstStartWritesDefaultsAndNextStartReadsEdits() throws IOException {
        // Deleting first makes initialization find no file, so it writes fresh defaults instead of
        // reading an earlier run's edits.
        Files.deleteIfExists(FILE);
        new Astrocraft().onInitialize();
        JsonObject json = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        assertEquals(5, json.get("magnitudeLimit").getAsInt());
        JsonArray planets = json.getAsJsonArray("planets");
        // The default list holds Mars at index 3, and the assertions below pin its name, magnitude
        // and its two moons in order.
        JsonObject mars = planets.get(3).getAsJsonObject();
        assertEquals("Mars", mars.get("name").getAsString());
        assertEquals(-1.601, mars.getAsJsonObject("appearance").get("magnitude").getAsDouble());
        assertEquals("Phobos", mars.getAsJsonArray("moons").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Deimos", mars.getAsJsonArray("moons").get(1).getAsJsonObject().get("name").getAsString());

        json.addProperty("magnitudeLimit", 3);
        json.add("customStars", JsonParser.parseString("[{\"name\": \"Vega\", \"magn\": 0.03}]"));
        mars.getAsJsonObject("appearance").getAsJsonObject("color").addProperty("red", 200);
        planets.add(JsonParser.parseString("{\"name\": \"Eris\", \"appearance\": {\"texture\": \"SMOOTH\"}}"));
        // The edited tree is written back as compact text, which reads the same as the
        // pretty-printed form.
        Files.writeString(FILE, json.toString());
        // Initializing again registers the config anew, so it rereads the edited file as a new
        // start would.
        new Astrocraft().onInitialize();

        AstrocraftConfig config = AutoConfig.getConfigHolder(AstrocraftConfig.class).getConfig();
        assertEquals(3, config.magnitudeLimit);
        assertEquals("Vega", config.customStars.get(0).name);
        assertEquals(200, config.planets.get(3).appearance.color.red);
        // Eris was appended after the defaults and sits at index 12, so the default list holds
        // twelve planets at indices 0 to 11.
        ConfigurablePlanet eris = config.planets.get(12);
        assertEquals("Eris", eris.name);
        assertEquals(Planet.Texture.SMOOTH, eris.appearance.texture);
        // Eris's JSON named only a texture, so its atmosphere is expected to be left null.
        assertNull(eris.appearance.atmosphere);
    }

    @Test
    void coloursGiveFractionsAndTextAndBuiltInSeedsComeFromNames() {
        Color color = new Color(255, 128, 0, 1.0f);
        assertEquals(1.0f, color.getRed());
        // 128/255 is about 0.50196, which is within 0.001 of 0.502.
        assertEquals(0.502f, color.getGreen(), 0.001f);
        assertEquals(0.0f, color.getBlue());
        // The alpha of 1.0f is written with six decimals after the three whole-number channels.
        assertEquals("255,128,0,1.000000", color.toString());

        List<ConfigurablePlanet> planets = new AstrocraftConfig().planets;
        // A planet's text form is its name, which is also what the screen prints for each list
        // entry.
        assertEquals("Mars", planets.get(3).toString());
        assertEquals("Mars".hashCode(), planets.get(3).seed);
        assertEquals("Phobos".hashCode(), planets.get(3).moons.get(0).seed);
        assertEquals(planets.get(9).seed, planets.get(11).seed);
    }
}
