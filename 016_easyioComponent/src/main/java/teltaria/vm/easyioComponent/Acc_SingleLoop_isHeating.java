/*
 * Gives slot code byte-valued get and set access to SingleLoop's isHeating flag, casting the
 * target to SingleLoop.
 */
package teltaria.vm.easyioComponent;

import teltaria.vm.SlotAccessor;

public final class Acc_SingleLoop_isHeating extends SlotAccessor
{
  final public byte getBool(Object target) { return ((SingleLoop)target).isHeating; }
  final public void setBool(Object target, byte val) { ((SingleLoop)target).isHeating = val; }
}
