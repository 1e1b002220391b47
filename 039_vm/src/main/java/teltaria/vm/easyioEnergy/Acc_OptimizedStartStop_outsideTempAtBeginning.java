/*
 * Reads and writes the float outsideTempAtBeginning of an OptimizedStartStop, a field separate
 * from outsideTemp, copying values straight through.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_outsideTempAtBeginning extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).outsideTempAtBeginning; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).outsideTempAtBeginning = val; }




  }
