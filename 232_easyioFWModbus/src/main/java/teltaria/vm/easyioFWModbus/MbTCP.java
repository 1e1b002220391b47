/*
 * Maps native Modbus TCP routines to static Java methods that share one argument object, params.
 * Every method except _iInit and _sInit fills some of its slots, calls Lib_n.CallFunc with a
 * routine ID from this class and Sys.context, then returns params.res, or for getVersion and
 * getAnalogValue a value chosen by it. The result has to be read before any other call writes
 * params, and slots a call does not set keep earlier values. Addresses are set per device:
 * setIpAddress takes a device id, not a network id.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusIpAddr;
import teltaria.vm.easyioFGModbus.ParamModbusMaster;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Sys;

public class MbTCP
{
			/**
			 * Writes networkId to i0 and hands back params.res exactly as the routine left it.
			 */
			public static int registerNetwork(int networkId)
			{
 				int                   res;

 				params.i0 = networkId;
 				// The result slot is read only after this call returns; reordering these lines
 				// would return a stale code.
 				Lib_n.CallFunc(MBTCP_NETWORK_REGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int unregisterNetwork(int networkId)
			{
 				int                   res;

 				params.i0 = networkId;
 				Lib_n.CallFunc(MBTCP_NETWORK_UNREGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int registerDevice(int deviceName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBTCP_DEVICE_REGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int unregisterDevice(int deviceName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBTCP_DEVICE_UNREGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Registers by two ids, with the device in i0 and the point in i1.
			 */
			public static int registerPoint(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBTCP_POINT_REGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int unregisterPoint(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBTCP_POINT_UNREGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Sets no slot, so the start routine receives the arguments of whatever ran before it.
			 */
			public static int start()
			{
 				int                   res;

 				Lib_n.CallFunc(MBTCP_START, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int stop()
			{
 				int                   res;

 				Lib_n.CallFunc(MBTCP_STOP, params, Sys.context);
 				res = params.res;

 				return res;
			}

 			/**
 			 * Chooses between two returns: res -1 gives KitConst.str0, any other res gives
 			 * params.version.
 			 */
 			public static StrRef getVersion()
 			{
	 			int                     res;
 				StrRef                  version;
 				
 				Lib_n.CallFunc(MBTCP_GET_VERSION, params, Sys.context);

 				res = params.res;
 				version = params.version;

 				if(res == -1)
	 				return KitConst.str0;
 				else
	 				return version;
 			}

            /**
             * Only a trace of 0 sends 0; 1, 7 or -3 all send 1.
             */
            public static int setTrace(byte trace)
            {
                // map the boolean argument to 0 or 1
                if (trace == 0)
                {
                    params.i0 = 0;
                }
                else
                {
                    params.i0 = 1;
                }
                Lib_n.CallFunc(MBTCP_SET_TRACE, params, Sys.context);

                return params.res;
            }

			/**
			 * Takes only a status, in i0, with no id beside it.
			 */
			public static int enableNetwork(int status)
			{
 				int                   res;

 				params.i0 = status;
 				Lib_n.CallFunc(MBTCP_NETWORK_ENABLE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * The seven arguments go to i0 through i6 in the order they are declared, e.g.
			 * delayInterChar to i5.
			 */
			public static int setNetworkParameter(int networkId, int maxNumberOfRetry, int responseTimeout, int delayBetweenPoll, int delayInterFrame, int delayInterChar, int delayBetweenRetry)
			{
 				int                   res;

 				params.i0 = networkId;
 				params.i1 = maxNumberOfRetry;
 				params.i2 = responseTimeout;
 				params.i3 = delayBetweenPoll;
 				params.i4 = delayInterFrame;
 				params.i5 = delayInterChar;
 				params.i6 = delayBetweenRetry;
 				Lib_n.CallFunc(MBTCP_SET_NETWORK_PARAMETER, params, Sys.context);
 				res = params.res;

 				return res;
			}
			
			/**
			 * A native -1 is returned as 0; other values such as 120 or -5 come back unchanged.
			 */
			public static int getTimePerCycle()
			{
 				int                       res;

 				Lib_n.CallFunc(MBTCP_GET_TIME_PER_CYCLE, params, Sys.context);
 				res = params.res;

 				if (res != -1)
 					return res;
 				else
 					return 0;
			}

			/**
			 * Passes the device id in i0 and enable in i1 without narrowing it.
			 */
			public static int enableDevice(int deviceName, int enable)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = enable;
 				Lib_n.CallFunc(MBTCP_DEVICE_ENABLE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Three pieces go to separate slots: ipAddressFirstOctet in i0, the ModbusIpAddr
			 * reference in addr and deviceName in i1, a different layout from
			 * MbGateway.setIpAddress, which puts a network id in i0.
			 */
			public static int setIpAddress(int ipAddressFirstOctet, ModbusIpAddr Ipaddress, int deviceName)
			{
 				int                   res;

 				params.i0 = ipAddressFirstOctet;
 				params.addr = Ipaddress;
 				params.i1 = deviceName;
 				Lib_n.CallFunc(MBTCP_SET_IP_ADDRESS, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int setDataOrder(int deviceName, int lowerByteFirst, int lowerWordFirst, int lowerDWordFirst)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = lowerByteFirst;
 				params.i2 = lowerWordFirst;
 				params.i3 = lowerDWordFirst;
 				Lib_n.CallFunc(MBTCP_SET_DATA_ORDER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Fills i0 to i3 with device id, function code, start address and point count.
			 */
			public static int setPingStructure(int deviceName, int functionCode, int startAddress, int pointNumber)
			{
 				int                   res;
 				
 				params.i0 = deviceName;
 				params.i1 = functionCode;
 				params.i2 = startAddress;
 				params.i3 = pointNumber;
 				Lib_n.CallFunc(MBTCP_SET_PING_STRUCTURE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Puts the device id in i0; params.res is returned as the outcome.
			 */
			public static int pingDevice(int deviceName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBTCP_DEVICE_PING, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int getDeviceStatus(int deviceName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBTCP_GET_DEVICE_STATUS, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Uses three slots: device in i0, point in i1, status in i2.
			 */
			public static int enablePoint(int deviceName, int pointName, int status)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				params.i2 = status;
 				Lib_n.CallFunc(MBTCP_POINT_ENABLE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Sets i0 to i5; i6 keeps the value from the last setNetworkParameter or other call
			 * that wrote it.
			 */
			public static int subscribePoint(int deviceName, int pointName, int functionCode, int startAddress, int pointType, int numberOfByte)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				params.i2 = functionCode;
 				params.i3 = startAddress;
 				params.i4 = pointType;
 				params.i5 = numberOfByte;
 				Lib_n.CallFunc(MBTCP_POINT_SUBCRIBE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * The reading is the int from params.res; no other slot is consulted.
			 */
			public static int getBooleanValue(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBTCP_GET_BOOLEAN_VALUE, params, Sys.context);
 				res = params.res;

 				return res;
			}
			/**
			 * Returns f0 unless res is -1: res 0 with f0 -12.5 gives -12.5, while res -1 gives
			 * -1.0.
			 */
			public static float getAnalogValue(int deviceName, int pointName)
			{
 				int                       res;
 				float                    floatResult;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBTCP_GET_ANALOG_VALUE, params, Sys.context);

 				res = params.res;
 				floatResult = params.f0;

 				if (res != -1)
 				{
 					return floatResult;
 				}
 				return -1; // compatible to function return type of float
			}

			/**
			 * The integer value rides in i3, after the ids in i0 and i1 and commandType in i2.
			 */
			public static int setWriteInteger(int deviceName, int pointName, int commandType, int value)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				params.i2 = commandType;
 				params.i3 = value;
 				Lib_n.CallFunc(MBTCP_SET_WRITE_INTEGER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * The float goes in f0 rather than an int slot, so i3 is untouched by this call.
			 */
			public static int setWriteFloat(int deviceName, int pointName, int commandType, float value)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				params.i2 = commandType;
 				params.f0 = value;
 				Lib_n.CallFunc(MBTCP_SET_WRITE_FLOAT, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Puts the device and point ids in i0 and i1 and returns params.res unchanged.
			 */
			public static int getReadException(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBTCP_GET_READ_EXCEPTION, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int getWriteException(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBTCP_GET_WRITE_EXCEPTION, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Empty instance hook that no code in this class calls.
			 */
			public void _iInit()
			{
			}

			/**
			 * Delegates to _iInit on the shared params object.
			 */
			public static void _sInit()
			{
 				params._iInit();
			}
			
			/**
			 * IDs 151 to 173 cover most routines, while trace, write exception, ping structure and
			 * time per cycle use 174 to 177; a value must match the native routine's ID, not its
			 * position in this list.
			 */
			public static int MBTCP_NETWORK_REGISTER = 151;
			public static int MBTCP_NETWORK_UNREGISTER = 152;
			public static int MBTCP_DEVICE_REGISTER = 153;
			public static int MBTCP_DEVICE_UNREGISTER = 154;
			public static int MBTCP_POINT_REGISTER = 155;
			public static int MBTCP_POINT_UNREGISTER = 156;
			public static int MBTCP_START = 157;
			public static int MBTCP_STOP = 158;
			public static int MBTCP_GET_VERSION = 159;
			public static int MBTCP_SET_TRACE = 174;	
			public static int MBTCP_NETWORK_ENABLE = 160;
			public static int MBTCP_SET_NETWORK_PARAMETER = 161;
			public static int MBTCP_GET_TIME_PER_CYCLE = 177;
			public static int MBTCP_DEVICE_ENABLE = 162;
			public static int MBTCP_SET_IP_ADDRESS = 163;
			public static int MBTCP_SET_DATA_ORDER = 164;
			public static int MBTCP_DEVICE_PING = 165;
			public static int MBTCP_GET_DEVICE_STATUS = 166;
			public static int MBTCP_POINT_ENABLE = 167;
			public static int MBTCP_POINT_SUBCRIBE = 168;
			public static int MBTCP_GET_BOOLEAN_VALUE = 169;
			public static int MBTCP_GET_ANALOG_VALUE = 170;
			public static int MBTCP_SET_WRITE_INTEGER = 171;  
			public static int MBTCP_SET_WRITE_FLOAT = 172; 
			public static int MBTCP_GET_READ_EXCEPTION = 173;
			public static int MBTCP_GET_WRITE_EXCEPTION = 175;	
			public static int MBTCP_SET_PING_STRUCTURE = 176;
			
			/**
			 * MbTCP's own argument block, distinct from the ones in MbGateway and MbTCP's sibling
			 * MbSerial, created once when the class initialises.
			 */
			public static ParamModbusMaster params = new ParamModbusMaster();
}
