/*
 * Exposes OptimizedStartStop.dynamicParameterAdjust as a raw byte flag; reads and writes do not
 * convert or normalise it.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_dynamicParameterAdjust extends SlotAccessor
  {
    
      public final byte getBool(Object obj) { return ((OptimizedStartStop)obj).dynamicParameterAdjust; }

      public final void setBool(Object obj, byte val) { ((OptimizedStartStop)obj).dynamicParameterAdjust = val; }



  }
