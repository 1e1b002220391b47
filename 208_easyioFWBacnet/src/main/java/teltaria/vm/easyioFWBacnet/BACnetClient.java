/*
 * Client-side wrappers that pass device, point and network requests to native functions through
 * Lib_n.CallFunc, using two static argument blocks shared by all calls. Device, point and value
 * methods fill params_client fields i0 to i5 or f0. Network enable, network check and the run and
 * error status tests use getparams. Getters return CallFunc's own result, while most setters and
 * management calls return the res field read back from the block after the call. getNetworkParam
 * instead returns i0 and copies s0 into the caller's Buf. Fields a method does not set keep the
 * previous call's values.
 */
package teltaria.vm.easyioFWBacnet;

import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Sys;

public class BACnetClient {

    // 定义本地函数编号(HWbacnet内自定义的顺序)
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
    public static int SET_DEV_PARAMTYPE_SETMAC;
    public static int BACNET_CLIENT_GET_LOOP_POINT;
    public static int BACNET_CLIENT_SET_MAXWRITETIME;
    public static int BACNET_CLIENT_CHECK_NETWORK;
    public static int BACNET_CLIENT_GET_PARAMS;
    public static int BACNET_CLIENT_ENABLE_NETWORK;
    public static int BAC_BACCLIENT_RUN;
    public static int BAC_BACCLIENT_ERROR;
//参数类型
    public static int PARAMS_STATUS;

   /**
    * Argument and result block for device and point calls. res, i0 and s0 are read back after a
    * call, so a result must be taken before the next call overwrites it.
    */
   public static Param_BACnetClient params_client = new Param_BACnetClient();
   /**
    * Second block, separate from params_client, used by enableNetwork, checkNetwork, isClientRun
    * and isClientError.
    */
   public static Param_BACnet getparams = new Param_BACnet();


    public static int loadShareMemory()
    {
        Lib_n.CallFunc(77, params_client, Sys.context);
        return params_client.res;
    }

    public static int unloadShareMemory()
    {
        Lib_n.CallFunc(78, params_client, Sys.context);
        return params_client.res;
    }

    public static int getNetworkParam(Buf networkParam)
    {
        Lib_n.CallFunc(79, params_client, Sys.context);
        // The string result comes back in s0 and is copied into the caller's buffer; the return
        // value is i0 rather than res.
        networkParam.copyFromStr(params_client.s0);
        return params_client.i0;
    }

    public static int registerDevice()
    {
        Lib_n.CallFunc(82, params_client, Sys.context);
        return params_client.res;
    }

    public static int unregisterDevice(int deviceId)
    {
        params_client.i0 = deviceId;
        Lib_n.CallFunc(83, params_client, Sys.context);
        return params_client.res;
    }

    public static int setDeviceParameter(int deviceId, int paramType, int value)
    {
        params_client.i0 = deviceId;
        params_client.i1 = paramType;
        params_client.i2 = value;
        Lib_n.CallFunc(84, params_client, Sys.context);
        return params_client.res;
    }

    public static int enableDevice(int deviceId, int paramType, int value, int len, byte isEnable)
    {
        params_client.i0 = deviceId;
        params_client.i1 = paramType;
        params_client.i2 = value;
        params_client.i3 = len;
        // The nested conditional reduces to this: i4 is 1 only when isEnable is exactly 1, and 0
        // otherwise. Trace isEnable=1: 1^1 is 0 and 1!=2 gives 0, so the inner test yields 0 and
        // i4 becomes 1. isEnable=2 fails the first test, yields 1, and i4 becomes 0.
        params_client.i4 = ((isEnable ^ 1) == 0 && (isEnable != 2 ? 0 : 1) == 0 ? 0 : 1) != 0 ? 0 : 1;
        Lib_n.CallFunc(85, params_client, Sys.context);
        return params_client.res;
    }

    public static int getDeviceStatus(int deviceId)
    {
        params_client.i0 = deviceId;
        // A CallFunc result of -1 is returned directly as -1; any other result is ignored and res
        // is returned instead.
        if((Lib_n.CallFunc(86, params_client, Sys.context) != -1 ? 0 : 1) != 0)
            return -1;
        return params_client.res;
    }

    public static int pingDevice(int deviceId)
    {
        params_client.i0 = deviceId;
        Lib_n.CallFunc(87, params_client, Sys.context);
        return params_client.res;
    }

    public static int registerPoint(int pointId)
    {
        params_client.i0 = pointId;
        Lib_n.CallFunc(88, params_client, Sys.context);
        return params_client.res;
    }

    public static int unregisterPoint(int deviceId, int pointId)
    {
        params_client.i0 = deviceId;
        params_client.i1 = pointId;
        Lib_n.CallFunc(89, params_client, Sys.context);
        return params_client.res;
    }

    public static int enablePoint(int deviceId, int type, int instance, int prop, int priority, byte enable)
    {
        params_client.i0 = deviceId;
        params_client.i1 = type;
        params_client.i2 = instance;
        params_client.i3 = prop;
        params_client.i4 = priority;
        // Any nonzero enable byte, including 2, is sent as 1.
        params_client.i5 = (enable != 0 ? 1 : 0);
        Lib_n.CallFunc(90, params_client, Sys.context);
        return params_client.res;
    }

    public static int getAnalogInput(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        // Getters hand back CallFunc's return value rather than res.
        return Lib_n.CallFunc(91, params_client, Sys.context);
    }

    public static int getAnalogValue(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        return Lib_n.CallFunc(92, params_client, Sys.context);
    }

    public static int setAnalogValue(int deviceId, int point, int priority, float value)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        params_client.i2 = priority;
        // The float is sent only when Sys.isFloatValid returns 1. Otherwise i3 marks the null case
        // and f0 is not written, so it still holds the previous call's float.
        if((Sys.isFloatValid(value) ^ 1) != 0)
        {
            params_client.i3 = 1;//PROPERTY_NULL
        }
        else
        {
            params_client.i3 = 0;
            params_client.f0 = value;
        }
        Lib_n.CallFunc(93, params_client, Sys.context);
        return params_client.res;
    }

    public static int getAnalogOutput(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        return Lib_n.CallFunc(94, params_client, Sys.context);
    }

    public static int setAnalogOutput(int deviceId, int point, int priority, float value)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        params_client.i2 = priority;
        // Same validity test as setAnalogValue, sent to a different function number.
        if((Sys.isFloatValid(value) ^ 1) != 0)
        {
            params_client.i3 = 1;//PROPERTY_NULL
        }
        else
        {
            params_client.i3 = 0;//PROPERTY_REAL
            params_client.f0 = value;
        }
        Lib_n.CallFunc(95, params_client, Sys.context);
        return params_client.res;
    }

    public static int getBinaryInput(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        return Lib_n.CallFunc(96, params_client, Sys.context);
    }

    public static int getBinaryValue(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        return Lib_n.CallFunc(97, params_client, Sys.context);
    }

    public static int setBinaryValue(int deviceId, int point, int priority, byte value)
    {
        int value_in;
        params_client.i0 = deviceId;
        params_client.i1 = point;
        params_client.i2 = priority;
        // 2 is the null state of a bool
        value_in = (value == 2 ? 1 : 0);
        // Three-way mapping into i3: 2 stays 2, any other nonzero byte becomes 1, and 0 stays 0.
        // For example, value 7 sends 1.
        if(value_in != 0)
            params_client.i3 = 2;
        else
            params_client.i3 = (value != 0 ? 1 : 0);
        Lib_n.CallFunc(98, params_client, Sys.context);
        return params_client.res;
    }

    public static int getBinaryOutput(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        return Lib_n.CallFunc(99, params_client, Sys.context);
    }

    public static int setBinaryOutput(int deviceId, int point, int priority, byte value)
    {
        int value_in;
        params_client.i0 = deviceId;
        params_client.i1 = point;
        params_client.i2 = priority;
        // 2 is the null state of a bool
        value_in = (value == 2 ? 1 : 0);
        // Same mapping as setBinaryValue, sent to a different function number.
        if(value_in != 0)
            params_client.i3 = 2;
        else
            params_client.i3 = (value != 0 ? 1 : 0);
        Lib_n.CallFunc(100, params_client, Sys.context);
        return params_client.res;
    }

    public static int enableNetwork(byte isEnable)
    {
        // Normalizes any nonzero byte to 1 before the call; the outcome is read from
        // getparams.res.
        getparams.i0 = (isEnable != 0 ? 1 : 0);
        Lib_n.CallFunc(106, getparams, Sys.context);
        return getparams.res;
    }

    public static byte isClientRun()
    {
        // addr is set to 1 before each status call, and the flags come back in getparams.i0.
        getparams.addr = 1;
        Lib_n.CallFunc(71, getparams, Sys.context);
        // Tests bit 9 (0x200) of the returned flags. For example, i0 = 0x201 gives 1 and i0 =
        // 0x100 gives 0.
        if((getparams.i0 & 0x200) != 0x200)
            return 0;
        return 1;
    }

    public static byte isClientError()
    {
        getparams.addr = 1;
        Lib_n.CallFunc(71, getparams, Sys.context);
        // Tests bit 29 (0x20000000) of the same flag word that isClientRun reads. Each method
        // makes its own call, so the two results can come from different readings.
        if((getparams.i0 & 0x20000000) != 0x20000000)
            return 0;
        return 1;
    }

    public static int getMultiStateInput(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        return Lib_n.CallFunc(101, params_client, Sys.context);
    }

    public static int getMultiStateValue(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        return Lib_n.CallFunc(104, params_client, Sys.context);
    }

    public static int setMultiStateValue(int deviceId, int point, int priority, int value)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        params_client.i2 = priority;
        // Zero is treated as the null case: i4 becomes 1 and i3 is left as before. Otherwise i4 is
        // 0 and i3 carries the value. Masking an int with 0xffffffff keeps all 32 bits, so value 3
        // sends i3 = 3. The flag sits in i4 here, whereas the analog setters put it in i3.
        if((value != 0 ? 0 : 1) != 0)
        {
            params_client.i4 = 1;//PROPERTY_NULL
        }
        else
        {
            params_client.i4 = 0;//PROPERTY_UNSIGNED
            params_client.i3 = (value & 0xffffffff);
        }
        Lib_n.CallFunc(105, params_client, Sys.context);
        return params_client.res;
    }

    public static int getMultiStateOutput(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        return Lib_n.CallFunc(102, params_client, Sys.context);
    }

    public static int setMultiStateOutput(int deviceId, int point, int priority, int value)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        params_client.i2 = priority;
        // Same zero-as-null rule and field layout as setMultiStateValue, sent to a different
        // function number.
        if((value != 0 ? 0 : 1) != 0)
        {
            params_client.i4 = 1;//PROPERTY_NULL
        }
        else
        {
            params_client.i4 = 0;//PROPERTY_UNSIGNED
            params_client.i3 = (value & 0xffffffff);
        }
        Lib_n.CallFunc(103, params_client, Sys.context);
        return params_client.res;
    }

    public static int getLoopPoint(int deviceId, int point)
    {
        params_client.i0 = deviceId;
        params_client.i1 = point;
        return Lib_n.CallFunc(291, params_client, Sys.context);
    }

    public static int setMaxWriteTime(int deviceId, int value)
    {
        params_client.i0 = deviceId;
        // The value goes into i2 and i1 is not set, so i1 keeps the last point written. The result
        // is CallFunc's return value, not res.
        params_client.i2 = value;
        return Lib_n.CallFunc(145, params_client, Sys.context);
    }

    public static int checkNetwork(byte isCheck)
    {
        // Any nonzero byte becomes 1; the result is read from getparams.res.
        getparams.i0 = (isCheck != 0 ? 1 : 0);
        Lib_n.CallFunc(213, getparams, Sys.context);
        return getparams.res;
    }

    public void _iInit()
    {
    }
    public static void _sInit()
    {
        // Initializes both shared blocks; the instance _iInit above is empty.
        params_client._iInit();
        getparams._iInit();
    }

}
