package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;

/**
 * Has the same slots as Param_BACnet_AV, but out, the sixteen inputs and relDefault are int rather
 * than float. _iInit is empty, so name starts null and every int starts at zero.
 */
public class Param_BACnet_BV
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
  public int out;

/**
 * Slot in1
 */
  public int in1;

/**
 * Slot in2
 */
  public int in2;

/**
 * Slot in3
 */
  public int in3;

/**
 * Slot in4
 */
  public int in4;

/**
 * Slot in5
 */
  public int in5;

/**
 * Slot in6
 */
  public int in6;

/**
 * Slot in7
 */
  public int in7;

/**
 * Slot in8
 */
  public int in8;

/**
 * Slot in9
 */
  public int in9;

/**
 * Slot in10
 */
  public int in10;

/**
 * Slot in11
 */
  public int in11;

/**
 * Slot in12
 */
  public int in12;

/**
 * Slot in13
 */
  public int in13;

/**
 * Slot in14
 */
  public int in14;

/**
 * Slot in15
 */
  public int in15;

/**
 * Slot in16
 */
  public int in16;

/**
 * Slot relDefault
 */
  public int relDefault;
}
