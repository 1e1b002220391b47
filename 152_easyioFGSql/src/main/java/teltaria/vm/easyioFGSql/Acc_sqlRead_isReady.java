/*
 * Gets and sets sqlRead.isReady as a byte-valued bool; passing anything but a sqlRead throws
 * ClassCastException.
 */
package teltaria.vm.easyioFGSql;

import teltaria.vm.SlotAccessor;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Acc_sqlRead_isReady extends SlotAccessor
{
  public final byte getBool(Object o)
  {
    return ((sqlRead)o).isReady;
  }

  public final void setBool(Object o, byte v)
  {
    ((sqlRead)o).isReady = v;
  }
}
