/*
 * Float slot accessor for Linearize.out that reads and writes the field directly with no
 * conversion.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_out extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).out; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).out = val; } 
}
