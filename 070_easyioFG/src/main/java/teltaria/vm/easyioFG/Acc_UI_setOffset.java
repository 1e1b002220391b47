/*
 * Passes an int argument on to UI.setOffset for the given object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_setOffset extends SlotAccessor {
public final void invokeInt(Object o, int val) { ((UI)o).setOffset(val); }
}
