/*
 * An abstract TemperatureTable whose subclasses load preset values in getPresetTable, writing them
 * through setTemp and setRes by 1-based entry index. firstStart starts at 1, so the first execute
 * loads the preset and then clears the flag through its slot. restoreDefault loads the preset
 * again on demand.
 */
package teltaria.vm.easyioTempTable;

import teltaria.vm.sys.Slot;

public abstract class presetTableAbstract
  extends TemperatureTable
{

  public void _iInit()
  {
    super._iInit();
    super.type = KitConst.typepresetTableAbstract;
    firstStart = 1;
  }

  public abstract void getPresetTable();

  public void restoreDefault()
  {
    getPresetTable();
  }

  public void execute()
  {
    if (firstStart != 0)
    {
      getPresetTable();
      setBool(
        KitConst.slotpresetTableAbstract_firstStart, 
        (byte) 0);
    }
  }

  public void setTemp(int idx, float temp)
  {
    Slot temperatureslot = findProp(
        KitConst.str0, 
        idx);
    if (temperatureslot != null) setFloat(
        temperatureslot, 
        temp);
  }

  public void setRes(int idx, float res)
  {
    Slot resistanceslot = findProp(
        KitConst.str1, 
        idx);
    if (resistanceslot != null) setFloat(
        resistanceslot, 
        res);
  }

  public byte firstStart;
}
