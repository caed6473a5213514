// Stand-in for NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.BlockHitResult;

public interface PlayerInteractEvent {
    class RightClickBlock extends PlayerEvent implements net.neoforged.bus.api.ICancellableEvent {
        private final InteractionHand hand;
        private final BlockHitResult hitVec;
        private InteractionResult cancellationResult = InteractionResult.PASS;

        public RightClickBlock(Player player, InteractionHand hand, BlockHitResult hitVec) {
            super(player);
            this.hand = hand;
            this.hitVec = hitVec;
        }

        public InteractionHand getHand() { return hand; }
        public BlockHitResult getHitVec() { return hitVec; }
        /**
         * The stub only stores this value, while NeoForge returns it as the interaction's result
         * when the event is cancelled.
         */
        public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
    }
}
