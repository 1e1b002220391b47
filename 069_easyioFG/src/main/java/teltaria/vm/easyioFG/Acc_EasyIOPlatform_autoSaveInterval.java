/*
 * Reads and writes the autoSaveInterval int field of an EasyIOPlatform passed in as a plain
 * Object.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_autoSaveInterval extends SlotAccessor
{
  public final int getInt(Object instance)               { return ((EasyIOPlatform)instance).autoSaveInterval; }
  public final void setInt(Object instance, int val) { ((EasyIOPlatform)instance).autoSaveInterval = val; }
}
