/*
 * Reads and writes the int ActuatorPosition field of an FR02_Float object that is passed in as a
 * plain Object.
 */
package teltaria.vm.easyioFR02;

import teltaria.vm.SlotAccessor;

public final class Acc_FR02_Float_ActuatorPosition extends SlotAccessor
{

  public final int getInt(Object obj)
  {
     return ((FR02_Float)obj).ActuatorPosition;
  }

  public final void setInt(Object obj, int v)
  {
      ((FR02_Float)obj).ActuatorPosition = v;
  }



}
