/*
 * Gives Java code static access to native Modbus serial routines, including port setup through
 * setCommPort and a status query through getCommStatus. Apart from _iInit and _sInit, every method
 * loads its arguments into the i0 to i6 or f0 slots of the one ParamModbusMaster in params. It
 * then calls Lib_n.CallFunc with a routine ID and Sys.context and returns what it reads back,
 * mostly params.res. All methods share that object, so one call's result has to be read before the
 * next call overwrites the slots, and unset slots carry over from earlier calls.
 */
package teltaria.vm.easyioFWModbus;

import teltaria.vm.easyioFGModbus.ParamModbusMaster;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Sys;

public class MbSerial
{
			/**
			 * Places networkId in i0; the code in params.res goes back to the caller with no
			 * mapping.
			 */
			public static int registerNetwork(int networkId)
			{
 				int                   res;

 				params.i0 = networkId;
 				// Reading params.res only makes sense after CallFunc returns, which is why the
 				// read follows it.
 				Lib_n.CallFunc(MBSERIAL_NETWORK_REGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int unregisterNetwork(int networkId)
			{
 				int                   res;

 				params.i0 = networkId;
 				Lib_n.CallFunc(MBSERIAL_NETWORK_UNREGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int registerDevice(int deviceName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBSERIAL_DEVICE_REGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int unregisterDevice(int deviceName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBSERIAL_DEVICE_UNREGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Point registration needs both ids: the device in i0 and the point in i1.
			 */
			public static int registerPoint(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBSERIAL_POINT_REGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int unregisterPoint(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBSERIAL_POINT_UNREGISTER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Sends no arguments; i0 and the other slots still hold the last call's values when
			 * the start routine runs.
			 */
			public static int start()
			{
 				int                   res;

 				Lib_n.CallFunc(MBSERIAL_START, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int stop()
			{
 				int                   res;

 				Lib_n.CallFunc(MBSERIAL_STOP, params, Sys.context);
 				res = params.res;

 				return res;
			}

 			/**
 			 * A res of -1 swaps the version reference for KitConst.str0; any other res, such as 0
 			 * or 3, returns params.version.
 			 */
 			public static StrRef getVersion()
 			{
	 			int                     res;
 				StrRef                  version;
 				
 				Lib_n.CallFunc(MBSERIAL_GET_VERSION, params, Sys.context);

 				res = params.res;
 				version = params.version;

 				if(res == -1)
	 				return KitConst.str0;
 				else
	 				return version;
 			}

            /**
             * Narrows the byte to 0 or 1: 0 stays 0, and anything else, such as 2 or -128, becomes
             * 1.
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
                Lib_n.CallFunc(MBSERIAL_SET_TRACE, params, Sys.context);

                return params.res;
            }

			/**
			 * Puts the status in i0 with no network id alongside it.
			 */
			public static int enableNetwork(int status)
			{
 				int                   res;

 				params.i0 = status;
 				Lib_n.CallFunc(MBSERIAL_NETWORK_ENABLE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Four values fill i0 to i3 in argument order: network id, baud rate, mode and port
			 * number; none is validated here.
			 */
			public static int setCommPort(int networkId, int baudRate, int mode, int comPort)
			{
 				int                   res;

 				params.i0 = networkId;
 				params.i1 = baudRate;
 				params.i2 = mode;
 				params.i3 = comPort;
 				Lib_n.CallFunc(MBSERIAL_SET_COMM_PORT, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Slot order is fixed: networkId i0, maxNumberOfRetry i1, responseTimeout i2,
			 * delayBetweenPoll i3, delayInterFrame i4, delayInterChar i5, delayBetweenRetry i6.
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
 				Lib_n.CallFunc(MBSERIAL_SET_NETWORK_PARAMETER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Has no inputs; params.res is returned directly, without the -1 to 0 remap that
			 * getTimePerCycle applies.
			 */
			public static int getCommStatus()
			{
 				int                       res;

 				Lib_n.CallFunc(MBSERIAL_GET_COMM_STATUS, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Turns -1 into 0 and passes other values through: 40 returns 40, -1 returns 0.
			 */
			public static int getTimePerCycle()
			{
 				int                       res;

 				Lib_n.CallFunc(MBSERIAL_GET_TIME_PER_CYCLE, params, Sys.context);
 				res = params.res;

 				if (res != -1)
 					return res;
 				else
 					return 0;
			}

			/**
			 * enable is copied to i1 unchanged, so values other than 0 and 1 reach the routine as
			 * given.
			 */
			public static int enableDevice(int deviceName, int enable)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = enable;
 				Lib_n.CallFunc(MBSERIAL_DEVICE_ENABLE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * lowerByteFirst, lowerWordFirst and lowerDWordFirst take i1, i2 and i3, after the
			 * device id in i0.
			 */
			public static int setDataOrder(int deviceName, int lowerByteFirst, int lowerWordFirst, int lowerDWordFirst)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = lowerByteFirst;
 				params.i2 = lowerWordFirst;
 				params.i3 = lowerDWordFirst;
 				Lib_n.CallFunc(MBSERIAL_SET_DATA_ORDER, params, Sys.context);
 				res = params.res;

 				return res;
			}
			
			/**
			 * Stores the function code, start address and point count in i1 to i3 for the device
			 * in i0.
			 */
			public static int setPingStructure(int deviceName, int functionCode, int startAddress, int pointNumber)
			{
 				int                   res;
 				
 				params.i0 = deviceName;
 				params.i1 = functionCode;
 				params.i2 = startAddress;
 				params.i3 = pointNumber;
 				Lib_n.CallFunc(MBSERIAL_SET_PING_STRUCTURE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int pingDevice(int deviceName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBSERIAL_DEVICE_PING, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Puts the device id in i0 and returns the result from params.res.
			 */
			public static int getDeviceStatus(int deviceName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				Lib_n.CallFunc(MBSERIAL_GET_DEVICE_STATUS, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int enablePoint(int deviceName, int pointName, int status)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				params.i2 = status;
 				Lib_n.CallFunc(MBSERIAL_POINT_ENABLE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Six arguments fill i0 to i5; i6 is left from whichever call set it last.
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
 				Lib_n.CallFunc(MBSERIAL_POINT_SUBCRIBE, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * The boolean reading comes back as the int in params.res itself.
			 */
			public static int getBooleanValue(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBSERIAL_GET_BOOLEAN_VALUE, params, Sys.context);
 				res = params.res;

 				return res;
			}
			/**
			 * After the call, res decides and f0 supplies the value: res 2 with f0 3.75 returns
			 * 3.75, while res -1 returns -1.0.
			 */
			public static float getAnalogValue(int deviceName, int pointName)
			{
 				int                       res;
 				float                    floatResult;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBSERIAL_GET_ANALOG_VALUE, params, Sys.context);

 				res = params.res;
 				floatResult = params.f0;

 				if (res != -1)
 				{
 					return floatResult;
 				}
 				return -1; // compatible to function return type of float
			}

			public static int setWriteInteger(int deviceName, int pointName, int commandType, int value)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				params.i2 = commandType;
 				params.i3 = value;
 				Lib_n.CallFunc(MBSERIAL_SET_WRITE_INTEGER, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Sends the float value in f0, with the ids in i0 and i1 and commandType in i2.
			 */
			public static int setWriteFloat(int deviceName, int pointName, int commandType, float value)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				params.i2 = commandType;
 				params.f0 = value;
 				Lib_n.CallFunc(MBSERIAL_SET_WRITE_FLOAT, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public static int getReadException(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBSERIAL_GET_READ_EXCEPTION, params, Sys.context);
 				res = params.res;

 				return res;
			}

			/**
			 * Puts the device and point ids in i0 and i1; the result is returned from res.
			 */
			public static int getWriteException(int deviceName, int pointName)
			{
 				int                   res;

 				params.i0 = deviceName;
 				params.i1 = pointName;
 				Lib_n.CallFunc(MBSERIAL_GET_WRITE_EXCEPTION, params, Sys.context);
 				res = params.res;

 				return res;
			}

			public void _iInit()
			{
			}

			/**
			 * Calls _iInit on params, the ParamModbusMaster object; MbSerial's own empty _iInit is
			 * not invoked.
			 */
			public static void _sInit()
			{
 				params._iInit();
			}


			/**
			 * IDs passed to CallFunc: 178 to 202 run in order, while SET_TRACE,
			 * GET_WRITE_EXCEPTION and GET_TIME_PER_CYCLE use 203 to 205; being public and
			 * non-final, any of them can be reassigned at runtime.
			 */
			public static int MBSERIAL_NETWORK_REGISTER = 178;
			public static int MBSERIAL_NETWORK_UNREGISTER = 179;
			public static int MBSERIAL_DEVICE_REGISTER = 180;
			public static int MBSERIAL_DEVICE_UNREGISTER = 181;
			public static int MBSERIAL_POINT_REGISTER = 182;
			public static int MBSERIAL_POINT_UNREGISTER = 183;
			public static int MBSERIAL_START = 184;
			public static int MBSERIAL_STOP = 185;
			public static int MBSERIAL_GET_VERSION = 186;
			public static int MBSERIAL_SET_TRACE = 203;
			public static int MBSERIAL_NETWORK_ENABLE = 187;
			public static int MBSERIAL_SET_COMM_PORT = 188;
			public static int MBSERIAL_SET_NETWORK_PARAMETER = 189;
			public static int MBSERIAL_GET_COMM_STATUS = 190;
			public static int MBSERIAL_GET_TIME_PER_CYCLE = 205;
			public static int MBSERIAL_DEVICE_ENABLE = 191;
			public static int MBSERIAL_SET_DATA_ORDER = 192;
			public static int MBSERIAL_SET_PING_STRUCTURE = 193;
			public static int MBSERIAL_DEVICE_PING = 194;
			public static int MBSERIAL_GET_DEVICE_STATUS = 195;
			public static int MBSERIAL_POINT_ENABLE = 196;
			public static int MBSERIAL_POINT_SUBCRIBE = 197;
			public static int MBSERIAL_GET_BOOLEAN_VALUE = 198;
			public static int MBSERIAL_GET_ANALOG_VALUE = 199;
			public static int MBSERIAL_SET_WRITE_INTEGER = 200;
			public static int MBSERIAL_SET_WRITE_FLOAT = 201;
			public static int MBSERIAL_GET_READ_EXCEPTION = 202;
			public static int MBSERIAL_GET_WRITE_EXCEPTION = 204;

			/**
			 * Argument block for every MbSerial call; it is a separate object from the params
			 * fields in MbGateway and MbTCP, so calls through different classes write different
			 * slots.
			 */
			public static ParamModbusMaster params = new ParamModbusMaster();
	
}
