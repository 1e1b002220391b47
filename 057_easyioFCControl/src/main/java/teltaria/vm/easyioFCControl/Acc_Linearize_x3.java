/*
 * Gets and sets Linearize.x3 as a float, casting the untyped object on each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_x3 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).x3; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).x3 = val; } 
}
