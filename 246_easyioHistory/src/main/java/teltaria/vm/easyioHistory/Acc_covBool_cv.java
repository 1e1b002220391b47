/*
 * Slot accessor that reads and writes the cv byte of a covBool block by casting the untyped block.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.SlotAccessor;

public final class Acc_covBool_cv
  extends SlotAccessor
{
public final byte getBool(Object block) { return ((covBool)block).cv; }

public final void setBool(Object block, byte v) { ((covBool)block).cv = v; }
}
