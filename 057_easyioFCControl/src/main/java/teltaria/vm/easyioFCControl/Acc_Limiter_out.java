/*
 * Reads and writes Limiter.out as a float, casting the passed object to Limiter each time.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Limiter_out extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Limiter)obj).out; }  
  final public void  setFloat(Object obj, float val) { ((Limiter)obj).out = val; } 
}
