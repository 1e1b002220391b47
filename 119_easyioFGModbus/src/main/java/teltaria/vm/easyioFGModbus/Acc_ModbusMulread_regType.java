/*
 * Gets and sets the regType int of a ModbusMulread block for slot access.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

/**
 * Each call casts the untyped block to ModbusMulread and copies regType unchanged, with no offset
 * applied.
 */
public final class Acc_ModbusMulread_regType extends SlotAccessor
{
  public final int getInt(Object block)
  {
    return ((ModbusMulread)block).regType;
  }

  public final void setInt(Object block, int val)
  {
    ((ModbusMulread)block).regType = val;
  }
}
