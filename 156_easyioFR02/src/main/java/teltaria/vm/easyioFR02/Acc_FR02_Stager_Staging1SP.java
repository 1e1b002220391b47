/*
 * Gives float read and write access to Staging1SP on the FR02_Stager instance that is passed as
 * Object.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Stager_Staging1SP extends SlotAccessor
{

  public final float getFloat(Object obj)
  {
     return ((FR02_Stager)obj).Staging1SP;
  }

  public final void setFloat(Object obj, float v)
  {
      ((FR02_Stager)obj).Staging1SP = v;
  }



}
