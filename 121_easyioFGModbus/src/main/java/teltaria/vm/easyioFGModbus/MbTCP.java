/*
 * Exposes Modbus TCP master operations as static wrappers over the native library, following the
 * same pattern as MbSerial but with different selectors. Each method loads its arguments into a
 * ParamModbusMaster shared by all its methods, calls Lib_n.CallFunc, and returns res, f0 or
 * version from the same object. There is no comm-port setting; instead, setIpAddress gives each
 * device an address object and a port. MbTCP's params is a separate object from MbSerial's, so the
 * two classes do not overwrite each other's fields. Calls through MbTCP must still not overlap,
 * and each result must be read before the next call.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class MbTCP
{
	public static int MBTCP_NETWORK_REGISTER;
	public static int MBTCP_NETWORK_UNREGISTER;
	public static int MBTCP_DEVICE_REGISTER;
	public static int MBTCP_DEVICE_UNREGISTER;
	public static int MBTCP_POINT_REGISTER;
	public static int MBTCP_POINT_UNREGISTER;
	
	public static int MBTCP_START;
	public static int MBTCP_STOP;
	public static int MBTCP_GET_VERSION;
	
	public static int MBTCP_NETWORK_ENABLE;
	public static int MBTCP_SET_NETWORK_PARAMETER;
	
	public static int MBTCP_DEVICE_ENABLE;
	public static int MBTCP_SET_IP_ADDRESS;
	public static int MBTCP_SET_DATA_ORDER;
	public static int MBTCP_DEVICE_PING;
	public static int MBTCP_GET_DEVICE_STATUS;
	
	public static int MBTCP_POINT_ENABLE;
 	public static int MBTCP_POINT_SUBCRIBE;
 	public static int MBTCP_GET_BOOLEAN_VALUE;
 	public static int MBTCP_GET_ANALOG_VALUE;
 	public static int MBTCP_SET_WRITE_INTEGER;
 	public static int MBTCP_SET_WRITE_FLOAT;
 	public static int MBTCP_GET_EXCEPTION;
 	
 	public static int MBTCP_DEBUG_MODE;
 	public static int MBTCP_GET_WRITE_EXCEPTION;
 	public static int MBTCP_SET_PING_STRUCTURE;
 	
 	/**
 	 * Arguments and results for every MbTCP call pass through this one block; a field that a call
 	 * does not set keeps the previous call's value.
 	 */
 	public static ParamModbusMaster params = new ParamModbusMaster();
 	
 	//=========================================================
 	//Teltaria Methods
 	//=========================================================

 	public static int registerNetwork(int aNetworkIndex)
 	{
 		params.i0 = aNetworkIndex;
 		// The selector values here differ from MbSerial's for the same operation names. A method
 		// copied between the two classes must take the other class's selector.
 		Lib_n.CallFunc( 45,params,Sys.context );
 		return params.res;
 	}

 	public static int unregisterNetwork(int aNetworkIndex)
 	{
 		params.i0 = aNetworkIndex;
 		Lib_n.CallFunc( 46,params,Sys.context );
 		return params.res;
 	}

 	public static int registerDevice(int aNetworkIndex, int aDeviceIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		Lib_n.CallFunc( 47,params,Sys.context );
 		return params.res;
 	}

 	public static int unregisterDevice(int aNetworkIndex, int aDeviceIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		Lib_n.CallFunc( 48,params,Sys.context );
 		return params.res;
 	}

 	public static int registerPoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 49,params,Sys.context );
 		return params.res;
 	}

 	public static int unregisterPoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 50,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int start(int aNetworkIndex)
 	{
 		params.i0 = aNetworkIndex;
 		Lib_n.CallFunc( 51,params,Sys.context );
 		return params.res;
 	}

 	public static int stop(int aNetworkIndex)
 	{
 		params.i0 = aNetworkIndex;
 		Lib_n.CallFunc( 52,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * Sets no inputs and returns the reference stored in params.version rather than a new object.
 	 */
 	public static StrRef getVersion()
 	{
 		Lib_n.CallFunc( 53,params,Sys.context );
 		return params.version;
 	}
 	
 	public static int enableNetwork(int aNetworkIndex, int aEnable)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aEnable;
 		Lib_n.CallFunc( 54,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * Fills i1 to i4 with response timeout, reply-ok, max-fail and inter-frame delay for the
 	 * network in i0.
 	 */
 	public static int setNetworkParameter(int aNetworkIndex, int aResponseTimeOut, int aReplyOk, int aMaxFail, int aInterFrameDelay)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aResponseTimeOut;
 		params.i2 = aReplyOk;
 		params.i3 = aMaxFail;
 		params.i4 = aInterFrameDelay;
 		Lib_n.CallFunc( 55,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int enableDevice(int aNetworkIndex, int aDeviceIndex, int aEnable)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aEnable;
 		Lib_n.CallFunc( 56,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int setIpAddress(int aNetworkIndex, int aDeviceIndex, ModbusIpAddr aAddr, int aPort)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		// Only the reference is stored, so params.addr keeps pointing at the caller's object until
 		// another setIpAddress replaces it. The port uses slot i2, which other calls use for point
 		// indexes or flags.
 		params.addr = aAddr;
 		params.i2 = aPort;
 		Lib_n.CallFunc( 57,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int setDataOrder(int aNetworkIndex, int aDeviceIndex, int aLongOrderBigEndian, int aShortOrderBigEndian, int aFloatingPointOrderBigEndian)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aLongOrderBigEndian;
 		params.i3 = aShortOrderBigEndian;
 		params.i4 = aFloatingPointOrderBigEndian;
 		Lib_n.CallFunc( 58,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int pingDevice(int aNetworkIndex, int aDeviceIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		Lib_n.CallFunc( 59,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int getDeviceStatus(int aNetworkIndex, int aDeviceIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		Lib_n.CallFunc( 60,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int enablePoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aEnable)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		params.i3 = aEnable;
 		Lib_n.CallFunc( 61,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int subscribePoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aStartAddress, int aFunctionCode, int aCount)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		params.i3 = aStartAddress;
 		params.i4 = aFunctionCode;
 		params.i5 = aCount;
 		Lib_n.CallFunc( 62,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int getBooleanValue(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 63,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * The result comes from f0, not res.
 	 */
 	public static float getAnalogValue(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 64,params,Sys.context );
 		return params.f0;
 	}
 	
 	public static int setWriteInteger(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aFunctionCode, int aValue)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		params.i3 = aFunctionCode;
 		params.i4 = aValue;
 		Lib_n.CallFunc( 65,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int setWriteFloat(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aFunctionCode, float aValue)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		params.i3 = aFunctionCode;
 		// The value travels in f0, while i4 keeps whatever an earlier call left there.
 		params.f0 = aValue;
 		Lib_n.CallFunc( 66,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int getException(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 67,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int setDebugMode( byte aEnable )
 	{
 		// Any nonzero byte becomes 1 before the call, e.g. 7 gives 1 and 0 gives 0.
 		params.i0 = aEnable != 0 ? 1 : 0;
 		Lib_n.CallFunc( 215,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int getWriteException(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
	 	{
	 		params.i0 = aNetworkIndex;
	 		params.i1 = aDeviceIndex;
	 		params.i2 = aPointIndex;
	 		Lib_n.CallFunc( 216,params,Sys.context );
	 		return params.res;
	 	}
 	/**
 	 * Uses the same argument layout as in MbSerial (start address i2, function code i3, count i4),
 	 * but its selector sits in the later range with the debug and write-exception wrappers.
 	 */
 	public static int setPingStructure(int aNetworkIndex, int aDeviceIndex, int aStartAddress, int aFunctionCode, int aCount)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aStartAddress;
 		params.i3 = aFunctionCode;
 		params.i4 = aCount;
 		Lib_n.CallFunc( 217,params,Sys.context );
 		return params.res;
 	}
 	
 	public void _iInit()
 	{
 	}
 	
 	/**
 	 * Only forwards to params._iInit for this class's own block.
 	 */
 	public static void _sInit()
 	{
 		params._iInit();
 	}

}
