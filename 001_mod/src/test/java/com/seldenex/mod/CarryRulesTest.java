/*
 * Checks the carrying rules by calling the shared server handler, the carry storage, the client
 * carry state and the packet codec directly. The pickUp and place helpers call ServerCarryHandler
 * with the session's server player and level and return whatever the session printed, so an empty
 * string means nothing was said. The other steps go through the GameTest helpers, which type
 * command lines such as spawn, hold and sneak into the session. After each attempt the tests read
 * the level's entity map, the player's entry in CarryDataStorage and ClientCarryState to see
 * whether the mob moved.
 */
package com.seldenex.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.seldenex.mod.carry.CarriedObject;
import com.seldenex.mod.carry.CarryableEntities;
import com.seldenex.mod.client.ClientCarryState;
import com.seldenex.mod.network.ModPacketsS2C.UpdateCarriedObjectS2CPacket;
import com.seldenex.mod.server.ServerCarryHandler;
import com.seldenex.mod.storage.CarryDataStorage;

import io.netty.buffer.Unpooled;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;

// The rules the carrying rests on, in the shared code, with the mod started by Fabric Loader.
class CarryRulesTest extends GameTest {
    @Override
    void launch() throws Exception {
        FabricLoaderImpl.launch();
    }

    /**
     * Goes straight to the server handler by entity id, skipping the attack input, so only the
     * handler's own checks apply.
     */
    private String pickUp(Entity mob) {
        return said(() -> ServerCarryHandler.tryPickupEntity(game.server.player, game.server.level, mob.getId()));
    }

    /**
     * The position is the clicked block and side the clicked face; in JobsTest, clicking the top
     * of 1 0 0 puts the mob in the middle of block 1 1 0.
     */
    private String place(int x, int y, int z, Direction side) {
        return said(() -> ServerCarryHandler.tryPlaceObject(game.server.player, game.server.level, new BlockPos(x, y, z), side));
    }

    @Test
    void onlyLivingFriendlyMobsAndTheExtraTypesMayBeCarried() {
        // A cow, a villager, a zombie, the player, a cow at zero health and a discarded cow: only
        // the first two pass.
        assertTrue(CarryableEntities.isAllowed(spawn("cow 3 1 3")));
        assertTrue(CarryableEntities.isAllowed(spawn("villager 3 1 3")));
        assertFalse(CarryableEntities.isAllowed(spawn("zombie 3 1 3")));
        assertFalse(CarryableEntities.isAllowed(game.server.player));
        LivingEntity dead = (LivingEntity) spawn("cow 3 1 3");
        dead.setHealth(0.0F);
        assertFalse(CarryableEntities.isAllowed(dead));
        Entity removed = spawn("cow 3 1 3");
        removed.discard();
        assertFalse(CarryableEntities.isAllowed(removed));
    }

    @Test
    void refusedPickUpsLeaveTheMobInTheWorld() {
        Entity zombie = spawn("zombie 1.5 1 1.5");
        assertTrue(pickUp(zombie).contains("action bar: This can't be carried"));
        // At this distance the refusal prints nothing at all, unlike a zombie's.
        Entity far = spawn("cow 10.5 1 0.5");
        assertEquals("", pickUp(far));
        Entity cow = spawn("cow 1.5 1 1.5");
        // Something in the off hand also stops a pick-up without a message; the hand is emptied
        // again before carryCow, which needs it empty.
        act("hold off stick");
        assertEquals("", pickUp(cow));
        act("hold off empty");
        carryCow();
        assertTrue(pickUp(cow).contains("action bar: You are already carrying something"));
        // None of the refused mobs left the level; the cow carried by carryCow is a separate one.
        assertTrue(game.server.level.entities.values().containsAll(List.of(zombie, far, cow)));
    }

    @Test
    void refusedPutDownsKeepTheMobCarried() {
        assertTrue(place(1, 0, 0, Direction.UP).contains("action bar: You are not carrying anything"));
        carryCow();
        // Clicking the east face of block 0 0 0 aims at block 1 0 0, which is refused as blocked.
        assertTrue(place(0, 0, 0, Direction.EAST).contains("action bar: There is no room to put it down here"));
        assertEquals("", place(20, 0, 0, Direction.UP));
        // Near block 31 1 0, so distance is not why the next put-down fails.
        game.server.player.setPos(31.5, 1.0, 0.5);
        assertTrue(place(31, 1, 0, Direction.EAST).contains("action bar: There is no room to put it down here"));
        assertNotNull(CarryDataStorage.getCarriedEntity(game.server.player));
        // The level holds no entity, so no refused put-down brought the carried cow back.
        assertTrue(game.server.level.entities.isEmpty());
    }

    @Test
    void carriedDataKeepsNameAndHealthButNotPlaceOrIdentity() {
        LivingEntity cow = (LivingEntity) spawn("cow 1.5 1 1.5 Bessie");
        cow.setHealth(7.0F);
        // Sneaking with an empty hand turns the attack into a pick-up.
        act("sneak on", "attack " + cow.getId());
        CompoundTag tag = CarryDataStorage.getCarriedEntity(game.server.player).entityTag();
        assertEquals("Bessie", tag.get("CustomName", String.class, null));
        assertEquals(7.0F, tag.get("Health", Float.class, null));
        // Place, turn, motion and UUID are dropped, so a placed mob takes its new spot and gets a
        // new UUID.
        for (String key : List.of("Pos", "Rotation", "Motion", "UUID")) {
            assertFalse(tag.contains(key), key);
        }
    }

    @Test
    void clientVisualMobIsAStillCopyDiscardedWhenTheCarriedMobChanges() {
        LivingEntity cow = (LivingEntity) spawn("cow 1.5 1 1.5");
        // Nonzero so that the copy's reset to zero can be seen.
        cow.hurtTime = 5;
        cow.deathTime = 3;
        act("sneak on", "attack " + cow.getId());
        Mob visual = (Mob) ClientCarryState.getVisualEntity();
        // A negative id keeps the copy apart from the ids of the level's entities.
        assertTrue(visual.getId() < 0);
        assertTrue(visual.isNoAi());
        assertEquals(0, visual.hurtTime + visual.deathTime);
        // Even an update with the same carried mob discards the old copy and builds a new one.
        ClientCarryState.updateCarriedEntity(ClientCarryState.getCarriedEntity());
        assertTrue(visual.isRemoved());
        Entity next = ClientCarryState.getVisualEntity();
        ClientCarryState.clear();
        assertTrue(next.isRemoved());
    }

    @Test
    void updatePacketCarriesAMobOrNone() {
        CompoundTag tag = new CompoundTag();
        tag.put("CustomName", "Bessie");
        // Round-trips both a named cow and null; String.valueOf lets null compare as "null".
        for (CarriedObject.CarriedEntity carried : Arrays.asList(new CarriedObject.CarriedEntity(EntityTypes.COW, tag), null)) {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
            UpdateCarriedObjectS2CPacket.STREAM_CODEC.encode(buffer, new UpdateCarriedObjectS2CPacket(carried));
            assertEquals(String.valueOf(carried), String.valueOf(UpdateCarriedObjectS2CPacket.STREAM_CODEC.decode(buffer).carriedEntity()));
        }
    }
}
