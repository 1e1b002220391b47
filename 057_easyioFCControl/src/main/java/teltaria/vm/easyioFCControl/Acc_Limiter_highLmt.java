/*
 * Float slot for Limiter.highLmt, which stores any value given with no ordering check against
 * lowLmt.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Limiter_highLmt extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Limiter)obj).highLmt; }  
  final public void  setFloat(Object obj, float val) { ((Limiter)obj).highLmt = val; } 
}
