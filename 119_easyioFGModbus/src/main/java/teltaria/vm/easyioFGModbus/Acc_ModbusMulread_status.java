/*
 * Gets and sets the status int of a ModbusMulread block for slot access.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

/**
 * ModbusMulread writes this same field itself through setInt on its status slot, so values set
 * here can be overwritten.
 */
public final class Acc_ModbusMulread_status extends SlotAccessor
{
  public final int getInt(Object block)
  {
    return ((ModbusMulread)block).status;
  }

  public final void setInt(Object block, int val)
  {
    ((ModbusMulread)block).status = val;
  }
}
