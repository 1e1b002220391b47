/*
 * Carries B2F's sixteen byte inputs to fcAccess_n and brings back out and count; B2F copies each
 * input field one for one.
 */
package teltaria.vm.easyioFCControl;

import teltaria.vm.easyioFC.fcData;

public class B2FData extends fcData
{

  public void _iInit()
  {
    super._iInit();
  }
  public byte in1;
  public byte in2;
  public byte in3;
  public byte in4;
  public byte in5;
  public byte in6;
  public byte in7;
  public byte in8;
  public byte in9;
  public byte in10;
  public byte in11;
  public byte in12;
  public byte in13;
  public byte in14;
  public byte in15;
  public byte in16;
  public float out;
  public float count;
}
