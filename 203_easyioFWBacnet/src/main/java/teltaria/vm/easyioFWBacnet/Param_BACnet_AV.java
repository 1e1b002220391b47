/*
 * Values for one analog value server point: an instance number, out, sixteen float inputs, a
 * relinquish default, an int outOfService and a name; _iInit has an empty body.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;

public class Param_BACnet_AV
{
  public int instNumber;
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
  public int outOfService;
  public StrRef name;
  
  public void _iInit()
  {
    
  }
}
