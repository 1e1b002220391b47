/*
 * Invokes EasyIOPlatform.restart, which quits the app before requesting a native restart.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_restart extends SlotAccessor
{
 public final void invokeVoid(Object self) { ((EasyIOPlatform)self).restart(); }
}
