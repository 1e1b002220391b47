/*
 * Gets and sets the byte field feedback of a BooleanCommandFailure; an object of any other type
 * fails with ClassCastException.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for BooleanCommandFailure.feedback.
 */
public final class Acc_BooleanCommandFailure_feedback extends SlotAccessor
{
  public final byte getBool(Object obj)
  {
    return ((BooleanCommandFailure)obj).feedback;
  }

  public final void setBool(Object obj, byte v)
  {
    ((BooleanCommandFailure)obj).feedback = v;
  }
}
