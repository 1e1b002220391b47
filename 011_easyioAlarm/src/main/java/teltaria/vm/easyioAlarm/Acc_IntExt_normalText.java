package teltaria.vm.easyioAlarm;

import teltaria.vm.SlotAccessor;

/**
 * Exposes the IntExt.normalText buffer; this slot has no setter.
 */
public final class Acc_IntExt_normalText
  extends SlotAccessor
{
  public final Object getBuf(Object obj)
  {
    return ((IntExt)obj).normalText;
  }
}
