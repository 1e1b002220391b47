/*
 * Calls reset on the UI object; the action takes no argument.
 */
package teltaria.vm.easyioFW;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_reset extends SlotAccessor
{
 public final void invokeVoid(Object self) { ((UI)self).reset(); }
}
