/*
 * Exposes UO.outputType as an int: reads mask it to 0–255, and writes truncate it to a byte.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UO_outputType extends SlotAccessor
{
 public final int getInt(Object self) { return ((UO)self).outputType & 0xFF; }
 public final void setInt(Object self, int val) { ((UO)self).outputType = (byte)val; }
}
