/*
 * Only reads the objName field of a BACSvrSchAnalog and returns it as an Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchAnalog_objName extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((BACSvrSchAnalog)obj).objName; }
}
