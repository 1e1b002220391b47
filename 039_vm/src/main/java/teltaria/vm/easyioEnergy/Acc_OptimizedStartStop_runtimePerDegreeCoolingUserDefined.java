/*
 * Float slot for runtimePerDegreeCoolingUserDefined, a field held apart from
 * runtimePerDegreeCooling; reads and writes copy it unchanged.
 */
package teltaria.vm.easyioEnergy;

import teltaria.vm.SlotAccessor;

public final class Acc_OptimizedStartStop_runtimePerDegreeCoolingUserDefined extends SlotAccessor
  {
    
      public final float getFloat(Object obj) { return ((OptimizedStartStop)obj).runtimePerDegreeCoolingUserDefined; }

      public final void setFloat(Object obj, float val) { ((OptimizedStartStop)obj).runtimePerDegreeCoolingUserDefined = val; }



  }
