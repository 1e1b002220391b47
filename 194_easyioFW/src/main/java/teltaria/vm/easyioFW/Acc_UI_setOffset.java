/*
 * Passes the long argument straight to setOffset on the UI object.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_setOffset extends SlotAccessor
{
 public final void invokeLong(Object self, long arg) { ((UI)self).setOffset(arg); }
}
