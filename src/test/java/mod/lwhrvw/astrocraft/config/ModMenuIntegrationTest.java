/*
 * Drives the settings screen the way a player would, through the text model the Mod Menu factory
 * builds. Before each test the config file is deleted and initialization runs again, so each test
 * starts from freshly written defaults and a screen over them. One test checks the rendered layout
 * and texts, refuses an out-of-range value, then edits, saves and reloads to confirm the edits
 * reach the file. The other checks that a hidden field, an out-of-range number, badly typed text
 * and adding to a non-list are each refused.
 */
package mod.lwhrvw.astrocraft.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.minecraft.client.gui.screen.Screen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import mod.lwhrvw.astrocraft.Astrocraft;
import mod.lwhrvw.astrocraft.Planet;

class ModMenuIntegrationTest {

    private ConfigScreen screen;

    @BeforeEach
    void openScreenOnDefaults() throws IOException {
        Files.deleteIfExists(Path.of("config", "astrocraft.json"));
        new Astrocraft().onInitialize();
        // The cast relies on the factory returning the AutoConfig ConfigScreen.
        screen = (ConfigScreen) new ModMenuIntegration().getModConfigScreenFactory().create(new Screen());
    }

    @Test
    void screenShowsOptionsAndSavesEdits() {
        String text = screen.render();
        // (?s) lets .* cross line breaks, so this pins only the title line and the order of the
        // five category headings.
        assertTrue(text.matches("(?s)Astrocraft Settings\n\\[General].*\\[Stars].*\\[Sun and Moon].*\\[Planets].*\\[Advanced].*"));
        // A bounded option shows its value, its range and its tooltip text on one line.
        assertTrue(text.contains("Magnitude limit: 5 (0..6) - Faintest magnitude of the stars shown"));
        // Every shown option has its text, so seed, diameter, atmosphere and alpha, which have none, are hidden.
        assertFalse(text.contains("text.autoconfig"));

        assertThrows(IllegalArgumentException.class, () -> screen.set("magnitudeLimit", "9"));
        // A refused set leaves the held config at its default of 5.
        assertEquals(5, config().magnitudeLimit);
        screen.set("magnitudeLimit", "4");
        // The new star is made by its no-argument constructor and is then named through its list
        // index.
        screen.add("customStars");
        screen.set("customStars.0.name", "Vega");
        screen.set("planets.3.appearance.color.red", "200");
        screen.save();
        // Re-initializing rereads the saved file, so the checks below see what save wrote, not
        // only the live object.
        new Astrocraft().onInitialize();

        assertEquals(4, config().magnitudeLimit);
        assertEquals("Vega", config().customStars.get(0).name);
        assertEquals(200, config().planets.get(3).appearance.color.red);
    }

    @Test
    void screenRefusesHiddenOutOfBoundsAndMistypedEdits() {
        // seed is hidden from the screen, so even a valid number is refused.
        assertThrows(IllegalArgumentException.class, () -> screen.set("planets.3.seed", "1"));
        // -1 parses as an int, so the refusal comes from the channel's bounds.
        assertThrows(IllegalArgumentException.class, () -> screen.set("planets.3.appearance.color.blue", "-1"));
        assertThrows(IllegalArgumentException.class, () -> screen.set("angledSky", "yes"));
        assertThrows(IllegalArgumentException.class, () -> screen.add("magnitudeLimit"));
        // An enum is given by its constant name, and the change shows in the live config before
        // any save.
        screen.set("planets.3.appearance.texture", "BANDED");
        assertEquals(Planet.Texture.BANDED, config().planets.get(3).appearance.texture);
    }

    private static AstrocraftConfig config() {
        return AutoConfig.getConfigHolder(AstrocraftConfig.class).getConfig();
    }
}
