/*
 * Gets and sets Linearize.x2 as a float, casting the untyped object on each call.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_x2 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).x2; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).x2 = val; } 
}
