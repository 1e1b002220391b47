/*
 * Gets and sets the float field feedback of a FloatCommandFailure; an object of another type
 * throws ClassCastException.
 */
package teltaria.vm.easyioFTControl;

import teltaria.vm.SlotAccessor;

/**
 * Slot accessor for FloatCommandFailure.feedback.
 */
public final class Acc_FloatCommandFailure_feedback extends SlotAccessor
{
  public final float getFloat(Object obj)
  {
    return ((FloatCommandFailure)obj).feedback;
  }

  public final void setFloat(Object obj, float v)
  {
    ((FloatCommandFailure)obj).feedback = v;
  }
}
