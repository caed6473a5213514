/*
 * Base of the session tests: before each test a subclass's launch starts the mod through its
 * loader, then a fresh Minecraft session is built that prints into an in-memory buffer. Helpers
 * type command lines into the session and hand back only the text printed during that call, and
 * spawn and newest find the entity just added. After each test the session leaves, which clears
 * any carried mob.
 */
package com.seldenex.mod;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

// Starts the mod through its loader and plays a session of the stand-in game.
abstract class GameTest {
    /**
     * Shared by each call of said, which resets it first.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    Minecraft game;

    abstract void launch() throws Exception;

    @BeforeEach
    void start() throws Exception {
        launch();
        // Autoflush on, so printed text is in the buffer as soon as it is written.
        game = new Minecraft(new PrintStream(output, true));
    }

    @AfterEach
    void leave() {
        game.perform("leave");
    }

    String act(String... lines) {
        return said(() -> Arrays.stream(lines).forEach(game::perform));
    }

    String said(Runnable action) {
        output.reset();
        action.run();
        return output.toString();
    }

    Entity spawn(String mob) {
        act("spawn " + mob);
        return newest();
    }

    Entity newest() {
        // The last entity in the level map's iteration order; orElseThrow fails the test when the
        // level is empty.
        return game.server.level.entities.values().stream().reduce((first, second) -> second).orElseThrow();
    }

    /**
     * Sneaking with an empty main hand makes the attack a pick-up.
     */
    Entity carryCow() {
        Entity cow = spawn("cow 1.5 1 1.5 Bessie");
        act("sneak on", "attack " + cow.getId());
        return cow;
    }
}
