package teltaria.vm.driver;

import teltaria.vm.StrRef;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;
import teltaria.vm.sys.Sys_n;
import teltaria.vm.sys.Type;

/**
  * Device is the base class for device drivers.
  */
public class Device extends Component
{

////////////////////////////////////////////////////////////////
// Override Component
////////////////////////////////////////////////////////////////

  public void start()
  { 
    // app is cached here; getNetwork, addPoint and the point walks all use it, so start must run
    // first.
    app = Sys.app;
    net = getNetwork();
    // Without a network, pingTime stays 0, so execute pings on every cycle in which ticks advance.
    if (net == null) return;

    // Converts seconds to ticks, taken as nanoseconds: 30 s gives 30,000,000,000. The multiply is
    // done in long so it does not overflow int.
    pingTime = (long)net.pingTimeSec * 1000000000L;
    lastUpTime = Sys_n.ticks(Sys.context);
    // The next ping is due now, so the first execute after ticks advance sends it.
    nextPingTime = Sys_n.ticks(Sys.context);
  }

  public void execute()
  {
    long now = Sys_n.ticks(Sys.context);
    // The comparison is strict, so nothing is sent when now equals the due time.
    if (now > nextPingTime)
    {
      // The next ping is scheduled from now rather than from the old due time, so missed intervals
      // are not replayed.
      nextPingTime = now + pingTime;
      postPing();
    }

    // any nonzero status marks the device as faulted
    setBool(KitConst.slotDevice_fault, status==0 ? (byte)0 : 1);
  }

////////////////////////////////////////////////////////////////
// Override
////////////////////////////////////////////////////////////////

/**
  * Post a ping.
  */
  public void postPing()
  {
  }

////////////////////////////////////////////////////////////////
// Device Overrides
////////////////////////////////////////////////////////////////

/**
  * Set the value of a digital output.
  */
  public void setDoValue(int address, byte val)
  {
  }

/**
  * Set the value of an analog output.
  */
  public void setAoValue(int address, float val)
  {
  }

////////////////////////////////////////////////////////////////
// Device
////////////////////////////////////////////////////////////////

/**
  * Get the nearest DeviceNetwork ancestor, or null if there is none.
  */
  public DeviceNetwork getNetwork()
  {
    // Masking with 0xffff reads ids as unsigned 16-bit. The walk follows parent links until it
    // finds a DeviceNetwork or lookup returns null.
    Component c = app.lookup(parent & 0xffff);
    while (c != null)
    {
      if (c.type.is(KitConst.typeDeviceNetwork) != 0) return (DeviceNetwork)c;
      c = app.lookup(c.parent & 0xffff);
    }
    return null;
  }

////////////////////////////////////////////////////////////////
// Management
////////////////////////////////////////////////////////////////

  /**
    * Add a point at the specified address.
    */
    public void addPoint(StrRef name, int address, Type t) 
    {
      // If the name already exists, nothing is added and the existing point's address is left as
      // it was.
      if (lookupByName(name) == null) 
      {
        Point point = (Point)app.add(this, name, t);
        if (point == null) 
        {
          // Prints "   add <name> failed" and leaves no point behind.
          Sys.out.print(KitConst.str0).
            print(name).
            print(KitConst.str1).nl();
          return;
        }
        // The address is set through the slot rather than the bare field.
        point.setInt(KitConst.slotPoint_address, address);
      }
    }

    /**
      * Get a point at the specified address.
      */
    public Point getPoint(Type t, int address) 
    {
      // Only direct children are searched, and the first one matching both type and address is
      // returned.
      Component c = app.lookup(children & 0xffff);
      while (c != null) 
      {
        if (c.type.is(t) != 0 && ((Point)c).address == address)
          return (Point)c;
        c = app.lookup(c.nextSibling & 0xffff);
      }
      return null;
    }

    /**
      * Get first point of child.
      */
    public Point getFirstPoint() 
    {
      Component c = app.lookup(children & 0xffff);
      while (c != null) 
      {
        if (c.type.is(KitConst.typePoint) != 0)
          return (Point)c;
        c = app.lookup(c.nextSibling & 0xffff);
      }

      return null;
    }

    /**
      * Get next point start from specified point.
      */
    public Point getNextPoint(Point point) 
    {
      // Walks the given point's own sibling chain, starting at the point and skipping it by id.
      Component c = app.lookup(point.id & 0xffff);
      while (c != null) 
      {
        if (c.id != point.id && c.type.is(KitConst.typePoint) != 0) 
          return (Point)c;
        c = app.lookup(c.nextSibling & 0xffff);
      }
      return null;
    }

/**
  * isDown tests if the device is down.
  */
  public byte isDown()
  {
    // Only bit 0 counts, so fault bits do not make a device down.
    return (status & 1)!=0 ? (byte)1 : (byte)0;
  }

/**
  * Set the current down status.  Nonzero marks the device
  * off-line; zero marks it on-line and restarts the ping timer.
  */
  public void setDown(byte val)
  {
    if (val != 0) // down
    {
      // Only bit 0 changes, and the other status bits are kept.
      setInt(KitConst.slotDevice_status, status | 1);
    }
    else  // up
    {
      setInt(KitConst.slotDevice_status, status & ~1);
      // Coming up restarts the ping interval, so the next ping is one full pingTime away.
      lastUpTime = Sys_n.ticks(Sys.context);
      nextPingTime = lastUpTime + pingTime;
    }
  }

////////////////////////////////////////////////////////////////
// Override Component
////////////////////////////////////////////////////////////////

  public void _iInit()
  { 
    super._iInit();

    // This runs after super._iInit, so it replaces the type that Component assigned.
    this.type = KitConst.typeDevice;

//<init>//
    this.fault = 0;
    this.status = 0;
    this.enable = 1;
    this.lastUpTime = 0;
    this.nextPingTime = 0;
    this.pingTime = 0;
//</init>//
  }

////////////////////////////////////////////////////////////////
// Fields
////////////////////////////////////////////////////////////////

  public App app;
  public DeviceNetwork net;
  public long lastUpTime;
  public long nextPingTime;
  public long pingTime;

//<fields>//
  public byte fault;
  public int status;
  public byte enable;
//</fields>//
}
