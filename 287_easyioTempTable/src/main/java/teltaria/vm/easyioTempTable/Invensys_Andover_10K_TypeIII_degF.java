/*
 * Loads 22 Fahrenheit temperature and resistance pairs into the inherited preset table, and sets
 * the matching type constant during init.
 */
package teltaria.vm.easyioTempTable;

public class Invensys_Andover_10K_TypeIII_degF
  extends presetTableAbstract
{
  /**
   * Each point is a Celsius point converted, so 77 (25 degC) pairs with 10000 and 248 (120 degC)
   * with 481.8.
   */
  public static float[] presetTemp = { -40.0F, -4.0F, 14.0F, 32.0F, 41.0F, 50.0F, 59.0F, 68.0F, 77.0F, 86.0F, 95.0F, 104.0F, 113.0F, 122.0F, 131.0F, 140.0F, 149.0F, 158.0F, 167.0F, 176.0F, 212.0F, 248.0F };
  public static float[] presetRes = { 239800.0F, 78910.0F, 47540.0F, 29490.0F, 23460.0F, 18790.0F, 15130.0F, 12260.0F, 10000.0F, 8194.0F, 6752.0F, 5592.0F, 4655.0F, 3893.0F, 3270.0F, 2760.0F, 2339.0F, 1990.0F, 1700.0F, 1458.0F, 816.8F, 481.8F };
  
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
    type = KitConst.typeInvensys_Andover_10K_TypeIII_degF;
  }
}
