/*
 * Gets and sets sqlFloat.trendDelta as a byte-valued bool; passing any other object type throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Acc_sqlFloat_trendDelta extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((sqlFloat)o).trendDelta;
  }

  public final void setBool(Object o, byte v)
  {
    ((sqlFloat)o).trendDelta = v;
  }
}
