// Host example: plays the loader's and Mod Menu's part. It calls each `main` entrypoint named in
// fabric.mod.json, opens each `modmenu` entrypoint's screen, applies the edits given as arguments
// (path=value or path+), prints the screen and saves when an edit was given.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.gui.screen.Screen;

public final class GameHost {

    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("modmenu")) {
            ConfigScreen screen = (ConfigScreen) ((ModMenuApi) create(entrypoint)).getModConfigScreenFactory().create(new Screen());
            for (String edit : args) {
                try {
                    if (edit.endsWith("+")) {
                        screen.add(edit.substring(0, edit.length() - 1));
                    } else {
                        String[] pathAndValue = edit.split("=", 2);
                        if (pathAndValue.length < 2) {
                            throw new IllegalArgumentException("an edit is path=value or path+");
                        }
                        screen.set(pathAndValue[0], pathAndValue[1]);
                    }
                } catch (RuntimeException e) {
                    System.out.println("Refused " + edit + ": " + e.getMessage());
                }
            }
            System.out.print(screen.render());
            if (args.length > 0) {
                screen.save();
            }
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        // Each entry is taken as a plain class name with a no-argument constructor; Fabric Loader
        // also accepts object entries with an adapter and value, and Class::member references,
        // which this host would not handle.
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }
}
