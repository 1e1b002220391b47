/*
 * Exposes a UO's outputType byte as 0 to 255, which is passed to both uop_n calls.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UO_outputType extends SlotAccessor {
public final int getInt(Object obj) { return ((UO)obj).outputType & 0xff; }
public final void setInt(Object obj, int val) { ((UO)obj).outputType = (byte)val; }
}
