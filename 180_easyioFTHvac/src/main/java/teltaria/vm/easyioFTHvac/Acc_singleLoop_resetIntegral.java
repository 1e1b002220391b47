/*
 * Exposes singleLoop.resetIntegral as a void action: invokeVoid casts the object and calls the
 * method.
 */
package teltaria.vm.easyioFTHvac;

import teltaria.vm.SlotAccessor;

/**
 * Accessor for teltaria.easyioFTHvac::singleLoop.resetIntegral
 */
public final class Acc_singleLoop_resetIntegral extends SlotAccessor
{
  public final void invokeVoid(Object obj)
  {
    ((singleLoop)obj).resetIntegral();
  }
}
