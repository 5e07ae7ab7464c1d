/*
 * Fabric client entry point: runs PlayerDeathSound.init once, then registers onTick to run at the
 * start of every client tick.
 */
package com.zalririo.playerdeathsound.fabric;

import com.zalririo.playerdeathsound.PlayerDeathSound;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public final class PlayerDeathSoundFabric implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        PlayerDeathSound.init();

        ClientTickEvents.START_CLIENT_TICK.register(PlayerDeathSound::onTick);
    }

}
