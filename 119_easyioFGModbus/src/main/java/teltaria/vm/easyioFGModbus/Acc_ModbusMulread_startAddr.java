/*
 * Gets and sets the startAddr int of a ModbusMulread block for slot access.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

/**
 * Each call casts the untyped block to ModbusMulread and copies startAddr with no validation.
 */
public final class Acc_ModbusMulread_startAddr extends SlotAccessor
{
  public final int getInt(Object block)
  {
    return ((ModbusMulread)block).startAddr;
  }

  public final void setInt(Object block, int val)
  {
    ((ModbusMulread)block).startAddr = val;
  }
}
