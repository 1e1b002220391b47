/*
 * Float get and set for OptimizedStartStop.outsideTemp, with no unit conversion or range check on
 * written values.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_outsideTemp extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).outsideTemp; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).outsideTemp = val; }



  }
