/*
 * Gets and sets EasyIOPlatform.autoSaveInterval in hours; zero or a negative value turns off the
 * periodic save in execute.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_autoSaveInterval extends SlotAccessor
{
 public final int getInt(Object self) { return ((EasyIOPlatform)self).autoSaveInterval; }
 public final void setInt(Object self, int val) { ((EasyIOPlatform)self).autoSaveInterval = val; }
}
