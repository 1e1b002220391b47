/*
 * Reads and writes the platform's byte powerFailureSave as an int. Reads are masked to 0..255, and
 * writes keep only the low eight bits (300 stores 44).
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_powerFailureSave extends SlotAccessor
{
  public final int getInt(Object instance)               { return ((EasyIOPlatform)instance).powerFailureSave & 255; }
  public final void setInt(Object instance, int val) { ((EasyIOPlatform)instance).powerFailureSave = (byte)val; }
}
