/*
 * Reads and writes the occupied byte of a singleLoop for the slot system, casting the passed
 * object on every call.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.occupied
 */
public final class Acc_singleLoop_occupied extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((singleLoop)obj).occupied;
  }
  
  public final void setBool(Object obj, byte val)
  {
    ((singleLoop)obj).occupied = val;
  }
}
