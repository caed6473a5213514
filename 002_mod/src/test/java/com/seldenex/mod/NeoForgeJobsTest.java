/*
 * Runs the shared jobs tests under NeoForge's loader.
 */
package com.seldenex.mod;

import net.neoforged.fml.ModLoader;

class NeoForgeJobsTest extends JobsTest {
    @Override
    void launch() throws Exception {
        ModLoader.launch();
    }
}
