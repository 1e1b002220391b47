/*
 * Gets and sets a UI's float out, the reading UI.execute stores each cycle.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_out extends SlotAccessor {
public final float getFloat(Object obj) { return ((UI)obj).out; }
public final void setFloat(Object obj, float val) { ((UI)obj).out = val; }
}
