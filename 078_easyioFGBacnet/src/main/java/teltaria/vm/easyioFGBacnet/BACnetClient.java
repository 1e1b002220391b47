/*
 * Static bridge from Java to a native BACnet client. Each method copies its arguments into
 * numbered fields of one shared Param_BACnetClient, or of Param_BACnet for the network run, error
 * and enable calls. It then invokes Lib_n.CallFunc with a fixed function number and Sys.context.
 * It returns either the call's own result or a field the native side filled in. Because every call
 * writes into the same static objects, a caller must read any extra output (f0, s0, res) before
 * making the next call into this class, as BACnetClientAI does with f0.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.StrRef;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Sys;

public class BACnetClient {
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
   public static int BACNET_CLIENT_GET_PARAMS;
   public static int BACNET_CLIENT_ENABLE_NETWORK;
   public static int BAC_BACCLIENT_RUN;
   public static int BAC_BACCLIENT_ERROR;
   public static int PARAMS_STATUS;
   public static int PROP_OBJECT_IDENTIFIER;
   public static int PROP_OBJECT_NAME;
   /**
    * Single argument and result block shared by all device and point calls; inputs go in i0 to i7
    * and s0, and outputs come back in res, f0, s0 or, for getNetworkParam, i0.
    */
   public static Param_BACnetClient params_client = new Param_BACnetClient();
   /**
    * Separate block used only by functions 232 and 233, so the network-level calls do not disturb
    * params_client.
    */
   public static Param_BACnet getparams = new Param_BACnet();

   /**
    * Returns the res field written by native function 170, not CallFunc's own return value; most
    * setters below follow the same pattern.
    */
   public static int loadShareMemory() {
      Lib_n.CallFunc(170, params_client, Sys.context);
      return params_client.res;
   }

   public static int unloadShareMemory() {
      Lib_n.CallFunc(171, params_client, Sys.context);
      return params_client.res;
   }

   /**
    * The native side returns a string in s0, which is copied into jsonBuf; the returned number is
    * i0, not res.
    */
   public static int getNetworkParam(Buf jsonBuf) {
      Lib_n.CallFunc(172, params_client, Sys.context);
      jsonBuf.copyFromStr(params_client.s0);
      return params_client.i0;
   }

   /**
    * Takes no index argument; whatever the native side reports in res is returned, with no check
    * on CallFunc's return value.
    */
   public static int registerDevice() {
      Lib_n.CallFunc(175, params_client, Sys.context);
      return params_client.res;
   }

   public static int unregisterDevice(int devIdx) {
      params_client.i0 = devIdx;
      Lib_n.CallFunc(176, params_client, Sys.context);
      return params_client.res;
   }

   public static int setDeviceParameter(int devIdx, int paramType, int value) {
      params_client.i0 = devIdx;
      params_client.i1 = paramType;
      params_client.i2 = value;
      Lib_n.CallFunc(177, params_client, Sys.context);
      return params_client.res;
   }

   /**
    * Only a byte of exactly 1 enables; any other value, such as 2 or -1, is sent as 0. This
    * differs from enablePoint and enableNetwork, which treat any nonzero byte as true.
    */
   public static int enableDevice(int devIdx, int adr, int maxAPDU, int segmentation, byte boolIsEnable) {
      params_client.i0 = devIdx;
      params_client.i1 = adr;
      params_client.i2 = maxAPDU;
      params_client.i3 = segmentation;
      params_client.i4 = boolIsEnable == 1 ? 1 : 0;
      Lib_n.CallFunc(178, params_client, Sys.context);
      return params_client.res;
   }

   public static int getDeviceStatus(int devId) {
      params_client.i0 = devId;
      // A CallFunc result of -1 is passed through as -1; any other result is ignored and res is
      // returned instead. For example, a CallFunc result of 0 with res 3 gives 3.
      return Lib_n.CallFunc(179, params_client, Sys.context) == -1
         ? -1
         : params_client.res;
   }

   public static int pingDevice(int devId) {
      params_client.i0 = devId;
      Lib_n.CallFunc(180, params_client, Sys.context);
      return params_client.res;
   }

   public static int registerPoint(int devIdx) {
      params_client.i0 = devIdx;
      Lib_n.CallFunc(181, params_client, Sys.context);
      return params_client.res;
   }

   public static int unregisterPoint(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      Lib_n.CallFunc(182, params_client, Sys.context);
      return params_client.res;
   }

   public static int enablePoint(int devIdx, int pointIdx, int type, int objId, int prop, byte isWrite, int cov_instanse, int priority) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      params_client.i2 = type;
      params_client.i3 = objId;
      params_client.i4 = prop;
      // Any nonzero byte is normalised to 1 before being sent.
      params_client.i5 = isWrite != 0 ? 1 : 0;
      params_client.i6 = cov_instanse;
      params_client.i7 = priority;
      Lib_n.CallFunc(183, params_client, Sys.context);
      return params_client.res;
   }

   /**
    * Getters return CallFunc's result directly, and the point value itself is left in
    * params_client. BACnetClientAI reads f0 and BACnetClientBI reads res, each treating -1 as a
    * failed read.
    */
   public static int getAnalogInput(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(184, params_client, Sys.context);
   }

   public static int getAnalogValue(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(185, params_client, Sys.context);
   }

   public static int setAnalogValue(int devIdx, int pointIdx, int priority, float value) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      params_client.i2 = priority;
      // When the value fails Sys.isFloatValid, flag i3 = 1 is sent and f0 is not written.
      // Otherwise i3 = 0 and f0 carries the value.
      if (Sys.isFloatValid(value) == 0) {
         params_client.i3 = 1;
      } else {
         params_client.i3 = 0;
         params_client.f0 = value;
      }

      Lib_n.CallFunc(186, params_client, Sys.context);
      return params_client.res;
   }

   public static int getAnalogOutput(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(187, params_client, Sys.context);
   }

   public static int setAnalogOutput(int devIdx, int pointIdx, int priority, float value) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      params_client.i2 = priority;
      // Same flag and f0 handling as setAnalogValue, sent to function 188 instead.
      if (Sys.isFloatValid(value) == 0) {
         params_client.i3 = 1;
      } else {
         params_client.i3 = 0;
         params_client.f0 = value;
      }

      Lib_n.CallFunc(188, params_client, Sys.context);
      return params_client.res;
   }

   public static int getBinaryInput(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(189, params_client, Sys.context);
   }

   public static int getBinaryValue(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(190, params_client, Sys.context);
   }

   public static int setBinaryValue(int devIdx, int pointIdx, int priority, byte value) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      params_client.i2 = priority;
      // Three-state input: 2 passes through unchanged, any other nonzero byte becomes 1, and 0
      // stays 0. For example, 5 gives 1. The value 2 is the same value BACnetClientBI stores on
      // reset.
      if (value == 2) {
         params_client.i3 = 2;
      } else {
         params_client.i3 = value != 0 ? 1 : 0;
      }

      Lib_n.CallFunc(191, params_client, Sys.context);
      return params_client.res;
   }

   public static int getBinaryOutput(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(192, params_client, Sys.context);
   }

   public static int setBinaryOutput(int devIdx, int pointIdx, int priority, byte value) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      params_client.i2 = priority;
      // Same three-state mapping as setBinaryValue, sent to function 193.
      if (value == 2) {
         params_client.i3 = 2;
      } else {
         params_client.i3 = value != 0 ? 1 : 0;
      }

      Lib_n.CallFunc(193, params_client, Sys.context);
      return params_client.res;
   }

   public static int enableNetwork(byte boolIsEnable, int adr) {
      // Uses getparams rather than params_client; any nonzero byte enables.
      getparams.i0 = boolIsEnable != 0 ? 1 : 0;
      getparams.i1 = adr;
      Lib_n.CallFunc(233, getparams, Sys.context);
      return getparams.res;
   }

   public static byte isClientRun() {
      // addr is set to 1 before each read of the status word, which comes back in getparams.i0.
      getparams.addr = 1;
      Lib_n.CallFunc(232, getparams, Sys.context);
      // Tests the 0x200 bit (512) of the status word. For example, i0 = 0x0201 gives 1 and i0 =
      // 0x0001 gives 0.
      return (getparams.i0 & 0x200) == 512 ? (byte)1 : (byte)0;
   }

   public static byte isClientError() {
      getparams.addr = 1;
      Lib_n.CallFunc(232, getparams, Sys.context);
      // Tests the 0x20000000 bit of the same status word, read by a fresh call. For example, i0 =
      // 0x20000200 makes both this method and isClientRun return 1.
      return (getparams.i0 & 0x20000000) == 536870912 ? (byte)1 : (byte)0;
   }

   public static int getMultiStateInput(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(236, params_client, Sys.context);
   }

   public static int getMultiStateValue(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(239, params_client, Sys.context);
   }

   public static int setMultiStateValue(int devIdx, int pointIdx, int priority, int value) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      params_client.i2 = priority;
      // A value of 0 sets flag i4 = 1 and leaves i3 unwritten. Any other value sets i4 = 0 with
      // the value in i3. Note that the flag sits in i4 here, while the analog setters use i3.
      if (value == 0) {
         params_client.i4 = 1;
      } else {
         params_client.i4 = 0;
         params_client.i3 = value;
      }

      Lib_n.CallFunc(240, params_client, Sys.context);
      return params_client.res;
   }

   public static int getMultiStateOutput(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(237, params_client, Sys.context);
   }

   public static int setMultiStateOutput(int devIdx, int pointIdx, int priority, int value) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      params_client.i2 = priority;
      // Same zero-flag handling as setMultiStateValue, sent to function 238.
      if (value == 0) {
         params_client.i4 = 1;
      } else {
         params_client.i4 = 0;
         params_client.i3 = value;
      }

      Lib_n.CallFunc(238, params_client, Sys.context);
      return params_client.res;
   }

   /**
    * Like the other getters, returns CallFunc's result directly and leaves any output in
    * params_client.
    */
   public static int getLoopPoint(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(291, params_client, Sys.context);
   }

   public static int setMaxWriteTime(int devIdx, int max_time) {
      params_client.i0 = devIdx;
      // Only i0 and i2 are written, and the time goes in i2.
      params_client.i2 = max_time;
      return Lib_n.CallFunc(292, params_client, Sys.context);
   }

   public static int writeDeviceId(int devIdx, int device_id) {
      params_client.i0 = devIdx;
      // Function 332 serves several operations, chosen by the selector in i1: 75 with i2 here, 77
      // with s0 in writeDeviceName, -99 in updatePollList and -98 in readDeviceID.
      params_client.i1 = 75;
      params_client.i2 = device_id;
      return Lib_n.CallFunc(332, params_client, Sys.context);
   }

   public static int writeDeviceName(int devIdx, StrRef str_name) {
      params_client.i0 = devIdx;
      params_client.i1 = 77;
      // The StrRef itself is stored in s0, and function 332 is called with selector 77.
      params_client.s0 = str_name;
      return Lib_n.CallFunc(332, params_client, Sys.context);
   }

   public static int getDeviceObjectStatus(int devIdx, int statIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = statIdx;
      // statIdx travels in i1, and the result of function 333 is returned as is.
      return Lib_n.CallFunc(333, params_client, Sys.context);
   }

   public static int updatePollList(int devIdx) {
      params_client.i0 = devIdx;
      // Selector -99 on function 332 with no other argument.
      params_client.i1 = -99;
      return Lib_n.CallFunc(332, params_client, Sys.context);
   }

   public static int readDeviceID(int devIdx) {
      params_client.i0 = devIdx;
      // Selector -98 on function 332; CallFunc's result is returned directly.
      params_client.i1 = -98;
      return Lib_n.CallFunc(332, params_client, Sys.context);
   }

   public static int getIntegerValue(int devIdx, int pointIdx) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      return Lib_n.CallFunc(344, params_client, Sys.context);
   }

   public static int setIntegerValue(int devIdx, int pointIdx, int priority, int value) {
      params_client.i0 = devIdx;
      params_client.i1 = pointIdx;
      params_client.i2 = priority;
      // Same flag scheme as the multistate setters, except that validity comes from
      // Sys.isIntValid. An invalid value sets i4 = 1 and leaves i3 unwritten.
      if (Sys.isIntValid(value) == 0) {
         params_client.i4 = 1;
      } else {
         params_client.i4 = 0;
         params_client.i3 = value;
      }

      Lib_n.CallFunc(345, params_client, Sys.context);
      return params_client.res;
   }

   public void _iInit() {
   }

   /**
    * Static initialiser that runs _iInit on both shared parameter blocks.
    */
   public static void _sInit() {
      params_client._iInit();
      getparams._iInit();
   }
}
