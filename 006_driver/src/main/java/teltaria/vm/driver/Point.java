package teltaria.vm.driver;

import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

/**
  * Point is the base class for a point which can
  * read and/or write.
  */
public class Point extends Component
{
    
////////////////////////////////////////////////////////////////
// Override Component
////////////////////////////////////////////////////////////////

  public void execute()
  { 
    Device device = getDevice();
    if (device != null)
    {
      // Copies the device's down state into bit 0 every cycle. With no device, the bit is left
      // unchanged.
      setDown(device.isDown());
    }

    // any nonzero status marks the point as faulted
    setBool(KitConst.slotPoint_fault, status==0 ? (byte)0 : (byte)1);
  }

////////////////////////////////////////////////////////////////
// Operations
////////////////////////////////////////////////////////////////

/**
  * Get the Device which this point belongs to.
  * Return null if this point is not mapped to a
  * device driver.
  */
  public Device getDevice()
  {
    // Reads Sys.app directly rather than a cached field, so it works before any start.
    App app = Sys.app;
    Component c = app.lookup(parent & 0xffff);
    while (c != null)
    {
      // Returns the nearest Device ancestor, not only the direct parent.
      if (c.type.is(KitConst.typeDevice) != 0) return (Device)c;
      c = app.lookup(c.parent & 0xffff);
    }
    return null;
  }

/**
  * isDown tests if the point is down.
  */
  public byte isDown()
  {
    // Tests bit 0 only, so status 3 (down and faulted) also reads as down.
    return (status & 1) != 0 ? (byte)1 : (byte)0;
  }

/**
  * Set the current down status. Called from execute
  * with the down state of our device.
  */
  public void setDown(byte val)
  {
    if (val != 0) // down
    {
      // Only bit 0 changes, and the fault bit is kept.
      setInt(KitConst.slotPoint_status, status | 1);
    }
    else  // up
    {
      setInt(KitConst.slotPoint_status, status & ~1);
    }
  }

/**
  * Update the current fault status.
  */
  public void setFault(byte val)
  {
    if (val != 0) // fault
    {
      // Bit 1 is the fault flag, and bit 0 is kept.
      setInt(KitConst.slotPoint_status, status | 2);
    }
    else  // no fault
    {
      setInt(KitConst.slotPoint_status, status & ~2);
    }
  }

////////////////////////////////////////////////////////////////
// Override Component
////////////////////////////////////////////////////////////////

  public void _iInit()
  { 
    super._iInit();

    this.type = KitConst.typePoint;

//<init>//
    this.fault = 0;
    this.status = 0;
    this.address = 0;
//</init>//
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

//<fields>//
  public byte fault;
  public int status;
  public int address;
//</fields>//
}
