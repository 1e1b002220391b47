/*
 * Invokes reboot on the EasyIOPlatform target, with no argument and no result.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_reboot extends SlotAccessor
{
 public final void invokeVoid(Object self) { ((EasyIOPlatform)self).reboot(); }
}
