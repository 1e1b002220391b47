/*
 * Calls UI.reset on the given object, which takes no argument.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_reset extends SlotAccessor {
public final void invokeVoid(Object obj) { ((UI)obj).reset(); }
}
