/*
 * Gets and sets the float Input field on an FR02_Float object that is passed in as Object.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_Input extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Float)obj).Input;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Float)obj).Input = v;
  }



}
