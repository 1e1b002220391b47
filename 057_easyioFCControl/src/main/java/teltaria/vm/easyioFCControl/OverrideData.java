/*
 * Carries one Override's settings out to fcAccess_n and its out and remainTime back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class OverrideData extends fcData
{
  public byte out;
  public byte trigger;
  public byte m_LastTrigger;
  public short remainTime;
  public short overrideTime;
  public int m_timer;

  public void _iInit()
  {
	super._iInit();
  }

}
