package teltaria.vm.driver;

import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Service;
import teltaria.vm.sys.Sys;

/**
  * DeviceNetwork is the base class for a group devices
  * managed as a group.
  */
public class DeviceNetwork extends Service
{

////////////////////////////////////////////////////////////////
// Override
////////////////////////////////////////////////////////////////

  public void start()
  { 
    // getFirstDevice and getNextDevice dereference app, so start must run before them.
    app = Sys.app;
  }

////////////////////////////////////////////////////////////////
// Device
////////////////////////////////////////////////////////////////

/**
  * Get first device of the network.
  */
  public Device getFirstDevice()
  {
    // Only direct children are checked, and children that are not Devices are skipped.
    Component c = app.lookup(children & 0xffff);
    while (c != null)
    {
      if (c.type.is(KitConst.typeDevice) != 0) return (Device)c;
      c = app.lookup(c.nextSibling & 0xffff);
    }
    return null;
  }

/**
  * Get the next device from a given device.
  */
  public Device getNextDevice(Device prev)
  {
    // Walks prev's sibling chain, starting at prev itself and skipping it by id.
    Component c = app.lookup(prev.id & 0xffff);
    while (c != null)
    {
      if (c.id != prev.id && c.type.is(KitConst.typeDevice) != 0) return (Device)c;
      c = app.lookup(c.nextSibling & 0xffff);
    }
    return null;
  }

////////////////////////////////////////////////////////////////
// Override Component
////////////////////////////////////////////////////////////////

  public void _iInit()
  { 
    super._iInit();

    // Devices read pingTimeSec only in start, so a later change takes effect after a restart.
    this.type = KitConst.typeDeviceNetwork;

//<init>//
    this.pingTimeSec = 30;
//</init>//
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public App app;

//<fields>//
  public int pingTimeSec;
//</fields>//
}
