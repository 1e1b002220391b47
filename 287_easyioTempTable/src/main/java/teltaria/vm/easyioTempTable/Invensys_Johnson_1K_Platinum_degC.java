/*
 * Loads 22 Celsius temperature and resistance pairs into the inherited preset table, and sets the
 * matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Invensys_Johnson_1K_Platinum_degC
  extends presetTableAbstract
{
  public static float[] presetTemp = { -40.0F, -20.0F, -10.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 100.0F, 120.0F };
  /**
   * Each value is ten times the matching 100 platinum entry, for example 1000.0 at 0 and 1385.0 at
   * 100.
   */
  public static float[] presetRes = { 842.713F, 921.603F, 960.861F, 1000.0F, 1019.526F, 1039.022F, 1058.49F, 1077.928F, 1097.338F, 1116.718F, 1136.07F, 1155.392F, 1174.686F, 1193.951F, 1213.186F, 1232.392F, 1251.57F, 1270.718F, 1289.838F, 1308.928F, 1385.0F, 1460.608F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      // Slot j takes array index j - 1, so slot 22 gets 120 and 1460.608.
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeInvensys_Johnson_1K_Platinum_degC;
  }
}
