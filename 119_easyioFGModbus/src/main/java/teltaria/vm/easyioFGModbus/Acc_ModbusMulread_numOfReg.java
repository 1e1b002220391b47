/*
 * Gets and sets the numOfReg int of a ModbusMulread block for slot access.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

/**
 * Each call casts the untyped block to ModbusMulread before touching the field directly.
 */
public final class Acc_ModbusMulread_numOfReg extends SlotAccessor
{
  public final int getInt(Object block)
  {
    return ((ModbusMulread)block).numOfReg;
  }

  public final void setInt(Object block, int val)
  {
    ((ModbusMulread)block).numOfReg = val;
  }
}
