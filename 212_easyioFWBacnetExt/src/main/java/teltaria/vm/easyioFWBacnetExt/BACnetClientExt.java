/*
 * Static wrappers let BACnet points read and write remote properties through numbered native
 * library calls. Each method stores its arguments in the one shared BACnetClient.params_client
 * block (device index in i0, object index in i1, data type in i7, and the value in i3, f0 or s0),
 * then calls Lib_n.CallFunc with a fixed function number. Getters return the call's result and
 * leave the read data in the block, so a caller must read getParamClient() fields before another
 * call overwrites them. Setters return the block's res field instead. isFirmwareSupported
 * separately checks the platform service version.
 */
package teltaria.vm.easyioFWBacnetExt;

import teltaria.vm.easyioFW.EasyIOPlatform;
import teltaria.vm.easyioFW.Lib_n;
import teltaria.vm.easyioFWBacnet.BACnetClient;
import teltaria.vm.easyioFWBacnet.Param_BACnetClient;
import teltaria.vm.sys.Buf;
import teltaria.vm.sys.Buf_n;
import teltaria.vm.sys.Str_n;
import teltaria.vm.sys.Sys;

public class BACnetClientExt 
{
  public static int BACNET_CLIENT_GET_FLOAT_PROP;
  public static int BACNET_CLIENT_SET_FLOAT_PROP;
  public static int BACNET_CLIENT_GET_BOOL_PROP;
  public static int BACNET_CLIENT_SET_BOOL_PROP;
  public static int BACNET_CLIENT_GET_INT_PROP;
  public static int BACNET_CLIENT_SET_INT_PROP;
  public static int BACNET_CLIENT_GET_STR_PROP;
  public static int BACNET_CLIENT_SET_STR_PROP;

  /**
   * Gives callers the shared block so they can read results, such as f0 after getFloatProp or the
   * i3 status bits used by BACnetClientFloatProp.writeReady.
   */
  public static Param_BACnetClient getParamClient()
  {
    return BACnetClient.params_client;    
  }

  /**
   * Returns native function 263's result; BACnetClientFloatProp treats -1 as a failed read and
   * otherwise takes the value from the block's f0.
   */
  public static int getFloatProp( int devIdx, int objIdx )
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    return Lib_n.CallFunc(263, BACnetClient.params_client, Sys.context);
  }

  public static int setFloatProp( int devIdx, int objIdx, float val, int propDataType )
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    BACnetClient.params_client.i7 = propDataType;

    // An invalid float sets the i3 flag to 1 and leaves f0 untouched, while a valid one clears the
    // flag and stores the value, so i3 tells the native side whether f0 carries data.
    if( Sys.isFloatValid(val) == 0 )
    {
      BACnetClient.params_client.i3 = 1;
    } 
    else
    {
      BACnetClient.params_client.i3 = 0;
      BACnetClient.params_client.f0 = val;
    }
    
    Lib_n.CallFunc(264, BACnetClient.params_client, Sys.context);
    return BACnetClient.params_client.res;
  }

  public static int getBoolProp( int devIdx, int objIdx )
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    return Lib_n.CallFunc(265, BACnetClient.params_client, Sys.context);
  }

  public static int setBoolProp( int devIdx, int objIdx, byte val, int propDataType )
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    BACnetClient.params_client.i7 = propDataType;
    
    // 2 is passed through as its own state, and any other nonzero byte becomes 1, so 5 is sent as
    // 1 and 0 stays 0.
    if( val == 2 )
    {
      BACnetClient.params_client.i3 = 2;
    }
    else
    {
      BACnetClient.params_client.i3 = val != 0 ? 1 : 0;
    }

    Lib_n.CallFunc(266, BACnetClient.params_client, Sys.context);
    return BACnetClient.params_client.res;
  }

  public static int getIntProp( int devIdx, int objIdx )
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    return Lib_n.CallFunc(267, BACnetClient.params_client, Sys.context);
  }

  public static int setIntProp( int devIdx, int objIdx, int val, int propDataType )
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    BACnetClient.params_client.i7 = propDataType;
    BACnetClient.params_client.i3 = val;
    // Zeroes i4 so this write never carries an i4 left in the shared block by an earlier call.
    BACnetClient.params_client.i4 = 0;
  
    Lib_n.CallFunc(268, BACnetClient.params_client, Sys.context);
    return BACnetClient.params_client.res;
  }

  public static int getStrProp( int devIdx, int objIdx )
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    return Lib_n.CallFunc(269, BACnetClient.params_client, Sys.context);
  }

  public static int setStrProp( int devIdx, int objIdx, Buf strBuf, int propDataType )
  {
    BACnetClient.params_client.i0 = devIdx;
    BACnetClient.params_client.i1 = objIdx;
    BACnetClient.params_client.i7 = propDataType;
    BACnetClient.params_client.s0 = Buf_n.toStr(strBuf, Sys.context);
  
    Lib_n.CallFunc(270, BACnetClient.params_client, Sys.context);
    return BACnetClient.params_client.res;
  }

  /**
   * Returns 1 only when the platform service exists and its Version text begins with
   * KitConst.str2; a missing service yields 0 without reading Version.
   */
  public static byte isFirmwareSupported()
  {
      boolean foundService = false;
      boolean startWithSpecificValue = false;

      // Find out if EasyIOPlatform service is present
      EasyIOPlatform easyIOPlatformService = (EasyIOPlatform)Sys.app.lookupService(teltaria.vm.easyioFW.KitConst.typeEasyIOPlatform);
      foundService = easyIOPlatformService != null;
      
      // If the EasyIOPlatform service is present, then check if the version matches a specific value
      if ( foundService == true )
      {
          // Check if the Version starts with "V3."
          startWithSpecificValue = Str_n.startsWith(Buf_n.toStr(easyIOPlatformService.Version, Sys.context), KitConst.str2, Sys.context) != 0;
      }
      
      // Only if the EasyIOPlatform service is present AND Version starts with "V3." then return true
      return foundService && startWithSpecificValue ? (byte)1 : (byte)0;
  }

  public void _iInit()
  {
  }
}
