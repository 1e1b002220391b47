/*
 * Getter and setter for the byte status field of FR02_Float, which is exposed to callers as a
 * boolean slot.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_status extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
     return ((FR02_Float)obj).status;
  }

  public final void setBool(Object obj, byte v)
  {
      ((FR02_Float)obj).status = v;
  }



}
