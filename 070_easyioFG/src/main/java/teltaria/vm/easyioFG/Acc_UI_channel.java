/*
 * Exposes a UI's channel byte as an unsigned int; setInt keeps only the low 8 bits, so 256 stores
 * as 0.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_channel extends SlotAccessor {
public final int getInt(Object obj) { return ((UI)obj).channel & 0xff; }
public final void setInt(Object obj, int val) { ((UI)obj).channel = (byte)val; }
}
