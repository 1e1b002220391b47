/*
 * Base Modbus device component. It holds per-device addressing and byte-order settings, and gives
 * points a set of configuration calls that return -1 (or 0 for value reads) unless a subclass
 * overrides them. It also walks the component tree to find its network or to act on its direct
 * point children.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFWDriver.FwDevice;
import teltaria.vm.sys.App;
import teltaria.vm.sys.Component;
import teltaria.vm.sys.Sys;

public class ModbusDevice extends FwDevice
{
	static public StrRef registerTypeRange;
	static public StrRef dataTypeRange;
	
	/**
	 * Set to 1 by _iInit.
	 */
	public int address;
	public byte longByteOrder3210;
	public byte floatByteOrder3210;
	public byte forceMultipleCoil;
	public byte presetMultipleRegister;	
	public int lastStatus;

	public byte startComplete;
	public byte deviceStarted;
	public long updateCompTimer;
	
	public static long SM_POLL_INTERVAL;
	
	//default configuration functions
	public int registerPoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
	{
		return -1;
	}
	public int unregisterPoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
	{
		return -1;
	}
	public int enablePoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex, byte aEnable)
	{
		return -1;
	}
 	public int subscribePoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aStartAddress, int aFunctionCode, int aCount)
 	{
		return -1;
	}
 	public int getException(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
		return -1;
	}	
 	public int getWriteException(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
		return -1;
	}
 	public byte getBooleanValue(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
		return 0;
	}
 	public float getAnalogValue(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
		return 0F;
	}
 	public int setWriteInteger(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aFunctionCode, int aValue)
 	{
		return -1;
	}
 	public int setWriteFloat(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aFunctionCode, float aValue)
 	{
		return -1;	
	}
 	//end of default config
	
	public ModbusNetwork getModbusNetwork()
	{
		App sys = Sys.app;
		// Component ids are masked to 16 bits before lookup. The walk climbs through parents until
		// one is a ModbusNetwork, and returns null if the chain ends first.
		Component aComp = sys.lookup( parent & 0xffff );
		while( aComp != null )
		{
			if( aComp.type.is( KitConst.typeModbusNetwork ) != 0 )
			{
				return (ModbusNetwork) aComp;
			}
			aComp = sys.lookup( aComp.parent & 0xffff ); 
		}
		return null;
	}
	

	
	public void ping()
	{
		
	}

	public void rewriteValue()
	{
		App sys = Sys.app;
		// Walks direct children only, via nextSibling. Setting bIsFirstTime makes each point treat
		// its next execute as a first run, so a ModbusCoilPoint with readWrite set writes its
		// value again.
		Component pComp = sys.lookup( children & 0xffff );
		while ( pComp != null )
		{
			if( pComp.type.is( KitConst.typeModbusPoint ) != 0 )
			{
				((ModbusPoint) pComp).bIsFirstTime = 1;						
			}
			
			pComp = sys.lookup( pComp.nextSibling & 0xffff );
		}
	}
	
	/**
	 * Marks every direct ModbusPoint child down (status 1) when the device goes down, and ok again
	 * when it comes back.
	 */
	public void updatePointStatus(byte down)
	{
		App sys = Sys.app;
		for (Component pComp = sys.lookup( children & 0xffff ); pComp != null; pComp = sys.lookup( pComp.nextSibling & 0xffff ))
		{
			if( pComp.type.is( KitConst.typeModbusPoint ) == 0 ) continue;
			ModbusPoint p = (ModbusPoint) pComp;
			// Points that are disabled or have index -1 are skipped. On recovery, only points
			// still at status 1 are reset to ok, so other statuses are kept.
			if ( p.enable == 0 || p.index == -1 ) continue;
			if ( down != 0 ) p.setInt( teltaria.vm.easyioFWDriver.KitConst.slotFwPoint_status, 1 );
			else if ( p.status == 1 ) p.setOk();
		}
	}

	public void _iInit()
	{
		super._iInit();
		this.type = KitConst.typeModbusDevice;
		address = 1;
		longByteOrder3210 = 1;
		floatByteOrder3210 = 1;
		forceMultipleCoil = 0;
		presetMultipleRegister = 0;
		startComplete = 0;
		deviceStarted = 0;
	}
}
