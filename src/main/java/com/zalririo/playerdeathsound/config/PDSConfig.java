/*
 * Holds every user setting as a static field that MidnightConfig fills and edits, split into a
 * general and a death-screen category. The rest of the mod reads these fields directly.
 */
package com.zalririo.playerdeathsound.config;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import eu.midnightdust.lib.config.MidnightConfig;

public class PDSConfig extends MidnightConfig {

    public static final String CATEGORY_GENERAL = "general";
    public static final String CATEGORY_DEATH_SCREEN = "death_screen";

    /**
     * DeathScreenMixin.renderBackground keeps the normal background on DEFAULT, skips it on NONE
     * and draws its own fill on DIMMED.
     */
    public enum DeathScreenBackground { DEFAULT, NONE, DIMMED }

    @Entry(category = CATEGORY_GENERAL)
    public static boolean playDeathSound = true;
    @Entry(category = CATEGORY_GENERAL)
    public static boolean playKillSound = false;
    @Entry(category = CATEGORY_GENERAL)
    public static boolean playExtraSounds = false;
    @Entry(category = CATEGORY_GENERAL)
    public static boolean lightningOnDeath = true;
    @Entry(category = CATEGORY_GENERAL)
    public static boolean lightningOnKill = true;

    /**
     * Compared in PlayerDeathSound.onTick against method_5739 to the other entity; the slider
     * keeps the value between 1 and 512.
     */
    @Entry(category = CATEGORY_GENERAL,
            isSlider = true, min = 1, max = 512)
    public static int effectDistance = 20;
    @Entry(category = CATEGORY_GENERAL)
    public static boolean hidePlayersIfDead = true;

    @Comment(category = CATEGORY_GENERAL,
            name = "Reload resources for custom sounds to take effect")
    public static Comment customSoundsComment;
    // selectionMode 0: files only
    @Entry(category = CATEGORY_GENERAL,
            fileExtensions = "ogg", selectionMode = 0)
    public static String customDeathSoundPath = "";
    @Entry(category = CATEGORY_GENERAL,
            fileExtensions = "ogg", selectionMode = 0)
    public static String customKillSoundPath = "";

    @Entry(category = CATEGORY_DEATH_SCREEN)
    public static boolean autoRespawn = false;
    @Entry(category = CATEGORY_DEATH_SCREEN)
    public static DeathScreenBackground background = DeathScreenBackground.DEFAULT;
    @Entry(category = CATEGORY_DEATH_SCREEN)
    public static boolean blurBackground = false;
    /**
     * Upper end of the screen shake; DeathScreenMixin copies it into Screenshake.multiplier only
     * when it is above 0.
     */
    @Entry(category = CATEGORY_DEATH_SCREEN,
            min = 0, max = 3000)
    public static float screenshakeMultiplier = 1.7f;

    /**
     * Must match #?[0-9a-fA-F]+ to be used; otherwise the title is drawn white, and any alpha
     * digits are ignored.
     */
    @Entry(category = CATEGORY_DEATH_SCREEN, isColor = true)
    public static String titleColor = "#FF5454";
    /**
     * An empty title falls back to the screen's own field_22785.
     */
    @Entry(category = CATEGORY_DEATH_SCREEN)
    public static String customTitle = "Impossible!";
    @Entry(category = CATEGORY_DEATH_SCREEN)
    public static boolean showTitle = true;
    @Entry(category = CATEGORY_DEATH_SCREEN)
    public static boolean showDeathMessage = true;
    @Entry(category = CATEGORY_DEATH_SCREEN)
    public static boolean showScore = false;

    @Entry(category = CATEGORY_DEATH_SCREEN)
    public static boolean flashRandomImageOnDeath = false;
    // selectionMode 2: files and directories
    @Entry(category = CATEGORY_DEATH_SCREEN,
            selectionMode = 2, fileExtensions = "png")
    public static String flashImageDirOrFilePath = "";

    /**
     * Called from PlayerDeathSound.init, which registers this class with MidnightConfig under
     * MOD_ID.
     */
    public static void init() {
        MidnightConfig.init(PlayerDeathSound.MOD_ID, PDSConfig.class);
    }

}
