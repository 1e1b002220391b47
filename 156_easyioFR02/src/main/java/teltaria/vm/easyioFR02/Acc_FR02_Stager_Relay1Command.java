/*
 * Byte-backed boolean accessor for Relay1Command on FR02_Stager, which copies the byte unchanged
 * both ways.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Stager_Relay1Command extends SlotAccessor
{

  public final byte getBool(Object obj)
  {
     return ((FR02_Stager)obj).Relay1Command;
  }

  public final void setBool(Object obj, byte v)
  {
      ((FR02_Stager)obj).Relay1Command = v;
  }



}
