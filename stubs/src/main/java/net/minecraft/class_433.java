// Stand-in for Minecraft's GameMenuScreen, the pause menu: its buttons at fixed heights.
package net.minecraft;

public class class_433 extends class_437 {
    public class_433() {
        super(class_2561.method_43470("Game Menu"));
    }

    @Override
    protected void method_25426() {
        int top = field_22790 / 4;
        method_37063(class_4185.method_46430(class_2561.method_43470("Back to Game"), b -> field_22787.method_1507(null))
                .method_46434(field_22789 / 2 - 102, top + 8, 204, 20).method_46431());
        // Only Back to Game acts here; Options, Open to LAN and Save and Quit have empty actions,
        // unlike the game's.
        method_37063(class_4185.method_46430(class_2561.method_43470("Options..."), b -> { })
                .method_46434(field_22789 / 2 - 102, top + 56, 98, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Open to LAN"), b -> { })
                .method_46434(field_22789 / 2 + 4, top + 80, 98, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Save and Quit to Title"), b -> { })
                .method_46434(field_22789 / 2 - 102, top + 104, 204, 20).method_46431());
    }
}
