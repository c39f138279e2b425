/*
 * Common entry point that registers screen handlers, packets, and player join and disconnect
 * handlers, and provides the mod id and a shared logger.
 */
package com.priberix.tqol;

import com.priberix.tqol.events.PlayerDisconnectHandler;
import com.priberix.tqol.events.PlayerJoinHandler;
import com.priberix.tqol.network.PacketRegistry;
import com.priberix.tqol.registry.ScreenHandlerRegistry;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class tQOLMod implements ModInitializer {
    /**
     * Also the namespace for resource ids, such as the settings screen icon.
     */
    public static final String MOD_ID = "tqol";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ScreenHandlerRegistry.register();
        PacketRegistry.register();
        PlayerDisconnectHandler.register();
        PlayerJoinHandler.register();

        LOGGER.info("[tQOL] Main mod initialized.");
    }

}
