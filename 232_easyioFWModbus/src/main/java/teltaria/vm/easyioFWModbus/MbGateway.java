/*
 * Exposes native Modbus gateway routines to Java as static calls on plain ints, floats and
 * references. Every method other than _iInit and _sInit writes its arguments into fixed slots (i0
 * to i6, f0, addr) of the single ParamModbusMaster in params. It then calls Lib_n.CallFunc with
 * the routine's numeric ID and Sys.context, and reads params.res back; getVersion and
 * getAnalogValue also read params.version or params.f0. Because all of them share one object, a
 * call must read its result before another call writes new arguments, and slots a method leaves
 * unset keep what the previous call put there.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ModbusIpAddr;
import teltaria.vm.easyioFGModbus.ParamModbusMaster;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Sys;

public class MbGateway
{
 			/**
 			 * Writes networkId to i0 and returns the code from params.res without checking or
 			 * mapping it.
 			 */
 			public static int registerNetwork(int networkId)
 			{
 				int                   res;

 				params.i0 = networkId;
 				// params is read only after CallFunc returns, so the order of setting slots,
 				// calling, then reading must stay as it is.
 				Lib_n.CallFunc(MBGATEWAY_NETWORK_REGISTER, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			public static int unregisterNetwork(int networkId)
 			{
 				int                   res;

 				params.i0 = networkId;
 				Lib_n.CallFunc(MBGATEWAY_NETWORK_UNREGISTER, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * deviceName is an int identifier and takes slot i0, the same slot the network methods
 			 * use for their id.
 			 */
 			public static int registerDevice(int deviceName)
 			{
 				int res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBGATEWAY_DEVICE_REGISTER, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			public static int unregisterDevice(int deviceName)
 			{
 				int                   res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBGATEWAY_DEVICE_UNREGISTER, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * The device id goes in i0 and the point id in i1; swapping the two assignments would
 			 * hand the routine the ids in the wrong slots.
 			 */
 			public static int registerPoint(int deviceName, int pointName)
 			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBGATEWAY_POINT_REGISTER, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			public static int unregisterPoint(int deviceName, int pointName)
 			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBGATEWAY_POINT_UNREGISTER, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * Sets no slots, so the native start routine sees whatever arguments the previous call
 			 * left in params.
 			 */
 			public static int start()
 			{
 				int                       res;

 				Lib_n.CallFunc(MBGATEWAY_START, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			public static int stop()
 			{
 				int                         res;

 				Lib_n.CallFunc(MBGATEWAY_STOP, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * Returns KitConst.str0 when params.res is -1, and otherwise the StrRef found in
 			 * params.version; e.g. res 0 returns params.version, while res -1 ignores it.
 			 */
 			public static StrRef getVersion()
 			{
	 			int                     res;
 				StrRef                  version;
 				
 				Lib_n.CallFunc(MBGATEWAY_GET_VERSION, params, Sys.context);

 				res = params.res;
 				version = params.version;

 				if(res == -1)
	 				return KitConst.str0;
 				else
	 				return version;
 			}

 			/**
 			 * Any nonzero byte turns tracing on: trace 0 sends 0, while 1, 5 or -1 all send 1; the
 			 * result comes straight from params.res.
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
 				Lib_n.CallFunc(MBGATEWAY_SET_TRACE, params, Sys.context);

 				return params.res;
 			}

 			/**
 			 * Only status is passed, in i0; unlike the register methods, no network id goes with
 			 * it.
 			 */
 			public static int enableNetwork(int status)
 			{
 				int                       res;

 				params.i0 = status;
 				Lib_n.CallFunc(MBGATEWAY_NETWORK_ENABLE, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * Stores the ModbusIpAddr reference in params.addr and the network id in i0 before the
 			 * call.
 			 */
 			public static int setIpAddress(ModbusIpAddr ipAddr, int networkId)
 			{
 				int                       res;

 				params.addr = ipAddr;
 				params.i0 = networkId;
 				Lib_n.CallFunc(MBGATEWAY_SET_IP_ADDRESS, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * Seven values map in argument order to i0 through i6, e.g. networkId to i0,
 			 * responseTimeout to i2 and delayBetweenRetry to i6; none is range-checked here.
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
 				Lib_n.CallFunc(MBGATEWAY_SET_NETWORK_PARAMETER, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * Maps a native -1 to 0 and passes every other value through: res 250 returns 250, res
 			 * -1 returns 0, res -2 returns -2.
 			 */
 			public static int getTimePerCycle()
 			{
 				int                       res;

 				Lib_n.CallFunc(MBGATEWAY_GET_TIME_PER_CYCLE, params, Sys.context);

 				res = params.res;

 				if (res != -1)
 					return res;
 				else
 					return 0;
 			}

 			/**
 			 * Takes no arguments and sets no slots; the code in params.res is returned unchanged.
 			 */
 			public static int pingNetwork()
 			{
 				int                       res;

 				Lib_n.CallFunc(MBGATEWAY_NETWORK_PING, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			public static int getNetworkStatus()
 			{
 				int                       res;

 				Lib_n.CallFunc(MBGATEWAY_GET_NETWORK_STATUS, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * Puts the device id in i0 and the enable value in i1 as is, not narrowed to 0 or 1
 			 * the way setTrace narrows its flag.
 			 */
 			public static int enableDevice(int deviceName, int enable)
 			{
 				int                       res;

 				params.i0 = deviceName;
 				params.i1 = enable;
 				Lib_n.CallFunc(MBGATEWAY_DEVICE_ENABLE, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * The three order flags go to i1, i2 and i3 exactly as given, after the device id in
 			 * i0.
 			 */
 			public static int setDataOrder(int deviceName, int lowerByteFirst, int lowerWordFirst, int lowerDWordFirst)
 			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = lowerByteFirst;
 				params.i2 = lowerWordFirst;
 				params.i3 = lowerDWordFirst;
 				Lib_n.CallFunc(MBGATEWAY_SET_DATA_ORDER, params, Sys.context);

 				res = params.res;

 				return res;
 			}
 
 			/**
 			 * Function code, start address and point count fill i1 to i3, behind the device id in
 			 * i0.
 			 */
 			public static int setPingStructure(int deviceName, int functionCode, int startAddress, int pointNumber)
 			{
 				int                   res;
 				
 				params.i0 = deviceName;
 				params.i1 = functionCode;
 				params.i2 = startAddress;
 				params.i3 = pointNumber;
 				Lib_n.CallFunc(MBGATEWAY_SET_PING_STRUCTURE, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			public static int pingDevice(int deviceName)
 			{
 				int                       res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBGATEWAY_DEVICE_PING, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			public static int getDeviceStatus(int deviceName)
 			{
 				int                         res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBGATEWAY_GET_DEVICE_STATUS, params, Sys.context);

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
 				Lib_n.CallFunc(MBGATEWAY_POINT_ENABLE, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * Fills six slots, i0 to i5, in argument order; numberOfByte lands in i5, and i6 keeps
 			 * its earlier value.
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
 				Lib_n.CallFunc(MBGATEWAY_POINT_SUBCRIBE, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * No separate value slot is read: the int left in params.res is what the caller gets.
 			 */
 			public static int getBooleanValue(int deviceName, int pointName)
 			{
 				int                      res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBGATEWAY_GET_BOOLEAN_VALUE, params, Sys.context);
 				
 				res = params.res;

 				return res;
			}

 			/**
 			 * Reads both res and f0 after the call; any res other than -1 returns f0, so res 0
 			 * with f0 21.5 gives 21.5, while res -1 gives -1.0 whatever f0 holds.
 			 */
 			public static float getAnalogValue(int deviceName, int pointName)
 			{
 				int                       res;
 				float                    floatResult;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBGATEWAY_GET_ANALOG_VALUE, params, Sys.context);

 				res = params.res;
 				floatResult = params.f0;

 				if (res != -1)
 				{
 					return floatResult;
 				}
 				return -1; // compatible to function return type of float
 			}

 			/**
 			 * Puts the target ids in i0 and i1, commandType in i2 and the integer value in i3.
 			 */
 			public static int setWriteInteger(int deviceName, int pointName, int commandType, int value)
 			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				params.i2 = commandType;
 				params.i3 = value;
 				Lib_n.CallFunc(MBGATEWAY_SET_WRITE_INTEGER, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * The value travels in the float slot f0 rather than i3, so it reaches the routine
 			 * without int conversion; i3 keeps the previous call's value.
 			 */
 			public static int setWriteFloat(int deviceName, int pointName, int commandType, float value)
 			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				params.i2 = commandType;
 				params.f0 = value;
 				Lib_n.CallFunc(MBGATEWAY_SET_WRITE_FLOAT, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * Uses per-point slots: device in i0, point in i1; params.res is returned unchanged.
 			 */
 			public static int getReadException(int deviceName, int pointName)
 			{
 				int                       res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBGATEWAY_GET_READ_EXCEPTION, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			public static int getWriteException(int deviceName, int pointName)
 			{
 				int                       res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBGATEWAY_GET_WRITE_EXCEPTION, params, Sys.context);

 				res = params.res;

 				return res;
 			}

 			/**
 			 * Empty instance hook; nothing in this class calls it.
 			 */
 			public void _iInit()
 			{
 			}

 			/**
 			 * Runs _iInit on the shared params object, not MbGateway's own empty _iInit.
 			 */
 			public static void _sInit()
 			{
 				params._iInit();
 			}

			// ID values of native functions
 			public static int MBGATEWAY_NETWORK_REGISTER = 68;
   			/**
   			 * These IDs are public static and not final, so reassigning one at runtime changes
   			 * which routine every later call of its wrapper reaches.
   			 */
   			public static int MBGATEWAY_NETWORK_UNREGISTER = 69;
   			public static int MBGATEWAY_DEVICE_REGISTER = 70;
  			public static int MBGATEWAY_DEVICE_UNREGISTER = 71;
 			public static int MBGATEWAY_POINT_REGISTER = 72;
 			public static int MBGATEWAY_POINT_UNREGISTER = 73;
 			public static int MBGATEWAY_START = 74;
 			public static int MBGATEWAY_STOP = 75;
 			public static int MBGATEWAY_GET_VERSION = 76;
 			/**
 			 * SET_TRACE, GET_TIME_PER_CYCLE and GET_WRITE_EXCEPTION lie outside the 68 to 93 run
 			 * of the other IDs; each value must match the native routine's ID rather than follow
 			 * declaration order.
 			 */
 			public static int MBGATEWAY_SET_TRACE = 218;			
 			
			public static int MBGATEWAY_NETWORK_ENABLE = 77;
 			public static int MBGATEWAY_SET_IP_ADDRESS = 78;
 			public static int MBGATEWAY_SET_NETWORK_PARAMETER = 79;
 			public static int MBGATEWAY_GET_TIME_PER_CYCLE = 256;
 			public static int MBGATEWAY_NETWORK_PING = 80;
 			public static int MBGATEWAY_GET_NETWORK_STATUS = 81;
 			public static int MBGATEWAY_DEVICE_ENABLE = 82;
 			public static int MBGATEWAY_SET_DATA_ORDER = 83;
 			public static int MBGATEWAY_SET_PING_STRUCTURE = 84;
 			public static int MBGATEWAY_DEVICE_PING = 85;
 			public static int MBGATEWAY_GET_DEVICE_STATUS = 86;
 			public static int MBGATEWAY_POINT_ENABLE = 87;
 			public static int MBGATEWAY_POINT_SUBCRIBE = 88;
 			public static int MBGATEWAY_GET_BOOLEAN_VALUE = 89;
 			public static int MBGATEWAY_GET_ANALOG_VALUE = 90;
 			public static int MBGATEWAY_SET_WRITE_INTEGER = 91;
 			public static int MBGATEWAY_SET_WRITE_FLOAT = 92;
 			public static int MBGATEWAY_GET_READ_EXCEPTION = 93;
 			public static int MBGATEWAY_GET_WRITE_EXCEPTION = 219;

 //Common use variables

 		public static ParamModbusMaster params = new ParamModbusMaster();
}
