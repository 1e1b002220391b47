/*
 * Gives slot code byte-valued get and set access to SingleLoop's occupied flag by casting the
 * target to SingleLoop.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_occupied extends SlotAccessor
{
  final public byte getBool(Object target) { return ((SingleLoop)target).occupied; }
  final public void setBool(Object target, byte val) { ((SingleLoop)target).occupied = val; }
}
