/*
 * The record DigitalInput hands to register, getData, setData and unregister; the component writes
 * its settings and command flags into it, and reads state, alarm, the latches, the counters and
 * the timers back, with state mapped to the out slot.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcData;

public class IO22UDI extends fcData
{

  //Fields

  public byte state;

  public byte alarm;

  public byte offLatch;

  public byte onLatch;

  public byte alarmEnable;

  public byte alarmMonitorState;

  public byte alarmResetType;

  public byte clearOffLatch;

  public byte clearOnLatch;

  public byte outOfService;

  public byte polarity;

  public byte resetAlarm;

  public byte resetOffCounter;

  public byte resetOnCounter;

  public byte resetOffTimer;

  public byte resetOnTimer;

  public byte userSetState;

  public short offCounter;

  public short onCounter;

  public short alarmDelayTime;

  public int offTimer;

  public int onTimer;

  /**
   * Only passes on to the base initialisation.
   */
  public void _iInit()
  {
    super._iInit();
  }
}
