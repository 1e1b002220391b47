/*
 * Record for Cmpr: x and y go out, and the three byte flags come back.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class CmprData extends fcData
{

  public void _iInit()
  {
    super._iInit();
  }
  public byte xgy;
  public byte xey;
  public byte xly;
  public float x;
  public float y;
}
