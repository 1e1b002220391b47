package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;

/**
 * The float counterpart of Param_BACnet_BV: out, in1 to in16 and relDefault are float here, but
 * outOfService stays int. _iInit is empty, so name starts null and the rest start at zero.
 */
public class Param_BACnet_AV
{

/**
 * Method slot iInit
 */
  public void _iInit() {}

/**
 * Slot name
 */
  public StrRef name;

/**
 * Slot instNumber
 */
  public int instNumber;

/**
 * Slot outOfService
 */
  public int outOfService;

/**
 * Slot out
 */
  public float out;

/**
 * Slot in1
 */
  public float in1;

/**
 * Slot in2
 */
  public float in2;

/**
 * Slot in3
 */
  public float in3;

/**
 * Slot in4
 */
  public float in4;

/**
 * Slot in5
 */
  public float in5;

/**
 * Slot in6
 */
  public float in6;

/**
 * Slot in7
 */
  public float in7;

/**
 * Slot in8
 */
  public float in8;

/**
 * Slot in9
 */
  public float in9;

/**
 * Slot in10
 */
  public float in10;

/**
 * Slot in11
 */
  public float in11;

/**
 * Slot in12
 */
  public float in12;

/**
 * Slot in13
 */
  public float in13;

/**
 * Slot in14
 */
  public float in14;

/**
 * Slot in15
 */
  public float in15;

/**
 * Slot in16
 */
  public float in16;

/**
 * Slot relDefault
 */
  public float relDefault;
}
