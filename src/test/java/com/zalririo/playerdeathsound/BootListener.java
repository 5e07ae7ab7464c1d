/*
 * Ties the loader boot to the JUnit Platform launcher session, so Mixin and the client entrypoints
 * are ready first. A boot failure ends the session as IllegalStateException.
 */
package com.zalririo.playerdeathsound;

import net.fabricmc.loader.StandInLoader;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the loader stand-in before any test class loads. */
public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            StandInLoader.boot();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
