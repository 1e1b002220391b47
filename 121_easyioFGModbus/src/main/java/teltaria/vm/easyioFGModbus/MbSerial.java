/*
 * Wraps a native library's serial Modbus master operations in static methods, one per operation.
 * Each method copies its arguments into the one shared ParamModbusMaster object, calls
 * Lib_n.CallFunc with a fixed numeric selector and the system context, then returns a field of
 * that same object: res for most calls, f0 for analog reads and version for the version string.
 * Because every call reuses params, a result must be read before the next call, and calls must not
 * overlap. Arguments are addressed as network, then device, then point index, and _sInit forwards
 * initialisation to params.
 */
package teltaria.vm.easyioFGModbus;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Sys;

public class MbSerial
{
	public static int MBSERIAL_NETWORK_REGISTER;
	public static int MBSERIAL_NETWORK_UNREGISTER;
	public static int MBSERIAL_DEVICE_REGISTER;
	public static int MBSERIAL_DEVICE_UNREGISTER;
	public static int MBSERIAL_POINT_REGISTER;
	public static int MBSERIAL_POINT_UNREGISTER;
	
	public static int MBSERIAL_START;
	public static int MBSERIAL_STOP;
	public static int MBSERIAL_GET_VERSION;
	
	public static int MBSERIAL_NETWORK_ENABLE;
	public static int MBSERIAL_SET_COMM_PORT;
	public static int MBSERIAL_SET_NETWORK_PARAMETER;
	public static int MBSERIAL_GET_COMM_STATUS;
	
	public static int MBSERIAL_DEVICE_ENABLE;
	public static int MBSERIAL_SET_DATA_ORDER;
	public static int MBSERIAL_SET_PING_STRUCTURE;
	public static int MBSERIAL_DEVICE_PING;
	public static int MBSERIAL_GET_DEVICE_STATUS;
	
	public static int MBSERIAL_POINT_ENABLE;
 	public static int MBSERIAL_POINT_SUBCRIBE;
 	public static int MBSERIAL_GET_BOOLEAN_VALUE;
 	public static int MBSERIAL_GET_ANALOG_VALUE;
 	public static int MBSERIAL_SET_WRITE_INTEGER;
 	public static int MBSERIAL_SET_WRITE_FLOAT;
 	public static int MBSERIAL_GET_EXCEPTION;
 	
 	public static int MBSERIAL_DEBUG_MODE;
 	public static int MBSERIAL_GET_WRITE_EXCEPTION;
 	
 	/**
 	 * Single argument and result block for every method here. Input fields that a call does not
 	 * set keep the values left by the previous call, and results stay until the next call
 	 * overwrites them.
 	 */
 	public static ParamModbusMaster params = new ParamModbusMaster();
 	
 	//=========================================================
 	//Teltaria Methods
 	//=========================================================

 	public static int registerNetwork(int aNetworkIndex)
 	{
 		params.i0 = aNetworkIndex;
 		// The numeric selector alone decides which native operation runs; the argument layout does
 		// not identify it, so each wrapper must keep its own value.
 		Lib_n.CallFunc( 94,params,Sys.context );
 		return params.res;
 	}

 	public static int unregisterNetwork(int aNetworkIndex)
 	{
 		params.i0 = aNetworkIndex;
 		Lib_n.CallFunc( 95,params,Sys.context );
 		return params.res;
 	}

 	public static int registerDevice(int aNetworkIndex, int aDeviceIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		Lib_n.CallFunc( 96,params,Sys.context );
 		return params.res;
 	}

 	public static int unregisterDevice(int aNetworkIndex, int aDeviceIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		Lib_n.CallFunc( 97,params,Sys.context );
 		return params.res;
 	}

 	public static int registerPoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 98,params,Sys.context );
 		return params.res;
 	}

 	public static int unregisterPoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 99,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int start(int aNetworkIndex)
 	{
 		params.i0 = aNetworkIndex;
 		Lib_n.CallFunc( 100,params,Sys.context );
 		return params.res;
 	}

 	public static int stop(int aNetworkIndex)
 	{
 		params.i0 = aNetworkIndex;
 		Lib_n.CallFunc( 101,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * Sets no inputs, so the index fields from an earlier call are still in params. It returns the
 	 * reference held in params.version, not a new object.
 	 */
 	public static StrRef getVersion()
 	{
 		Lib_n.CallFunc( 102,params,Sys.context );
 		return params.version;
 	}
 	
 	public static int enableNetwork(int aNetworkIndex, int aEnable)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aEnable;
 		Lib_n.CallFunc( 103,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * Serial settings go in i1 to i4 as baud rate, byte size, parity and stop bit; all are plain
 	 * ints, so the compiler cannot catch a swapped order.
 	 */
 	public static int setCommPort(int aNetworkIndex, int aBaudRate, int aByteSize, int aParity, int aStopBit)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aBaudRate;
 		params.i2 = aByteSize;
 		params.i3 = aParity;
 		params.i4 = aStopBit;
 		Lib_n.CallFunc( 104,params,Sys.context );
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
 		Lib_n.CallFunc( 105,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int getCommStatus(int aNetworkIndex)
 	{
 		params.i0 = aNetworkIndex;
 		Lib_n.CallFunc( 106,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int enableDevice(int aNetworkIndex, int aDeviceIndex, int aEnable)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aEnable;
 		Lib_n.CallFunc( 107,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * The three byte-order flags travel as ints in i2 (long), i3 (short) and i4 (floating point),
 	 * so their argument order matters.
 	 */
 	public static int setDataOrder(int aNetworkIndex, int aDeviceIndex, int aLongOrderBigEndian, int aShortOrderBigEndian, int aFloatingPointOrderBigEndian)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aLongOrderBigEndian;
 		params.i3 = aShortOrderBigEndian;
 		params.i4 = aFloatingPointOrderBigEndian;
 		Lib_n.CallFunc( 108,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * Fills i2 to i4 with start address, function code and count for the device at i0 and i1.
 	 */
 	public static int setPingStructure(int aNetworkIndex, int aDeviceIndex, int aStartAddress, int aFunctionCode, int aCount)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aStartAddress;
 		params.i3 = aFunctionCode;
 		params.i4 = aCount;
 		Lib_n.CallFunc( 109,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int pingDevice(int aNetworkIndex, int aDeviceIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		Lib_n.CallFunc( 110,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int getDeviceStatus(int aNetworkIndex, int aDeviceIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		Lib_n.CallFunc( 111,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int enablePoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aEnable)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		params.i3 = aEnable;
 		Lib_n.CallFunc( 112,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * The only wrapper that fills i5: start address goes in i3, function code in i4 and count in
 	 * i5.
 	 */
 	public static int subscribePoint(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aStartAddress, int aFunctionCode, int aCount)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		params.i3 = aStartAddress;
 		params.i4 = aFunctionCode;
 		params.i5 = aCount;
 		Lib_n.CallFunc( 113,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int getBooleanValue(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 114,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * Returns f0 instead of res, so any status code in res from this call is not passed back.
 	 */
 	public static float getAnalogValue(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 115,params,Sys.context );
 		return params.f0;
 	}
 	
 	public static int setWriteInteger(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aFunctionCode, int aValue)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		params.i3 = aFunctionCode;
 		params.i4 = aValue;
 		Lib_n.CallFunc( 116,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * The value goes in f0, while i4 keeps whatever an earlier call put there; the int result
 	 * still comes from res.
 	 */
 	public static int setWriteFloat(int aNetworkIndex, int aDeviceIndex, int aPointIndex, int aFunctionCode, float aValue)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		params.i3 = aFunctionCode;
 		params.f0 = aValue;
 		Lib_n.CallFunc( 117,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int getException(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	{
 		params.i0 = aNetworkIndex;
 		params.i1 = aDeviceIndex;
 		params.i2 = aPointIndex;
 		Lib_n.CallFunc( 118,params,Sys.context );
 		return params.res;
 	}
 	
 	public static int setDebugMode( byte aEnable )
 	{
 		// Normalises the byte to 0 or 1, so -1 or 5 both send 1 and only 0 sends 0.
 		params.i0 = aEnable != 0 ? 1 : 0;
 		Lib_n.CallFunc( 220,params,Sys.context );
 		return params.res;
 	}
 	
 	/**
 	 * Uses the same index layout as getException but has its own selector.
 	 */
 	public static int getWriteException(int aNetworkIndex, int aDeviceIndex, int aPointIndex)
 	 	{
 	 		params.i0 = aNetworkIndex;
 	 		params.i1 = aDeviceIndex;
 	 		params.i2 = aPointIndex;
 	 		Lib_n.CallFunc( 221,params,Sys.context );
 	 		return params.res;
 	 	}
 	
 	/**
 	 * Does nothing; all state in this class is static.
 	 */
 	public void _iInit()
 	{
 	}
 	
 	/**
 	 * Only forwards to params._iInit, which prepares the shared block.
 	 */
 	public static void _sInit()
 	{
 		params._iInit();
 	}

}
