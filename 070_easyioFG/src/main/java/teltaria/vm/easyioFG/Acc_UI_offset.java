/*
 * Gets and sets a UI's int offset directly, with no narrowing or masking.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_offset extends SlotAccessor {
public final int getInt(Object obj) { return ((UI)obj).offset; }
public final void setInt(Object obj, int val) { ((UI)obj).offset = val; }
}
