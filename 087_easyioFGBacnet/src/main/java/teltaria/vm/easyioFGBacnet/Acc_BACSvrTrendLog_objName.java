/*
 * Returns the objName buffer; changes go through the setObjName accessor instead.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.SlotAccessor;

public final class Acc_BACSvrTrendLog_objName extends SlotAccessor
{
  public final Object getBuf(Object self)
    { return ((BACSvrTrendLog)self).objName; }
}
