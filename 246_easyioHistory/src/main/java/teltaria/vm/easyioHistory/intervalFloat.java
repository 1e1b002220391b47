/*
 * Float interval history: writeIntervalHist passes the field cv to the inherited writeFloatHist
 * and returns its byte result, while histType reports float.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.sys.Type;

//////////////////////////////////////////////////////////////////////////
// intervalFloat
//////////////////////////////////////////////////////////////////////////

public class intervalFloat
  extends easyioHistInterval
{
  public byte writeIntervalHist()
  {
    return writeFloatHist(cv);
  }

  public Type histType()
  {
    return teltaria.vm.sys.KitConst.typefloat;
  }


  public void _iInit()
  {
    super._iInit();
    // Assigned after super._iInit, so this type tag overrides any value it set.
    this.type = KitConst.typeintervalFloat;  
  }

  public float cv;

}
