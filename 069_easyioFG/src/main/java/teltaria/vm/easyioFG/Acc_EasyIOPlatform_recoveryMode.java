/*
 * Reads and writes the recoveryMode int field of an EasyIOPlatform passed in as a plain Object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_recoveryMode extends SlotAccessor
{
  public final int getInt(Object instance)               { return ((EasyIOPlatform)instance).recoveryMode; }
  public final void setInt(Object instance, int val) { ((EasyIOPlatform)instance).recoveryMode = val; }
}
