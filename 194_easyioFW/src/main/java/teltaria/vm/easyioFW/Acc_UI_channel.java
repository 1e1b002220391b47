/*
 * Exposes UI.channel as an int: reads mask it to 0–255, and writes keep only the low byte.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_channel extends SlotAccessor
{
 public final int getInt(Object self) { return ((UI)self).channel & 0xFF; }
 public final void setInt(Object self, int val) { ((UI)self).channel = (byte)val; }
}
