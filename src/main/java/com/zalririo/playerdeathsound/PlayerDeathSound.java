/*
 * Turns player deaths into sounds and lightning driven by PDSConfig. onTick scans method_18456()
 * of the client's field_1687 and sends each qualifying other entity to onKill, while onDeath takes
 * its victim from the caller. Both play a sound built by getSound, pass through onDeathAndKill for
 * the optional extra sound, and may spawn a class_1538 at the victim. Every effect reads the
 * PDSConfig static fields at the moment it runs, so a changed setting applies to the next event.
 */
package com.zalririo.playerdeathsound;

import com.zalririo.playerdeathsound.config.PDSConfig;

import net.minecraft.class_1109;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.minecraft.class_742;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PlayerDeathSound {
    /**
     * Namespace of every id made by id(), and the name used for the logger and for the config
     * registered in PDSConfig.init.
     */
    public static final @NotNull String MOD_ID = "playerdeathsound";

    public static final @NotNull Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        PDSConfig.init();

        LOGGER.info("Mod " + MOD_ID + " initialized!");
    }

    public static void onTick(@NotNull class_310 client) {
        // Both fields are dereferenced below, so nothing runs until field_1687 and field_1724 are
        // set.
        if (client.field_1687 == null || client.field_1724 == null) return;

        // All four tests must pass: the entity is not field_1724, method_29504() is true,
        // field_6213 is exactly 0, and method_5739 is at most effectDistance. With the default of
        // 20, an entity at 20 qualifies and one at 20.5 does not.
        client.field_1687.method_18456().forEach(entity -> {
            // Play custom_kill sound for every nearby player who died !
            if (entity != client.field_1724 && entity.method_29504() && entity.field_6213 == 0 && client.field_1724.method_5739(entity) <= PDSConfig.effectDistance)
                onKill(client, entity, client.field_1687);
        });
    }

    /**
     * For example, id("custom_kill") gives namespace playerdeathsound with path custom_kill.
     */
    public static @NotNull class_2960 id(@NotNull String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    public static @NotNull class_3414 getSound(boolean killSound) {
        return class_3414.method_47908(killSound ? id("custom_kill") : id("custom_death"));
    }

    public static void onDeathAndKill(@NotNull class_310 client, @NotNull class_742 victim, @NotNull class_638 world) {
        if (PDSConfig.playExtraSounds) client.method_1483().method_4873(
            new class_1109(class_3417.field_14833, class_3419.field_15248, 1.0f, 0.5f, world.field_9229, victim.method_24515()));
    }

    public static void onDeath(class_310 client, class_742 victim, class_638 world) {
        if (PDSConfig.playDeathSound) client.method_1483().method_4873(
            new class_1109( getSound( false ), class_3419.field_15248, 1.0f, 1.0f,
                                     world.field_9229, victim.method_24515() ) );

        if (client.field_1724 != null) onDeathAndKill(client, victim, world);

        if (PDSConfig.lightningOnDeath) {
            class_1538 lightning = new class_1538(class_1299.field_6112, world);
            world.method_53875(lightning);
            // The class_1538 is passed to method_53875 first and only then given the victim's
            // three coordinates.
            lightning.method_30634(victim.method_23317(), victim.method_23318(), victim.method_23321());
        }
    }

    public static void onKill(class_310 client, class_742 victim, class_638 world) {
        if (PDSConfig.playKillSound) client.method_1483().method_4873(
            new class_1109( getSound( true ), class_3419.field_15248, 1.0f, 1.0f,
                                                  world.field_9229, victim.method_24515() ) );

        if (client.field_1724 != null) onDeathAndKill(client, victim, world);

        if (PDSConfig.lightningOnKill) {
            class_1538 lightning = new class_1538(class_1299.field_6112, world);
            world.method_53875(lightning);
            lightning.method_30634(victim.method_23317(), victim.method_23318(), victim.method_23321());
        }
    }

}
