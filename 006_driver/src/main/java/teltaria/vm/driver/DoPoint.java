/*
 * Drives a digital output: execute first runs Point.execute, which copies the device's down bit
 * into status, then forwards in to the Device's setDoValue whenever it differs from lastValue or
 * the device has just come back up. Each write also sets isInChanged to 1.
 */
package teltaria.vm.driver;

public class DoPoint extends Point
{
  
////////////////////////////////////////////////////////////////
// Override Component
////////////////////////////////////////////////////////////////

  public void execute()
  { 
    super.execute();

    if (isDown() != 0)
    {
      isFirstTime = 1;
      return;
    }

    // Plain byte comparison: a change from 0 to 1 triggers exactly one write, and repeating the
    // same value writes nothing.
    if (isFirstTime != 0 || in != lastValue)
    {
      lastValue = in;
      wrValue(in);
      isFirstTime = 0;
      isInChanged = 1;
    }
  }

////////////////////////////////////////////////////////////////
// Operations
////////////////////////////////////////////////////////////////

/**
  * Write the value out.
  */
  public void wrValue(byte val)
  {
    Device device = getDevice();
    // Without an owning Device the write is dropped, even though execute has already recorded
    // lastValue and isInChanged.
    if (device == null) return;
    device.setDoValue(address, val);
  }

////////////////////////////////////////////////////////////////
// Override Component
////////////////////////////////////////////////////////////////

  public void _iInit()
  { 
    super._iInit();

    this.type = KitConst.typeDoPoint;

//<init>//
    this.in = 0;
    this.isFirstTime = 1;
    this.isInChanged = 0;
//</init>//
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public byte lastValue;
  public byte isFirstTime;
  public byte isInChanged;

//<fields>//
  public byte in;
//</fields>//
}
