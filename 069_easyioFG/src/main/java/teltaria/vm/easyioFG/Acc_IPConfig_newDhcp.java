/*
 * Reads and writes IPConfig's newDhcp flag, a bool kept in a byte.
 */
package teltaria.vm.easyioFG;

import teltaria.vm.SlotAccessor;

public final class Acc_IPConfig_newDhcp extends SlotAccessor
{
  public final byte getBool(Object instance)               { return ((IPConfig)instance).newDhcp; }
  public final void setBool(Object instance, byte val) { ((IPConfig)instance).newDhcp = val; }
}
