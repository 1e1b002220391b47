/*
 * The record DigitalOutput passes to the container calls; the component writes its commands and
 * timing settings into it and reads out, setState, the counters and the timers back, so each field
 * is either sent, returned or both.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcData;

public class IO22UDO extends fcData
{

  //Fields

  public byte out;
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

  /**
   * Receives the component's in slot in writeData and is copied back into that slot by
   * refreshData.
   */
  public byte setState;

  public byte emergencyOff;

  public byte emergencyOn;

  public byte manualOverrideOff;

  public byte manualOverrideOn;

  public byte outOfService;

  public byte polarity;

  public byte minOffOnStart;

  public byte resetOffCounter;

  public byte resetOnCounter;

  public byte resetOffTimer;

  public byte resetOnTimer;

  /**
   * The three timing shorts are written masked from the slots and read back masked to 0..65535.
   */
  public short interOutputDelay;

  public short minOffTime;

  public short minOnTime;

  public short offCounter;

  public short onCounter;

  public int offTimer;

  public int onTimer;

  /**
   * Only passes on to the base initialisation; it declares no starting values.
   */
  public void _iInit()
  {
    super._iInit();
  }
}
