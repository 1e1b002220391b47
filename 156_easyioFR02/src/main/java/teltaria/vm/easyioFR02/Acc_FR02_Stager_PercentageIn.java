/*
 * Gets and sets the float PercentageIn field by casting the incoming Object to FR02_Stager.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Stager_PercentageIn extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Stager)obj).PercentageIn;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Stager)obj).PercentageIn = v;
  }



}
