/*
 * Reads a remote BACnet loop point's present value as a float through BACnetClient, using the
 * device and point indexes. This point type is read-only here. NaN marks no value, both at start
 * and after resetInOut.
 */
package teltaria.vm.easyioFGBacnet;

import teltaria.vm.easyioFGDriver.FgDevice;
import teltaria.vm.easyioFGDriver.FgPoint;

public class BACnetClientLoop
extends BACnetClientPoint {

  public float presentValue;


  /**
   * getBacPointType. 
   */
  public  int getBacPointType()
  {

    return 12;

  } // getBacPointType


  /**
   * getPropDataType. 
   */
  public  int getPropDataType()
  {

    return 4;

  } // getPropDataType


  /**
   * updatePresentValue. 
   */
  public  int  updatePresentValue()
  {

    int res = 0;

    // -1 signals a failed read; on success, the value is taken from params_client.f0.
    res = BACnetClient.getLoopPoint(((FgDevice) dev).index,  ((FgPoint) this).index);

    // Set result
    if(res != -1)
      setFloat(KitConst.slotBACnetClientLoop_presentValue,  BACnetClient.params_client.f0);

    return res;

  } // updatePresentValue


  /**
   * resetInOut. 
   */
  public  void resetInOut()
  {

    setFloat(KitConst.slotBACnetClientLoop_presentValue,  Float.NaN);

  } // resetInOut


  /**
   * _iInit.  
   */
  public void  _iInit()
  {

    super._iInit();

    // The parent is set up first, and then the type is fixed to the loop point.
    type = KitConst.typeBACnetClientLoop;

    presentValue = Float.NaN;
    
  } // _iInit


} // class BACnetClientLoop
