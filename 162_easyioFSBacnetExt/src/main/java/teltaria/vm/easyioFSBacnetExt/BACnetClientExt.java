/*
 * Every call writes into the one static Param_BACnetClient owned by BACnetClient, so the calls are
 * not independent. A set call leaves i3, i7 and s0 behind for whatever call comes next. Getters
 * return the value of Lib_n.CallFunc directly. Setters ignore that value and return the res field
 * as it stands after the call. isFirmwareSupported stands apart: it only looks up the platform
 * service and checks its version text.
 */
package teltaria.vm.easyioFSBacnetExt;

import teltaria.vm.easyioFG.EasyIOPlatform;
import teltaria.vm.easyioFG.Lib_n;
import teltaria.vm.easyioFGBacnet.BACnetClient;
import teltaria.vm.easyioFGBacnet.Param_BACnetClient;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

/**
 * The property calls of the FS points: static wrappers that fill the FG client's shared block
 * BACnetClient.params_client (device slot, point slot, value, data type) and call the firmware
 * (the numbers the FW kit's BACnetClientExt gives the same calls). The point's property id reaches
 * the firmware when the point is enabled. Read a result (f0, res, s1, i3, i4) before the next call.
 */
public class BACnetClientExt
{
  /**
   * Returns the shared block itself, so any write through it changes what the next wrapper call
   * sends.
   */
  public static Param_BACnetClient getParamClient()
  {
    return BACnetClient.params_client;
  }

  public static int getFloatProp(int devIdx, int objIdx)
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    // Only the device and point slots are set here; the value read is left in the block, and the
    // call's own return value is passed back.
    return Lib_n.CallFunc(263, BACnetClient.params_client, Sys.context);
  }

  /** An invalid float is sent as the null flag (i3 = 1). */
  public static int setFloatProp(int devIdx, int objIdx, float val, int propDataType)
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    BACnetClient.params_client.i7 = propDataType;
    // When val is invalid, f0 is not written and keeps whatever the last call left there; only the
    // null flag tells the firmware to ignore it.
    if (Sys.isFloatValid(val) == 0)
    {
      BACnetClient.params_client.i3 = 1;
    }
    else
    {
      BACnetClient.params_client.i3 = 0;
      BACnetClient.params_client.f0 = val;
    }
    // The CallFunc return value is dropped; the caller gets res as the firmware left it.
    Lib_n.CallFunc(264, BACnetClient.params_client, Sys.context);
    return BACnetClient.params_client.res;
  }

  public static int getIntProp(int devIdx, int objIdx)
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    return Lib_n.CallFunc(267, BACnetClient.params_client, Sys.context);
  }

  public static int setIntProp(int devIdx, int objIdx, int val, int propDataType)
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    BACnetClient.params_client.i7 = propDataType;
    // Unlike setFloatProp, i3 here carries the value itself, and i4 is zeroed on every call.
    BACnetClient.params_client.i3 = val;
    BACnetClient.params_client.i4 = 0;
    Lib_n.CallFunc(268, BACnetClient.params_client, Sys.context);
    return BACnetClient.params_client.res;
  }

  public static int getStrProp(int devIdx, int objIdx)
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    // The text read is left in the shared block rather than returned; the return value is that of
    // CallFunc.
    return Lib_n.CallFunc(269, BACnetClient.params_client, Sys.context);
  }

  public static int setStrProp(int devIdx, int objIdx, Buf strBuf, int propDataType)
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    BACnetClient.params_client.i7 = propDataType;
    // The buffer's contents are handed over as s0 at the moment of the call, and s0 stays set
    // after the call returns.
    BACnetClient.params_client.s0 = Buf_n.toStr(strBuf, Sys.context);
    Lib_n.CallFunc(270, BACnetClient.params_client, Sys.context);
    return BACnetClient.params_client.res;
  }

  /** 1 on an FS board: the app's EasyIOPlatform reports a version that starts with "V3.". */
  public static byte isFirmwareSupported()
  {
    EasyIOPlatform platform = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFG.KitConst.typeEasyIOPlatform);
    // With no platform service registered, the firmware counts as unsupported, so 0 is returned
    // rather than dereferencing null.
    if (platform == null) return 0;
    // The service type comes from easyioFG's KitConst, while the prefix comes from this kit's
    // KitConst; the Version buffer is turned into a string before the prefix test.
    return Str_n.startsWith(Buf_n.toStr(platform.Version, Sys.context), KitConst.versionPrefix, Sys.context) != 0 ? (byte)1 : (byte)0;
  }
}
