/*
 * Reads and writes IPConfig's currentDhcp flag, a bool kept in a byte.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_IPConfig_currentDhcp extends SlotAccessor
{
  public final byte getBool(Object instance)               { return ((IPConfig)instance).currentDhcp; }
  public final void setBool(Object instance, byte val) { ((IPConfig)instance).currentDhcp = val; }
}
