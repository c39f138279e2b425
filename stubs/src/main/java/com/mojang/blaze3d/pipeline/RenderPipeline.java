// Stand-in for Minecraft's RenderPipeline: only its name, as nothing is drawn into the window.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) { }
