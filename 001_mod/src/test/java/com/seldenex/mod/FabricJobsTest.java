/*
 * Runs the shared jobs tests under Fabric Loader.
 */
package com.seldenex.mod;

import net.fabricmc.loader.impl.FabricLoaderImpl;

class FabricJobsTest extends JobsTest {
    @Override
    void launch() throws Exception {
        FabricLoaderImpl.launch();
    }
}
