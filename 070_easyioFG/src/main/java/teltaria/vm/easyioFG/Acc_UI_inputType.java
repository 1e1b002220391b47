/*
 * Exposes a UI's inputType byte as 0 to 255; value 3 selects the pulse branch in UI.execute.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_inputType extends SlotAccessor {
public final int getInt(Object obj) { return ((UI)obj).inputType & 0xff; }
public final void setInt(Object obj, int val) { ((UI)obj).inputType = (byte)val; }
}
