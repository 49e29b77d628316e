// Stand-in for the game's Screen: a plain class, nothing is drawn.
package net.minecraft.client.gui.screen;

public class Screen {
}
