/*
 * B2P fills in and reads out; it never touches m_lastIn.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class B2PData extends fcData
{

  public void _iInit()
  {
    super._iInit();
  }
  public byte out;
  public byte in;
  public byte m_lastIn;
}
