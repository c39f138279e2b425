// Stand-in for Minecraft's PlayerInventory: 0-8 hotbar, 9-35 main, 36-39 armour, 40 offhand.
package net.minecraft;

public class class_1661 extends class_1277 {
    private int selectedSlot;

    public class_1661() {
        super(41);
    }

    public int method_67532() {
        return selectedSlot;
    }

    public void method_61496(int slot) {
        selectedSlot = slot;
    }

    public static int method_7368() {
        return 9;
    }

    /** Puts a stack where it fits, merging first; what does not fit stays in the stack. */
    public void insertStack(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 here = method_5438(i);
                if (pass == 0 && !here.method_7960() && class_1799.method_31577(here, stack)) {
                    int move = Math.min(stack.method_7947(), here.method_7914() - here.method_7947());
                    here.method_7933(move);
                    stack.method_7934(move);
                } else if (pass == 1 && here.method_7960()) {
                    method_5447(i, stack.split(stack.method_7947()));
                }
            }
        }
    }
}
