/*
 * Lists the texture and atmosphere choices a configured planet's appearance can take.
 */
package mod.lwhrvw.astrocraft;

public class Planet {

    public enum Texture { NONE, TERRESTIAL, SMOOTH, MOON, BANDED }

    public enum Atmosphere { NONE, THIN, NORMAL, THICK }
}
