// Stand-in for the game (the host): a client, a world with two players, run tick by tick and frame by frame.
package example;

import java.util.Objects;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

public class Game {
    public final class_310 client = Objects.requireNonNullElseGet(class_310.method_1551(), class_310::new);
    public final class_638 world = new class_638();
    public final class_746 player = new class_746("Steve");
    public final class_742 other = new class_742("Alex");
    public final class_4184 camera = new class_4184();
    private final class_898 renderDispatcher = new class_898();

    public Game() {
        player.method_30634(0, 64, 0);
        other.method_30634(3, 64, 4);
        world.players.add(player);
        world.players.add(other);
        client.field_1687 = world;
        client.field_1724 = player;
        client.method_1507(null);
        client.method_1483().played.clear();
    }

    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(client);
        world.tick();
        // Only a death screen is ticked here, while Minecraft's client ticks whatever screen is
        // open.
        if (client.field_1755 instanceof class_418 screen) screen.tick();
    }

    public void die() {
        player.health = 0;
        client.method_1507(new class_418(new class_2561("Steve was slain by Alex", new class_2583("Alex"))));
    }

    public class_332 frame(int mouseX, int mouseY) {
        camera.method_19321(world, player, false, false, client.method_61966().method_60636());
        class_332 context = new class_332(400, 240);
        client.field_1755.method_25420(context, mouseX, mouseY, 1.0f);
        client.field_1755.method_25394(context, mouseX, mouseY, 1.0f);
        return context;
    }

    public boolean renders(class_1297 entity) {
        // Passes a fresh frustum and camera position 0,0,0, where Minecraft passes the frame's
        // real frustum and camera position.
        return renderDispatcher.method_3950(entity, new class_4604(), 0, 0, 0);
    }

    static void play() throws InterruptedException {
        Game game = new Game();
        game.tick();
        game.other.health = 0;
        for (int i = 0; i < 3; i++) game.tick();
        System.out.println("Alex died 5 blocks away, renders: " + game.renders(game.other) + ". Steve dies.");
        long opened = System.currentTimeMillis();
        game.die();
        for (int frame = 1; frame <= 150; frame++) {
            game.tick();
            class_332 context = game.frame(200, frame == 2 ? 88 : 0);
            if (frame > 3 && frame % 50 != 0) continue;
            System.out.printf("Frame %d: camera yaw %+.3f pitch %+.3f%n", frame, game.camera.method_19330(), game.camera.method_19329());
            context.drawn.forEach(line -> System.out.println("  " + line));
        }
        Thread.sleep(Math.max(0, opened + 1300 - System.currentTimeMillis()));
        System.out.println("Sounds played: " + String.join("\n  ", game.client.method_1483().played));
        System.out.println("Entities added: " + game.world.added + "\nRespawn requested: " + game.player.respawnRequested);
    }
}
