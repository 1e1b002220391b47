/*
 * Int slot over the byte earliestStopHour: values 0 to 255 round-trip exactly, and larger ones
 * wrap modulo 256.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_earliestStopHour extends SlotAccessor
  {
    
 
      public final int getInt(Object obj) { return ((OptimizedStartStop)obj).earliestStopHour & 0xff; }

      public final void setInt(Object obj, int val) { ((OptimizedStartStop)obj).earliestStopHour = (byte)val; }



  }
