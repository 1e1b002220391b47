/*
 * Float slot for Linearize.y2, where the passed object must be a Linearize or the cast throws.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_Linearize_y2 extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((Linearize)obj).y2; }  
  final public void  setFloat(Object obj, float val) { ((Linearize)obj).y2 = val; } 
}
