/*
 * Drives an analog output: each execute clamps in to the range inMin..inMax and forwards it to the
 * owning Device's setAoValue when it differs from the last written value. While the device is down
 * nothing is written, and isFirstTime forces one write once the device is back up, even if the
 * value has not changed.
 */
package teltaria.vm.driver;

import teltaria.vm.VmUtil;

public class AoPoint extends AiPoint
{
  
////////////////////////////////////////////////////////////////
// Override Component
////////////////////////////////////////////////////////////////

  public void execute()
  { 
    float val;

    super.execute();

    if (isDown() != 0)
    {
      isFirstTime = 1;
      return;
    }

    // Clamp to the configured range; with the defaults 0..100, an in of 150 is written as 100 and
    // an in of -5 as 0.
    val = in;
    if (val > this.inMax)
      val = this.inMax;
    else if (val < this.inMin)
      val = this.inMin;

    if (isFirstTime != 0 || VmUtil.floatNE(val, this.lastValue))
    {
      lastValue = val;
      wrValue(val);
      isFirstTime = 0;
    }
  }

////////////////////////////////////////////////////////////////
// Operations
////////////////////////////////////////////////////////////////

/**
  * Write the value out.
  */
  public void wrValue(float val)
  {
    Device device = getDevice();
    // Without an owning Device the write is dropped, but execute has already stored lastValue, so
    // the same value is not retried.
    if (device == null) return;
    device.setAoValue(address, val);
  }

////////////////////////////////////////////////////////////////
// Override Component
////////////////////////////////////////////////////////////////

  public void _iInit()
  { 
    super._iInit();

    this.type = KitConst.typeAoPoint;

//<init>//
    this.inMax = 100;
    this.inMin = 0;
    this.in = 0;
    this.isFirstTime = 1;
//</init>//
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public float lastValue;
  public byte isFirstTime;

//<fields>//
  public float inMax;
  public float inMin;
  public float in;
//</fields>//
}
