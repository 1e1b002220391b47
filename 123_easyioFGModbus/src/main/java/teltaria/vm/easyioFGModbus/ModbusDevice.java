/*
 * Represents a Modbus device component below a Modbus network. The inherited point services and
 * the value getters and setters do nothing and return constants. The useful work is done by
 * tree-walking helpers called by points: getModbusNetwork climbs parents to the network,
 * getSiblingsId gathers same-type children for writes to a shared register, and rewriteValue makes
 * every Modbus point child write again. getSiblingsId fills one shared buffer, so a caller must
 * finish reading the ids before the next call.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class ModbusDevice extends FgDevice
{

  public static StrRef registerTypeRange;
  public static StrRef dataTypeRange;
  public int address;
  public byte longByteOrder3210;
  public byte floatByteOrder3210;
  public byte forceMultipleCoil;
  public byte presetMultipleRegister;
  public static int MAX_POINT_SIBLINGS;
  public Buf cId = new Buf();
  public int lastStatus;
  public byte startComplete;
  public byte deviceStarted;
  public static long SM_POLL_INTERVAL;

  ////////////////////////////////////////////////////////////////
// overridden component services
////////////////////////////////////////////////////////////////

public int registerPoint(int netIndex, int devIndex, int pointIndex)
{
    //bypass
    return -1;
}

public int unregisterPoint(int netIndex, int devIndex, int pointIndex)
{
    //bypass
    return -1;
}

public int enablePoint(int netIndex, int devIndex, int pointIndex, byte enable)
{
    //bypass
    return -1;
}

public int subscribePoint(int netIndex, int devIndex, int pointIndex, int readFrequency, int writeFrequency, int writePriority)
{
    //bypass
    return -1;
}

/**
 * Like the services above, these getters and setters answer constants: -1 for exceptions and write
 * results, and 0 for boolean and analog values.
 */
public int getException(int netIndex, int devIndex, int pointIndex)
{
    return -1;
}

public int getWriteException(int netIndex, int devIndex, int pointIndex)
{
    return -1;
}

public byte getBooleanValue(int netIndex, int devIndex, int pointIndex)
{
    return 0;
}

public float getAnalogValue(int netIndex, int devIndex, int pointIndex)
{
    return 0;
}

public int setWriteInteger(int netIndex, int devIndex, int pointIndex, int inputType, int writeValue)
{
    return -1;
}

public int setWriteFloat(int netIndex, int devIndex, int pointIndex, int inputType, float writeValue)
{
    return -1;
}

    public ModbusNetwork getModbusNetwork()
    {
      App p = Sys.app;
      // Climbs the parent chain, masking each id to 16 bits, and returns the first ancestor whose
      // type is the network type or a subtype. It returns null once a lookup finds no parent.
      for (Component parent = p.lookup(this.parent & 0xffff); parent != null; parent = p.lookup(parent.parent & 0xffff))
        if (parent.type.is(KitConst.typeModbusNetwork) != 0) return (ModbusNetwork)parent;
      return null;
    }
  
    // collects the ids of all children sharing the given component's type
    public Buf getSiblingsId(Component pointType)
    {
      int count = 0;
      App a = Sys.app;
      for (Component child = a.lookup(this.children & 0xffff); child != null; child = a.lookup(child.nextSibling & 0xffff)) 
      {
        // Matches exact type only, not subtypes. Each id is stored in two bytes, high byte first,
        // and size counts the ids.
        if (child.type == pointType.type) { cId.bytes[2 * count] = (byte)((child.id & 0xffff) >> 8); cId.bytes[2 * count + 1] = (byte)child.id; count++; }
      }
      // The shared cId buffer (128 ids, from _iInit) is returned, so each call overwrites the
      // previous result.
      cId.size = (short)count;
      return cId;
    }
    
      public void ping()
  {
  }
  /**
   * Sets the first-time flag on each Modbus point child. For example, a holding bit with readWrite
   * set then writes its input on its next execute even when the input has not changed.
   */
  public void rewriteValue()
   {
    App p = Sys.app;
    for (Component comp = p.lookup(this.children & 0xffff); comp != null; comp  = p.lookup(comp.nextSibling & 0xffff))
        if (comp.type.is(KitConst.typeModbusPoint) != 0)((ModbusPoint)comp).bIsFirstTime = 1;
   }
  

  

  ////////////////////////////////////////////////////////////////
// Component Callbacks
////////////////////////////////////////////////////////////////

  public void _iInit()
  {
    super._iInit();
    // Defaults are slave address 1 and byte-order flags 1. Both "multiple" flags start at 0, so
    // writes use the single-item function codes.
    type = KitConst.typeModbusDevice;
    address = 1;
    longByteOrder3210 = 1;
    floatByteOrder3210 = 1;
    forceMultipleCoil = 0;
    presetMultipleRegister = 0;
    cId._iInit(256);
    startComplete = 0;
    deviceStarted = 0;
  }

}
