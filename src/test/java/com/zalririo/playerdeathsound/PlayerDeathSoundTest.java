package com.zalririo.playerdeathsound;

import static com.zalririo.playerdeathsound.config.PDSConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalririo.playerdeathsound.file.FlashImageHandler;

import example.Game;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletionException;

import javax.imageio.ImageIO;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerDeathSoundTest {
    private final Game game = new Game();
    /**
     * This is the live list of the client's sound manager. Every Game reuses the one client, so
     * the list is shared, and each Game constructor empties it.
     */
    private final List<String> played = game.client.method_1483().played;
    @TempDir
    Path dir;

    @Test
    void configIsWrittenWithDefaultsAndEditsAreReadBack() throws IOException {
        // The path is relative to the working directory. Deleting the file makes init write every
        // @Entry field with its current value, which the effectDistance check relies on.
        Path file = Path.of("config", "playerdeathsound.json");
        Files.deleteIfExists(file);
        PlayerDeathSound.init();
        assertTrue(Files.readString(file).contains("\"effectDistance\": 20"));
        // The file names only two keys, so init sets just those fields and rewrites the full set.
        // Both values stay in force for later tests.
        Files.writeString(file, "{\"screenshakeMultiplier\": 0.5, \"background\": \"DIMMED\"}");
        PlayerDeathSound.init();
        assertEquals(0.5f, screenshakeMultiplier);
        assertEquals(DeathScreenBackground.DIMMED, background);
    }

    @Test
    void killEffectsOnlyForOtherNearbyPlayersOnTheirFirstDeathTick() {
        playKillSound = true;
        // Alex stands at 3,64,4, which is 5 blocks from Steve at 0,64,0 (a 3-4-5 triangle), inside
        // the default effectDistance of 20.
        game.other.health = 0;
        game.tick();
        // The second tick with Alex still dead must add nothing, leaving one bolt and one sound in
        // total.
        game.tick();
        assertEquals("[class_1538 at 3.0,64.0,4.0]", game.world.added.toString());
        assertTrue(played.size() == 1 && played.get(0).startsWith("playerdeathsound:custom_kill field_15248 at 3,64,4"));
        playKillSound = false;
        game.player.health = 0;
        // With field_6213 back at 0, Alex counts as newly dead. A second bolt is added even though
        // Steve is dead, but with playKillSound off no sound is played.
        game.other.field_6213 = 0;
        game.tick();
        assertTrue(game.world.added.size() == 2 && played.size() == 1);
        game.other.field_6213 = 0;
        // At 30,64,0 Alex is 30 blocks away, beyond 20, so even a fresh death adds no bolt.
        game.other.method_30634(30, 64, 0);
        game.tick();
        assertEquals(2, game.world.added.size());
    }

    @Test
    void deathPlaysTheDeathAndExtraSoundsAndStrikesLightningAtThePlayer() {
        playExtraSounds = true;
        game.die();
        playExtraSounds = false;
        // The line must report bytes loaded, which shows the custom death sound resolved through
        // the resource loader. The regex leaves volume and pitch free.
        assertTrue(played.get(0).matches("playerdeathsound:custom_death field_15248 at 0,64,0 .*, \\d+ bytes loaded"));
        assertTrue(played.get(1).startsWith("minecraft:field_14833 field_15248 at 0,64,0"));
        assertEquals("[class_1538 at 0.0,64.0,0.0]", game.world.added.toString());
    }

    @Test
    void customDeathSoundReplacesThePackagedOneOnlyWhenItExists() throws IOException {
        // The packaged sound's byte count is the reference for the fallback checks.
        int packaged = load("playerdeathsound");
        Path custom = Files.copy(Path.of("classes/assets/playerdeathsound/sounds/custom_kill.ogg"), dir.resolve("boom.ogg"));
        customDeathSoundPath = custom.toString();
        assertEquals(Files.size(custom), load("playerdeathsound"));
        // Only the mod's namespace is redirected: the same path under another namespace fails, and
        // join wraps the failure in CompletionException.
        assertThrows(CompletionException.class, () -> load("other"));
        // A file that is not Ogg data fails rather than falling back.
        Files.writeString(custom, "not ogg");
        assertThrows(CompletionException.class, () -> load("playerdeathsound"));
        // A missing file, and then a path with a NUL character that Path cannot represent, both
        // fall back to the packaged sound.
        customDeathSoundPath = dir.resolve("missing.ogg").toString();
        assertEquals(packaged, load("playerdeathsound"));
        customDeathSoundPath = "\0";
        assertEquals(packaged, load("playerdeathsound"));
        customDeathSoundPath = "";
    }

    private int load(String namespace) {
        // Loads custom_death.ogg under the namespace through a new resource loader. It returns the
        // bytes left in the buffer, which is the file's size.
        return new class_4237(new class_5912()).method_19743(class_2960.method_60655(namespace, "sounds/custom_death.ogg")).join().buffer().remaining();
    }

    @Test
    void deathScreenDrawsItsOwnTitleMessageAndScoreInsteadOfTheVanillaOnes() {
        customTitle = "Impossible!";
        titleColor = "#FF5454";
        showScore = false;
        game.die();
        // The mouse at 200,88 lies just below the message drawn at y 85. The tooltip 'Alex' in the
        // output is that message's hover text.
        String drawn = game.frame(200, 88).drawn.toString();
        // The title is centred at x 200, half the 400-wide screen, at scale 2. The color #FF5454
        // comes out opaque, as FFFF5454.
        assertTrue(drawn.contains("text 'Impossible!' at 200,60 x2 FFFF5454, text 'Steve was slain by Alex' at 200,85 x1 FFFFFFFF, tooltip 'Alex'"));
        assertFalse(drawn.contains("Score") || drawn.contains("You Died!"));
        // An eight-digit value that carries an alpha part must draw exactly the same frame.
        titleColor = "80ff5454";
        assertEquals(drawn, game.frame(200, 88).drawn.toString());
        customTitle = "";
        // 'red' is not taken as a color, so the default title below is drawn white.
        titleColor = "red";
        showDeathMessage = false;
        showScore = true;
        drawn = game.frame(200, 88).drawn.toString();
        showDeathMessage = true;
        assertTrue(drawn.contains("text 'You Died!' at 200,60 x2 FFFFFFFF, text 'Score: 0'"));
        assertFalse(drawn.contains("Alex"));
    }

    @Test
    void backgroundFollowsTheConfig() {
        game.die();
        // blurBackground wins even over NONE. Otherwise each background setting gives its own
        // full-screen fill as the first draw call.
        blurBackground = true;
        background = DeathScreenBackground.NONE;
        assertEquals("blur", game.frame(0, 0).drawn.get(0));
        blurBackground = false;
        background = DeathScreenBackground.DIMMED;
        assertEquals("fill 0,0 to 400,240 50000000", game.frame(0, 0).drawn.get(0));
        background = DeathScreenBackground.DEFAULT;
        assertEquals("fill 0,0 to 400,240 60500000", game.frame(0, 0).drawn.get(0));
    }

    @Test
    void autoRespawnIsRequestedOnlyWhileTheDeathScreenIsOpen() throws InterruptedException {
        autoRespawn = true;
        game.die();
        // The sleeps bracket the respawn delay: the request arrives after more than 1000 ms and
        // within about 1400 ms of the screen opening.
        Thread.sleep(1000);
        assertFalse(game.player.respawnRequested);
        Thread.sleep(400);
        assertTrue(game.player.respawnRequested);
        // The second Game shares the client. Its death screen is closed before the delay ends, and
        // no request follows even after 1400 ms.
        Game closed = new Game();
        closed.die();
        autoRespawn = false;
        closed.client.method_1507(null);
        Thread.sleep(1400);
        assertFalse(closed.player.respawnRequested);
    }

    @Test
    void screenShakesWithinTheMultiplierOnlyWhileTheDeathScreenIsOpen() {
        screenshakeMultiplier = 1.7f;
        game.die();
        game.frame(0, 0);
        float yaw = game.camera.method_19330();
        // With a multiplier of 1.7, the first frame's offsets stay within ±1.7 on both axes, and
        // yaw must have moved off 0.
        assertTrue(yaw != 0 && Math.abs(yaw) <= 1.7f && Math.abs(game.camera.method_19329()) <= 1.7f);
        game.client.paused = true;
        assertCameraStill();
        game.client.paused = false;
        // After 130 more frames the shake has ended on its own.
        for (int frame = 0; frame < 130; frame++) game.frame(0, 0);
        assertCameraStill();
        game.die();
        // Another screen replacing the death screen stops the shake at once.
        game.client.method_1507(new class_437(class_2561.method_30163("Options")) { });
        assertCameraStill();
    }

    private void assertCameraStill() {
        // Updates the camera directly with delta 1.0 and expects exactly the player's rotation of
        // 0 and 0, since CameraMixin adds any shake at the end of update.
        game.camera.method_19321(game.world, game.player, false, false, 1.0f);
        assertEquals("0.0 0.0", game.camera.method_19330() + " " + game.camera.method_19329());
    }

    @Test
    void deadPlayersAreNotRenderedWhileHidden() {
        game.other.health = 0;
        hidePlayersIfDead = true;
        // Only the dead player is hidden: Steve, alive, still renders, and turning the flag off
        // shows Alex again.
        assertTrue(!game.renders(game.other) && game.renders(game.player));
        hidePlayersIfDead = false;
        assertTrue(game.renders(game.other));
    }

    @Test
    void flashImageFromAFolderIsRegisteredOnDeathAndFadesOutForGood() throws IOException {
        flashRandomImageOnDeath = true;
        // An empty setting, an empty folder and a missing file each leave the texture manager
        // empty.
        for (String path : List.of("", dir.toString(), dir.resolve("missing.png").toString())) {
            flashImageDirOrFilePath = path;
            game.die();
        }
        assertTrue(game.client.method_1531().textures.isEmpty());
        // A 4x2 image is enough, since the flash is drawn across the full 400x240 screen.
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB), "png", dir.resolve("face.png").toFile());
        flashImageDirOrFilePath = dir.toString();
        game.die();
        String texture = "texture " + FlashImageHandler.TEXTURE_ID + " 400x240 ";
        assertTrue(game.frame(0, 0).drawn.contains(texture + "FFFFFFFF"));
        for (int frame = 0; frame < 150; frame++) {
            game.tick();
            game.frame(0, 0);
        }
        // After 150 ticks and frames the alpha has gone from FF to 00.
        assertTrue(game.frame(0, 0).drawn.contains(texture + "00FFFFFF"));
        flashRandomImageOnDeath = false;
    }
}
