/*
 * Loads 22 Celsius temperature and resistance pairs into the inherited preset table, and sets the
 * matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Invensys_Andover_10K_TypeIII_degC
  extends presetTableAbstract
{
  public static float[] presetTemp = { -40.0F, -20.0F, -10.0F, 0.0F, 5.0F, 10.0F, 15.0F, 20.0F, 25.0F, 30.0F, 35.0F, 40.0F, 45.0F, 50.0F, 55.0F, 60.0F, 65.0F, 70.0F, 75.0F, 80.0F, 100.0F, 120.0F };
  /**
   * Resistance falls as temperature rises, from 239800 at -40 to 10000 at 25 and 481.8 at 120.
   */
  public static float[] presetRes = { 239800.0F, 78910.0F, 47540.0F, 29490.0F, 23460.0F, 18790.0F, 15130.0F, 12260.0F, 10000.0F, 8194.0F, 6752.0F, 5592.0F, 4655.0F, 3893.0F, 3270.0F, 2760.0F, 2339.0F, 1990.0F, 1700.0F, 1458.0F, 816.8F, 481.8F };
  
  public void getPresetTable()
  {
    // table slots are 1-based, the preset arrays 0-based
    for (int j = 1; j < 23; j++)
    {
      // Both arrays must hold at least 22 entries, because j - 1 reaches 21.
      setTemp(j, presetTemp[(j - 1)]);
      setRes(j, presetRes[(j - 1)]);
    }
  }
  
  public void _iInit()
  {
    super._iInit();
    type = KitConst.typeInvensys_Andover_10K_TypeIII_degC;
  }
}
