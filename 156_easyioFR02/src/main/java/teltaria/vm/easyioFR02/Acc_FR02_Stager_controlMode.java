/*
 * Treats controlMode on FR02_Stager as a boolean slot held in a byte, which is read and written
 * unchanged.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Stager_controlMode extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
     return ((FR02_Stager)obj).controlMode;
  }

  public final void setBool(Object obj, byte v)
  {
      ((FR02_Stager)obj).controlMode = v;
  }



}
