/*
 * Reads and writes Max.out as a float through a cast of the untyped object.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Max_out extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Max)obj).out; }  
  final public void  setFloat(Object obj, float val) { ((Max)obj).out = val; } 
}
