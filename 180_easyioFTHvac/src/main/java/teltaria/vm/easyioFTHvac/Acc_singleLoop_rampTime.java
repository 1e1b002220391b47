/*
 * Exposes the short rampTime of a singleLoop as an unsigned int: getInt masks with 0xffff, so a
 * stored -1 reads 65535.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.rampTime
 */
public final class Acc_singleLoop_rampTime extends SlotAccessor
{
  public final int getInt(Object obj)
  {
    return ((singleLoop)obj).rampTime & 0xffff;
  }
  
  /**
   * Keeps only the low 16 bits, so 70000 is stored and read back as 4464.
   */
  public final void setInt(Object obj, int val)
  {
    ((singleLoop)obj).rampTime = ((short) val);
  }
}
