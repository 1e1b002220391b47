/*
 * Returns the EasyIOPlatform Version Buf by reference, with read access only.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_EasyIOPlatform_Version extends SlotAccessor
{
 public final Object getBuf(Object self) { return ((EasyIOPlatform)self).Version; }
}
