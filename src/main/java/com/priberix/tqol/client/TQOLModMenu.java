/*
 * Connects the mod menu to the settings screen by returning a factory that builds it.
 */
package com.priberix.tqol.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.priberix.tqol.client.config.ConfigScreenProvider;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class TQOLModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<class_437> getModConfigScreenFactory() {
        // The screen passed in becomes the parent that Save, Cancel and closing switch back to.
        return parent -> ConfigScreenProvider.create(parent);
    }
}
