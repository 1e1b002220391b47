/*
 * Public float fields for out, in1 to in16 and relDefault, plus an int instance number, a string
 * name and an int outOfService; the names match the BACServerAV slots in KitConst.
 */
package teltaria.vm.easyioFTBacnet;

import teltaria.vm.StrRef;

public class Param_BACnet_AV
{
  public float out;
  public float in1;
  public float in2;
  public float in3;
  public float in4;
  public float in5;
  public float in6;
  public float in7;
  public float in8;
  public float in9;
  public float in10;
  public float in11;
  public float in12;
  public float in13;
  public float in14;
  public float in15;
  public float in16;
  public float relDefault;
  public int instNumber;
  public StrRef name;
  public int outOfService;

  public void _iInit()
  {
  }
}
