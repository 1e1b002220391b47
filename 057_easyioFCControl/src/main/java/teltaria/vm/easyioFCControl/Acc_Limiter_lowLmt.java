/*
 * Float slot for Limiter.lowLmt, which stores any value given with no ordering check against
 * highLmt.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Limiter_lowLmt extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Limiter)obj).lowLmt; }  
  final public void  setFloat(Object obj, float val) { ((Limiter)obj).lowLmt = val; } 
}
