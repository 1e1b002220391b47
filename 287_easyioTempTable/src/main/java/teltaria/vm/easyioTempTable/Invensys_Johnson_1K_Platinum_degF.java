/*
 * Loads 22 Fahrenheit temperature and resistance pairs into the inherited preset table, and sets
 * the matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Invensys_Johnson_1K_Platinum_degF
  extends presetTableAbstract
{
  /**
   * Each point is a Celsius point converted, so 32 pairs with 1000.0 and 212 with 1385.0, rising
   * with temperature.
   */
  public static float[] presetTemp = { -40.0F, -4.0F, 14.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 212.0F, 248.0F };
  public static float[] presetRes = { 842.713F, 921.603F, 960.861F, 1000.0F, 1019.526F, 1039.022F, 1058.49F, 1077.928F, 1097.338F, 1116.718F, 1136.07F, 1155.392F, 1174.686F, 1193.951F, 1213.186F, 1232.392F, 1251.57F, 1270.718F, 1289.838F, 1308.928F, 1385.0F, 1460.608F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    // This runs after super._iInit returns, so it replaces any type value the base init left.
    type = KitConst.typeInvensys_Johnson_1K_Platinum_degF;
  }
}
