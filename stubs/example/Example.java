// The example's start: boots the loader stand-in, then plays the game's part (Game).
package example;

import net.fabricmc.loader.StandInLoader;

public class Example {
    public static void main(String[] args) throws Exception {
        StandInLoader.boot();
        Game.play();
        // The death screen's respawn scheduler thread would keep the program running.
        System.exit(0);
    }
}
