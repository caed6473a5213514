/*
 * Tests the player's carrying jobs end to end through typed commands, spawn, sneak, attack, use,
 * frame and leave, the same way under each loader. FabricJobsTest and NeoForgeJobsTest each supply
 * only launch, so every test here runs once per loader. Each test reads the printed text, the
 * level's entities, the server's CarryDataStorage and the client's ClientCarryState to check that
 * both sides agree.
 */
package com.seldenex.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldenex.mod.carry.CarriedObject;
import com.seldenex.mod.client.ClientCarryState;
import com.seldenex.mod.storage.CarryDataStorage;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;

import org.junit.jupiter.api.Test;

// The player's jobs, as each front end's loader starts the mod.
abstract class JobsTest extends GameTest {
    @Test
    void pickUpTakesTheMobOutOfTheWorldOnBothSides() {
        Entity cow = spawn("cow 1.5 1 1.5 Bessie");
        // The message uses the mob's custom name, not its type.
        assertTrue(act("sneak on", "attack " + cow.getId()).contains("action bar: Picked up Bessie"));
        assertFalse(game.server.level.entities.containsValue(cow));
        // The server's storage and the client's state must both hold the same type and name.
        for (CarriedObject.CarriedEntity carried : List.of(CarryDataStorage.getCarriedEntity(game.server.player), ClientCarryState.getCarriedEntity())) {
            assertEquals(EntityTypes.COW, carried.entityType());
            assertEquals("Bessie", carried.entityTag().get("CustomName", String.class, null));
        }
    }

    @Test
    void putDownPlacesTheMobOnTheNextBlock() {
        Entity cow = carryCow();
        // Clicking the top face of block 1 0 0 puts the mob in the middle of block 1 1 0, at 1.5,
        // 1.0, 0.5.
        assertTrue(act("use 1 0 0 up").contains("action bar: Put down Bessie"));
        Entity placed = newest();
        assertEquals(List.of(1.5, 1.0, 0.5), List.of(placed.getX(), placed.getY(), placed.getZ()));
        assertEquals("Bessie", placed.getDisplayName().getString());
        // The UUID is not kept while carried, so the placed cow is a new entity.
        assertNotEquals(cow.getUUID(), placed.getUUID());
        assertNull(CarryDataStorage.getCarriedEntity(game.server.player));
        assertFalse(ClientCarryState.isCarrying());
    }

    @Test
    void carriedMobIsNamedOnTheHudAndDrawnInFirstAndThirdPerson() {
        carryCow();
        // The split leaves the HUD text first, then the first-person hand pass, then the
        // third-person body pass.
        String[] passes = act("frame").split("hand pass:|body pass:");
        // The type name, not Bessie, is shown; 13 characters at six pixels make 78, and 344 + 78 =
        // 422 is five pixels short of the 427-wide screen, 225 fifteen above its 240 height.
        assertTrue(passes[0].contains("text \"Carrying: Cow\" at 344,225"));
        assertTrue(passes[1].contains("submitted minecraft:cow"));
        assertTrue(passes[2].contains("submitted minecraft:cow"));
    }

    @Test
    void leavingForgetsTheCarriedMobOnBothSides() {
        carryCow();
        act("leave");
        assertNull(CarryDataStorage.getCarriedEntity(game.server.player));
        assertFalse(ClientCarryState.isCarrying());
    }

    @Test
    void clickWithAnItemIsAnAttackAndClickWhileCarryingIsRefused() {
        Entity pig = spawn("pig 0.5 1 1.5");
        // With a stick in the main hand the click stays a normal hit even while sneaking; the hand
        // is emptied after so carryCow can pick up.
        String said = act("hold main stick", "sneak on", "attack " + pig.getId(), "hold main empty");
        assertTrue(said.contains("hit #" + pig.getId()));
        assertFalse(ClientCarryState.isCarrying());
        carryCow();
        said = act("attack " + pig.getId());
        assertTrue(said.contains("action bar: You are already carrying something"));
        // While carrying, the attack is stopped before it reaches the pig.
        assertFalse(said.contains("hit #"));
        assertTrue(game.server.level.entities.containsValue(pig));
    }
}
