/*
 * Reads and writes the enable byte of a ModbusMulread block through the generic slot accessor
 * interface.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.SlotAccessor;

/**
 * The block argument must be a ModbusMulread, or the cast throws ClassCastException.
 */
public final class Acc_ModbusMulread_enable extends SlotAccessor
{
  public final byte getBool(Object block)
  {
    return ((ModbusMulread)block).enable;
  }

  public final void setBool(Object block, byte val)
  {
    ((ModbusMulread)block).enable = val;
  }
}
