/*
 * Reads and writes Limiter.in as a float, casting the passed object to Limiter each time.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Limiter_in extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Limiter)obj).in; }  
  final public void  setFloat(Object obj, float val) { ((Limiter)obj).in = val; } 
}
