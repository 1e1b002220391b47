/*
 * Reads a remote BACnet multi-state input's present value as an integer through BACnetClient,
 * using the device and point indexes. Unlike the loop point, the reset value is 0 rather than a
 * null marker, so a reset point and state 0 look the same.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;

public class BACnetClientMSI
extends BACnetClientPoint {

  public int presentValue;

  /**
   * getBacPointType. 
   */
  public  int getBacPointType()
  {

    return 13;

  } // getBacPointType


  /**
   * getPropDataType. 
   */
  public  int getPropDataType()
  {

    return 2;

  } // getPropDataType


  /**
   * updatePresentValue. 
   */
  public  int  updatePresentValue()
  {

    int res = -1;

    res = BACnetClient.getMultiStateInput(((FgDevice) dev).index,  ((FgPoint) this).index);

    // The value is stored only when the read returns something other than -1, so a failed read
    // keeps the previous value.
    if(res != -1)
      setInt(KitConst.slotBACnetClientMSI_presentValue,  BACnetClient.params_client.res);

    return res;

  } // updatePresentValue


  /**
   * resetInOut. 
   */
  public  void resetInOut()
  {

    // Resetting stores 0, which is also the initial value set in _iInit.
    setInt(KitConst.slotBACnetClientMSI_presentValue,  0);

  } // resetInOut


  /**
   * _iInit.  
   */
  public void  _iInit()
  {

    super._iInit();

    type = KitConst.typeBACnetClientMSI;

    presentValue = 0;
    
  } // _iInit


} // class BACnetClientMSI
