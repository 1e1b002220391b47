/*
 * Int view of the byte programMode: reads mask with 0xff to give 0 to 255, so a stored -128 reads
 * back as 128.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_programMode extends SlotAccessor
  {
    
 
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).programMode & 0xff; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).programMode = (byte)val; }



  }
