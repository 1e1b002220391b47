/*
 * Reads and writes Relay2Status, a byte on FR02_Stager, through the getBool and setBool slot
 * methods.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Stager_Relay2Status extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
     return ((FR02_Stager)obj).Relay2Status;
  }

  public final void setBool(Object obj, byte v)
  {
      ((FR02_Stager)obj).Relay2Status = v;
  }



}
