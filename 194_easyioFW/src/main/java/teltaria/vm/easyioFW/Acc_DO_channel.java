/*
 * Exposes DO.channel as an int: reads mask it to 0–255, and writes keep only the low eight bits.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_DO_channel extends SlotAccessor
{
 public final int getInt(Object self) { return ((DO)self).channel & 0xFF; }
 public final void setInt(Object self, int val) { ((DO)self).channel = (byte)val; }
}
