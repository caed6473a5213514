// Stand-in for NeoForge's InputEvent.
package net.neoforged.neoforge.client.event;

public interface InputEvent {
    class InteractionKeyMappingTriggered extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
        /**
         * Keeps no hand or key mapping, unlike NeoForge's.
         */
        private final boolean attack;
        private boolean swingHand = true;

        public InteractionKeyMappingTriggered(boolean attack) { this.attack = attack; }

        public boolean isAttack() { return attack; }
        public void setSwingHand(boolean swingHand) { this.swingHand = swingHand; }
    }
}
