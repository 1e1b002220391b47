/*
 * Reads and writes UI's resetPulse flag, a bool kept in a byte.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_UI_resetPulse extends SlotAccessor
{
  public final byte getBool(Object instance)               { return ((UI)instance).resetPulse; }
  public final void setBool(Object instance, byte val) { ((UI)instance).resetPulse = val; }
}
