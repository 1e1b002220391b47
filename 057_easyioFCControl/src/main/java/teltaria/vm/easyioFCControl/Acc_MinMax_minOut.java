/*
 * Float slot accessor for MinMax.minOut that stores the given value directly, replacing whatever
 * the field held.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.SlotAccessor;

final public class Acc_MinMax_minOut extends SlotAccessor
{   
  final public float getFloat(Object obj) { return ((MinMax)obj).minOut; }  
  final public void  setFloat(Object obj, float val) { ((MinMax)obj).minOut = val; } 
}
