/*
 * Slot accessor that reads and writes the cv byte of an intervalBool block through a cast.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_intervalBool_cv
  extends SlotAccessor
{
public final byte getBool(Object block) { return ((intervalBool)block).cv; }

public final void setBool(Object block, byte v) { ((intervalBool)block).cv = v; }
}
