package architectury_inject_playerdeathsound_common_f07827a403eb42e280b86ba464bdb692_a005188dbc1b05f432fdaae07cce37205447e0b6ee48ba46645c252b3bf1fb25playerdeathsoundcommon1219225devjar;

/**
 * Injected by Architectury into the mod jar.
 */
@SuppressWarnings("all")
public final class PlatformMethods {
    
    /**
     * This method acts as an indicator of how the current project was built.
     * 
     * @return the current target
     */
    public static String getCurrentTarget() {
        // Always returns the fixed string "fabric", so callers can branch on the build target
        // without any runtime lookup.
        return "fabric";
    }
}
