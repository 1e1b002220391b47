/*
 * Int version of intervalFloat: writeIntervalHist passes cv to writeIntHist, and histType reports
 * int.
 */
package teltaria.vm.easyioHistory;

import teltaria.vm.sys.Type;

public class intervalInt
  extends easyioHistInterval
{
  public byte writeIntervalHist()
  {
    return writeIntHist(cv);
  }

  public Type histType()
  {
    return teltaria.vm.sys.KitConst.typeint;
  }


  public void _iInit()
  {
    super._iInit();
    // Comes after super._iInit, so this tag stays.
    this.type = KitConst.typeintervalInt;  
  }

  public int cv;
}
