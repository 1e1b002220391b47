/*
 * Models a Modbus device node in the component tree: it finds its enclosing network by climbing
 * parent links, and it can flag every point beneath it to be written again, including points
 * inside nested folders. Component ids are masked to 16 bits before each lookup, and a null lookup
 * ends every walk.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class ModbusDevice
        extends FgDevice
{
  public static StrRef registerTypeRange;
  public static StrRef dataTypeRange;
  public int address;
  public byte longByteOrder3210;
  public byte floatByteOrder3210;
  public byte forceMultipleCoil;
  public byte presetMultipleRegister;
  public int lastStatus;
  public byte startComplete;
  public long updateCompTimer;
  public static long UPDATE_COMP_TIMER;
/*
//////////////////////////////////////////////////////////////
// FG Methods
//////////////////////////////////////////////////////////////  
*/
  
  public int registerPoint(int pointAdr, int pointType) { return -1; }
  public int unregisterPoint(int pointAdr, int registerIndex) { return -1; }
  public int enablePoint(int registerIndex, int timeout, byte  mode) { return -1; }
  public int subscribePoint(int deviceIndex, int pointIndex, int address, int fc, int dataType, int policy) { return -1; }
  public int getReadException(int deviceIndex, int pointIndex) { return -1; }
  public int getWriteException(int deviceIndex, int pointIndex) { return -1; }
  public byte getBooleanValue(int deviceIndex, int pointIndex) { return 0; }
  public float getAnalogValue(int deviceIndex, int pointIndex) { return 0.0f; }
  public int setWriteInteger(int registerIndex, int intValue, int priority, int dataType) { return -1; }
  public int setWriteFloat(int registerIndex, int priority, int dataType, float floatValue) { return -1; }

  /**
   * Climbs the parent chain from this device and returns the first ancestor typed as a Modbus
   * network, or null once a lookup comes back empty without finding one.
   */
  public ModbusNetwork getModbusNetwork()
  {
  	Component comp = Sys.app.lookup(parent & 0xffff);
  	while (comp != null)
  	{
  		if(comp.type.is(KitConst.typeModbusNetwork) != 0)
  			return (ModbusNetwork)comp;
  		comp = Sys.app.lookup(comp.parent & 0xffff);
  	}
  	return null;
  }
  public void ping()  {
  }
	
	public void setStatus(int value)
	{
 		super.setStatus(value);
 		// lastStatus only ever moves to 1 here; any other status value leaves it unchanged.
 		if(value == 1)
 		{
 			lastStatus = value;
 		} 		
	}
	
	/**
	 * Depth-first walk over one folder's children along the nextSibling chain; the point test runs
	 * before the folder test, so a component matching both types is only flagged, not descended
	 * into.
	 */
	public void rewriteValueFolder(Component parent)
	{
	   	Component comp = Sys.app.lookup(parent.children & 0xffff);	
			while (comp != null)
			{
				if (comp.type.is(KitConst.typeModbusPoint) != 0)
					((ModbusPoint)comp).bIsFirstTime = 1;
				else if (comp.type.is(teltaria.vm.sys.KitConst.typeFolder) != 0)
					rewriteValueFolder(comp);
				comp = Sys.app.lookup(comp.nextSibling & 0xffff);
			}	
	}
	
  public void rewriteValue()
  {
  	// Flag every point below this device (including folders) to be rewritten
   	Component comp = Sys.app.lookup(children & 0xffff);	
		while (comp != null)
		{
			if (comp.type.is(KitConst.typeModbusPoint) != 0)
				((ModbusPoint)comp).bIsFirstTime = 1;
			else if (comp.type.is(teltaria.vm.sys.KitConst.typeFolder) != 0)
				rewriteValueFolder(comp);
			comp = Sys.app.lookup(comp.nextSibling & 0xffff);
		}	
  }

  public void  _iInit() {
    super._iInit();
    type = KitConst.typeModbusDevice;
    // Defaults are station address 1 and both byte-order flags set to 1, with the multi-write
    // options off and startup not yet complete.
    address = 1;
    longByteOrder3210 = (byte)1;
    floatByteOrder3210 = (byte)1;
    forceMultipleCoil = (byte)0;
    presetMultipleRegister = (byte)0;
    startComplete = (byte)0;
    updateCompTimer = 0L;
  }
}
