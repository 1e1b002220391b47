/*
 * A flat record extending fcData that holds byte flags, a short and float values for an analog
 * output; it has no behaviour beyond the base _iInit, which it only passes on to.
 */
package teltaria.vm.easyioFC20;

import teltaria.vm.easyioFC.fcData;

public class IO22UAO extends fcData
{

  //Fields

  public byte clampingHighEnable;

  public byte clampingLowEnable;

  public byte outOfService;

  public byte resetMinValue;

  public byte resetMaxValue;

  public byte reverseOutput;

  public byte squarerootOutput;

  public short type;

  public float value;

  public float rawValue;

  public float minValue;

  public float maxValue;

  public float clampingHigh;

  public float clampingLow;

  public float emergency;

  public float manualOverride;

  public float scaleHigh;

  public float scaleLow;

  public float setValue;

  /**
   * Adds no setup of its own, so the fields keep whatever the base initialisation leaves.
   */
  public void _iInit()
  {
    super._iInit();
  }
}
