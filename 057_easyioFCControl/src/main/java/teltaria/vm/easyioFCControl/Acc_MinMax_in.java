/*
 * Float slot accessor for MinMax.in, which casts the object and touches only that field.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_MinMax_in extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((MinMax)obj).in; }  
  final public void  setFloat(Object obj, float val) { ((MinMax)obj).in = val; } 
}
