package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;

/**
 * Holder for one multistate value: instance number, output, sixteen inputs, and its name and state
 * texts. _iInit sets nothing.
 */
public class Param_BACnet_MSV {
  public int instNumber;
  public int out;
  public int in1;
  public int in2;
  public int in3;
  public int in4;
  public int in5;
  public int in6;
  public int in7;
  public int in8;
  public int in9;
  public int in10;
  public int in11;
  public int in12;
  public int in13;
  public int in14;
  public int in15;
  public int in16;
  public int relDefault;
  public int outOfService;
  public int maxState;
  public StrRef name;
  public StrRef stateText;

  public void _iInit() {
  }
}
