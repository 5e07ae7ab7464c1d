// Stand-in for Fabric API's client tick events: listeners registered here run when the host fires the invoker.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_310;

public final class ClientTickEvents {
    public static final Event START_CLIENT_TICK = new Event();

    public interface StartTick {
        void onStartTick(class_310 client);
    }

    public static final class Event {
        private final List<StartTick> listeners = new ArrayList<>();

        public void register(StartTick listener) { listeners.add(listener); }

        public StartTick invoker() { return client -> listeners.forEach(listener -> listener.onStartTick(client)); }
    }
}
