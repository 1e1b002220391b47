/*
 * Wraps a numbered native client interface for devices and points in static methods: each one
 * writes its arguments into one of two shared static parameter objects, calls Lib_n.CallFunc with
 * a fixed function number and Sys.context, then reads the result back. Device, point and value
 * calls go through params_client, while the status bits, network enable and network check go
 * through getparams. Both objects are shared, so one call's inputs and outputs last only until the
 * next call, and calls must not interleave. Any field a method does not write keeps the value left
 * by the previous call.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Sys;

public class BACnetClient 
{
	public static int BACNET_CLIENT_LOAD_SHARE_MEMORY;
	public static int BACNET_CLIENT_UNLOAD_SHARE_MEMORY;
	public static int BACNET_CLIENT_GET_NETWORK_PARAMETER;
	public static int BACNET_CLIENT_SET_NETWORK_PARAMETER;
	public static int BACNET_CLIENT_NETWORK_ENABLE;
	public static int BACNET_CLIENT_REGISTER_DEVICE;
	public static int BACNET_CLIENT_UNREGISTER_DEVICE;
	public static int BACNET_CLIENT_SET_DEVICE_PARAMETER;
	public static int BACNET_CLIENT_DEVICE_ENABLE;
	public static int BACNET_CLIENT_GET_DEVICE_STATUS;
	public static int BACNET_CLIENT_PING_DEVICE;
	public static int BACNET_CLIENT_REGISTER_POINT;
	public static int BACNET_CLIENT_UNREGISTER_POINT;
	public static int BACNET_CLIENT_POINT_ENABLE;
	public static int BACNET_CLIENT_GET_ANALOG_INPUT;
	public static int BACNET_CLIENT_GET_ANALOG_VALUE;
	public static int BACNET_CLIENT_SET_ANALOG_VALUE;
	public static int BACNET_CLIENT_GET_ANALOG_OUTPUT;
	public static int BACNET_CLIENT_SET_ANALOG_OUTPUT;
	public static int BACNET_CLIENT_GET_BINARY_INPUT;
	public static int BACNET_CLIENT_GET_BINARY_VALUE;
	public static int BACNET_CLIENT_SET_BINARY_VALUE;
	public static int BACNET_CLIENT_GET_BINARY_OUTPUT;
	public static int BACNET_CLIENT_SET_BINARY_OUTPUT;
	public static int BACNET_CLIENT_GET_MSTATE_INPUT;
	public static int BACNET_CLIENT_GET_MSTATE_OUTPUT;
	public static int BACNET_CLIENT_SET_MSTATE_OUTPUT;
	public static int BACNET_CLIENT_GET_MSTATE_VALUE;
	public static int BACNET_CLIENT_SET_MSTATE_VALUE;
	public static int BACNET_CLIENT_GET_INTEGER_VALUE;
	public static int BACNET_CLIENT_SET_INTEGER_VALUE;
	public static int SET_DEV_PARAMTYPE_SETMAC;
	public static int SET_DEV_PARAMTYPE_CYCLE_DELAY;
	public static int BACNET_CLIENT_GET_LOOP_POINT;
	public static int BACNET_CLIENT_SET_MAXWRITETIME;
	public static int BACNET_CLIENT_WRITE_DEVOBJECT;
	public static int BACNET_CLIENT_GET_DEVOBJECTSTATUS;
	public static int BACNET_CLIENT_CHECK_NETWORK;
	public static int BACNET_CLIENT_GET_PARAMS;
	public static int BACNET_CLIENT_ENABLE_NETWORK;
	public static int BAC_BACCLIENT_RUN;
	public static int BAC_BACCLIENT_ERROR;
	public static int PARAMS_STATUS;
	public static int PROP_OBJECT_IDENTIFIER;
	public static int PROP_OBJECT_NAME;
	
	/**
	 * Shared by every device, point and value call; getparams below serves only the status,
	 * network-enable and network-check calls, so those never disturb the fields set here.
	 */
	public static Param_BACnetClient params_client = new Param_BACnetClient();
	public static Param_BACnet getparams = new Param_BACnet();

	/**
	 * Sends no inputs; the result is the res field read from params_client after the native call,
	 * as in unloadShareMemory.
	 */
	public static int loadShareMemory()
	{
		int err;
    	Lib_n.CallFunc( 77, BACnetClient.params_client, Sys.context );    	
		err = BACnetClient.params_client.res;
    	return err;
	}
	public static int unloadShareMemory()
	{
		int err;
		Lib_n.CallFunc( 78, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	/**
	 * The native call leaves a string in s0, which is copied into buf; the return value is i0, not
	 * res as in most other calls.
	 */
	public static int getNetworkParam(Buf buf)
	{
		int err;
		Lib_n.CallFunc( 79, BACnetClient.params_client, Sys.context );
		buf.copyFromStr(BACnetClient.params_client.s0);
		err = BACnetClient.params_client.i0;
		return err;
	}

	/**
	 * Sets no fields, so values left in params_client by the previous call are still present
	 * during this native call; the result is res.
	 */
	public static int registerDevice()
	{
		int err;
		Lib_n.CallFunc( 82, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	public static int unregisterDevice(int devId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		Lib_n.CallFunc( 83, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	public static int setDeviceParameter(int devId, int paramType, int paramValue)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = paramType;
		BACnetClient.params_client.i2 = paramValue;
		Lib_n.CallFunc( 84, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	/**
	 * Packs the device id, instance, address and port into i0 to i3 in argument order, with the
	 * state flag in i4.
	 */
	public static int enableDevice(int devId, int deviceInstance, int ipAddress, int port, byte state)
	{
		int err;
		
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = deviceInstance;
		BACnetClient.params_client.i2 = ipAddress;
		BACnetClient.params_client.i3 = port;
		// state ^ 1 is 0 only when state is 1, and then state == 2 is false, so the second test
		// never changes the outcome: state 1 gives 1, while 0, 2 or 3 give 0.
		BACnetClient.params_client.i4 = (((state ^ 1) == 0) && !((state == 2) ? true : false)) ? 1 : 0;
		
		Lib_n.CallFunc( 85, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	/**
	 * When CallFunc itself returns -1, res is not read and -1 is returned; any other return value
	 * is discarded and res is returned, so a res of -1 looks the same as a failed call.
	 */
	public static int getDeviceStatus(int devId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		if (Lib_n.CallFunc( 86, BACnetClient.params_client, Sys.context ) == -1)
		{
			err =-1 ;
			return err;
		}
		err = BACnetClient.params_client.res;
		return err;
	}
	public static int pingDevice(int devId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		Lib_n.CallFunc( 87, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	public static int registerPoint(int devId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		Lib_n.CallFunc( 88, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	public static int unregisterPoint(int devId, int addr)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = addr;
		Lib_n.CallFunc( 89, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	/**
	 * The eight arguments go into i0 to i7 in argument order, except that state is collapsed to a
	 * flag: 0 stays 0, while any other byte, for example 5 or -1, becomes 1.
	 */
	public static int enablePoint(int devId, int pointId, int pointType, int pollRate, int pollPriority, byte state, int objId, int readPresentVal)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		BACnetClient.params_client.i2 = pointType;
		BACnetClient.params_client.i3 = pollRate;
		BACnetClient.params_client.i4 = pollPriority;
		BACnetClient.params_client.i5 = (state == 0) ? 0 : 1;
		BACnetClient.params_client.i6 = objId;
		BACnetClient.params_client.i7 = readPresentVal;
		Lib_n.CallFunc( 90, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	/**
	 * Like the other get methods, this returns CallFunc's own return value rather than res, with
	 * the point addressed by the devId and pointId pair.
	 */
	public static int getAnalogInput(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err =  Lib_n.CallFunc( 91, BACnetClient.params_client, Sys.context );
		return err;
	}
	public static int getAnalogValue(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 92, BACnetClient.params_client, Sys.context );
		return err;
	}
	/**
	 * i3 is a flag telling the native side whether f0 holds a value; the result is res.
	 */
	public static int setAnalogValue(int devId, int pointId, int priority, float pValue)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		BACnetClient.params_client.i2 = priority;
		// When pValue fails Sys.isFloatValid, i3 becomes 1 and f0 is not written, so it keeps the
		// previous call's float; otherwise i3 is 0 and f0 carries pValue.
		if(!Sys.isFloatValid(pValue))
		{
			BACnetClient.params_client.i3 = 1;
		}
		else
		{
			BACnetClient.params_client.i3 = 0;
			BACnetClient.params_client.f0 = pValue;
		}
		Lib_n.CallFunc( 93, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	public static int getAnalogOutput(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 94, BACnetClient.params_client, Sys.context );
		return err;
	}
	/**
	 * Same flag and value handling as setAnalogValue, sent to native function 95 instead of 93.
	 */
	public static int setAnalogOutput(int devId, int pointId, int priority, float pValue)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		BACnetClient.params_client.i2 = priority;
		if(!Sys.isFloatValid(pValue))
		{
			BACnetClient.params_client.i3 = 1;
		}
		else
		{
			BACnetClient.params_client.i3 = 0;
			BACnetClient.params_client.f0 = pValue;
		}
		Lib_n.CallFunc( 95, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}

	public static int getBinaryInput(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 96, BACnetClient.params_client, Sys.context );
		return err;
	}
	public static int getBinaryValue(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 97, BACnetClient.params_client, Sys.context );
		return err;
	}
	public static int setBinaryValue(int devId, int pointId, int priority, byte pValue)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		BACnetClient.params_client.i2 = priority;
		// Only 0, 1 or 2 ever reach i3: 2 passes through unchanged, 0 stays 0, and any other byte
		// such as 1, 7 or -1 becomes 1.
		if ((pValue == 2)? true : false)
		{
			BACnetClient.params_client.i3 = 2;
		}
		else
		{
			BACnetClient.params_client.i3 = (pValue == 0) ? 0 : 1;
		}
		Lib_n.CallFunc( 98, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	public static int getBinaryOutput(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 99, BACnetClient.params_client, Sys.context );
		return err;
	}
	/**
	 * Uses the same 0, 1 or 2 mapping of pValue as setBinaryValue, sent to native function 100.
	 */
	public static int setBinaryOutput(int devId, int pointId, int priority, byte pValue)
	{
		int err;

		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		BACnetClient.params_client.i2 = priority;
		if ((pValue == 2) ? true : false)
		{
			BACnetClient.params_client.i3 = 2;
		}
		else
		{
			BACnetClient.params_client.i3 = (pValue == 0) ? 0 : 1;
		}
		Lib_n.CallFunc( 100, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	/**
	 * Sets addr to 1 and runs a fresh status query on every call, so calling this and then
	 * isClientRun does two native calls and may read two different status words.
	 */
	public static byte isClientError( )
	{	    
	    	getparams.addr = 1;
	    	Lib_n.CallFunc( 71, BACnetClient.getparams, Sys.context );	    	
	    	// bit 29 of the status word: client error
	    	return (byte)( ( getparams.i0 & 0x20000000 ) != 0x20000000 ? 0: 1 );
	}
	/**
	 * Reads the same status word as isClientError but tests another bit; for example, an i0 of
	 * 0x20000200 makes both methods return 1, while 0x00000200 makes only this one return 1.
	 */
	public static byte isClientRun( )
	{	    
	    	getparams.addr = 1;
	    	Lib_n.CallFunc( 71, BACnetClient.getparams, Sys.context );	    	
	    	// bit 9 of the status word: client running
	    	return (byte)( ( getparams.i0 & 0x200 ) != 0x200 ? 0: 1 );
	}
	/**
	 * Any nonzero enbale becomes 1, and apduTimeout is passed unchanged in i1; the result is
	 * getparams.res.
	 */
	public static int enableNetwork( byte enbale, int apduTimeout ) 
	{
		int err;
		getparams.i0 = enbale != 0? 1: 0;
		getparams.i1 = apduTimeout;
    	Lib_n.CallFunc( 106, BACnetClient.getparams, Sys.context );
		err = BACnetClient.getparams.res;
		return err;
	}
	public static int getMultiStateInput(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 101, BACnetClient.params_client, Sys.context );
		return err;
	}
	public static int getMultiStateValue(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 104, BACnetClient.params_client, Sys.context );
		return err;
	}
	/**
	 * A pValue of 0 sets the flag i4 to 1 and leaves i3 as the previous call left it; any other
	 * value goes into i3 with i4 set to 0, so pValue 3 gives i3 = 3 and i4 = 0.
	 */
	public static int setMultiStateValue( int devId, int pointId, int priority, int pValue)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		BACnetClient.params_client.i2 = priority;
		if ((pValue == 0) ? true : false)
		{
			BACnetClient.params_client.i4 = 1;
		}
		else
		{
			BACnetClient.params_client.i3 = pValue;			
			BACnetClient.params_client.i4 = 0;
		}
		Lib_n.CallFunc( 105, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	public static int getMultiStateOutput(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 102, BACnetClient.params_client, Sys.context );
		return err;
	}
	/**
	 * Same 0 handling as setMultiStateValue, with i4 as the flag and i3 as the value, sent to
	 * native function 103.
	 */
	public static int setMultiStateOutput(int devId, int pointId, int priority, int pValue)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		BACnetClient.params_client.i2 = priority;
		if ((pValue == 0) ? true : false)
		{
			BACnetClient.params_client.i4 = 1;
		}
		else
		{
			BACnetClient.params_client.i3 = pValue;			
			BACnetClient.params_client.i4 = 0;
		}
		Lib_n.CallFunc( 103, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	/**
	 * Returns CallFunc's own return value, like the other point readers.
	 */
	public static int getLoopPoint(int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 291, BACnetClient.params_client, Sys.context );
		return err;
	}
	/**
	 * Returns CallFunc's return value rather than res.
	 */
	public static int setMaxWriteTime(int devId, int pValue)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i2 = pValue;
		err = Lib_n.CallFunc( 145, BACnetClient.params_client, Sys.context );
		return err;
	}

	/**
	 * Any nonzero reset becomes 1 in i0; the result is res from getparams, not from params_client.
	 */
	public static int  checkNetwork( byte reset )
	{		
		getparams.i0 = reset != 0? 1: 0;
		Lib_n.CallFunc( 213, BACnetClient.getparams, Sys.context ); 		
		return getparams.res;
	}
	/**
	 * writeDeviceId, writeDeviceName, updatePollList and readDeviceID all call native function 271
	 * and differ only in the i1 selector and the data field they fill; each returns CallFunc's own
	 * return value.
	 */
	public static int  writeDeviceId( int devideId, int deviceID )
	{
		params_client.i0 = devideId;
		params_client.i1 = 75;		// object identifier property
		params_client.i2 = deviceID;
		return Lib_n.CallFunc( 271, params_client, Sys.context );
	}
	/**
	 * s0 is set to the caller's StrRef object itself, so the shared params_client keeps referring
	 * to it until a later call overwrites s0.
	 */
	public static int  writeDeviceName(int devideId, StrRef name)
	{
		params_client.i0 = devideId;
		params_client.i1 = 77;		// object name property
		params_client.s0 = name;
		return Lib_n.CallFunc( 271, params_client, Sys.context );
	}

	/**
	 * Takes no device id: the object type and instance alone go into i0 and i1, and the result is
	 * CallFunc's return value.
	 */
	public static int getDeviceObjectStatus( int objectType, int objectInstance)
	{
		params_client.i0 = objectType;
		params_client.i1 = objectInstance;
		return Lib_n.CallFunc( 272, params_client, Sys.context );
	}
	/**
	 * Here i1 carries a negative tag instead of a property number, so the shared native function
	 * 271 performs this action rather than a property write.
	 */
	public static int updatePollList(int devId)
	{
		params_client.i0 = devId;
		params_client.i1 = -99 ; 		//updatePollList vmNative TAG
		return Lib_n.CallFunc( 271, params_client, Sys.context );
	}
	public static int readDeviceID( int devId )
	{
		params_client.i0 = devId;
		params_client.i1 = -98;				//readDeviceID vmNative TAG
		return Lib_n.CallFunc( 271, params_client, Sys.context );
	}
	public static int getIntegerValue( int devId, int pointId)
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		err = Lib_n.CallFunc( 283, BACnetClient.params_client, Sys.context );
		return err;
	}
	public static int setIntegerValue( int devId, int pointId, int priority, int pValue )
	{
		int err;
		BACnetClient.params_client.i0 = devId;
		BACnetClient.params_client.i1 = pointId;
		BACnetClient.params_client.i2 = priority;

		// Same pattern as the analog setters, but here i4 is the flag and i3 the value: an invalid
		// pValue sets i4 to 1 and leaves i3 unchanged, while a valid one sets i4 to 0 and i3 to
		// pValue.
		if(!Sys.isIntValid(pValue))
		{
			BACnetClient.params_client.i4 = 1;
		}
		else
		{
			BACnetClient.params_client.i4 = 0;
			BACnetClient.params_client.i3 = pValue;
		}

		Lib_n.CallFunc( 284, BACnetClient.params_client, Sys.context );
		err = BACnetClient.params_client.res;
		return err;
	}
	public void _iInit()
	{
	}
	/**
	 * Runs _iInit on both shared parameter objects. They already exist by then, because the static
	 * field initializers create them when the class is initialized, before any static method runs.
	 */
	public static void _sInit()
    {
		BACnetClient.params_client._iInit();
		BACnetClient.getparams._iInit();
    }
}
