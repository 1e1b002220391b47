/*
 * Only reads the objName field of a BACSvrSchBool and returns it as an Object.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrSchBool_objName extends SlotAccessor
{
  public final Object getBuf(Object obj) { return ((BACSvrSchBool)obj).objName; }
}
